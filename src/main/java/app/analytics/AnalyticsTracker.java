package app.analytics;

import android.content.Context;

import ol.k_2;

/**
 * <p>
 * 统计接口
 */
public interface AnalyticsTracker {

    /**
     * Same values as in Keys; changing one without the other splits the event names.
     */
    @k_2
    String EVENT_CLICK = "cprd_cs_click";

    @k_2
    String KEY_ENTRY_PATH = "csp_entry_path";

    @k_2
    String KEY_DEVICE_ONLINE = "csp_enter_device_online";

    @k_2
    String KEY_SHARE = "csp_enter_share";

    @k_2
    String KEY_SOURCE = "csp_enter_source";

    /**
     * Gives interface users access to the shared Keys holder.
     */
    @k_2
    Keys KEYS = Keys.INSTANCE;

    /**
     * 统计
     */
    void trackEvent(@k_2 Context context, @k_2 String event, @k_2 String key);

    /**
     * 统计
     */
    void trackEventWithExtra(@k_2 Context context, @k_2 String event, @k_2 String key, @k_2 String value);

    /**
     * AnalyticsTracker中常用的常量统一在此声明
     */
    final class Keys {
        @k_2
        public static final String EVENT_CLICK = "cprd_cs_click";

        @k_2
        public static final String KEY_ENTRY_PATH = "csp_entry_path";

        @k_2
        public static final String KEY_DEVICE_ONLINE = "csp_enter_device_online";

        @k_2
        public static final String KEY_SHARE = "csp_enter_share";

        @k_2
        public static final String KEY_SOURCE = "csp_enter_source";

        /**
         * Only instance; the class holds nothing but constants.
         */
        public static final Keys INSTANCE = new Keys();
    }
}
