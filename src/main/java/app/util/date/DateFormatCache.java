/*
 * Keeps one SimpleDateFormat per pattern string in a static map so that repeated parsing and
 * formatting reuse the same instance; both helpers create the entry on demand through ensureFormat
 * and then look it up.
 */
package app.util.date;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatCache {

    public static final Map<String, SimpleDateFormat> formatCache = new HashMap<>();

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String MONTH_FORMAT = "yyyy年MM月";

    public static Date parse2(String dateStr, @NonNull String format) throws Exception {
        ensureFormat(format);
        if (formatCache.containsKey(format)) {
            // parse throws ParseException for text that does not fit the pattern; the null below
            // is returned only when building the format failed.
            return formatCache.get(format).parse(dateStr);
        } else {
            return null;
        }
    }

    public static String format2(long timestamp, @NonNull String format) {
        ensureFormat(format);
        if (formatCache.containsKey(format)) {
            return formatCache.get(format).format(new Date(timestamp));
        } else {
            return "";
        }
    }

    public static void ensureFormat(@NonNull String format) {
        if (!formatCache.containsKey(format)) {
            try {
                // An invalid pattern makes this constructor throw; the error is printed and
                // nothing is cached, so every later call retries, then returns null or an empty
                // string.
                formatCache.put(format, new SimpleDateFormat(format, Locale.getDefault()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
