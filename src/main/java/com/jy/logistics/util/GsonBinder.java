package com.jy.logistics.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jy.logistics.util.gsontypeadapter.DoubleTypeAdapter;
import com.jy.logistics.util.gsontypeadapter.FloatTypeAdapter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * One shared Gson for the app. Numbers read through the lenient Double/Float adapters, so a null,
 * a boolean or a quoted number in a numeric field does not fail the whole parse.
 */
public class GsonBinder {

    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
            .registerTypeAdapter(double.class, new DoubleTypeAdapter())
            .registerTypeAdapter(Float.class, new FloatTypeAdapter())
            .registerTypeAdapter(float.class, new FloatTypeAdapter())
            .create();

    public static String toJsonStr(Object object) {
        return gson.toJson(object);
    }

    public static <T> T toObj(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T toObj(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> List<T> toList(String json, Class<T> clazz) {
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
