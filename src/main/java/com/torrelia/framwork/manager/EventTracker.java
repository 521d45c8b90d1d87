/*
 * Builds analytics events for the app and hands each one to DeviceSettingsFacade. Event names come
 * from EventNames, and parameter keys come from EventParams. The LABEL_ constants are Chinese text
 * labels for pages, tabs and settings items. Each record method fills a fresh HashMap of String
 * keys to String values and passes it, with an event name, to sendEvent; the single-parameter
 * methods go through saveEvent, which wraps one key/value pair. Boolean inputs are turned into
 * fixed Chinese words before sending. The remaining lifecycle and user-id methods forward their
 * arguments straight to DeviceSettingsFacade.
 */
package com.torrelia.framwork.manager;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.HashMap;

/**
 * All members are static and the class keeps no fields of its own, so calls never depend on
 * earlier calls or on an instance.
 */
public class EventTracker {

    /**
     * Event-name strings that are passed as the eventName argument of sendEvent, saveEvent or
     * onEvent. Fields in an interface are implicitly public static final, so the written modifiers
     * add nothing. The sent string, not the Java field name, is what reaches DeviceSettingsFacade,
     * and the spellings do not follow one pattern; for example, appLaunch sends "app_Launch" with
     * a capital L. Renaming a field keeps the reported data the same, but editing its string
     * changes the event name that is recorded.
     */
    public interface EventNames {
        public static final String diamondTimelineBanner = "diamond_timeline_banner";

        public static final String diamondMeBanner = "diamond_me_banner";

        /**
         * Launch-screen and exit-live events exist as separate Cn and En names, so a single screen
         * is reported under two different event names depending on which constant a caller picks.
         */
        public static final String launchscreenCnShow = "launchscreen_cn_show";

        public static final String launchscreenEnShow = "launchscreen_en_show";

        public static final String exitliveCnShow = "exitlive_cn_show";

        public static final String exitliveEnShow = "exitlive_en_show";

        public static final String homeDeviceOffline = "home_device_offline";

        public static final String homeDevicePaid = "home_device_paid";

        //发起Google支付下单
        public static final String startGooglePay = "start_google_pay";

        //google支付成功
        public static final String payGoogleSuccess = "pay_google_success";

        //付费订单结果
        public static final String paidOrderResult = "paid_order_result";

        //广告点击量
        public static final String launchAd = "launch_ad";

        //账号登录
        public static final String accountLogin = "account_login";

        //底部button点击次数
        public static final String bottomButton = "bottom_button";

        //侧滑菜单栏按钮点击次数
        public static final String menuClick = "menu_click";

        //主页顶部按钮点击次数
        public static final String hpTopButton = "hp_top_button";

        //app启动
        public static final String appLaunch = "app_Launch";

        //进入云留言页事件
        public static final String enterCloudpage = "enter_cloudpage";

        //点击查看详情事件
        public static final String seeDetail = "see_detail";

        //首页和消息界面刷新按钮点击事件
        public static final String deviceListRefresh = "device_list_refresh";

        //摄像机开关按钮状态
        public static final String cameraOnOff = "camera_on_off";

        //辅助功能开关按钮状态
        public static final String assistOnOff = "assist_on_off";

        //移动侦测开关按钮状态
        public static final String montionOnOff = "montion_on_off";

        //人形过滤开关按钮状态
        public static final String humanMontionOnOff = "human_montion_on_off";

        //报警通知开关按钮状态
        public static final String alertOnOff = "alert_on_off";

        //全屏状态报警开关按钮状态
        public static final String fullscrAlertOnOff = "fullscr_alert_on_off";

        //点击sd卡查询事件（命名为：sdcard_query）
        public static final String sdcardQuery = "sdcard_query";

        //点击添加外设事件（命名为：add_device）
        public static final String addDevice = "add_device";

        //点击分享设备事件（命名为：device_share）
        public static final String deviceShare = "device_share";

        //点击注册事件（命名为：register）
        public static final String register = "register";

        //云服务支付（命名为：cloud_pay）
        public static final String cloudPay = "cloud_pay";

        //所有权转移事件（命名为：ownership_on_off）
        public static final String ownershipOnOff = "ownership_on_off";

        //点击设置模块事件（命名为：setting_info）
        public static final String settingInfo = "setting_info";

        //点击修改个人资料（命名为：personal_user_info）
        public static final String personalUserInfo = "personal_user_info";

        //修改摄像机名称事件（命名为：camera_name）
        public static final String cameraName = "camera_name";

        //报警模式”辅助USB摄像机名称（命名为：alarm_mode_assistant）
        public static final String alarmModeAssistant = "alarm_mode_assistant";

        //点击添加DAC模块事件（命名为：add_dac）
        public static final String addDac = "add_dac";

        //支付方式（命名为：cloud_pay_method）
        public static final String cloudPayMethod = "cloud_pay_method";
    }

    /**
     * Parameter keys for the HashMap passed to sendEvent. Their spellings mix snake_case,
     * camelCase and leading capitals, as in "Add_result", "HMOrderId" and "GoogleOrderId". Each
     * key must be sent exactly as written. EventParams.cameraName has the same string,
     * "camera_name", as EventNames.cameraName, which recordCameraName relies on when it uses both.
     */
    public interface EventParams {
        //视频进入网络模式
        public static final String videoLocalNetwork = "video_local_network";

        //视频进入网络模式
        public static final String videoNetworkMode = "video_network_mode";

        //视频p2p模式
        public static final String videoP2p = "video_p2p";

        //摄像机开关按钮状态
        public static final String cameraOnState = "camera_on_state";

        //辅助功能开关按钮状态
        public static final String assistState = "assist_state";

        //移动侦测开关按钮状态
        public static final String montionState = "montion_state";

        //人形过滤开关按钮状态
        public static final String humanMontionState = "human_montion_state";

        //报警通知开关按钮状态
        public static final String alertOnState = "alert_on_state";

        //全屏状态报警开关按钮状态
        public static final String fullscrAlertState = "fullscr_alert_state";

        //结果码
        public static final String resultCode = "resultCode";

        //添加方式
        public static final String addMode = "add_mode";

        //添加结果
        public static final String addResult = "Add_result";

        //使用结果
        public static final String result = "result";

        //失败原因
        public static final String failedReason = "failedReason";

        //注册方式
        public static final String registerType = "registerType";

        //货币种类
        public static final String moneyKind = "money_kind";

        //所有权转移方式（ownership_transfer_method）
        public static final String ownershipTransferMethod = "ownership_transfer_method";

        //修改个人资料（命名为：personal_info_map）
        public static final String personalInfoMap = "personal_info_map";

        //设置模块修改项（命名为：setting_edit_map）
        public static final String settingEditMap = "setting_edit_map";

        //报警辅助模式USB摄像机名称（命名为：assistant_usb）
        public static final String assistantUsb = "assistant_usb";

        //DAC模块路数种类（命名为：dac_kind）
        public static final String dacKind = "dac_kind";

        //设备分享方式（命名为：share_method）
        public static final String shareMethod = "share_method";

        //启动页面埋点（命名为：launchscreen_edi）
        public static final String launchscreenEdi = "launchscreen_edi";

        //用户国家（命名为：user_country）
        public static final String userCountry = "user_country";

        //注册耗时（命名为：register_dur）
        public static final String registerDur = "register_dur";

        //用户ID（命名为：user_id）
        public static final String userId = "user_id";

        //用户的独家手机识别码（命名为：phone_id）
        public static final String phoneId = "phone_id";

        //首页设备状态是否有离线（命名为：device_offline）
        public static final String deviceOffline = "device_offline";

        //点击登录方式（命名为：account_type）
        public static final String accountType = "account_type";

        //在线设备总量（命名为：device_total）
        public static final String deviceTotal = "device_total";

        //底部按钮名称（命名为：bot_button_name）
        public static final String botButtonName = "bot_button_name";

        //免费用户离线设备入口点击（数量）（命名为：device_offline_license）
        public static final String deviceOfflineLicense = "device_offline_license";

        //侧滑菜单按钮名称（menu_button_name）
        public static final String menuButtonName = "menu_button_name";

        //付费用户（数量）（命名为：device_paid_license）
        public static final String devicePaidLicense = "device_paid_license";

        //主页顶部按钮名称（命名为：hp_button_name）
        public static final String hpButtonName = "hp_button_name";

        //计费订单号（命名为：HMOrderId）
        public static final String hmOrderId = "HMOrderId";

        //视频进入方式（命名为：livevideo_enter_mode）
        public static final String livevideoEnterMode = "livevideo_enter_mode";

        //Google计费订单号（GoogleOrderId）
        public static final String googleOrderId = "GoogleOrderId";

        //直播视频加载时间（livevideo_loading_time）
        public static final String livevideoLoadingTime = "livevideo_loading_time";

        //购买商品ID（GoogleKey）
        public static final String googleKey = "GoogleKey";

        //摄像机名称（命名为：camera_name）
        public static final String cameraName = "camera_name";

        //订阅ID（命名为：GoogleToken）
        public static final String googleToken = "GoogleToken";

        //VIP等级（命名为：vip_level）
        public static final String vipLevel = "vip_level";

        //Google支付页面（命名为：GooglePayPage）
        public static final String googlePayPage = "GooglePayPage";

        //视频进入时间（命名为：video_enter_time）
        public static final String videoEnterTime = "video_enter_time";

        //网络连接返回码（命名为：NetWorkCode）
        public static final String netWorkCode = "NetWorkCode";

        //视频退出时间（命名为：video_exit_time）
        public static final String videoExitTime = "video_exit_time";

        //最后连接结果（命名为：NetWorkStatus）
        public static final String netWorkStatus = "NetWorkStatus";

        //用户开通云服务种类（命名为：cloud_kind）
        public static final String cloudKind = "cloud_kind";

        //Google支付支付结果（命名为：GooglePayResult）
        public static final String googlePayResult = "GooglePayResult";

        //支付开通天数（命名为：cloud_record_days）
        public static final String cloudRecordDays = "cloud_record_days";

        //权限实现方式（命名为：permissions_requestCode）
        public static final String permissionsRequestCode = "permissions_requestCode";

        //命名为：cloud_time
        public static final String cloudTime = "cloud_time";

        //命名为：paypage_view_dur
        public static final String paypageViewDur = "paypage_view_dur";

        //支付方式（命名为：payment_method）
        public static final String paymentMethod = "payment_method";

        //支付结果（命名为：payment_result ）
        public static final String paymentResult = "payment_result";

        //购买类型（命名为：purchas_times）
        public static final String purchasTimes = "purchas_times";

        //app启动时间（命名为：app_launch_time）
        public static final String appLaunchTime = "app_launch_time";

        //设备加载时间（命名为：device_loading_time）
       public static final String deviceLoadingTime = "device_loading_time";

        //云购买设备是否可用（命名为：paid_device_available）
        public static final String paidDeviceAvailable = "paid_device_available";

        //app启动方式（命名为：app_launch_mode）
        public static final String appLaunchMode = "app_launch_mode";

        //进入云留言页渠道（命名为：cloudpage_source）
        public static final String cloudpageSource = "cloudpage_source";

        //进入云留言时设备是否在线（命名为：device_online_not）
        public static final String deviceOnlineNot = "device_online_not";

        //进入云留言页停留时间（命名为：cloudpage_view_dur）
        public static final String cloudpageViewDur = "cloudpage_view_dur";

        //登录结果（命名为：completion）
        public static final String completion = "completion";
    }


    /**
     * Labels for app pages, tabs and login flows, held as Chinese text. A caller that passes one
     * as an event value sends the Chinese string itself; for example, LABEL_MY_DEVICES sends
     * "我的设备" ("my devices"), not the constant's name.
     */
    public static final String LABEL_LAUNCH_PAGE = "启动页";
    public static final String LABEL_LOGIN_REGISTER = "登录/注册";
    public static final String LABEL_ACCOUNT_LOGIN = "账号登录";
    public static final String LABEL_SMS_LOGIN = "短信登录";
    public static final String LABEL_REGISTER = "注册";
    public static final String LABEL_COUNTRY_REGION = "国家地区";
    public static final String LABEL_RECOVER_PASSWORD = "找回密码";
    public static final String LABEL_MY_DEVICES = "我的设备";
    public static final String LABEL_MESSAGES = "消息";
    public static final String LABEL_MALL = "商城";
    public static final String LABEL_ME = "我";
    public static final String LABEL_SETTINGS = "设置";

    /**
     * Labels for items on a camera's settings screen. Each one fits as the label argument of
     * recordSettingInfo, which sends it under the setting_edit_map key.
     */
    public static final String LABEL_CAMERA_NAME = "摄像机名称";
    public static final String LABEL_SCENE_MODE = "情景模式";
    public static final String LABEL_MOTION_DETECTION = "移动侦测";
    public static final String LABEL_ALARM_NOTIFICATION = "报警通知";
    public static final String LABEL_SCHEDULED_RECORDING = "定时录制";
    public static final String LABEL_CLOUD_SERVICE = "云服务";
    public static final String LABEL_NETWORK_INFO = "网络信息";
    public static final String LABEL_SD_CARD_CAPACITY = "SD卡容量";
    public static final String LABEL_DATE_TIME = "日期与时间";

    /**
     * Labels for the peripheral and device-adding entry points. QR-code, LAN and AP adding are
     * separate values, so they can be told apart when sent as an add mode.
     */
    public static final String LABEL_ADD_PERIPHERAL = "添加外设";
    public static final String LABEL_EDIT_PERIPHERAL = "编辑外设";
    public static final String LABEL_SCAN_QR_CODE = "扫描二维码";
    public static final String LABEL_LAN_ADD = "局域网添加";
    public static final String LABEL_AP_ADD = "AP添加";

    /**
     * Labels for hotspot direct connection, the SD card query, cloud recording and device sharing.
     */
    public static final String LABEL_HOTSPOT_DIRECT = "热点直连";
    public static final String LABEL_SD_CARD_QUERY = "sd卡查询";
    public static final String LABEL_CLOUD_RECORDING = "云录制";
    public static final String LABEL_SHARE_DEVICE = "分享设备";

    /**
     * Labels for QR-code invites, the local album, service migration, the SMS alarm and the
     * personal-profile and phone-binding screens.
     */
    public static final String LABEL_INVITE_BY_QR_CODE = "通过二维码邀请";
    public static final String LABEL_INVITE_BY_QR_CODE_ALT = "通过二维码邀请";
    public static final String LABEL_LOCAL_ALBUM = "本地相册";
    public static final String LABEL_SERVICE_MIGRATION = "服务迁移";
    public static final String LABEL_SMS_ALARM = "短信报警";
    public static final String LABEL_PERSONAL_INFO = "个人资料";
    public static final String LABEL_BIND_PHONE_NUMBER = "绑定手机号码";


    /**
     * Sends app_Launch with the keys app_launch_time and app_launch_mode. Both values pass through
     * as strings, so the time's format and unit are whatever the caller supplies.
     */
    public static void recordAppLaunch(Context cxt, String time, String launchMode) {
        // A new map is built on every call, so no parameter carries over from one event to the
        // next.
        HashMap<String, String> appLaunchValues = new HashMap<>();
        appLaunchValues.put(EventParams.appLaunchTime, time);
        appLaunchValues.put(EventParams.appLaunchMode, launchMode);
        sendEvent(cxt, EventNames.appLaunch, appLaunchValues);
    }


    /**
     * Sends bottom_button with the tapped button's name under bot_button_name. One event name
     * covers every bottom button, and the button is told apart only by this value.
     */
    public static void recordBottomButton(Context cxt, String botButtonName) {
        HashMap<String, String> botValues = new HashMap<>();
        botValues.put(EventParams.botButtonName, botButtonName);
        sendEvent(cxt, EventNames.bottomButton, botValues);
    }


    /**
     * Sends the cloud_pay event with the keys payment_result and purchas_times. The event is
     * cloud_pay, not enter_cloudpage, which recordCloudPageEnter uses.
     */
    public static void recordCloudPage(Context cxt, String paymentResult, String purchaseTimes, String unused) {

        HashMap<String, String> cloudPageValues = new HashMap<>();
        cloudPageValues.put(EventParams.paymentResult, paymentResult);
        // The key is spelled "purchas_times" as EventParams defines it, although the argument is
        // named purchaseTimes.
        cloudPageValues.put(EventParams.purchasTimes, purchaseTimes);
        sendEvent(cxt, EventNames.cloudPay, cloudPageValues);
    }


    /**
     * Sends hp_top_button with the tapped button's name under hp_button_name.
     */
    public static void recordHpTopButton(Context cxt, String hpButtonName) {
        HashMap<String, String> hpTopValues = new HashMap<>();
        hpTopValues.put(EventParams.hpButtonName, hpButtonName);
        sendEvent(cxt, EventNames.hpTopButton, hpTopValues);
    }

    /**
     * Sends device_share with the keys result, failedReason and share_method. All three keys are
     * always put, and HashMap accepts null values, so a null failedReason is sent as a key with a
     * null value rather than being left out.
     */
    public static void recordDeviceShare(Context cxt, String result, String failedReason, String shareMode) {
        HashMap<String, String> shareDeviceValues = new HashMap<>();
        shareDeviceValues.put(EventParams.result, result);
        shareDeviceValues.put(EventParams.failedReason, failedReason);
        shareDeviceValues.put(EventParams.shareMethod, shareMode);
        sendEvent(cxt, EventNames.deviceShare, shareDeviceValues);
    }

    /**
     * Sends enter_cloudpage. messageType is stored under cloudpage_source, and viewTime is stored
     * under cloudpage_view_dur as the caller's string.
     */
    public static void recordCloudPageEnter(Context cxt, String messageType, boolean device_online, String viewTime) {
        HashMap<String, String> cloudPageEnterValues = new HashMap<>();
        cloudPageEnterValues.put(EventParams.cloudpageSource, messageType);
        // The online flag is sent as Chinese yes/no text: true becomes "是" ("yes") and false
        // becomes "否" ("no").
        cloudPageEnterValues.put(EventParams.deviceOnlineNot, device_online ? "是" : "否");
        cloudPageEnterValues.put(EventParams.cloudpageViewDur, viewTime);
        sendEvent(cxt, EventNames.enterCloudpage, cloudPageEnterValues);
    }

    /**
     * Sends add_device with the keys add_mode and "Add_result"; the result key begins with a
     * capital A, unlike most keys.
     */
    public static void recordAddDevice(Context cxt, String addMode, String addResult) {
        HashMap<String, String> addDeviceValues = new HashMap<>();
        addDeviceValues.put(EventParams.addMode, addMode);
        addDeviceValues.put(EventParams.addResult, addResult);
        sendEvent(cxt, EventNames.addDevice, addDeviceValues);
    }

    /**
     * Sends register with the camelCase keys resultCode and registerType.
     */
    public static void recordRegister(Context cxt, String resultCode, String registerType) {
        HashMap<String, String> registerValues = new HashMap<>();
        registerValues.put(EventParams.resultCode, resultCode);
        registerValues.put(EventParams.registerType, registerType);
        sendEvent(cxt, EventNames.register, registerValues);
    }


    /**
     * Sends cloud_pay_method with the chosen payment method under payment_method.
     */
    public static void recordCloudPayMethod(Context cxt, String pay) {
        HashMap<String, String> cloudPayValues = new HashMap<>();
        cloudPayValues.put(EventParams.paymentMethod, pay);
        sendEvent(cxt, EventNames.cloudPayMethod, cloudPayValues);
    }

    /**
     * Sends ownership_on_off with the argument under ownership_transfer_method, using saveEvent's
     * single-pair map.
     */
    public static void recordOwnershipTransfer(Context cxt, String payMethod) {
        saveEvent(cxt, EventNames.ownershipOnOff, EventParams.ownershipTransferMethod, payMethod);
    }

    /**
     * phone_id is taken from Build.SERIAL before Android O and from ANDROID_ID after, not from an argument. payMethod is sent as
     * account_type, and the outcome is sent as "成功" or "失败".
     */
    public static void recordAccountLogin(Context cxt, String payMethod, boolean isSuccessed) {
        HashMap<String, String> loginValues = new HashMap<>();
        // Build.VERSION_CODES.O is API level 26. From that level on, ANDROID_ID is read through
        // cxt.getContentResolver(), so cxt must be non-null there; below it, cxt is not used for
        // this value.
        loginValues.put(EventParams.phoneId, Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? Build.SERIAL
                : Settings.Secure.getString(cxt.getContentResolver(), Settings.Secure.ANDROID_ID));
        loginValues.put(EventParams.accountType, payMethod);
        loginValues.put(EventParams.completion, isSuccessed ? "成功" : "失败");
        sendEvent(cxt, EventNames.accountLogin, loginValues);
    }

    /**
     * Sends setting_info with the edited item under setting_edit_map. For example, passing
     * LABEL_MOTION_DETECTION sends setting_edit_map = "移动侦测" ("motion detection").
     */
    public static void recordSettingInfo(Context cxt, String label) {
        saveEvent(cxt, EventNames.settingInfo, EventParams.settingEditMap, label);
    }

    /**
     * Sends personal_user_info with the edited profile item under personal_info_map.
     */
    public static void recordPersonalInfo(Context cxt, String label) {
        saveEvent(cxt, EventNames.personalUserInfo, EventParams.personalInfoMap, label);
    }

    /**
     * Sends alarm_mode_assistant with the USB camera name under assistant_usb.
     */
    public static void recordAssistantUsb(Context cxt, String label) {
        saveEvent(cxt, EventNames.alarmModeAssistant, EventParams.assistantUsb, label);
    }

    /**
     * Sends add_dac with the DAC kind under dac_kind.
     */
    public static void recordDacKind(Context cxt, String label) {
        saveEvent(cxt, EventNames.addDac, EventParams.dacKind, label);
    }

    /**
     * Both the event name and the parameter key are the string "camera_name", taken from
     * EventNames and EventParams respectively.
     */
    public static void recordCameraName(Context cxt, String label) {
        saveEvent(cxt, EventNames.cameraName, EventParams.cameraName, label);
    }

    /**
     * pageName becomes the event name and switchName becomes the key. Matching pairs in the two
     * interfaces include cameraOnOff with cameraOnState and alertOnOff with alertOnState. The
     * state is sent as "开" ("on") for true and "关" ("off") for false.
     */
    public static void recordSwitchState(Context cxt, String pageName, String switchName, boolean switchState) {
        saveEvent(cxt, pageName, switchName, switchState ? "开" : "关");
    }


    /**
     * Wraps one key/value pair in a new map and sends it; every single-parameter record method
     * ends up here. HashMap accepts a null key or value, so null arguments are passed on rather
     * than rejected at this point.
     */
    public static void saveEvent(Context cxt, String eventName, String labelName, String
            eventLabel) {
        HashMap<String, String> values = new HashMap<String, String>();
        values.put(labelName, eventLabel);
        sendEvent(cxt, eventName, values);
    }

    /**
     * Sends the event eventName with no parameters.
     */
    public static void onEvent(Context cxt, String eventName) {
        DeviceSettingsFacade.connectDevice(cxt, eventName);
    }

    /**
     * Every record method in this class reaches DeviceSettingsFacade through this one line, so
     * changing how parameterised events are delivered only needs this method.
     */
    public static void sendEvent(Context cxt, String eventName, HashMap<String, String> values) {
        DeviceSettingsFacade.connectDeviceWithParams(cxt, eventName, values);
    }


    /**
     * initTracker and flushEvents map to DeviceSettingsFacade.startService and stopService.
     * Neither one reads or changes any state in this class.
     */
    public static void flushEvents(Context cxt) {
        DeviceSettingsFacade.stopService(cxt);
    }

    public static void initTracker(Context cxt) {
        DeviceSettingsFacade.startService(cxt);
    }

    /**
     * setUserId and clearUserId take only the id, with no Context, and pass it unchanged to
     * DeviceSettingsFacade.
     */
    public static void setUserId(String userId) {
        DeviceSettingsFacade.disconnectDevice(userId);
    }

    public static void clearUserId(String userId) {
        DeviceSettingsFacade.stopPlayback(userId);
    }
}
