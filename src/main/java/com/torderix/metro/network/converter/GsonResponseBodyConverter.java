/*
 * Reads the whole response body as UTF-8 text and closes the body on every path. A String target
 * type gets that text back unchanged; any other type is parsed with Gson. A Gson syntax error is
 * rethrown as JsonParseException with a localized message.
 */
package com.torderix.metro.network.converter;

import android.content.Context;

import com.torderix.R;
import com.torderix.metro.network.exception.JsonParseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson mGson;
    private final Type mType;
    private final Context mContext;

    public GsonResponseBodyConverter(Type type, Gson gson, Context context) {
        mType = type;
        mGson = gson;
        mContext = context;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            BufferedSource source = Okio.buffer(value.source());
            String bodyStr = source.readUtf8();
            source.close();
            // String.class is a single Class object, so an identity check is enough, and non-JSON
            // text passes through for String targets.
            if (mType == String.class) {
                return (T) bodyStr;
            }

            try {
                return mGson.fromJson(bodyStr, mType);
            } catch (JsonSyntaxException e) {
                throw new JsonParseException(mContext.getString(R.string.net_json_parse_fail));
            }
        } finally {
            value.close();
        }
    }
}
