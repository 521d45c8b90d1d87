/*
 * Wraps one shared Gson instance, built with HTML escaping turned off, to turn objects into JSON
 * text and back, including JSON read from an app asset file. The reading methods return null
 * instead of throwing when parsing fails. The asset loader feeds the three-argument deSerialize.
 */
package com.evlevio.smarthome.viewer.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.model.defaults.SdkLogger;

public final class JsonSerializer {
    /**
     * Without HTML escaping, characters such as <, > and & are written as themselves rather than
     * as unicode escapes.
     */
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();


    /**
     * Only JsonSyntaxException is caught and logged, which gives null; a null json string also
     * yields null from Gson.
     */
    public static <T> T deSerialize(String json, Class<T> clazz) {
        T object = null;
        try {
            object = gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            SdkLogger.INSTANCE.infoWithTag("JsonParser", "error: " + e.getMessage());
        }
        return object;
    }

    /**
     * Lines are joined with no separator, so line breaks inside string values are lost. Returns an
     * empty string for a null context, an empty name or a read failure.
     */
    private static String getJson(Context context, String fileName) {
        if (context == null || TextUtils.isEmpty(fileName)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return stringBuilder.toString();
    }


    /***
     *
     * @param obj any object
     * @return json string
     */
    public static String serialize(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * Serialize string.
     *
     * @param <T>       the element type
     * @param arrayList the array list
     * @return the string
     */
    public static <T> String serialize(ArrayList<T> arrayList) {
        return gson.toJson(arrayList);
    }

    /**
     * The Type carries the element type, for example one built with Gson's TypeToken; malformed
     * JSON gives null.
     */
    public static <T> List<T> deSerialize(String json, java.lang.reflect.Type typeT) {
        List<T> object = null;
        try {
            object = gson.fromJson(json, typeT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return object;
    }

    /***
     *
     * @param context context
     * @param fileName json file in asset
     * @param clazz json class
     * @param <T> json class
     * @return json obj
     */
    public static <T> T deSerialize(Context context, String fileName, Class<T> clazz) {
        String json = JsonSerializer.getJson(context, fileName);
        // An empty or unreadable asset returns null before parsing; after that, any exception from
        // Gson also gives null.
        if (TextUtils.isEmpty(json))
            return null;

        T result = null;
        try {
            result = gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
