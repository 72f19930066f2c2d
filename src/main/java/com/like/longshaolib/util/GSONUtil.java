/*
 * Turns the JSON text of a response's data into a bean or a list of beans.
 */
package com.like.longshaolib.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GSONUtil {

    /**
     * One Gson shared by all calls; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    public static <T> T getEntity(String json, Class<T> clazz) {
        // Gson throws JsonSyntaxException on malformed JSON.
        return GSON.fromJson(json, clazz);
    }

    public static <T> List<T> getEntityList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        JsonElement element = JsonParser.parseString(json);
        // Input that is not an array, such as an object, gives an empty list rather than an error.
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (JsonElement item : array) {
                // Each element is converted on its own with the plain class, so no TypeToken is
                // needed for the list type.
                list.add(GSON.fromJson(item, clazz));
            }
        }
        return list;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
