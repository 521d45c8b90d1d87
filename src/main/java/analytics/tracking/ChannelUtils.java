/*
 * Always reports the fixed channel name "google"; the context is ignored.
 */
package analytics.tracking;

import android.content.Context;

public class ChannelUtils {
    public static String getChannel(Context context) {
        return "google";
    }
}
