/*
 * Declares shared constants, mostly string keys and values plus two int request codes. As
 * interface fields they are implicitly public, static and final. Each one is set from a literal,
 * so Java copies its value into every class that uses it, and a changed value reaches only the
 * classes recompiled afterwards. Classes that implement the interface can use the names without
 * the AppKeys prefix.
 */
package alarm;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public interface AppKeys {

    @NotNull
    String ANSWER_DOORBELL_EVENT = "answerDoorbellEvent";//接听来电提醒

    @NotNull
    String CACHE_EMPTY_GROUP_ID = "cache_empty_group_id";

    String DUAL_FREQUENCY_WIFI_DEVICE = "dual_frequency_wifi_device";//当前有2.4G和5G同频的wifi

    @NotNull
    String EDIT = "edit";//编辑
    String ADD = "add";//添加

    @NotNull
    String NVR_DEVICE ="nvr_device";//nvr设备
    @NotNull
    String BLUETOOTH_DEVICE = "bluetooth_device";//蓝牙device
    @NotNull
    String BLUETOOTH_AUTO_ADD_MODE = "bluetooth_auto_add_mode";//蓝牙扫描模式
    String BLUETOOTH_HAND_ADD_MODE = "bluetooth_hand_add_mode";//蓝牙手动模式
    String BIND_EMAIL_ACCOUNT = "bind_email_account";//邮箱账户

    @NotNull
    String NETWORK_CABLE_ADDITION = "network_cable_caddition";// 有线网络
    @NotNull
    String ALBUM_UPDATE = "album_update";// 刷新标志
    String SHARE_NO_PROMPT = "shareNoPrompt";//分享后不再提醒

    String ACCOUNT = "account";

    /**
     * This int and REQUEST_CODE_DEVICE's 1001 differ from each other and from every request code
     * in ExtraKeys, so each code matches only its own constant.
     */
    int REQUEST_CODE_SELECT_CYCLE_TIME = 4001;
    String SELECT_CYCLE = "selectCycle";
    int REQUEST_CODE_DEVICE = 1001;

    String DEVICE_4G = "4g_device"; //4g设备
    String DEVICE_WIFI = "wifi_device";//wifi设备
    String DEVICE_PICTURE_DOORBELL= "picture_doorbell";//图片门铃
    String DEVICE_SMART_DOORBELL= "smart_doorbell";//智能门铃
    String DEVICE_VISUAL_DOORBELL= "Visual_doorbell_device";//可视门铃
    String DEVICE_CAMERA= "camera_device";//摄像头

    @NotNull
    String FACE_REFRESH_FLAG = "FaceRefrenshFlag";//人脸库刷新标志
    @NotNull
    String DEVICE_PUSH_TIME = "device_push_time";

    @Nullable
    String GATEWAY_DEVICE = "gateway_device";//中控设备
    String ACCOUNT_GATEWAY = "gateway_iot";//GATEWAY设备
    String THROUGHOUT_DAY = "throughout_day";//全天
    String CUSTOM ="custom";// 自定义
    String DOORBELL_EVENT ="doorbell_event";
    String SYSTEM_NOTICE_DEDUCTION ="systemNoticeDeduction";
    String DOORBELL_PROMPT_CLOSE = "doorbell_prompt_close";
    String AP_DIRECT_CONNECTION_MODE = "ap_direct_connection_mode";//AP直连模式
    String AP_DIRECT_GET_WIFI_MODE = "ap_direct_get_wifi_mode";//AP直连获取wifi模式
    String AP_NET_CONFIG_MODE = "ap_net_config_mode";//设备配网
    String QR_ADD_DEVICE_TYPE = "qr_add_device_type";//扫码类型

    /**
     * It carries the same comment as GATEWAY_DEVICE, but the two strings differ, so a value stored
     * under one is not found under the other.
     */
    String MULTIFUNCTIONAL_GATEWAY = "Multifunctionnal_Gateway";//中控设备


    @Nullable
    String SCAN_QR_CODE_ADD_DEVICE = "scan_qr_code_add_device";// 扫码添加设备
    @Nullable
    String EBIKE_ALARM = "ebike_alarm";//电瓶车报警


    @Nullable
    String GOTO_TIMELINE = "goto_timerline";
    String INTENT_DAC_STATUS_UPDATE = "intent_dac_status_update";



}
