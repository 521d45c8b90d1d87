/*
 * Declares how usage statistics are recorded. An implementation gets an Android Context and an
 * event name, plus either a key alone or a key with a value. The event and key names are declared
 * as interface constants and again on the nested Keys class, which is also reachable through KEYS.
 * Both sets hold identical strings.
 */
package app.analytics;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * 统计接口
 */
public interface AnalyticsTracker {

    @NotNull
    String EVENT_CLICK = "cprd_cs_click";

    @NotNull
    String KEY_ENTRY_PATH = "csp_entry_path";

    @NotNull
    String KEY_DEVICE_ONLINE = "csp_enter_device_online";

    @NotNull
    String KEY_SHARE = "csp_enter_share";

    @NotNull
    String KEY_SOURCE = "csp_enter_source";

    @NotNull
    Keys KEYS = Keys.INSTANCE;

    /**
     * 统计
     */
    void trackEvent(@NotNull Context context, @NotNull String event, @NotNull String key);

    /**
     * 统计
     */
    void trackEventWithExtra(@NotNull Context context, @NotNull String event, @NotNull String key, @NotNull String value);

    /**
     * AnalyticsTracker中常用的常量统一在此声明
     */
    final class Keys {
        @NotNull
        public static final String EVENT_CLICK = "cprd_cs_click";

        @NotNull
        public static final String KEY_ENTRY_PATH = "csp_entry_path";

        @NotNull
        public static final String KEY_DEVICE_ONLINE = "csp_enter_device_online";

        @NotNull
        public static final String KEY_SHARE = "csp_enter_share";

        @NotNull
        public static final String KEY_SOURCE = "csp_enter_source";

        /**
         * The single instance lets callers reach the same constants through an object reference,
         * which is what the KEYS field exposes.
         */
        public static final Keys INSTANCE = new Keys();
    }
}
