/*
 * Captures one instant when built. Both formatters read that same Date, so a date and time from
 * one object always belong together, even across midnight.
 */
package app.util3;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The phone's local date ("yyyy-MM-dd") and time ("HH:mm:ss") at the moment it is made, as they
 * are sent to a device to set its clock.
 */
public class DateTimeSelector {
    private final Date now = new Date();

    public DateTimeSelector(Context context) {
    }

    public String getDisplayDate() {
        // Locale.US keeps ASCII digits whatever the phone's language; the default time zone
        // applies.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
    }

    public String getTimeString() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(now);
    }

    public String getDateText() {
        return getDisplayDate();
    }

    public String getTimeText() {
        return getTimeString();
    }
}
