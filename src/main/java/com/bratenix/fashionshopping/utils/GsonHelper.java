package com.bratenix.fashionshopping.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON conversions for the objects and lists passed between screens as strings.
 */
public class GsonHelper {

    private static final Gson GSON = new Gson();

    /**
     * Parses json into one clazz object; null for null, empty or unparsable input.
     */
    public static <T> T convertEntity(String json, Class<T> clazz) {
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses a JSON array into a list of clazz; an empty list for null or unparsable input.
     */
    public static <T> List<T> convertEntities(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (StringUtil.isEmpty(json)) {
            return list;
        }
        try {
            JsonElement root = GSON.fromJson(json, JsonElement.class);
            if (root == null || !root.isJsonArray()) {
                return list;
            }
            JsonArray array = root.getAsJsonArray();
            for (JsonElement element : array) {
                list.add(GSON.fromJson(element, clazz));
            }
        } catch (Exception e) {
            list.clear();
        }
        return list;
    }

    /**
     * Writes any object as JSON ("null" for null).
     */
    public static String object2JsonStr(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Writes a list as a JSON array ("[]" for null).
     */
    public static String list2JsonStr(List<?> list) {
        return GSON.toJson(list == null ? new ArrayList<>() : list);
    }
}
