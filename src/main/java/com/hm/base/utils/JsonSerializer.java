package com.hm.base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonSerializer {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static <T> T fromJson(String pJsonStr, Class<T> classOfT) {
        try {
            return GSON.fromJson(pJsonStr, classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The Type must describe the full list, e.g. new TypeToken<List<Foo>>(){}.getType(); the
     * result is cast unchecked to List<T>.
     */
    public static <T> List<T> fromJsonList(String pJsonStr, Type classOfT) {
        try {
            return GSON.fromJson(pJsonStr, classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    /**
     * Serialises the list by its runtime contents, the same as toJson.
     */
    public static <T> String toJsonList(ArrayList<T> src) {
        return GSON.toJson(src);
    }
}
