/*
 * Collects the string names used with smart-home requests: parameter and response keys, command
 * names, and file keys. BaseCameraRequest reads ERR_CODE from each response map to get its
 * ErrorEnum. Each value is the exact text used as a key, so changing one changes every lookup that
 * uses the constant.
 */
package smarthome.request;

/**
 * Interface fields are implicitly public static final, so these are compile-time constants.
 */
public interface SmartHomeCommands {

    String REQUEST_ID = "requestId";
    /**
     * Its map value is cast straight to ErrorEnum by BaseCameraRequest.
     */
    String ERR_CODE = "errCode";
    String TOTAL_SIZE = "totalSize";
    String FREE_SIZE = "freeSize";
    String REMAIN_SIZE = "remainSize";
    String CURRENT_DAY = "currentDay";
    String TIME_ZONE = "timeZone";
    String EMAIL = "email";
    String PHONE = "phone";
    String AREA_CODE = "areaCode";
    String PASSWORD = "password";
    String VERIFY_CODE = "verifyCode";
    String ACCOUNT_TYPE = "accountType";
    String THIRD_PLATFORM_UID = "thirdPlatformUid";
    String THIRD_PLATFORM_TOKEN = "thirdPlatformToken";
    String BUSS_TYPE = "bussType";
    String GROUP_ID = "groupId";
    String GROUP_TOKEN = "groupToken";
    String GROUP_NAME = "groupName";
    String GROUP_DESC = "groupDesc";
    /**
     * Values from REQUEST_ID to SYNC_FLAG are camelCase; keep the letters exactly as written.
     */
    String DEVICE_ID = "deviceId";
    String USER_ID = "userId";
    String VERIFY_CODE_PLATFORM = "verifyCodePlatform";
    String ROLE_ID = "roleId";
    String ROLE_RIGHTS = "roleRights";
    String CAMERA_ID = "cameraId";
    String OPEN_FLAG = "openFlag";
    String DAC_SETTING = "dacSetting";
    String SSID = "ssid";
    String TIME = "time";
    String SCENE_ID = "sceneId";
    String SLEEP_TIME = "sleepTime";
    String DAC_TYPE = "dacType";
    String DAC_ID = "dacId";
    String DAC_COUNT = "dacCount";
    String SYNC_FLAG = "syncFlag";

    /**
     * Every _CMD value is snake_case except CANCEL_ACCOUNT_CMD, whose value is camelCase.
     */
    String ADD_DAC_CMD = "add_dac";
    /**
     * A list key, not a command, although it sits among the command names.
     */
    String DAC_STATUS_LIST = "dacStatusList";
    String AUTHORIZE_USER_ACCESS_CMD = "authorize_user_access";
    String AWAKEN_DEVICE_CMD = "awaken_device";
    String BIND_PHONE_CMD = "bind_phone";
    String CANCEL_ACCOUNT_CMD = "cancelAccount";
    String CANCEL_USER_ACCESS_CMD = "cancel_user_access";
    String COLLECT_LOG_FILE_CMD = "collect_log_file";
    String CREATE_GROUP_CMD = "create_group";
    String CREATE_ROLE_CMD = "create_role";
    String DELETE_ROLE_CMD = "delete_role";
    String EXIT_USER_ACCESS_CMD = "exit_user_access";
    String FORMAT_SDCARD_CMD = "format_sdcard";
    String GET_ACCOUNT_INFO_BY_EMAIL_CMD = "get_account_info_by_email";
    String GET_ACCOUNT_INFO_BY_PHONE_CMD = "get_account_info_by_phone";
    String GET_LED_STATUS_CMD = "get_led_status";
    String GET_RECORD_TIMELINE_ICON_CMD = "get_record_timeline_icon";
    String GET_SDCARD_INFO_CMD = "get_sdcard_info";
    String GET_TIMEZONE_CMD = "get_timezone";
    String GET_VERIFYCODE_BY_EMAIL_CMD = "get_verifycode_by_email";
    String GET_VERIFYCODE_BY_PHONE_CMD = "get_verifycode_by_phone";
    String GET_WIFI_LIST_CMD = "get_wifi_list";
    String LOGIN_BY_EMAIL_CMD = "login_by_email";
    String LOGIN_BY_PHONE_CMD = "login_by_phone";
    String LOGIN_BY_THIRD_CMD = "login_by_third";
    String LOGIN_BY_VERIFYCODE_CMD = "login_by_verifycode";
    String LOGOUT_CMD = "logout";
    String MODIFY_ROLE_CMD = "modify_role";
    String OPERATE_DAC_CMD = "operate_dac";
    String REBOOT_DEVICE_CMD = "reboot_device";
    String REGISTER_BY_PHONE_CMD = "register_by_phone";
    String REGISTER_BY_EMAIL_CMD = "register_by_email";
    String REMOVE_DAC_CMD = "remove_dac";
    String RESET_PWD_BY_EMAIL_CMD = "reset_pwd_by_email";
    String RESET_PWD_BY_PHONE_CMD = "reset_pwd_by_phone";
    String SET_GROUP_INFO_CMD = "set_group_info";
    String SET_LED_TIMER_CMD = "set_led_timer";
    String SET_TIME_ZONE_CMD = "set_time_zone";
    String SET_WAIT_SLEEP_TIME_CMD = "set_wait_sleep_time";
    String SET_WIFI_CMD = "set_wifi";
    String SWITCH_CAMERA_CMD = "switch_camera";
    String SWITCH_SCENE_CMD = "switch_scene";
    String SWITCH_TORCH_CMD = "switch_torch";
    String ADD_DEVICE_BY_AP_CMD = "add_device_by_ap";
    String ADD_DEVICE_BY_LANSEARCH_CMD = "add_device_by_lansearch";
    String ADD_DEVICE_BY_DID_CMD = "add_device_by_did";
    String REMOVE_DEVICE_CMD = "remove_device";
    String UPLOAD_FILE_TO_CLOUD_CMD = "upload_file_to_cloud";
    /**
     * WIFI_LIST and SOUND_LIST are list keys in camelCase.
     */
    String WIFI_LIST = "wifiList";
    String SOUND_NAME = "soundName";
    String SOUND_LIST = "soundList";
    /**
     * These sound names have no _CMD suffix and use camelCase values, with "DAC" kept in capitals
     * inside two of them.
     */
    String GET_SOUND_LIST = "getSoundList";
    String PUSH_SOUND_FILE = "pushSoundFile";
    String PLAY_SOUND = "playSound";
    String SET_DAC_SOUND = "setDACSound";
    String SET_DAC_SOUND_LOOP = "setDACSoundLoop";
    String DELETE_SOUND = "deleteSound";

    /**
     * FILE_PATH and PATH_ARRAY are camelCase, while FILE_DESC and ICON_PATH_ARRAY are snake_case.
     */
    String FILE_PATH = "filePath";
    String FILE_DESC = "file_desc";
    String PATH_ARRAY = "pathArray";
    String ICON_PATH_ARRAY = "icon_path_array";

}
