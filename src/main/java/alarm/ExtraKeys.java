/*
 * Gathers the string keys, int request codes and a few plain values that separate parts of the app
 * share, so the code that writes a value and the code that reads it use one name instead of
 * repeating a literal. Most fields are static final and set from literals, which makes them
 * compile-time constants that Java copies into each class that reads them; a changed value takes
 * effect only in classes recompiled afterwards. Five fields are not final and are read at run time
 * instead. IS_OTA is the only field defined from another field, so it shares its string with
 * IS_NEW_DEVICE. The class has no methods and no instance state.
 */
package alarm;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

/**
 * It holds only static members, so nothing here needs an instance; callers write ExtraKeys.NAME.
 */
public class ExtraKeys {

    public static final String IF_SETTING_PWD ="if_Setting_Pwd";
    public static final String ALARM_FLAG ="alarm_flag";
    /**
     * SSID, BEFORE_SSID and INTENT_APSSID all have different values, so each one names its own
     * entry.
     */
    public static final String SSID = "ssid";
    public static final String WIFI_PWD = "wifi_pwd";
    public static final String IF_SWITCH_DEVICES = "if_switch_devices";

    /**
     * This is not the same key as AppKeys.AP_DIRECT_CONNECTION_MODE, whose value adds "_mode".
     */
    public static final String AP_DIRECT_CONNECTION = "ap_direct_connection";
    public static final String SAVE_WIFI_CONFIG = "save_wifi_config";
    public static final String GATE_IP = "gateip";
    public static final String AP_CONNECT_MODE = "ap_connect_mode";
    /**
     * It holds the int 1 itself rather than a key name, so it is a value to store, not a name to
     * store under.
     */
    public static final int DEFAULT_ONE = 1;

    public static final String LOGIN_ACCOUNT_TYPE = "login_account_type";

    /* AI */
    public static final String AI_IOT_TYPE = "ai_iot_type";
    public static final String INTENT_ADD_FACE_TYPE = "intent_add_face_type";
    public static final String INTENT_SCREEN_SECOND = "intent_screen_second";
    public static final String INTENT_FACE_LABEL_ID = "intent_face_labelid";
    public static final String INTENT_FACE_FILE_ID = "intent_face_fileid";
    public static final String INTENT_DEFAULT_AI_GROUP = "intent_default_ai_group";


    /* 多屏模式*/
    public static final String DUALSCREEN_MODE = "dualscreen_mode";

    public static final String INTENT_IS_ADD_DEVICE = "intent_is_add_device";
    /**
     * This field is not final, so Java does not inline it: readers fetch the field at run time,
     * and any assignment changes the key for every later writer and reader. Its value differs from
     * IS_NEW_DEVICE's, so the two are separate keys.
     */
    public static String INTENT_IS_NEW_DEVICE = "intent_is_new_device";
    public static String INTENT_IS_UPDATE_DEVICE = "intent_is_update_device";
    /**
     * Also not final. Its value carries an "intent_" prefix that CONFIG_NETWORK_TYPE lacks, so the
     * two name different entries.
     */
    public static String INTENT_CONFIG_NETWORK_TYPE= "intent_config_network_type";
    public static final String INTENT_RESET_WIFI= "intent_reset_wifi";
    public static final String SET_DEVICE_NAME = "set_device_name";
    public static final String IOT_ID = "iot_id";
    public static final String IS_FISHEYE_CAMERA = "isfisheyecamera"; //   是否是鱼眼摄像机

    public static final String IOT_NAME = "iot_name";
    public static final String QR_LOGIN_URL = "qr_login_url"; // 获取Url 二维码扫码登陆

    @NotNull
    public static final String IS_ALERT_SETTING = "is_alert_setting";
    @NotNull
    public static final String IS_AI_DETECTOR_SETTING = "is_ai_detector_setting";

    @NotNull
    public static final String AREA_SETTING_TYPE="area_setting_type";

    /**
     * Request codes named after their own numbers. All twelve here are different from one another,
     * and none equals AppKeys' 1001 or 4001, so a code identifies exactly one constant.
     */
    public static final int REQUEST_CODE_1000 = 1000;
    public static final int REQUEST_CODE_101 = 101;
    public static final int REQUEST_CODE_100 = 100;
    public static final int REQUEST_CODE_102 = 102;
    public static final int REQUEST_CODE_1801 = 1801;
    public static final int REQUEST_CODE_103 = 103;
    public static final int REQUEST_CODE_104 = 104;
    public static final int REQUEST_CODE_106 = 106;
    public static final int REQUEST_CODE_107 = 107;
    public static final int REQUEST_CODE_108 = 108;
    public static final int REQUEST_CODE_105 = 105;
    public static final int REQUEST_CODE_4000 = 4000;
    /**
     * The digits of REQUEST_CODE_4000, held as a String. The two are independent literals, so
     * changing one leaves the other as it was.
     */
    public static final String VALUE_4000 = "4000";
    public static final String IOT_TYPE = "iot_type";
    /**
     * Separate from INTENT_ALARM_DURATION, whose value adds an "intent_" prefix; the two strings
     * are never equal.
     */
    public static final String ALARM_DURATION = "alarm_duration";
    @NotNull
    public static final String MODEL = "model";
    @NotNull
    public static final String MODEL1 = "model1";
    public static final String INFRARED_MODE = "infrared_mode";
    public static final String REFRESH_DOORBELL_IMAGE = "refrensh_doobell_image";
    public static final String LIGHT_INTERVAL = "light_interval";
    public static final String IMAGE_NAME = "image_name";
    /**
     * IR_MODE and INFRARED_MODE have different values, so an entry written under one is not seen
     * under the other.
     */
    public static final String IR_MODE = "ir_mode";
    public static final String IOT_EXTEND_PROP = "iot_extend_prop";
    public static final String IOT_POWER_LEVEL = "iot_power_level";
    public static final String GET_SCREENSHOT_TIME = "get_screenshot_time";
    @NotNull
    public static final String INTENT_ACTIVE_BACK = "intent_active_back";
    public static final String ACTIVE_LAUNCH = "active_launch";
    public static final String SCENE_ID = "scene_id";
    public static final String SCAN_SUPPORT_4G = "scan_support_4G";
    public static final String SCAN_FREQUENCY = "scan_frequency";
    /**
     * Distinct from LOGIN_ACCOUNT_TYPE and ACCOUNT_TYPE_LIST, whose values extend this one with a
     * prefix or a suffix.
     */
    public static final String ACCOUNT_TYPE = "account_type";
    public static final String IOT_ENABLE = "iot_enable";
    public static final String CONFIG_SETTING_WIFI = "configSettingWifi";
    public static final String INTENT_IS_DEVICE_SETTING = "intent_is_device_setting";
    /**
     * Several values are camelCase, and their capitals vary, as in "eventID" against "eventType"
     * or "userID" against "deviceId". Strings compare case-sensitively, so use these constants
     * rather than retyping the text.
     */
    public static final String EVENT_ID = "eventID";
    public static final String GROUP_ID = "groupId";


    /**
     * A dotted, package-style string rather than a short underscore key; it must match character
     * for character wherever it is compared.
     */
    public static final String WXPAY_ACTION = "com.torrelia.care.viewer.wxpay";
    public static final String NICK_NAME = "nick_name";
    public static final String DEVICE_NAME = "device_name";

    /**
     * INTENT_DEVICE_CLOUD's value is a prefix of this one, but the two are still distinct keys.
     */
    public static final String INTENT_DEVICE_CLOUD_STORAGE = "intent_device_cloud_storyge";
    @NotNull
    public static final String INTENT_NVR_STORAGE_MODE = "intent_nvr_storage_mode";
    public static final String BIND_ACCOUNT_NEED_BACK = "bind_account_need_back";
    public static final String BIND_ACCOUNT_LEVEL = "bind_account_level";

    public static final String WIFI_SCAN_RESULTS = "wifi_scan_results";
    public static final String WEEK_FLAG = "weekFlag";

    public static final String QRCODE_TYPE = "qrcode_type";
    public static final String SELECTED_AP = "selected_ap";

    public static final String SYSTEM_NOTICE = "system_notice";




    public static final String NEW_VERSION = "new_version";
    public static final String OLD_VERSION = "old_version";
    public static final String RELEASE_NOTE = "release_note";
    public static final String REMOTE_UPGRADE = "remote_upgrade";
    public static final String UPGRADE_OLD_DEVICE = "upgrade_old_device";
    public static final String CHECK_DEVICE_VERSION = "check_device_version";

    public static final String TASK_INTERVAL = "task_interval";
    public static final String TASK_COUNT = "task_count";
    public static final String TASK_POSITION = "task_position";
    public static final String TASK_TYPE = "task_type";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String SMS_NUM = "sms_num";
    public static final String IS_SHOW_ORDER = "is_show_order";
    public static final String FROM_LIVE_VIDEO = "from_live_video";
    public static final String FROM_PUSH = "from_push";
    public static final String FROM_WHERE = "from_where";
    public static final String SCREENSHOT_UPDATE = "screenshot_update";
    public static final String USER_ID = "userID";



    public static final String INTENT_FORM_BT_ADD_LIST = "intent_form_bt_add_list";
    public static final String LOGIN_UID = "login_uid";
    public static final String LOGIN_STATUS = "login_status";
    public static final String IOT_STATUS = "iot_status";
    public static final String LOGIN_TOKEN = "login_token";
    public static final String IOT_OPEN_FLAG = "iot_open_flag";//鱼眼开关

    @NotNull
    public static final String INTENT_APP_IS_FOREGROUND = "intent_app_isForeground";
    /**
     * The "_old" suffix makes this a separate key from INTENT_LAUNCH_CONTENT, so both entries can
     * be held at once.
     */
    public static final String INTENT_LAUNCH_CONTENT_OLD = "intent_launch_content_old";
    @NotNull
    public static final String INTENT_LAUNCH_CONTENT = "intent_launch_content";
    public static final String INTENT_MAIN_PAGE_INDEX = "intent_main_page_index";
    /**
     * Not final: the value is read at run time, and reassigning it changes the key for all users.
     */
    public static String UMENG_ALIAS = "umengAlias";
    public static final String FROM_THIRD_LOGIN = "from_third_login";
    public static final String IS_LAND = "is_land";

    public static final String BUY_TYPE = "buy_type";
    @Nullable
    public static final String PAY_MODEL = "pay_model";

    public static final String SOURCE_PAGE = "source_page";
    public static final String DEVICE_TYPE = "device_type";

    public static final String ZONE_CODE = "zone_code";
    public static final String ZONE_NAME = "zone_name";
    public static final String DEVICE_ID = "deviceId";

    public static final String TIME_LINE_MODE = "time_line_mode";


    public static final String SOUND_SWITCH = "sound_switch";
    /**
     * PUSH_TIME, PUSH_TIME_PARAM, DOORBELL_PUSH_TIME_PARAM and AppKeys.DEVICE_PUSH_TIME all have
     * different values, so each one names its own entry.
     */
    public static final String PUSH_TIME = "push_time";
    public static final String PUSH_INTERVAL ="push_interval";
    public static final String GIVEN_TIME = "given_time";
    @Nullable
    public static final String PATH_TYPE = "path_type";


    public static final String DEV_ENVIRONMENT = "dev_environment";
    public static final String SDK_DEV_ENVIRONMENT = "sdk_dev_environment";

    /**
     * Its string differs from INTENT_SENSITIVITY_VALUE's, so the two are separate keys.
     */
    public static final String SENSITIVITY = "sensitivity";


    @NotNull
    public static final String INTENT_TUTORIAL = "intent_tutorial";

    /**
     * PURCHASE_PAGE_TYPE_CLOUD and PURCHASE_PAGE_TYPE_AI extend this value with a suffix; all
     * three are separate keys.
     */
    public static final String PURCHASE_PAGE_TYPE ="purchase_page_type";


    public static final String DOORBELL_PUSH_TIME_PARAM ="doorblle_push_time_param";


    /**
     * TITLE_STR and TITLE differ, so a title stored under one is absent under the other.
     */
    public static final String TITLE_STR = "title_str";
    public static final String PUSH_GIFS = "push_gifs";

    public static final String QR_SETWIFI = "qr_setwifi";
    public static final String QR_HUMAN_OWNER_CHANGE_URL = "qr_human_owner_change_url";





    public static final String PURCHASE_PAGE_TYPE_CLOUD ="purchase_page_type_cloud";
    public static final String PURCHASE_PAGE_TYPE_AI ="purchase_page_type_ai";

    public static final String INTENT_PROTECTION_PARAM_CHANGED = "intent_protection_param_changed";
    public static final String IMAGE_TIME = "image_time";


    @Nullable
    public static final String FACE_MODEL = "faceModel";
    @Nullable
    public static final String TIME_MODEL = "timeModel";
    @Nullable
    public static final String FACE_LIST = "faceList";
    public static final String PHOTO_URL = "photo_url";



    @Nullable
    public static final String TIMER_TYPE = "timer_type";
    public static final String TIMING_REMIND_POLICY = "timingRemindPolicy";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String WEEK_SELECT_LIST_KEY  = "week_select_list_key";



    public static final String IS_OLD_PUSH = "is_old_push";
    public static final String IS_PUSH_TIME_CUSTOM = "is_push_time_custom";
    public static final String TIME_LINE_DEFAULT_CARD = "time_line_default_card";


    /**
     * ADD_DETECTION, UPDATE_DETECTION and DEL_DETECTION have different values, so plain string
     * equality tells the three apart.
     */
    public static final String ADD_DETECTION = "add_detection";
    public static final String UPDATE_DETECTION = "update_detection";
    public static final String DETECTION_ACTION = "detection_action";
    public static final String DEL_DETECTION = "del_detection";

    public static final String BEFORE_SSID = "before_ssid";
    public static final String CLOUD_SOUND_LIST = "cloudSoundList";
    public static final String CLOUD_IMAGE_FILE_ID = "cloudImageFileId";


    @Nullable
    public static final String ALBUM_MODE = "album_mode";
    @Nullable
    public static final String DAY_TIME = "day_time";
    @Nullable
    public static final String ALBUM_VIDEO_URL = "album_video_url";
    @Nullable
    public static final String IMAGE_URL = "image_url";
    @NotNull
    public static final String INTENT_SOUND_NAME_LIST = "intent_sound_name_list";
    @NotNull
    public static final String NVR_MULTISCREEN_NAVIGATION = "nvr_multiscreen_navigation";
    @Nullable
    public static final String INTENT_NOT_GOTO_MAIN = "intent_not_goto_main";
    @Nullable
    public static final String NVR_MULTIPLE_PLAYBACK_NAVIGATION = "nvr_multipleplayback_navigation";
    @Nullable
    public static final String INTENT_SHOW_FILENAME = "intent_show_filename";
    @Nullable
    public static final String INTENT_EVENT_LIST = "intent_event_list";
    public static final String INTENT_EVENT_BEAN = "intent_event_bean";

    public static final String INTENT_EVENT_CREATE_TIME = "intent_event_create_time";
    public static final String INTENT_FILE_PATH = "intent_file_path";
    @Nullable
    public static final String SHOW_INTERSTITIAL_AD = "show_interstitial_ad";
    @Nullable
    public static final String ALBUM_VIDEO_FILE_ID = "album_video_fileId";

    public static final String INTENT_PROTECTION_PARAM = "intent_protection_param";
    public static final String INTENT_DEVICE = "intent_device";
    @Nullable
    public static final String INTENT_DEVICE_CLOUD = "intent_device_cloud";
    public static final String INTENT_DEVICE_TFCARD = "intent_device_tfcard";
    @Nullable
    public static final String INTENT_DEVICE_STATUS = "intent_device_status";
    @NotNull
    public static final String INTENT_DEVICE_USE = "intent_device_use";
    @Nullable
    public static final String INTENT_SELECTED = "intent_selected";
    /**
     * The status and duration keys here carry an "intent_" prefix, so they differ from
     * ALARM_DURATION's plain key.
     */
    public static final String INTENT_ALARM_STATUS = "intent_alarm_statu";
    public static final String INTENT_ALARM_DURATION = "intent_alarm_duration";
    @Nullable
    public static final String INTENT_SUB_DEVICE_ID = "intent_sub_device_id";
    @Nullable
    public static final String INTENT_SUB_DEVICE = "intent_sub_device";

    @Nullable
    public static final String INTENT_SUB_DEVICE_CHANNEL_ID = "intent_sub_device_channel_id";

    public static final String INTENT_APSSID = "intent_apssid";
    public static final String INTENT_ADD_DEVICE_STATUS = "intent_add_device_status";
    public static final String INTENT_HUB_IOT_LIST = "intent_hubiot_list";

    @Nullable
    public static final String INTENT_DETECTION_STATUS = "intent_detection_status";
    public static final String TASK_DELAY = "task_delay";

    public static final String INTENT_INTELLIGENT_CRUISE_MODEL = "intent_intelligent_cruise_model";
    @Nullable
    public static final String ALBUM_TYPE = "album_type";
    @Nullable
    public static final String INTENT_OBJECT_LIST = "intent_object_list";
    public static final String IS_BACKGROUND_CALLBACK = "is_background_callback";
    public static final String INTENT_PROTECTION_MODE = "intent_protection_mode";
    public static final String INTENT_TIMING_RECORDING = "intent_timing_recording";
    @Nullable
    public static final String INTENT_SUPPORT_LOG_COLLECT = "intent_support_log_collect";
    public static final String INTENT_USER_ACCOUNT = "intent_user_account";
    @Nullable
    public static final String INTENT_SENSITIVITY_VALUE = "intent_sensitivity_value";
    @Nullable
    public static final String INTENT_AREA_REGION_ID = "intent_area_regionid";

    @Nullable
    public static final String INTENT_CLICK_NOTIFICATION = "intent_click_notifacetion";



    public static final String CAMERA_ID = "cameraId";
    public static final String STATE = "state";
    public static final String EVENT_TYPE = "eventType";


    @Nullable
    public static final String INTENT_ONE_KEY_ALARM = "intent_one_key_alarm";

    @Nullable
    public static final String PUSH_TIME_PARAM = "push_time_param";
    /**
     * Not final, like the other four fields declared without final; the value is read at run time.
     */
    public static String ACCOUNT_LIST = "account_list";


    public static final String OUTLET_TYPE = "outlet_type ";

    public static final String POSITION_3D_PROMPT = "position_3d_prompt";
    public static final String CRUISE_TIME_SET_BEAN = "cruise_time_set_bean";
    public static final String WEB_URL = "web_url";

    public static final String TITLE = "title";
    public static final String DEFAULT_VALUE = "default";
    public static final String DELETE_DEVICE = "deleteDevice";
    public static final String SUPPORT_NEXT_DAY = "supportNextDay";
    public static final String ADD_DEVICE_TYPE = "add_device_type";

    @NotNull
    public static final String DEVICE_LIST_PAGE_SEARCH = "device_list_page_search";
    @NotNull
    public static final String CURRENT_ACCOUNT_DEVICE_MUTATE = "current_account_device_mutate";



    @Nullable
    public static final String JS_FUNCTION_ID = "js_function_id";
    public static final String AD_TYPE = "adType";//广告类型
    public static final String LIST_ONE_AD_SKIP_TIME = "list_one_ad_akip_time";
    public static final String LIST_TWO_AD_SKIP_TIME = "list_two_ad_akip_time";

    public static final String AP_MODE = "ap_mode";//ap模式

    public static final String SERVICE_ID = "serviceId";

    public static final String CRUISE_PRESET_SET_LIST = "cruise_preset_set_list";

    /**
     * A suffix that starts with a hyphen, which is part of the value: for example, "Cam" +
     * AP_SUFFIX gives "Cam-AP".
     */
    public static final String AP_SUFFIX = "-AP";

    public static final String BITSTREAM_SETTING = "bitstream_setting";//码流设置

    /**
     * The two values differ in capitals and word order, "isCrossDay" against "CrossDayMode", so
     * they are separate keys.
     */
    public static final String IS_CROSS_DAY = "isCrossDay";//是否跨天
    public static final String CROSS_DAY_MODE = "CrossDayMode";//是否是跨天模式

    public static final String AGREE_PRIVACY = "agree_privacy"; //是否同意隐私协议
    public static final String CUR_WIRED = "cur_wired";
    public static final String IS_CLOUD_VIDEO = "is_cloud_video";
    public static final String AUTO_VIDEO_CALL = "autoVideoCall";

    public static final String PUSH_BODY = "push_body";
    public static final String PUSH_DID = "push_did";
    public static final String PUSH_TITLE = "push_title";


    @Nullable
    public static final String INTENT_ALEXA_BINDING = "intent_alexa_binding";

    /* Extras and preference keys the screens pass under these names */
    public static final String ACCOUNT_TYPE_LIST = "account_type_list";
    /**
     * From ACCOUNT_TYPE_LIST to the end of the class, fields are in alphabetical order of name; a
     * new field keeps that order only if it is inserted in its place.
     */
    public static final String ADD_DEVICE_MODE = "add_device_mode";
    public static final String ADD_ENTRY_TYPE = "add_entry_type";
    /**
     * Distinct from INTENT_CONFIG_NETWORK_TYPE, whose value adds an "intent_" prefix and which,
     * unlike this field, is not final.
     */
    public static final String CONFIG_NETWORK_TYPE = "config_network_type";
    /**
     * This is not the same key as AppKeys.DUAL_FREQUENCY_WIFI_DEVICE, whose value is longer.
     */
    public static final String DUAL_FREQUENCY = "dual_frequency";
    public static final String EXTRA_FLAG = "extra_flag";
    public static final String EXTRA_FROM = "extra_from";
    public static final String FLAG_ONE = "flag_one";
    public static final String INDEX = "index";
    public static final String IS_DAYLIGHT_SHOW = "is_daylight_show";
    /**
     * Its value differs from INTENT_IS_NEW_DEVICE's, so those two name separate entries, but
     * IS_OTA below resolves to this same string.
     */
    public static final String IS_NEW_DEVICE = "is_new_device";
    /** a device upgraded over the air (not an old one): the check screen reads it as IS_NEW_DEVICE */
    public static final String IS_OTA = IS_NEW_DEVICE;
    public static final String IS_SHOW_NOTICE_ALERT = "is_show_notice_alert";
    public static final String IS_TIMEZONE_AREA = "is_timezone_area";
    /**
     * Separate from INTENT_IS_UPDATE_DEVICE, which has a different value and is not final.
     */
    public static final String IS_UPDATE = "is_update";
    public static final String IS_VIEWER = "is_viewer";
    public static final String LAST_ACCOUNT = "last_account";
    /**
     * Its value differs from AppKeys.ACCOUNT and LAST_ACCOUNT, so entries under these three names
     * do not overwrite one another.
     */
    public static final String LOGIN_ACCOUNT = "login_account";
    /**
     * The value ends in lower-case "4g", while SCAN_SUPPORT_4G's ends in upper-case "4G", so the
     * two are different keys.
     */
    public static final String SUPPORT_4G = "support_4g";
}
