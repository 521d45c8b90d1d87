/*
 * Formats an epoch-millisecond time as hours and minutes in the default time zone, returning an
 * empty string if formatting throws.
 */
package com.evlevio.smarthome.viewer.util;

import java.text.SimpleDateFormat;

/**
 * The type Base date util.
 */
@Deprecated
public class BaseDateUtil {


    public static String parseHourMin(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String result = "";
        try {
            result = sdf.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
