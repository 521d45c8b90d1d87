/*
 * Offers static analytics hooks whose methods hand their arguments straight to the
 * AnalyticsTracker singleton, keeping no state of their own. Event-name strings and parameter-key
 * strings are grouped in two nested constant interfaces. Each method forwards one to one, so any
 * order or pairing the tracker expects, such as a view start before its end, has to be kept by
 * callers, because nothing here checks it.
 */
package com.torrelia.framwork.manager;

import android.content.Context;

import java.util.HashMap;

/**
 * Static entry points that each forward directly to AnalyticsTracker; the method names do
 * not describe what is sent.
 */
public class DeviceSettingsFacade {

	public static void connectDevice(Context context, String deviceName) {
		// deviceName becomes the event name, and the context argument is not forwarded.
		AnalyticsTracker.INSTANCE.logEvent(deviceName);
	}
	
	public static void connectDeviceWithParams(Context context, String deviceName, HashMap<String, String> params) {
		// The map is passed as given, so a null or empty map reaches the tracker unchanged.
		AnalyticsTracker.INSTANCE.logEventWithParams(deviceName, params);
	}

	
	public static void disconnectDevice(String deviceName) {
		// Despite the method name, this records the start of a view under deviceName. stopPlayback
		// records the matching end.
		AnalyticsTracker.INSTANCE.logViewStart(deviceName);
	}
	
	public static void stopPlayback(String deviceName) {
		AnalyticsTracker.INSTANCE.logViewEnd(deviceName);
	}
	
	public static void startService(Context context) {
		// Forwards the context to the tracker's resume hook. stopService forwards to the matching
		// pause hook.
		AnalyticsTracker.INSTANCE.onResume(context);
	}

	public static void stopService(Context context) {
		AnalyticsTracker.INSTANCE.onPause(context);
	}

	
	/**
	 * Interface fields are implicitly public static final compile-time constants, so their values
	 * are copied into calling classes. A changed value takes effect there only after those classes
	 * are recompiled. The strings are used exactly as written, including spelling and case.
	 */
	public interface EventNames {
		
		String accountLogin = "account_login";
		String bottomButton = "bottom_button";
		String menuClick = "menu_click";
		String hpTopButton = "hp_top_button";
		String seeLivevideo = "see_livevideo";
		String cloudBuy = "cloud_buy";
		String appLaunch = "app_Launch";
		String enterCloudpage = "enter_cloudpage";
		String seeDetail = "see_detail";
		String deviceListRefresh = "device_list_refresh";
		String cameraOnOff = "camera_on_off";
		String assistOnOff = "assist_on_off";
		String motionOnOff = "montion_on_off";
		String humanMotionOnOff = "human_montion_on_off";
		String alertOnOff = "alert_on_off";
		String fullscreenAlertOnOff = "fullscr_alert_on_off";
		String sdcardQuery = "sdcard_query";
		String addDevice = "add_device";
		String deviceShare = "device_share";
		String register = "register";
		String cloudPay = "cloud_pay";
		String ownershipOnOff = "ownership_on_off";
		String settingInfo = "setting_info";
		String personalUserInfo = "personal_user_info";
		String cameraName = "camera_name";
		String alarmModeAssistant = "alarm_mode_assistant";
		String addDac = "add_dac";
		String cloudPayMethod = "cloud_pay_method";
		
	}
	
	/**
	 * The value camera_name is shared with EventNames.cameraName, so at run time the two constants
	 * cannot be told apart.
	 */
	public interface ParamKeys {
		
		String videoLocalNetwork = "video_local_network";
		String videoNetworkMode = "video_network_mode";
		String videoP2p = "video_p2p";
		String cameraOnState = "camera_on_state";
		String assistState = "assist_state";
		String motionState = "montion_state";
		String humanMotionState = "human_montion_state";
		String alertOnState = "alert_on_state";
		String fullscreenAlertState = "fullscr_alert_state";
		String resultCode = "resultCode";
		String addMode = "add_mode";
		String addResult = "Add_result";
		String result = "result";
		String failedReason = "failedReason";
		String registerType = "registerType";
		String moneyKind = "money_kind";
		String ownershipTransferMethod = "ownership_transfer_method";
		String personalInfoMap = "personal_info_map";
		String settingEditMap = "setting_edit_map";
		String assistantUsb = "assistant_usb";
		String dacKind = "dac_kind";
		String shareMethod = "share_method";
		String phoneId = "phone_id";
		String accountType = "account_type";
		String botButtonName = "bot_button_name";
		String menuButtonName = "menu_button_name";
		String hpButtonName = "hp_button_name";
		String livevideoEnterMode = "livevideo_enter_mode";
		String livevideoLoadingTime = "livevideo_loading_time";
		String cameraName = "camera_name";
		String vipLevel = "vip_level";
		String videoEnterTime = "video_enter_time";
		String videoExitTime = "video_exit_time";
		String cloudKind = "cloud_kind";
		String cloudRecordDays = "cloud_record_days";
		String cloudTime = "cloud_time";
		String paypageViewDuration = "paypage_view_dur";
		String paymentMethod = "payment_method";
		String paymentResult = "payment_result";
		String purchaseTimes = "purchas_times";
		String appLaunchTime = "app_launch_time";
		String deviceLoadingTime = "device_loading_time";
		String paidDeviceAvailable = "paid_device_available";
		String appLaunchMode = "app_launch_mode";
		String cloudpageSource = "cloudpage_source";
		String deviceOnlineNot = "device_online_not";
		String cloudpageViewDuration = "cloudpage_view_dur";
		String completion = "completion";
	}
	
}
