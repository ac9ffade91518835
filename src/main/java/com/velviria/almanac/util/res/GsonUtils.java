/*
 * Wraps one Gson instance shared by the whole class; the fromJson overloads catch
 * JsonParseException, print it and return null, while other exceptions still reach the caller.
 */
package com.velviria.almanac.util.res;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * One shared Gson for the app's JSON. fromJson answers null for text that is not the asked type.
 */
public final class GsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * No instances; every member is static.
     */
    private GsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            printException(e);
            return null;
        }
    }

    /**
     * Takes a Type so that generic targets, such as a list of a bean type, can be read.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            printException(e);
            return null;
        }
    }

    public static void printException(Exception e) {
        e.printStackTrace();
    }
}
