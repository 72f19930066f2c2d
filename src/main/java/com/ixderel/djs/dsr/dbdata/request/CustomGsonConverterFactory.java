/*
 * Retrofit asks this factory for a body converter. For every type it returns one that reads the
 * body once into a JSON tree, checks that tree against the status rule, and then binds the same
 * tree to the requested type with one shared Gson. Non-2xx bodies and request conversion are not
 * handled here.
 */
package com.ixderel.djs.dsr.dbdata.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.like.longshaolib.net.helper.HttpResultStringFunc;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson conversion of the typed replies. A server envelope ({"status", "message", "data"}) whose
 * status is not 1 becomes an ApiException with the server's message; other JSON, such as the
 * WeChat replies, is converted as it is.
 */
public class CustomGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * Private, so create() is the only way to get an instance, each with its own Gson.
     */
    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        // The method never returns null. Retrofit uses the first factory that returns a converter,
        // so factories registered after this one are never asked for response bodies.
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                try {
                    // Reads the whole body once. Malformed JSON makes the parser throw, and the
                    // finally block still closes the body.
                    JsonElement json = new JsonParser().parse(body.string());
                    if (json.isJsonObject()) {
                        JsonObject envelope = json.getAsJsonObject();
                        // Only a JSON object with a status field is checked. Example: {"status":
                        // X, "message": "bad code"} with X different from SUCCESS_STATUS throws
                        // ApiException("bad code"). A matching status, a missing status, or an
                        // array goes on to binding. A status that is not a number makes getAsInt
                        // throw.
                        if (envelope.has("status") && envelope.get("status").getAsInt() != HttpResultStringFunc.SUCCESS_STATUS) {
                            JsonElement message = envelope.get("message");
                            // A missing or JSON-null message gives an ApiException with empty
                            // text.
                            throw new ApiException(message == null || message.isJsonNull() ? "" : message.getAsString());
                        }
                    }
                    // The whole envelope, including status and message, is bound, so the requested
                    // type must describe the envelope and not just its data.
                    return gson.fromJson(json, type);
                } finally {
                    body.close();
                }
            }
        };
    }
}
