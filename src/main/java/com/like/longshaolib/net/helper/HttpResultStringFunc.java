/*
 * Unwraps the server's envelope {status, message, data}: status 1 gives back data as a string (a
 * JSON object or array as its JSON text, a string as itself, null as ""); any other status fails
 * with the server's message, which the presenters show to the user.
 */
package com.like.longshaolib.net.helper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.functions.Function;

public class HttpResultStringFunc<T> implements Function<String, String> {

    public static final int SUCCESS_STATUS = 1;

    @Override
    public String apply(String response) throws Exception {
        JsonObject envelope = JsonParser.parseString(response).getAsJsonObject();
        JsonElement status = envelope.get("status");
        if (status == null || status.isJsonNull() || status.getAsInt() != SUCCESS_STATUS) {
            JsonElement message = envelope.get("message");
            throw new RuntimeException(message == null || message.isJsonNull() ? response : message.getAsString());
        }
        JsonElement data = envelope.get("data");
        if (data == null || data.isJsonNull()) {
            return "";
        }
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }
}
