package com.torderix.metro.network.converter;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Retrofit converter that writes a request body as UTF-8 JSON. A String is taken as JSON text
 * already (the text the request signature covers), anything else is serialized with Gson.
 */
public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Type mType;
    private final Gson mGson;

    public GsonRequestBodyConverter(Type type, Gson gson) {
        mType = type;
        mGson = gson;
    }

    @Override
    public RequestBody convert(T value) {
        String json = value instanceof String ? (String) value : mGson.toJson(value, mType);
        return RequestBody.create(MEDIA_TYPE, json);
    }
}
