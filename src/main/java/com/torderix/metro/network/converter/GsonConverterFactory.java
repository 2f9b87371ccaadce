package com.torderix.metro.network.converter;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter factory: answers through {@link GsonResponseBodyConverter} (localized parse
 * errors), bodies through {@link GsonRequestBodyConverter} (a String body is sent as it is, since
 * the API classes pass the JSON text they signed).
 */
public class GsonConverterFactory extends Converter.Factory {

    private final Gson mGson;
    private final Context mContext;

    public static GsonConverterFactory create(Context context) {
        return new GsonConverterFactory(new Gson(), context);
    }

    private GsonConverterFactory(Gson gson, Context context) {
        mGson = gson;
        mContext = context;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(type, mGson, mContext);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new GsonRequestBodyConverter<>(type, mGson);
    }
}
