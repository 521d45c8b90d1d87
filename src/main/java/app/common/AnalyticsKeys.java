/*
 * Holds key strings, mostly lower snake_case with a few camelCase or capitalised ones, as
 * compile-time constants that get inlined into callers. A private constructor makes INSTANCE the
 * only instance. phoneIdKey takes its value from PhoneIdKeys instead of a literal written here, so
 * the two classes share one string.
 */
package app.common;

import androidx.annotation.NonNull;

public final class AnalyticsKeys {

    @NonNull
    public static final AnalyticsKeys INSTANCE = new AnalyticsKeys();
    @NonNull
    public static final String completionKey = "completion";
    @NonNull
    public static final String videoLocalNetworkKey = "video_local_network";
    @NonNull
    public static final String videoNetworkModeKey = "video_network_mode";
    @NonNull
    public static final String videoP2pKey = "video_p2p";
    @NonNull
    public static final String cameraOnStateKey = "camera_on_state";
    @NonNull
    public static final String assistStateKey = "assist_state";
    /**
     * motionStateKey and humanMotionStateKey contain montion in their values. Keys are compared
     * exactly, so respelling the value would make new entries use a different key from existing
     * ones.
     */
    @NonNull
    public static final String motionStateKey = "montion_state";
    @NonNull
    public static final String humanMotionStateKey = "human_montion_state";
    @NonNull
    public static final String alertOnStateKey = "alert_on_state";
    @NonNull
    public static final String fullscreenAlertStateKey = "fullscr_alert_state";
    /**
     * resultCodeKey, failedReasonKey and registerTypeKey are camelCase, and addResultKey starts
     * with a capital A. Because matching is case-sensitive, they do not equal snake_case or
     * all-lowercase forms.
     */
    @NonNull
    public static final String resultCodeKey = "resultCode";
    @NonNull
    public static final String addModeKey = "add_mode";
    @NonNull
    public static final String addResultKey = "Add_result";
    @NonNull
    public static final String resultKey = "result";
    @NonNull
    public static final String failedReasonKey = "failedReason";
    @NonNull
    public static final String registerTypeKey = "registerType";
    @NonNull
    public static final String moneyKindKey = "money_kind";
    @NonNull
    public static final String ownershipTransferMethodKey = "ownership_transfer_method";
    @NonNull
    public static final String personalInfoMapKey = "personal_info_map";
    @NonNull
    public static final String settingEditMapKey = "setting_edit_map";
    @NonNull
    public static final String assistantUsbKey = "assistant_usb";
    @NonNull
    public static final String dacKindKey = "dac_kind";
    @NonNull
    public static final String shareMethodKey = "share_method";
    /**
     * The value ends in edi, which is shorter than the field name suggests; use it as written.
     */
    @NonNull
    public static final String launchScreenEditKey = "launchscreen_edi";
    @NonNull
    public static final String userCountryKey = "user_country";
    @NonNull
    public static final String registerDurationKey = "register_dur";
    /**
     * PhoneIdKeys.phoneIdKey is a constant variable, so its value phone_id is copied in at compile
     * time. Reading this field does not trigger initialisation of PhoneIdKeys.
     */
    @NonNull
    public static final String phoneIdKey = PhoneIdKeys.phoneIdKey;
    @NonNull
    public static final String accountTypeKey = "account_type";
    @NonNull
    public static final String botButtonNameKey = "bot_button_name";
    @NonNull
    public static final String menuButtonNameKey = "menu_button_name";
    @NonNull
    public static final String homePageButtonNameKey = "hp_button_name";
    @NonNull
    public static final String liveVideoEnterModeKey = "livevideo_enter_mode";
    @NonNull
    public static final String liveVideoLoadingTimeKey = "livevideo_loading_time";
    @NonNull
    public static final String cameraNameKey = "camera_name";
    @NonNull
    public static final String vipLevelKey = "vip_level";
    @NonNull
    public static final String videoEnterTimeKey = "video_enter_time";
    @NonNull
    public static final String videoExitTimeKey = "video_exit_time";
    @NonNull
    public static final String cloudKindKey = "cloud_kind";
    @NonNull
    public static final String cloudRecordDaysKey = "cloud_record_days";
    @NonNull
    public static final String cloudTimeKey = "cloud_time";
    @NonNull
    public static final String payPageViewDurationKey = "paypage_view_dur";
    @NonNull
    public static final String paymentMethodKey = "payment_method";
    @NonNull
    public static final String paymentResultKey = "payment_result";
    /**
     * The value is spelled purchas_times, and callers must match that spelling exactly.
     */
    @NonNull
    public static final String purchaseTimesKey = "purchas_times";
    @NonNull
    public static final String appLaunchTimeKey = "app_launch_time";
    @NonNull
    public static final String deviceLoadingTimeKey = "device_loading_time";
    @NonNull
    public static final String paidDeviceAvailableKey = "paid_device_available";
    @NonNull
    public static final String appLaunchModeKey = "app_launch_mode";
    @NonNull
    public static final String cloudPageSourceKey = "cloudpage_source";
    @NonNull
    public static final String deviceOnlineNotKey = "device_online_not";
    @NonNull
    public static final String cloudPageViewDurationKey = "cloudpage_view_dur";

    /**
     * Private, so INSTANCE is the only instance.
     */
    private AnalyticsKeys() {
    }
}
