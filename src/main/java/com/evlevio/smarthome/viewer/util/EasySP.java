/*
 * Each instance wraps one SharedPreferences object fixed in the constructor, so separate init
 * calls with the same name work on the same file. Getters catch ClassCastException, log it and
 * return the default when a key holds another type. Each setter opens and applies its own edit.
 * putListData and getListData pair up through Gson, writing one JSON tree per item and reading
 * back with a single Class.
 */
package com.evlevio.smarthome.viewer.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's shared-preferences helper: one named preferences file (the empty name for the default
 * one), read with a default value and written at once with apply(). Lists are kept as a JSON array
 * string, the way the app's PrefsHelper keeps them, so both read the same files alike.
 */
public class EasySP {
    private static final String TAG = "EasySP";

    private final SharedPreferences prefs;

    /**
     * The application context is kept even when an activity is passed, so the instance never holds
     * on to an activity. A null name opens the same file as the empty name.
     */
    private EasySP(Context context, String name) {
        // A null context falls back to the application the SDK was started with.
        Context appContext = context != null ? context.getApplicationContext() : ApplicationProxy.getApplication();
        prefs = appContext.getSharedPreferences(name == null ? "" : name, Context.MODE_PRIVATE);
    }

    /**
     * The default (empty-named) preferences file.
     */
    public static EasySP init(Context context) {
        return new EasySP(context, "");
    }

    public static EasySP init(Context context, String name) {
        return new EasySP(context, name);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * A key written as an int and read here makes SharedPreferences throw ClassCastException. That
     * is logged and defValue is returned instead of failing the caller; the other getters behave
     * the same way.
     */
    public String getString(String key, String defValue) {
        try {
            return prefs.getString(key, defValue);
        } catch (ClassCastException e) {
            ZJLog.d(TAG, "getString " + key + ": " + e.getMessage());
            return defValue;
        }
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory map before it returns, so a read right after sees the new
        // value. The file is written later, and no error is reported back.
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        try {
            return prefs.getInt(key, defValue);
        } catch (ClassCastException e) {
            ZJLog.d(TAG, "getInt " + key + ": " + e.getMessage());
            return defValue;
        }
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        try {
            return prefs.getLong(key, defValue);
        } catch (ClassCastException e) {
            ZJLog.d(TAG, "getLong " + key + ": " + e.getMessage());
            return defValue;
        }
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        try {
            return prefs.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            ZJLog.d(TAG, "getBoolean " + key + ": " + e.getMessage());
            return defValue;
        }
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Reports a key of any type, including one that putListData set to the empty string.
     */
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * Stores the list as a JSON array; a null or empty list is stored as the empty string, which
     * getListData reads back as an empty list.
     */
    public boolean putListData(String key, List<?> list) {
        if (list == null || list.isEmpty()) {
            prefs.edit().putString(key, "").apply();
            return true;
        }
        try {
            // The array is fully built before anything is written. A Gson failure on any item
            // therefore returns false and leaves the stored value as it was.
            Gson gson = new Gson();
            JsonArray array = new JsonArray();
            for (Object item : list) {
                array.add(gson.toJsonTree(item));
            }
            prefs.edit().putString(key, array.toString()).apply();
            return true;
        } catch (RuntimeException e) {
            ZJLog.e(TAG, "putListData " + key + ": " + e.getMessage());
            return false;
        }
    }

    /**
     * Always returns a new list and never null. A missing key, an empty string, a key holding
     * another type, or text that is not a JSON array all give an empty list. If an item cannot be
     * mapped to cls, the items read before it are kept. Items are read as cls, so only cls's
     * fields come back.
     */
    public <T> List<T> getListData(String key, Class<T> cls) {
        List<T> result = new ArrayList<>();
        String json = getString(key, "");
        if (json == null || json.isEmpty()) {
            return result;
        }
        try {
            Gson gson = new Gson();
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                result.add(gson.fromJson(element, cls));
            }
        } catch (RuntimeException e) {
            ZJLog.e(TAG, "getListData " + key + ": " + e.getMessage());
        }
        return result;
    }
}
