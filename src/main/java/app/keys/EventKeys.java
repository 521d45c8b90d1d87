/*
 * Declares string constants used as keys and labels, all as static final fields on one class. Most
 * values are the identifier lowercased in snake_case, but a few are camelCase or capitalised, and
 * every LABEL_ constant holds Chinese text instead of a key. Each String here is a compile-time
 * constant, so javac copies its value into every class that reads it. A changed value therefore
 * only reaches a caller after that caller is recompiled.
 */
package app.keys;

import org.jetbrains.annotations.NotNull;

/**
 * The class is final and every constant is static, so code reads the values through the class name
 * without needing an instance.
 */
public final class EventKeys {
    /**
     * A single shared instance for callers that expect an object; it carries no state of its own,
     * since every other field in the class is static.
     */
    @NotNull
    public static final EventKeys INSTANCE = new EventKeys();

    /**
     * Each of the ten keys in this first block equals its identifier lowercased, for example
     * PURCHAS_TIMES gives purchas_times, so the identifier can be read as the value.
     */
    public static final @NotNull String LIVEVIDEO_LOADING_TIME = "livevideo_loading_time";
    public static final @NotNull String VIDEO_ENTER_TIME = "video_enter_time";
    public static final @NotNull String VIDEO_EXIT_TIME = "video_exit_time";
    public static final @NotNull String CLOUD_KIND = "cloud_kind";
    public static final @NotNull String CLOUD_RECORD_DAYS = "cloud_record_days";
    public static final @NotNull String CLOUD_TIME = "cloud_time";
    public static final @NotNull String PAYPAGE_VIEW_DUR = "paypage_view_dur";
    public static final @NotNull String PAYMENT_METHOD = "payment_method";
    public static final @NotNull String PAYMENT_RESULT = "payment_result";
    public static final @NotNull String PURCHAS_TIMES = "purchas_times";

    /**
     * From here on, keys and LABEL_ constants are interleaved rather than grouped; apart from the
     * exceptions noted below, each non-label value again equals its lowercased identifier.
     */
    public static final @NotNull String APP_LAUNCH_TIME = "app_launch_time";
    public static final @NotNull String ACCOUNT_LOGIN = "account_login";
    public static final @NotNull String DEVICE_LOADING_TIME = "device_loading_time";
    public static final @NotNull String BOTTOM_BUTTON = "bottom_button";// 底部按钮
    public static final @NotNull String PAID_DEVICE_AVAILABLE = "paid_device_available";
    public static final @NotNull String MENU_CLICK = "menu_click";
    public static final @NotNull String APP_LAUNCH_MODE = "app_launch_mode";
    public static final @NotNull String HP_TOP_BUTTON = "hp_top_button";//首页顶部按钮
    public static final @NotNull String CLOUDPAGE_SOURCE = "cloudpage_source";
    /**
     * Unlike its neighbours, the value keeps a capital L, app_Launch, and Java string comparison
     * is case-sensitive, so app_launch would be a different key.
     */
    public static final @NotNull String APP_LAUNCH = "app_Launch";
    public static final @NotNull String DEVICE_ONLINE_NOT = "device_online_not";
    public static final @NotNull String ENTER_CLOUDPAGE = "enter_cloudpage";
    public static final @NotNull String CLOUDPAGE_VIEW_DUR = "cloudpage_view_dur";//云服务页面查看时长  
    public static final @NotNull String SEE_DETAIL = "see_detail";
    public static final @NotNull String COMPLETION = "completion";
    public static final @NotNull String DEVICE_LIST_REFRESH = "device_list_refresh";  //设备列表刷新
    public static final @NotNull String VIDEO_LOCAL_NETWORK = "video_local_network";
    /**
     * The switch keys that follow come in _ON_OFF and _STATE pairs, declared interleaved, and the
     * state suffix is not uniform (CAMERA_ON_STATE and ALERT_ON_STATE keep ON, ASSIST_STATE and
     * MONTION_STATE drop it), so look the constant up instead of building its name.
     */
    public static final @NotNull String CAMERA_ON_OFF = "camera_on_off"; // 视频开关按钮
    public static final @NotNull String VIDEO_NETWORK_MODE = "video_network_mode";
    public static final @NotNull String ASSIST_ON_OFF = "assist_on_off";
    public static final @NotNull String VIDEO_P2P = "video_p2p";
    public static final @NotNull String MONTION_ON_OFF = "montion_on_off"; // 移动
    public static final @NotNull String CAMERA_ON_STATE = "camera_on_state"; //视频开关状态
    public static final @NotNull String HUMAN_MONTION_ON_OFF = "human_montion_on_off";//人形侦测开关按钮
    public static final @NotNull String ASSIST_STATE = "assist_state";
    public static final @NotNull String ALERT_ON_OFF = "alert_on_off";//提醒通知
    public static final @NotNull String MONTION_STATE = "montion_state"; //移动侦测侦测开关状态
    public static final @NotNull String FULLSCR_ALERT_ON_OFF = "fullscr_alert_on_off";
    public static final @NotNull String HUMAN_MONTION_STATE = "human_montion_state";//移动人形侦测开关状态
    public static final @NotNull String SDCARD_QUERY = "sdcard_query";
    public static final @NotNull String ALERT_ON_STATE = "alert_on_state";//提醒通知开关状态
    /**
     * This is the first LABEL_ constant, and its value is Chinese text rather than a snake_case
     * key, so the compiler's source encoding must match the file's or the literal is corrupted.
     */
    public static final @NotNull String LABEL_SPLASH_PAGE = "启动页";
    public static final @NotNull String ADD_DEVICE = "add_device";
    public static final @NotNull String FULLSCR_ALERT_STATE = "fullscr_alert_state";
    public static final @NotNull String LABEL_LOGIN_REGISTER = "登录/注册";
    public static final @NotNull String DEVICE_SHARE = "device_share";
    /**
     * The only constant named with a _KEY suffix; like FAILED_REASON and REGISTER_TYPE further
     * down, its value is camelCase instead of snake_case.
     */
    public static final @NotNull String RESULT_CODE_KEY = "resultCode";
    public static final @NotNull String LABEL_ACCOUNT_LOGIN = "账号登录";
    public static final @NotNull String REGISTER = "register";
    public static final @NotNull String ADD_MODE = "add_mode";
    public static final @NotNull String LABEL_SMS_LOGIN = "短信登录";
    public static final @NotNull String CLOUD_PAY = "cloud_pay"; //点击支付
    /**
     * The value starts with a capital A, Add_result, so it does not equal add_result.
     */
    public static final @NotNull String ADD_RESULT = "Add_result";
    public static final @NotNull String LABEL_REGISTER = "注册";
    public static final @NotNull String OWNERSHIP_ON_OFF = "ownership_on_off";
    /**
     * A bare result key, distinct from ADD_RESULT and PAYMENT_RESULT, which carry prefixes.
     */
    public static final @NotNull String RESULT = "result";
    public static final @NotNull String LABEL_COUNTRY_REGION = "国家地区";
    public static final @NotNull String SETTING_INFO = "setting_info";
    public static final @NotNull String FAILED_REASON = "failedReason";
    public static final @NotNull String LABEL_RETRIEVE_PASSWORD = "找回密码";
    public static final @NotNull String PERSONAL_USER_INFO = "personal_user_info";
    public static final @NotNull String REGISTER_TYPE = "registerType";
    public static final @NotNull String LABEL_MY_DEVICES = "我的设备";
    public static final @NotNull String CAMERA_NAME = "camera_name"; //设备名称
    public static final @NotNull String MONEY_KIND = "money_kind";
    public static final @NotNull String LABEL_MESSAGES = "消息";
    public static final @NotNull String ALARM_MODE_ASSISTANT = "alarm_mode_assistant";//报警模式开关状态
    public static final @NotNull String OWNERSHIP_TRANSFER_METHOD = "ownership_transfer_method";
    public static final @NotNull String LABEL_MALL = "商城";
    public static final @NotNull String ADD_DAC = "add_dac"; //点击添加外设
    public static final @NotNull String PERSONAL_INFO_MAP = "personal_info_map";
    public static final @NotNull String LABEL_ME = "我";
    public static final @NotNull String CLOUD_PAY_METHOD = "cloud_pay_method";
    public static final @NotNull String SETTING_EDIT_MAP = "setting_edit_map";
    public static final @NotNull String LABEL_SETTINGS = "设置";
    public static final @NotNull String DIAMOND_TIMELINE_BANNER = "diamond_timeline_banner";
    public static final @NotNull String ASSISTANT_USB = "assistant_usb";
    public static final @NotNull String LABEL_CAMERA_NAME = "摄像机名称";
    public static final @NotNull String DIAMOND_ME_BANNER = "diamond_me_banner";
    public static final @NotNull String DAC_KIND = "dac_kind";
    public static final @NotNull String LABEL_SCENE_MODE = "情景模式";
    /**
     * LAUNCHSCREEN and EXITLIVE each have separate _CN_SHOW and _EN_SHOW keys rather than one key
     * with a variant parameter.
     */
    public static final @NotNull String LAUNCHSCREEN_CN_SHOW = "launchscreen_cn_show";
    public static final @NotNull String SHARE_METHOD = "share_method";
    public static final @NotNull String LABEL_MOTION_DETECTION = "移动侦测";
    public static final @NotNull String LAUNCHSCREEN_EN_SHOW = "launchscreen_en_show";
    public static final @NotNull String LAUNCHSCREEN_EDI = "launchscreen_edi";
    public static final @NotNull String LABEL_ALARM_NOTIFICATION = "报警通知";
    public static final @NotNull String EXITLIVE_CN_SHOW = "exitlive_cn_show";
    public static final @NotNull String USER_COUNTRY = "user_country";
    public static final @NotNull String LABEL_SCHEDULED_RECORDING = "定时录制";
    public static final @NotNull String EXITLIVE_EN_SHOW = "exitlive_en_show";
    public static final @NotNull String REGISTER_DUR = "register_dur";
    public static final @NotNull String LABEL_CLOUD_SERVICE = "云服务";
    public static final @NotNull String HOME_DEVICE_OFFLINE = "home_device_offline";
    public static final @NotNull String USER_ID = "user_id";
    public static final @NotNull String LABEL_NETWORK_INFO = "网络信息";
    public static final @NotNull String HOME_DEVICE_PAID = "home_device_paid";
    public static final @NotNull String DEVICE_OFFLINE = "device_offline";
    /**
     * Mixes ASCII SD with Chinese text; LABEL_SD_CARD_QUERY below writes sd in lower case, so the
     * two labels differ in case as well as wording.
     */
    public static final @NotNull String LABEL_SD_CARD_CAPACITY = "SD卡容量";
    public static final @NotNull String PHONE_ID = "phone_id";
    public static final @NotNull String DEVICE_TOTAL = "device_total";
    public static final @NotNull String LABEL_DATE_TIME = "日期与时间";
    public static final @NotNull String ACCOUNT_TYPE = "account_type";
    public static final @NotNull String DEVICE_OFFLINE_LICENSE = "device_offline_license";
    public static final @NotNull String LABEL_ADD_PERIPHERAL = "添加外设";
    public static final @NotNull String BOT_BUTTON_NAME = "bot_button_name";//点击底部按钮
    public static final @NotNull String DEVICE_PAID_LICENSE = "device_paid_license";
    public static final @NotNull String LABEL_EDIT_PERIPHERAL = "编辑外设";
    public static final @NotNull String MENU_BUTTON_NAME = "menu_button_name";//点击菜单按钮
    public static final @NotNull String LABEL_SCAN_QR_CODE = "扫描二维码";
    public static final @NotNull String HP_BUTTON_NAME = "hp_button_name";//点击首页顶部按钮
    public static final @NotNull String LABEL_LAN_ADD = "局域网添加";

    public static final @NotNull String LABEL_AP_ADD = "AP添加";
    public static final @NotNull String LABEL_HOTSPOT_DIRECT = "热点直连";
    public static final @NotNull String LIVEVIDEO_ENTER_MODE = "livevideo_enter_mode";

    /**
     * 个人资料
     */
    public static final @NotNull  String LABEL_PROFILE = "个人资料";
    /**
     * A snake_case key placed among labels that carry Javadoc; its value follows the lowercase
     * rule of the keys above.
     */
    public static final @NotNull String VIP_LEVEL = "vip_level";
    /**
     * 服务迁移
     */
    public static final @NotNull  String LABEL_SERVICE_MIGRATION = "服务迁移";
    /**
     * 绑定手机号码
     */
    public static final @NotNull  String LABEL_BIND_PHONE_NUMBER = "绑定手机号码";

    public static final @NotNull  String LABEL_SHARE_DEVICE = "分享设备";
    public static final @NotNull  String LABEL_INVITE_BY_QR_CODE = "通过二维码邀请";
    /**
     * Holds exactly the same text as LABEL_INVITE_BY_QR_CODE, so either constant yields an
     * identical string and a receiver cannot tell which one produced it.
     */
    public static final @NotNull  String LABEL_QR_CODE_INVITE = "通过二维码邀请";
    public static final @NotNull  String LABEL_SD_CARD_QUERY = "sd卡查询";
    public static final @NotNull String LABEL_CLOUD_RECORDING = "云录制";
    public static final @NotNull String LABEL_LOCAL_ALBUM = "本地相册";
    /**
     * This is the last label; the class is only constants, so a new value needs just a new field,
     * with no list or map in this class to update.
     */
    public static final @NotNull String LABEL_SMS_ALARM = "短信报警";
}
