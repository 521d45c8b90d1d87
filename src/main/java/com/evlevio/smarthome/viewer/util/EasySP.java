package com.evlevio.smarthome.viewer.util;

import android.content.Context;

import app.util3.PrefsHelper;

import java.util.List;

/**
 * The SDK's name for the shared-preferences helper PrefsHelper (which logs itself as "EasySP"),
 * with the calls the SDK's code makes on it.
 */
public class EasySP extends PrefsHelper {

    public EasySP(Context context, String name) {
        super(context, name);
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

    public int getInt(String key, int defValue) {
        return getIntOrDefault(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return getLongOrDefault(key, defValue);
    }

    public <T> boolean putListData(String key, List<T> list) {
        return putList(key, list);
    }
}
