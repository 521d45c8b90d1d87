/*
 * Shows and edits the settings of one device, chosen by the "deviceId" intent extra, and opens the
 * many per-device screens reached from it. In initView it builds one of three layouts from the
 * device state and share status: the owner's online list, the owner's offline or SIM-limited list,
 * or the shared-device view. Row clicks arrive in onClick, and some screens are launched through a
 * result launcher whose results update labels here. SDK listeners and EventBus payloads refresh
 * the cloud card, name, alarm status and charge views. onStart runs a firmware check in the
 * background and reapplies the battery mode. Removing the device or leaving the share passes
 * through an auto-renewal check and a confirm dialog.
 */
package com.torrelia.care.viewer.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IDeviceChargeChangedListener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity;
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.hm.HmSdk;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.torrelia.care.viewer.cloud.OtherWebPageActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.setting.callaccount.CallAccountChooseBtnActivity;
import com.torrelia.care.viewer.setting.record.RecordVideoSettingActivity;
import com.torrelia.care.viewer.share.ShareDeviceMainActivity;
import com.torrelia.care.viewer.upgrade.CheckVersionActivity;
import com.torrelia.care.viewer.user.AIAlbumActivity;
import com.torrelia.care.viewer.webview.GPRSWebViewActivity;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.face_manage.FaceManagerActivity;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.framwork.manager.EventReporter;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.AlertSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.DoorbellSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventIotSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.lowBattery.LowBatterySettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.messageRemind.MessageRemindActivity;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.other_setting.OtherSettingActivity;
import com.torrelia.hubiotmodule.component.settingCloud.DeviceSettingCloudCardView;
import com.torrelia.hubiotmodule.pictureDoorbell.ActivityCheckFirmwareUpdata;
import com.torrelia.hubiotmodule.view.TelteVikView;
import com.torrelia.scene_mode.AKeyProtectionActivity;

import alarm.ExtraKeys;

import app.common.ToastUtil;
import app.config2.AssetJsonLoader;
import app.devicedialog.AutoRenewalDialog;
import app.model.defaults.SdkLogger;
import app.notice.NoticeHelp;
import app.track.PageTrack;
import app.track.Payload;
import app.url.UrlHelper;
import app.util.ExecutorHolder;
import app.util3.DateUtil2;
import app.util3.PrefsHelper;
import app.util3.SizeFormatter;
import app.util3.StringUtils;

import device.cache.DeviceConfigCache;

import callback.ActionCallback;
import callback.DialogCallback;
import callback.UpdateCheckCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Activity for one device's settings. It reads its device id, group id, AP-mode and live-video
 * flags from the launching intent in onCreate, and every SDK and DeviceManager call here uses that
 * id.
 */
@PageTrack
public class NewDeviceSettingActivity extends BaseActivity {
    /**
     * Set true in each onResume and false when the firmware row or button is tapped; payload 1053
     * closes the screen only while it is true.
     */
    private boolean backToFinish;
    private String groupId;
    /**
     * True when the "from_live_video" extra was set; payload 1053 can close this screen only in
     * that case.
     */
    private boolean fromLive;
    private String mDeviceId;
    /**
     * AP-mode flag from the intent. When true it hides the cloud card, the AI service list,
     * delete, share and notice rows, and it is forwarded to several child screens.
     */
    private boolean apMode;
    /**
     * Reused by onClick: it is recreated on every click with groupId and deviceId already filled,
     * but only the branches that do not declare a local Intent actually launch it.
     */
    private Intent intent;
    private String deviceName;
    private AppCompatTextView mAlarm_setting_status;
    private DeviceDetectEntity deviceDetectEntity;
    /**
     * Set when payload 1053 closes the screen; if onStart later runs with it set, the activity
     * finishes again.
     */
    private boolean isAppBackground;
    private String addDeviceType;
    private DialogManager mDialogInstances;
    /**
     * Device info read once in initView from viewerDevice. Layout choices, firmware-check routing
     * and refreshCurrCloudCardView rely on this snapshot rather than re-reading the device.
     */
    private DeviceBean mDeviceInfo;
    /**
     * Set when "other settings" is opened and cleared in onResume, so payload 1053 does not close
     * the screen while that screen is in front.
     */
    private boolean isSendLog;
    private RelativeLayout call_account_layout;
    /**
     * Energy snapshot taken in onCreate; setPowerConfig declares its own local of the same name
     * and does not touch this field.
     */
    private EnergyInfoBean energyInfo;
    // 电池管理
    private View setting_battery_manage_layout;
    // 电池模式
    private AppCompatTextView setting_battery_mode_tv;
    /**
     * Points at whichever remaining-data text view the active layout owns, offline, online or
     * shared, so the 4G package callback writes into the visible one.
     */
    private AppCompatTextView mRemaining_flow_tv;
    //报警设置
    private View setting_alarm_setting_layout;
    private AppCompatImageView setting_alarm_setting_iv;
    private AppCompatTextView setting_alarm_setting_tv;
    private AppCompatImageView setting_alarm_setting_arrow;
    //消息提醒
    private View setting_notice_setting_layout;
    private AppCompatImageView setting_alarm_notice_iv;
    private AppCompatTextView setting_alarm_notice_tv;
    private AppCompatImageView setting_alarm_notice_arrow;
    /**
     * Found only in notShareCloudStorageUI, so it stays null for shared and offline devices;
     * onStart uses that null to skip the notice refresh.
     */
    private TextView notice_setting_status;
    /**
     * Cloud package card; it is hidden in AP mode and otherwise reloaded by
     * refreshCurrCloudCardView.
     */
    private DeviceSettingCloudCardView cloud_view;
    private View arrow;
    // 更新固件
    private Button update_btn;
    private View update_device_view;
    private AppCompatImageView device_edit_info;
    private AppCompatTextView device_name_tv;
    private PageFunctionModel pageFunctionModel;
    /**
     * Read from the page function model in onCreate; when false, refreshCurrCloudCardView never
     * reloads the cloud card.
     */
    private boolean isSupportCloudStorage;
    private View ic_copy_icon;
    /**
     * Device handle created from mDeviceId in onCreate; initView must run after it is set because
     * it reads device info from it.
     */
    private IZJViewerDevice viewerDevice;
    private View owner_device_layout;
    private View share_device_layout;
    /**
     * AI service list; it is null until aiServiceUIChange runs in the online owner branch, which
     * is why the result handler and refreshCurrCloudCardView check for null.
     */
    private TelteVikView intelligent_service_view;
    // 监听套餐变化
    private final IDeviceChargeChangedListener deviceChargeChangedListener = deviceId -> {
        if (TextUtils.equals(mDeviceId, deviceId)) {
            refreshCurrCloudCardView();
        }
    };
    /**
     * Set in onStop and cleared in onStart.
     */
    private boolean onStop;
    // 添加4g流量包通知监听
    private final I4GPackageNoticeListener packageNoticeListener = (packageId, deviceId, type) -> {
        if (TextUtils.equals(mDeviceId, deviceId)) {
            refreshCurrCloudCardView();
        }
    };
    /**
     * Set when face management is opened so payload 1053 does not close this screen; cleared again
     * in every onStart.
     */
    private boolean isGotoFaceManager = false;

    // 启动页面并接收返回结果
    private ActivityResultLauncher<Intent> startActivity = null;

    /**
     * Finishing is the whole response when the base class reports the app went to the background.
     */
    @Override
    public void appBackgroudFinish() {
        finish();
    }

    /**
     * EventBus delivers these payloads on the main thread, so views can be touched directly. The
     * switch acts on the payload type only and ignores unknown types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventOnMainThread(Payload event) {
        switch (event.getType()) {
            // Payload 1020 carries the new device name in its data. The field keeps the raw text
            // while the label shows it trimmed.
            case 1020: {
                deviceName = event.getData().toString();
                // getData().toString() would throw if the payload has no data, so senders of 1020
                // must include it.
                device_name_tv.setText(deviceName.trim());
                break;
            }
            // Payload 2077 reloads the detection state; the label shows "on" when either human or
            // motion detection is open.
            case 2077: {
                deviceDetectEntity = DeviceDetectEntity.getInstance(mDeviceId);
                // The status view exists only in the online owner layout, so for shared or offline
                // devices only the entity is reloaded.
                if (mAlarm_setting_status != null) {
                    mAlarm_setting_status.setText(
                            deviceDetectEntity.isHumanOpen() || deviceDetectEntity.isMotionOpen() ? R.string.setting_switch_status_on
                                    : R.string.setting_switch_status_off);
                }
                break;
            }
            // Payload 1053 closes the screen and returns to main only when every flag allows it.
            // For example, opening other settings sets isSendLog, so a 1053 received meanwhile is
            // ignored until onResume clears it.
            case 1053: {
                if (backToFinish && fromLive && !isSendLog && !isGotoFaceManager) {// 是否执行过返回操作//

                    // Recording this lets onStart finish the activity again if it is restarted
                    // before being destroyed.
                    isAppBackground = true;
                    backToMainActivity();
                    finish();
                }
                break;
            }
            // Payload 1069 rebuilds the charge-related views through refreshChargeView.
            case 1069:
                refreshChargeView();
                break;
            default:
                break;
        }
    }

    /**
     * Must run in onCreate, as it does, because result launchers have to be registered before the
     * activity is started. It stores the launcher used by onClick and the AI list.
     */
    public void initActivityResult() {
        // Every screen opened through this launcher reports back here; results are told apart by
        // result code alone.
        startActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Results without data are dropped, so a child that finishes with only a code
                // changes nothing.
                Intent data = result.getData();
                if (data != null) {
                    // Code 1030 carries the alarm switch state in "intent_alarm_statu" and updates
                    // the alarm label. It is checked apart from the chain below.
                    if (result.getResultCode() == 1030) {
                        boolean alarmEnabled = data.getBooleanExtra("intent_alarm_statu", false);
                        mAlarm_setting_status.setText(alarmEnabled ? R.string.setting_switch_status_on
                                : R.string.setting_switch_status_off);

                    }

                    // Code 10103 hands back the service id in "eventID" so the AI list can refresh
                    // that entry; -1 is passed when the extra is missing.
                    if (result.getResultCode() == 10103) {
                        if (intelligent_service_view != null) {
                            int serviceId = data.getIntExtra("eventID", -1);
                            intelligent_service_view.refreshEventData(serviceId);
                        }
                    } else if (result.getResultCode() == DeviceNamingActivity.Companion.getResultCode()) {
                        deviceName = data.getStringExtra("device_name");
                        device_name_tv.setText(deviceName);
                    }

                }
            }
        });
    }

    /**
     * Legacy result path for screens opened with startActivityForResult, such as message reminders
     * with request 8034. Only RESULT_OK for 8010 or 8034 triggers a refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results fall through with only the base handling.
        if (resultCode == Activity.RESULT_OK && (requestCode == 8010 || requestCode == 8034)) {
            refreshChargeView();
        }

    }

    /**
     * Builds the whole screen once from the device's state at that moment. Offline and SIM_LIMIT
     * devices get the reduced layout, and shared devices get the shared view in both states. Only
     * online owned devices get the full list.
     */
    private void initView() {
        // The state is read once here; later state changes reach the UI only through
        // refreshChargeView.
        int deviceState = DeviceManager.getInstance().getDeviceState(mDeviceId);
        owner_device_layout = findViewById(R.id.owner_device_layout);
        share_device_layout = findViewById(R.id.share_device_layout);
        AppCompatImageView setting_camera_type_iv = findViewById(R.id.setting_camera_type_iv);
        // mDeviceInfo must be set before the type, model and version checks below.
        mDeviceInfo = viewerDevice.getDeviceInfo();
        device_edit_info = findViewById(R.id.device_edit_info);
        device_edit_info.setOnClickListener(this);
        cloud_view = findViewById(R.id.cloud_view);
        // The card click opens the purchase web page with the URL the card supplies, tagged as the
        // cloud purchase type.
        if (apMode) {
            cloud_view.setVisibility(View.GONE);
        } else {
            cloud_view.setVisibility(View.VISIBLE);
            cloud_view.initViewData(mDeviceId);
            // The lambda's local Intent hides the activity's intent field.
            cloud_view.setCardViewClickListener(url -> {
                Intent intent = new Intent(NewDeviceSettingActivity.this, OtherWebPageActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("web_url", url);
                intent.putExtra("purchase_page_type", "purchase_page_type_cloud");
                startActivity(intent);
            });
        }
        ic_copy_icon = findViewById(R.id.ic_copy_icon);
        ic_copy_icon.setOnClickListener(this);
        update_btn = findViewById(R.id.update_btn);
        update_device_view = findViewById(R.id.update_device_view);
        arrow = findViewById(R.id.checked_update_arrow);
        update_btn.setOnClickListener(this);
        // The type icon is set only for picture doorbells, the two doorbell kinds and cameras; any
        // other type keeps the layout's default image.
        if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.PICTURE_DOORBELL) {
            setting_camera_type_iv.setImageResource(R.mipmap.picture_doorbell_type);
        } else if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SINGLE
                || mDeviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SPLIT) {
            setting_camera_type_iv.setImageResource(R.mipmap.setting_doorbell_device_type);
        } else if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.CAMERA) {
            setting_camera_type_iv.setImageResource(R.mipmap.setting_camera_type_icon);
        }

        /*设备型号显示处理*/
        AppCompatTextView device_type_tv = findViewById(R.id.device_type_tv);
        // The model row is hidden when the model is null or empty.
        if (TextUtils.isEmpty(mDeviceInfo.getDeviceModel())) {
            device_type_tv.setVisibility(View.GONE);
        } else {
            device_type_tv.setVisibility(View.VISIBLE);
            device_type_tv.setText(String.format(getString(R.string.device_model_title), mDeviceInfo.getDeviceModel()));
        }


        AppCompatTextView device_id_tv = findViewById(R.id.device_id_tv);
        device_id_tv.setText(String.format(getString(R.string.setting_device_id_label), mDeviceId));

        AppCompatTextView firmware_version_tv = findViewById(R.id.firmware_version_tv);
        String firmwareVersion = mDeviceInfo.getDeviceVersion();
        firmware_version_tv
                .setText(String.format(getString(R.string.setting_device_version_label), TextUtils.isEmpty(firmwareVersion) ? "" : firmwareVersion));

        AppCompatTextView sdk_version_tv = findViewById(R.id.sdk_version_tv);
        // The SDK version is shown in lowercase hex, with 0 shown as an empty string; for example,
        // 4660 is shown as "1234".
        String sdkVersion = mDeviceInfo.getSdkVersion() == 0 ? "" : Integer.toHexString(mDeviceInfo.getSdkVersion());
        sdk_version_tv.setText(String.format(getString(R.string.setting_device_sdk_version), sdkVersion));

        device_name_tv = findViewById(R.id.setting_device_name);
        deviceName = viewerDevice.getDeviceInfo().getDeviceName();
        // An empty or missing name shows the default new-device name, but the field keeps the
        // empty value.
        device_name_tv.setText(TextUtils.isEmpty(deviceName) ? getString(R.string.default_new_device_name) : deviceName);

        // 长按 复制 设备ID、版本号和SDK版本
        update_device_view.setOnLongClickListener(v -> {
            StringBuilder deviceIdVersionData = new StringBuilder();
            deviceIdVersionData.append(String.format(getString(R.string.setting_device_id_label), mDeviceId));
            deviceIdVersionData.append("\n");
            deviceIdVersionData.append(
                    String.format(getString(R.string.setting_device_version_label), TextUtils.isEmpty(firmwareVersion) ? "" : firmwareVersion));
            deviceIdVersionData.append("\n");
            deviceIdVersionData.append(String.format(getString(R.string.setting_device_sdk_version), sdkVersion));
            StringUtils.copyToClipboard(deviceIdVersionData.toString());
            ToastUtil.show("已复制到剪贴板");
            // Returning false reports the long press as not consumed.
            return false;
        });

        // Both tracking events go under the "csp_entry_path" key. Only OFFLINE counts as offline
        // here, while the branch below also treats SIM_LIMIT as offline.
        boolean isShareDevice = DeviceManager.getInstance().isShareDevice(mDeviceId);
        //private device or share device
        EventReporter.getInstance(this).trackEventWithExtra(this, "csp_entry_path", "csp_enter_share", isShareDevice ? "是" : "否");
        //device online status
        EventReporter.getInstance(this).trackEventWithExtra(this, "csp_entry_path", "csp_enter_device_online", (deviceState == DeviceStatusEnum.OFFLINE.intValue()) ? "否" : "是");
        // OFFLINE and SIM_LIMIT share the reduced layout.
        if ((deviceState == DeviceStatusEnum.OFFLINE.intValue()) || deviceState == DeviceStatusEnum.SIM_LIMIT.intValue()) {
            // Shared devices get the same view whatever their state.
            if (isShareDevice) {
                sharedDeviceRefrenshUI(owner_device_layout, share_device_layout, mDeviceInfo);
            } else {
                // The offline owner sees only the network row, delete and, for 4G devices, the
                // top-up row. Editing the name is hidden.
                View device_offline_layout = findViewById(R.id.device_offline_layout);
                View network_config_view = device_offline_layout.findViewById(R.id.setting_network_layout);  //通信设置
                network_config_view.setOnClickListener(this);
                device_offline_layout.findViewById(R.id.offline_delete_device_btn).setOnClickListener(this);
                device_offline_layout.setVisibility(View.VISIBLE);
                owner_device_layout.setVisibility(View.GONE);
                device_edit_info.setVisibility(View.GONE);
                // 4G设备显示充值
                if (mDeviceInfo.isSupport4G()) {
                    network_config_view.setVisibility(View.GONE);
                    View setting_4g_layout = device_offline_layout.findViewById(R.id.setting_4g_layout);
                    setting_4g_layout.setVisibility(View.VISIBLE);
                    mRemaining_flow_tv = device_offline_layout.findViewById(R.id.remaining_flow_tv);
                    // A SIM-limited device shows the non-authorized text. Otherwise a "0"
                    // placeholder is shown until the package query answers: ":%s" in the template
                    // is replaced, so "X:%s" becomes "X0".
                    if (deviceState == DeviceStatusEnum.SIM_LIMIT.intValue()) {
                        mRemaining_flow_tv.setText(getString(R.string.non_authorized_sim));
                    } else {
                        String currcharge = getResources().getString(R.string.remaining_flow);
                        currcharge = currcharge.replace(":%s", "0");
                        mRemaining_flow_tv.setText(currcharge);
                    }
                    // Needs mRemaining_flow_tv set above because the callback writes into it.
                    get4GDevicePackageInfo();
                    setting_4g_layout.setVisibility(View.VISIBLE);
                    setting_4g_layout.setOnClickListener(this);
                }
            }
        } else {
            // Online shared devices take the same shared view as offline ones.
            if (isShareDevice) {
                sharedDeviceRefrenshUI(owner_device_layout, share_device_layout, mDeviceInfo);
            } else {
                // Online owned device: the full settings list is shown and the offline layout is
                // left as it is.
                owner_device_layout.setVisibility(View.VISIBLE);
                share_device_layout.setVisibility(View.GONE);
                deviceDetectEntity = DeviceDetectEntity.getInstance(mDeviceId);
                mAlarm_setting_status = findViewById(R.id.alarm_setting_status);
                mAlarm_setting_status.setText(
                        deviceDetectEntity.isHumanOpen()
                                || deviceDetectEntity.isMotionOpen() ? R.string.setting_switch_status_on : R.string.setting_switch_status_off);
                // The call account row gets a click handler but is always hidden here.
                call_account_layout = findViewById(R.id.call_account_layout);
                call_account_layout.setVisibility(View.GONE);
                call_account_layout.setOnClickListener(this);
                //设置ai服务
                aiServiceUIChange();
                // The voice assistant row is shown only on the Google Play build and only when the
                // device supports WebRTC.
                View voice_assistant_layout = findViewById(R.id.voice_assistant_layout);
                if (BaseApplication.isGooglePlayVersion() && DeviceAbilityTools.INSTANCE.isSupportWebrtc(mDeviceId)) {
                    voice_assistant_layout.setVisibility(View.VISIBLE);
                    voice_assistant_layout.setOnClickListener(this);
                } else {
                    voice_assistant_layout.setVisibility(View.GONE);
                }
                // Here the top-up row and the data text are found at activity level rather than
                // inside the offline layout, so mRemaining_flow_tv points at this layout's copy.
                View setting_4g_layout = findViewById(R.id.setting_4g_layout);
                // The "0" placeholder uses the same replacement as the offline branch and is
                // overwritten when get4GDevicePackageInfo answers.
                if (mDeviceInfo.isSupport4G()) {
                    mRemaining_flow_tv = findViewById(R.id.remaining_flow_tv);
                    String currcharge = getResources().getString(R.string.remaining_flow);
                    currcharge = currcharge.replace(":%s", "0");
                    mRemaining_flow_tv.setText(currcharge);
                    get4GDevicePackageInfo();
                    setting_4g_layout.setVisibility(View.VISIBLE);
                    setting_4g_layout.setOnClickListener(this);
                } else {
                    setting_4g_layout.setVisibility(View.GONE);
                }
                View setting_device_share_layout = findViewById(R.id.setting_device_share_layout);
                // 设备分享
                setting_device_share_layout.setOnClickListener(this);
                // 电池管理
                setting_battery_manage_layout = findViewById(R.id.setting_battery_manage_layout);
                setting_battery_manage_layout.setOnClickListener(this);
                // The mode label is found even when the battery row is hidden, because
                // setPowerConfig writes to it.
                setting_battery_mode_tv = findViewById(R.id.setting_battery_mode_tv);
                // The battery management row shows only when the device reports a battery.
                if (mDeviceInfo != null && mDeviceInfo.isHasBattery()) {
                    setting_battery_manage_layout.setVisibility(View.VISIBLE);
                } else {
                    setting_battery_manage_layout.setVisibility(View.GONE);
                }
                //声音及图像
                View setting_device_setting = findViewById(R.id.setting_device_setting);
                AppCompatTextView device_setting_content = findViewById(R.id.device_setting_content);
                setting_device_setting.setOnClickListener(this);
                // Picture doorbells hide the subtitle under the sound and image row.
                if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.PICTURE_DOORBELL) {
                    device_setting_content.setVisibility(View.GONE);
                }
                // Doorbells show a remaining-battery row; for example, a power level of 80 is
                // formatted with "80%".
                if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SINGLE
                        || mDeviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SPLIT) {
                    View battery_management_layout = findViewById(R.id.battery_management_layout);
                    battery_management_layout.setVisibility(View.VISIBLE);
                    AppCompatTextView remaining_flow_tv = findViewById(R.id.remaining_electricity_tv);
                    remaining_flow_tv.setText(String.format(getString(R.string.remaining_electricity), mDeviceInfo.getPowerLevel() + "%"));
                    battery_management_layout.setOnClickListener(this);
                    device_setting_content.setText(R.string.device_settings_video);
                }
                //报警设置
                setting_alarm_setting_layout = findViewById(R.id.setting_alarm_setting_layout);
                setting_alarm_setting_tv = findViewById(R.id.setting_alarm_setting_tv);
                setting_alarm_setting_iv = findViewById(R.id.setting_alarm_setting_iv);
                setting_alarm_setting_arrow = findViewById(R.id.setting_alarm_setting_arrow);
                setting_alarm_setting_layout.setOnClickListener(this);
                // This also finds the notice row fields; the apMode block and setPowerConfig below
                // depend on them.
                notShareCloudStorageUI();
                View add_hubiot_device_layout = findViewById(R.id.add_hubiot_device_layout);
                add_hubiot_device_layout.setOnClickListener(NewDeviceSettingActivity.this);
                // The protection row shows only when the device supports hub IoT.
                if (DeviceAbilityTools.INSTANCE.isSupportHubIot(mDeviceId)) {
                    add_hubiot_device_layout.setVisibility(View.VISIBLE);
                } else {
                    add_hubiot_device_layout.setVisibility(View.GONE);
                }
                View setting_other_layout = findViewById(R.id.setting_other_layout);
                setting_other_layout.setOnClickListener(this);

                View delete_device_btn = findViewById(R.id.delete_device_btn);
                delete_device_btn.setOnClickListener(this);
                // AP mode hides delete, share and notices even though they were set up above.
                if (apMode) {
                    delete_device_btn.setVisibility(View.GONE);
                    setting_device_share_layout.setVisibility(View.GONE);
                    setting_notice_setting_layout.setVisibility(View.GONE);
                }
                // Runs last, once every alarm and notice view it styles has been found.
                setPowerConfig();
            }
        }

    }

    /**
     * 动态显示AI服务列表
     */
    private void aiServiceUIChange() {

        // pageFunctionModel must be loaded in onCreate before initView, or getMe() below fails.
        intelligent_service_view = findViewById(R.id.intelligent_service_view);
        boolean isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        PageFunctionModel pageFunction = pageFunctionModel;
        // The list is hidden in AP mode, for old devices, or when the page model turns the feature
        // off. It is still initialised and wired below either way.
        if (apMode || isOldDevice || !pageFunction.getMe().isTelteVik()) {
            intelligent_service_view.setVisibility(View.GONE);
        }
        // Passing the lifecycle and fragment manager lets the view load its data;
        // refreshCurrCloudCardView repeats this call to update AI states.
        intelligent_service_view.initData(mDeviceId, getSupportFragmentManager(), getLifecycle());
        // Every item opens a screen through the result launcher, so a 10103 result can refresh the
        // entry. The launcher exists by the time items are clicked because onCreate registers it
        // right after initView.
        intelligent_service_view.setClickItemListener(bean -> {
            Intent aiIntent = new Intent();
            aiIntent.putExtra("deviceId", mDeviceId);
            // Each service id in the chain chooses a different target screen, and ids not matched
            // fall through to the generic event-type screen.
            if (bean.getServiceId() == 300007) {
                //相册单独处理
                if (bean.isSelfBuiltAlbum()) {
                    //自建相册
                    aiIntent.setClass(this, AIAlbumActivity.class);
                } else {
                    //第三方相册
                    aiIntent.setClass(this, OtherWebPageActivity.class);
                    aiIntent.putExtra("title", BaseApplication.getInstance().getString(R.string.ai_album));
                    aiIntent.putExtra("web_url", UrlHelper.devAlbumPackageBuyUrl(mDeviceId, HmSdk.Companion.getInstance()
                            .newDeviceInstance(mDeviceId).getDeviceInfo().getSdkVersion()));
                }
            } else if (bean.getServiceId() == 300009) {
                // The alarm service gets its service id and IoT type as extras.
                aiIntent.putExtra("serviceId", bean.getServiceId());
                aiIntent.putExtra("ai_iot_type", bean.getAiIotType());
                //ai报警服务
                aiIntent.setClass(this, AIAlarmServiceActivity.class);
            } else if (bean.getServiceId() == 300008) {
                //物联网服务
                aiIntent.putExtra("eventID", bean.getServiceId());
                aiIntent.setClass(this, EventIotSettingActivity.class);
            } else if (bean.getServiceId() == 300024) {
                //宠物识别
                aiIntent.setClass(this, OtherWebPageActivity.class);
                aiIntent.putExtra("title", BaseApplication.getInstance().getString(R.string.pet_identification));
                aiIntent.putExtra("web_url", UrlHelper.petDetectionUrl(mDeviceId, "1.0.4"));
            } else if (bean.getServiceId() == 300017) {
                //车辆识别
                aiIntent.setClass(this, OtherWebPageActivity.class);
                aiIntent.putExtra("title", BaseApplication.getInstance().getString(R.string.vehicle_detection));
                aiIntent.putExtra("web_url", UrlHelper.carDetectionUrl(mDeviceId, "1.0.4"));
            } else {
                // The fallback passes the id as "eventID"; the same key is read back from code
                // 10103 results.
                aiIntent.putExtra("eventID", bean.getServiceId());
                aiIntent.setClass(this, EventTypeSettingActivity.class);
            }

            // A click on the album entry launches the intent even without extra data, because the
            // class was set in either branch above.
            startActivity.launch(aiIntent);

        });

    }

    /**
     * 有自动续费套餐时先提示，否则直接执行后续操作
     */
    private void checkAutomaticRenewalDialog(int type, Runnable runnable) {
        // The renewal packages are fetched up front because both type checks below need them.
        ArrayList<ChargePackageBean> automaticRenewalPackages = CloudChargePackageManager.getInstance()
                .getAutomaticRenewalPackages(mDeviceId);
        // Type 2 is used when leaving a shared device: the renewal prompt applies only if one of
        // the packages was bought by the current user. For example, if every package was bought by
        // another user, or there are none, the runnable runs at once.
        if (type == 2) {
            boolean boughtByCurrentUser = false;
            // The loop does not stop at the first match; the result is only whether any package
            // matches.
            for (ChargePackageBean bean : automaticRenewalPackages) {
                if (TextUtils.equals(bean.getPackageBuyUID(), ZJViewerSdk.getInstance().getUserInstance().getUserId())) {
                    boughtByCurrentUser = true;
                }
            }
            // A null runnable under type 2 falls through to the checks below.
            if (!boughtByCurrentUser && runnable != null) {
                runnable.run();
                return;
            }
        }
        // Type 1, or type 2 with a package of one's own: a non-empty list shows the renewal
        // dialog, and an empty list runs the runnable.
        if (automaticRenewalPackages.size() > 0) {
            // Confirming this dialog calls removeDevice directly, not the runnable, and cancelling
            // does nothing.
            new AutoRenewalDialog(this, mDeviceId, type, automaticRenewalPackages, new DialogCallback() {
                @Override
                public void onConfirm() {
                    // removeDevice shows its own progress and finishes the activity on success.
                    removeDevice();
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        // The tracking call runs before the choice of dialog.
        EventTracker.recordSettingInfo(this,"删除摄像机");
        // A paid cloud service is checked first, so a device with both cloud and face charges gets
        // the cloud message. All three branches use the same title and button and end in
        // removeDevice.
        if (CloudChargePackageManager.getInstance().isPaidCloudService(mDeviceId)) {
            openDeleteDialog(R.string.warnning_be_sure_to_del_device, getString(R.string.not_del_camera_when_purchase_cloud_tips), R.string.remove_btn);
        } else if (CloudChargePackageManager.getInstance().isFaceCharge(mDeviceId)) {
            openDeleteDialog(R.string.warnning_be_sure_to_del_device, getString(R.string.not_del_camera_when_purchase_ai_tips), R.string.remove_btn);
        } else {
            openDeleteDialog(R.string.warnning_be_sure_to_del_device, getString(R.string.warnning_prompt_delete_server), R.string.remove_btn);
        }

    }

    /**
     * 拉取4g设备充值包
     */
    private void get4GDevicePackageInfo() {
        // The callback writes into mRemaining_flow_tv, so every caller sets that view before
        // calling.
        ZJViewerSdk.getInstance().getChargeInstance().get4GPackage(mDeviceId, new I4GChargePackageCallback() {
            @Override
            public void onGet4GChargePackage(I4GChargePackageBean packageBean) {
                // The "%s" template is reused by each outcome.
                String currcharge = getResources().getString(R.string.remaining_flow);
                // A negative total means an unlimited plan: the whole text becomes the grey label
                // and the template is not used.
                if (packageBean.getTotal() < 0) {
                    String greyLabel = "<font color='#9e9e9e'>" + getString(R.string.unimited_label) + "</font>";
                    Spanned html = Html.fromHtml(greyLabel);
                    mRemaining_flow_tv.setText(html);
                } else if (packageBean.isPlatCard()) {
                    String remaining_flow = SizeFormatter.Companion.getInstance().formatSize((float) packageBean.getRemain());
                    // A remain of exactly 0 is shown as "0KB" without calling the formatter
                    // result; other values use the formatter's text.
                    currcharge = currcharge.replace("%s", packageBean.getRemain() == 0 ? "0KB" : remaining_flow);
                    // Every colon is removed, including any that came from the formatted size.
                    currcharge = currcharge.replace(":", "");
                    mRemaining_flow_tv.setText(currcharge);
                } else {
                    // For any other card, the device state is re-read on each answer, so a SIM
                    // limit set meanwhile shows the non-authorized text.
                    if (DeviceManager.getInstance().getDeviceState(mDeviceId) == DeviceStatusEnum.SIM_LIMIT.intValue()) {
                        mRemaining_flow_tv.setText(getString(R.string.non_authorized_sim));
                    } else {
                        String greyLabel = "<font color='#9e9e9e'>" + getString(R.string.unknown_label) + "</font>";
                        Spanned html = Html.fromHtml(String.format(currcharge, " " + greyLabel));
                        mRemaining_flow_tv.setText(html);
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                // On error the text shows a tab and the grey unknown label, not the last known
                // value.
                String currcharge = getResources().getString(R.string.remaining_flow);
                String greyLabel = "<font color='#9e9e9e'>" + getString(R.string.unknown_label) + "</font>";
                Spanned html = Html.fromHtml(String.format(currcharge, "\t" + greyLabel));
                mRemaining_flow_tv.setText(html);
            }
        });
    }

    // 电池模式设置power
    private void setPowerConfig() {
        //电池供电类型 电量 电源模式
        EnergyInfoBean energyInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getEnergyInfo();
        // No energy info leaves the mode label and the alarm and notice styling as they were.
        if (energyInfo == null) {
            return;
        }
        // The mode id is read before the ability check but only used after it.
        int energyMode = energyInfo.getCurModelId();
        // Devices without mode support get the label hidden and the alarm and notice rows left
        // unchanged.
        if (energyInfo.isSupportModeAbility()) {
            // 显示电池管理页面
            setting_battery_mode_tv.setVisibility(View.VISIBLE);
        } else {
            setting_battery_mode_tv.setVisibility(View.GONE);
            return;
        }
        // Long standby mode enables alarms again and restores the real alarm status, when the
        // detection entity is loaded, before resetting the row styles.
        if (energyMode == EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()) { //长待机模式
            setting_alarm_setting_layout.setEnabled(true);
            setting_battery_mode_tv.setText(R.string.battery_mode_surveillance_title);
            if (deviceDetectEntity != null) {
                mAlarm_setting_status.setText(
                        deviceDetectEntity.isHumanOpen()
                                || deviceDetectEntity.isMotionOpen() ? R.string.setting_switch_status_on : R.string.setting_switch_status_off);
            }
            notSuperLowEnergyMode();
        } else {
            //超低功耗模式
            if (energyMode == EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()) {
                // Ultra-low power greys and disables both the alarm and notice rows and forces
                // both labels to "off". The arrows keep whatever visibility they had.
                setting_battery_mode_tv.setText(R.string.battery_mode_ultra_title);
                setting_alarm_setting_iv.setImageResource(R.mipmap.setting_alarm_settign_icon_nomal);
                setting_alarm_setting_tv.setTextColor(ContextCompat.getColor(this, R.color.color_54333333));
                setting_alarm_setting_layout.setEnabled(false);
                setting_alarm_notice_iv.setImageResource(R.mipmap.setting_notice_nomal);
                setting_alarm_notice_tv.setTextColor(ContextCompat.getColor(this, R.color.color_54333333));
                setting_notice_setting_layout.setEnabled(false);
                // The status views must already be found, which initView and the onStart
                // visibility guard ensure.
                mAlarm_setting_status.setText(R.string.setting_switch_status_off);
                notice_setting_status.setText(R.string.setting_switch_status_off);
            } else {
                //省电模式
                setting_battery_mode_tv.setText(R.string.battery_mode_optimal_title);

                // Any mode id other than the two above is treated as optimal and styled as
                // enabled.
                if (deviceDetectEntity != null) {
                    mAlarm_setting_status.setText(
                            deviceDetectEntity.isHumanOpen() || deviceDetectEntity.isMotionOpen() ? R.string.setting_switch_status_on
                                    : R.string.setting_switch_status_off);
                }
                notSuperLowEnergyMode();

            }

        }
    }

    // 非超低功耗模式
    private void notSuperLowEnergyMode() {
        // Undoes every change the ultra-low branch makes, and also shows both arrows.
        setting_alarm_setting_layout.setEnabled(true);
        setting_alarm_setting_iv.setImageResource(R.mipmap.setting_alarm_settign_icon);
        setting_alarm_setting_tv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        setting_alarm_setting_arrow.setVisibility(View.VISIBLE);
        setting_alarm_notice_iv.setImageResource(R.mipmap.setting_notice_select);
        setting_alarm_notice_tv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        setting_alarm_notice_arrow.setVisibility(View.VISIBLE);
        setting_notice_setting_layout.setEnabled(true);
    }

    private void openDeleteDialog(int title, String conent, int btntext) {
        // The shared DialogManager is kept in a field so the callbacks below can dismiss what it
        // shows.
        mDialogInstances = DialogManager.getInstance();
        // Confirm and cancel both dismiss first; confirm then starts the removal.
        mDialogInstances.showUtilDialog(this, new DialogCallback() {

            @Override
            public void onConfirm() {
                mDialogInstances.dismissDialogs();
                removeDevice();
            }

            @Override
            public void onCancel() {
                mDialogInstances.dismissDialogs();
            }
        });
        // Title, text and button are set after showUtilDialog and before showExistingDialogs,
        // which displays it.
        mDialogInstances.setTitle(title);
        mDialogInstances.setContentText(conent);
        mDialogInstances.setRightButtonText(btntext);
        // The dialog becomes visible only after this call.
        mDialogInstances.showExistingDialogs();
    }

    private void openExitShareDialog(int title, String conent, int btntext) {
        // Same dialog sequence as openDeleteDialog, but confirm leaves the device's group instead
        // of deleting the device.
        mDialogInstances = DialogManager.getInstance();
        mDialogInstances.showUtilDialog(this, new DialogCallback() {

            @Override
            public void onConfirm() {
                // The progress dialog stays up until the group exit answers; both callbacks
                // dismiss it.
                progressDialogs();
                // Leaves the group named by the groupId extra; a null extra is passed as is.
                ZJViewerSdk.getInstance().newGroupInstance(NewDeviceSettingActivity.this.groupId).userExitGroup(new IResultCallback() {
                    @Override
                    public void onError(int errorCode) {
                        dismissDialog();
                        showToast(R.string.warnning_request_failed);
                    }

                    @Override
                    public void onSuccess() {
                        // LitePal conditions: the first entry is the where clause and the rest
                        // fill its placeholders, so only this device's rows are deleted.
                        String[] conditions = {"deviceid = ?", mDeviceId};
                        LitePal.deleteAll(LocalDataGroupBean.class, conditions);
                        dismissDialog();
                        // The device is dropped from DeviceManager before the payloads go out, so
                        // subscribers see it already gone.
                        DeviceManager.getInstance().removeCameraDevice(mDeviceId);
                        // Payload 1022 is sent with no data and 1040 carries the removed device
                        // id.
                        EventBus.getDefault().post(new Payload<>(1022));
                        EventBus.getDefault().post(new Payload<>(1040, mDeviceId));
                        DeviceConfigCache.getInstance().removeDevice(mDeviceId);
                        showToast(getString(R.string.warnning_delete_success));
                        // After a successful exit the user goes back to the main screen and this
                        // activity closes.
                        backToMainActivity();
                        finish();
                    }
                });
            }

            @Override
            public void onCancel() {
                mDialogInstances.dismissDialogs();
            }
        });
        mDialogInstances.setTitle(title);
        mDialogInstances.setContentText(conent);
        mDialogInstances.setRightButtonText(btntext);
        mDialogInstances.showExistingDialogs();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The view id chooses the branch; only the first match runs.
        int viewId = v.getId();
        // The shared intent is rebuilt on every click, so extras from an earlier branch never
        // carry over.
        intent = new Intent();
        intent.putExtra("groupId", groupId);
        intent.putExtra("deviceId", mDeviceId);// 需要传递的绑定的id
        // Opening face management sets isGotoFaceManager, so payload 1053 will not close this
        // screen while that screen is in front.
        if (viewId == R.id.face_manage_layout) {
            // Cleared again in onStart when this screen comes back.
            isGotoFaceManager = true;
            //人脸识别
            Intent intent = new Intent(this, FaceManagerActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            startActivity(intent);

        } else if (viewId == R.id.setting_4g_layout) {
            EventTracker.recordSettingInfo(this,"4G充值页面");
            // 4G设备充值代码
            String simCardNumber = DeviceManager.getInstance().getSimCardNumber(mDeviceId);

            Intent intent = new Intent(this, GPRSWebViewActivity.class);
            String camera_data_recharge = getResources().getString(R.string.camera_data_recharge);
            intent.putExtra("title", camera_data_recharge);
            intent.putExtra("phone_number", simCardNumber);
            // The top-up URL is built from the device name and SIM number; the number is also
            // passed as "phone_number".
            String web_url = UrlHelper.chargeUrl(deviceName, simCardNumber);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("web_url", web_url);
            startActivity(intent);
        } else if (viewId == R.id.setting_device_share_layout) {
            //设备分享
            Intent intent = new Intent(this, ShareDeviceMainActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", mDeviceId);// 需要传递的绑定的id
            startActivity(intent);
        } else if (viewId == R.id.setting_battery_manage_layout) {
            // Falls back to a fresh read when the snapshot from onCreate was null; if that is
            // still null the click does nothing.
            if (energyInfo == null) {
                energyInfo = viewerDevice.getEnergyInfo();
            }
            // With no energy info the click silently does nothing.
            if (energyInfo == null) {
                return;
            }
            SdkLogger.instance.debugWithTag("EnergyModeAbility", "EnergyModeAbility:" + energyInfo.getEnergyModeAbility());
            // The web page URL is built from the device's energy mode ability value.
            Intent intent = new Intent(this, OtherWebPageActivity.class);
            String url = UrlHelper.electricityCountUrl(mDeviceId, energyInfo.getEnergyModeAbility());
            intent.putExtra("web_url", url);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", mDeviceId);// 需要传递的绑定的id
            startActivity(intent);
        } else if (viewId == R.id.setting_device_setting) {
            //声音及图像
            EventTracker.recordSettingInfo(this,"声音及图像");
            // The type is re-read from a new device instance rather than from mDeviceInfo.
            DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
            if (deviceBean.getDeviceType() == DeviceTypeEnum.DOORBELL_SINGLE
                    || deviceBean.getDeviceType() == DeviceTypeEnum.DOORBELL_SPLIT) {
                Intent intent = new Intent(this, DoorbellSettingActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                startActivity(intent);
            } else {
                // Non-doorbells use the shared intent, which already holds groupId and deviceId,
                // plus camera index 0 and the AP flag.
                intent.putExtra("cameraId", 0);
                intent.putExtra("ap_mode", apMode);
                intent.setClass(this, DeviceConfigSettingActivity.class);
                startActivity(intent);
            }

        } else if (viewId == R.id.setting_alarm_setting_layout) {
            //报警设置
            DeviceBean deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
            // Doorbells open their own alert screen with a plain start; other devices go through
            // the launcher, so a 1030 result can update the alarm label.
            if (deviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SINGLE
                    || deviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SPLIT) {
                Intent intent = new Intent(this, AlertSettingActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                startActivity(intent);
            } else {
                EventTracker.recordSettingInfo(this,"报警设置");
                intent.putExtra("iCam", 0);
                intent.putExtra("apMode", apMode);
                intent.setClass(this, CameraAlertSettingActivity.class);
                // Launched through the result launcher rather than startActivity.
                startActivity.launch(intent);
            }
        } else if (viewId == R.id.setting_card_video) {
            Intent intent = new Intent();
            intent.setClass(this, RecordVideoSettingActivity.class);
            // The group id is looked up from DeviceManager here instead of using the intent's
            // groupId.
            String groupId = DeviceManager.getInstance().getCameraGroupId(mDeviceId);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", mDeviceId);
            startActivity(intent);
        } else if (viewId == R.id.setting_timing_recording_layout) {
            //定时录制
            EventTracker.recordSettingInfo(this,"定时录制");
            // The shared intent holds groupId and deviceId; it adds camera index 0 and is launched
            // through the result launcher.
            intent.setClass(this, TimeRecordSettingActivity.class);
            intent.putExtra("cameraId", 0);
            // Any result from this screen reaches initActivityResult.
            startActivity.launch(intent);
        } else if (viewId == R.id.setting_notice_setting_layout) {
            // Opened with request code 8034, so on RESULT_OK onActivityResult refreshes the charge
            // views.
            Intent intent = new Intent(this, MessageRemindActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", mDeviceId);
            // This is the only startActivityForResult call in this class.
            startActivityForResult(intent, 8034);
        } else if (viewId == R.id.add_hubiot_device_layout) {
            Intent intent = new Intent(this, AKeyProtectionActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("groupId", groupId);
            startActivity(intent);
        } else if (viewId == R.id.setting_other_layout) {
            // Setting this keeps payload 1053 from closing the screen until the next onResume.
            isSendLog = true;
            //其他设置
            Intent intent = new Intent(this, OtherSettingActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("add_device_type", addDeviceType);
            intent.putExtra("groupId", groupId);
            intent.putExtra("ap_mode", apMode);
            startActivity(intent);
        } else if (viewId == R.id.delete_device_btn || viewId == R.id.offline_delete_device_btn) {
            // Deleting always goes through the renewal check with type 1; the runnable then opens
            // the delete confirm dialog.
            checkAutomaticRenewalDialog(1, () -> deleteDevice());
        } else if (viewId == R.id.update_btn || viewId == R.id.update_device_view) {
            // Clearing this keeps payload 1053 from closing the screen during the upgrade until
            // onResume sets it again.
            backToFinish = false;
            // 检查固件升级
            if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.PICTURE_DOORBELL) {
                Intent intent = new Intent();
                intent.setClass(this, ActivityCheckFirmwareUpdata.class);
                intent.putExtra("deviceId", mDeviceId);
                startActivity(intent);
            } else {
                // isOta is true only for devices that are not old, and the notice alert flag is
                // always false from here.
                startCheckVersionActivity(!ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId), false);
            }
        } else if (viewId == R.id.delete_share_device_btn) {
            // Type 2 shows the renewal dialog only for packages the current user bought; otherwise
            // the exit dialog opens directly.
            checkAutomaticRenewalDialog(2, () -> {
                openExitShareDialog(R.string.share_cancel_authorize_title, getString(R.string.share_cancel_authorize_tips),
                        R.string.share_exit_authorize_btn);
            });

        } else if (v.getId() == R.id.setting_network_layout) {
            // The network row opens QR adding with an empty device id; the device type extra is
            // set from whether this is a picture doorbell.
            DeviceBean deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
            EventTracker.recordSettingInfo(this,"网络设置");
            Intent intent = new Intent(this, QRAddMainActivity.class);
            // An empty string, not mDeviceId, is passed here.
            intent.putExtra("deviceId", "");
            if (DeviceTypeEnum.PICTURE_DOORBELL == deviceInfo.getDeviceType()) {
                intent.putExtra("device_type", "picture_doorbell");
            } else {
                intent.putExtra("device_type", "wifi_device");
            }
            intent.putExtra("add_device_type", "qr_add_device_type");
            startActivity(intent);
        } else if (viewId == R.id.device_edit_info) {
            EventTracker.recordSettingInfo(this,"编辑");
            // The current name is passed in; the new name comes back through the launcher's naming
            // result code.
            intent.setClass(this, DeviceNamingActivity.class);
            intent.putExtra("device_name", deviceName);
            intent.putExtra("intent_is_add_device", false);
            // Launched through the result launcher so the naming screen's result can update the
            // label.
            startActivity.launch(intent);
        } else if (viewId == R.id.battery_management_layout) {
            Intent intent = new Intent(this, LowBatterySettingActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            startActivity(intent);
        } else if (viewId == R.id.ic_copy_icon) {
            // Copies the bare device id, unlike the long press, which copies the id with the
            // version lines.
            StringUtils.copyToClipboard(mDeviceId);
            ToastUtil.show(getString(R.string.settings_gateway_copied_successfully));

        } else if (viewId == R.id.call_account_layout) {
            //呼叫账号
            Intent intent = new Intent(this, CallAccountChooseBtnActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", mDeviceId);
            startActivity(intent);
        } else if (viewId == R.id.voice_assistant_layout) {
            // The voice assistant opens a web page built only from the device id.
            Intent intent = new Intent(this, OtherWebPageActivity.class);
            String url = UrlHelper.voiceAssistantUrl(mDeviceId);
            intent.putExtra("web_url", url);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base setContentView takes an extra boolean before the layout.
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.device_setting_layout_activity);
        setTitleContent(R.string.notification_setting_title);
        // Missing extras leave groupId, addDeviceType or mDeviceId null and the booleans false.
        groupId = getIntent().getStringExtra("groupId");
        addDeviceType = getIntent().getStringExtra("add_device_type");
        mDeviceId = getIntent().getStringExtra("deviceId");
        apMode = getIntent().getBooleanExtra("ap_mode", false);
        fromLive = getIntent().getBooleanExtra("from_live_video", false);
        // Every later SDK call goes through this device handle, so mDeviceId must be read first.
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        // Must load before initView, because aiServiceUIChange reads it.
        pageFunctionModel = AssetJsonLoader.loadPageFunctionModel(this);
        isSupportCloudStorage = pageFunctionModel.getMe().isCloudStorage();
        // Read once at creation. The battery management click uses this snapshot, re-reading it
        // only if it was null, while setPowerConfig re-reads live energy info.
        energyInfo = viewerDevice.getEnergyInfo();
        // Both listeners are registered before the views exist; their callbacks go through
        // refreshCurrCloudCardView, which checks for null.
        ZJViewerSdk.getInstance().registerDeviceChargeChangedListener(deviceChargeChangedListener);
        ZJViewerSdk.getInstance().register4GPackageNoticeListener(packageNoticeListener);
        // initView needs viewerDevice, pageFunctionModel and the intent fields, so it comes after
        // them.
        initView();
        // Registered after initView; clicks that use the launcher can only happen later, once the
        // views are shown.
        initActivityResult();
    }

    // 消息提醒、报警设置和录像设置入口
    private void notShareCloudStorageUI() {
        // Called from initView for online owned devices and again from refreshChargeView; each
        // call re-finds the views and resets the click handlers. setting_alarm_setting_layout must
        // already be found.
        setting_notice_setting_layout = findViewById(R.id.setting_notice_setting_layout);
        notice_setting_status = findViewById(R.id.notice_setting_status);
        // The notice label is re-read from saved settings each time.
        NoticeHelp noticeHelp = NoticeHelp.INSTANCE.loadNoticeSettings(mDeviceId);
        notice_setting_status
                .setText(getString(noticeHelp.isNoticeEnabled() ? R.string.setting_switch_status_on : R.string.setting_switch_status_off));

        setting_notice_setting_layout.setOnClickListener(this);
        setting_alarm_notice_iv = findViewById(R.id.setting_notice_setting_iv);
        setting_alarm_notice_tv = findViewById(R.id.setting_notice_setting_tv);
        setting_alarm_notice_arrow = findViewById(R.id.setting_notice_setting_arrow);

        // The notice row follows the motion property and the alarm row follows motion or human
        // events.
        boolean isHasMotionType = DeviceManager.getInstance().hasMotionProp(mDeviceId);
        boolean isHasAlarm = DeviceManager.getInstance().hasMotionOrHumanEvent(mDeviceId);
        DeviceManager.getInstance().hasBirdOrSquirrelEvent(mDeviceId);
        // Without motion or human events the alarm row is hidden, unless the block below forces it
        // visible again.
        setting_alarm_setting_layout.setVisibility(isHasAlarm ? View.VISIBLE : View.GONE);
        setting_notice_setting_layout.setVisibility(isHasMotionType? View.VISIBLE : View.GONE);

        View card_video_layout = findViewById(R.id.setting_card_video);
        card_video_layout.setOnClickListener(this);
        // TF card and cloud support decide whether the video recording row stays.
        DeviceAbilityTools tools = DeviceAbilityTools.INSTANCE;
        boolean isSupportCardVideo = tools.isSupportTFCard(mDeviceId);
        boolean isSupportCloud = tools.isSupportCloud(mDeviceId);
        // Reads as apMode || (no TF card && no cloud). For example, a device with neither
        // recording option has its video row hidden and its alarm row forced visible.
        if (apMode || !isSupportCardVideo && !isSupportCloud) {
            setting_alarm_setting_layout.setVisibility(View.VISIBLE);
            card_video_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides owner controls and editing, shows the shared layout and wires the leave-share button.
     * It is called from initView and again from refreshChargeView.
     */
    private void sharedDeviceRefrenshUI(View ownerLayout, View shareLayout, DeviceBean cameraBean) {
        device_edit_info.setVisibility(View.GONE);
        ownerLayout.setVisibility(View.GONE);
        shareLayout.setVisibility(View.VISIBLE);
        View delete_share_device_btn = findViewById(R.id.delete_share_device_btn);
        delete_share_device_btn.setOnClickListener(NewDeviceSettingActivity.this);
        // 4G设备显示充值
        if (cameraBean.isSupport4G()) {
            // The 4G views are looked up inside the shared layout, so mRemaining_flow_tv switches
            // to that copy.
            View setting_4g_layout = shareLayout.findViewById(R.id.setting_4g_layout);
            mRemaining_flow_tv = shareLayout.findViewById(R.id.remaining_flow_tv);
            setting_4g_layout.setVisibility(View.VISIBLE);
            // The placeholder fills the template with an empty string until the package query
            // answers.
            mRemaining_flow_tv.setText(String.format(getResources().getString(R.string.remaining_flow), ""));
            // Each call starts a new query; refreshChargeView runs this again for shared devices.
            get4GDevicePackageInfo();
            setting_4g_layout.setOnClickListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters both SDK listeners added in onCreate, so SDK callbacks do not reach this
        // finished activity.
        ZJViewerSdk.getInstance().unregister4GPackageNoticeListener(packageNoticeListener);
        ZJViewerSdk.getInstance().unregisterDeviceChargeChangedListener(deviceChargeChangedListener);
        dismissDialog();
        // Releases the DeviceManager state for this device id.
        DeviceManager.getInstance().destroy(mDeviceId);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back finishes here and the base handling still runs, since super is called either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // The base result is returned for every key.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Clears the tracking user and flushes events while paused; onResume sets them up again.
        super.onPause();
        EventTracker.clearUserId("设置");
        EventTracker.flushEvents(this);
    }

    @Override
    public void onResume() {
        // onResume restores tracking, refreshes the cloud and AI cards and resets the two flags
        // used by payload 1053.
        super.onResume();
        EventTracker.setUserId("设置");
        EventTracker.initTracker(this);
        // Picks up package changes made on screens that were just closed.
        refreshCurrCloudCardView();
        // Both flags are reset on every return, so the exceptions set by onClick last only while
        // another screen is in front.
        backToFinish = true;
        isSendLog = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on each start, so face management keeps the screen open only while it is in front.
        isGotoFaceManager = false;
        // If payload 1053 already closed the screen, a restart finishes it again.
        if (isAppBackground) {
            finish();
        }
        if (onStop) {
            onStop = false;
        }
        // The firmware check runs on a background executor; checkDeviceFirmware moves its view
        // changes onto the UI thread.
        ExecutorHolder.Companion.peekInstance().getExecutor().execute(this::checkDeviceVersion);
        // The notice label exists only for online owned devices; it is re-read in case the
        // reminder screen changed it.
        if (notice_setting_status != null) {
            NoticeHelp noticeHelp = NoticeHelp.INSTANCE.loadNoticeSettings(mDeviceId);
            notice_setting_status
                    .setText(getString(noticeHelp.isNoticeEnabled() ? R.string.setting_switch_status_on : R.string.setting_switch_status_off));
        }
        // 刷新电池模式显示
        if (owner_device_layout.getVisibility() == View.VISIBLE) {
            // Reapplies the battery mode each start; the visibility guard keeps it away from
            // layouts whose views were never found.
            setPowerConfig();
        }
    }



    @Override
    public void onStop() {
        // The flag is set before the base onStop runs.
        onStop = true;
        super.onStop();
    }

    /**
     * Rebuilds the charge-related views after payload 1069 or an OK result from request 8010 or
     * 8034, using the current device state.
     */
    private void refreshChargeView() {
        // Returns until initView has found both layouts.
        if (owner_device_layout == null || share_device_layout == null) {
            return;
        }
        int deviceState = DeviceManager.getInstance().getDeviceState(mDeviceId);
        boolean isShareDevice = DeviceManager.getInstance().isShareDevice(mDeviceId);
        // Shared devices redo the shared view, which also starts a new 4G package query.
        if (isShareDevice) {
            sharedDeviceRefrenshUI(owner_device_layout, share_device_layout, mDeviceInfo);
        } else {
            // Online owned devices refresh the notice, alarm and video rows; offline or
            // SIM-limited ones just hide the owner layout.
            if (deviceState != DeviceStatusEnum.OFFLINE.intValue() && deviceState != DeviceStatusEnum.SIM_LIMIT.intValue()) {
                notShareCloudStorageUI();
            } else {
                // The offline layout's visibility is left as it was.
                owner_device_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新云服务
     */
    private void refreshCurrCloudCardView() {

        // The AI list is refreshed for any device that has one, before the cloud checks below.
        if (intelligent_service_view != null) {
            //更新AI状态
            intelligent_service_view.initData(mDeviceId, getSupportFragmentManager(), getLifecycle());
        }

        // The cloud card is not reloaded for 4G devices, in AP mode, when cloud storage is off, or
        // before device info is read.
        if (mDeviceInfo == null || mDeviceInfo.isSupport4G() || !isSupportCloudStorage || apMode) {
            return;
        }
        // 刷新云照片的套餐显示
        if (cloud_view != null) {
            cloud_view.initViewData(mDeviceId);
        }
    }

    /**
     * Shared by the delete confirm dialog and the auto-renewal dialog; on success it returns to
     * main and closes this screen.
     */
    private void removeDevice() {
        progressDialogs();
        // Removal goes through DeviceManager with the intent's group id; the progress dialog is
        // dismissed in both callbacks.
        DeviceManager.getInstance().removeDevice(groupId, mDeviceId, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                dismissDialog();
                showToast(R.string.warnning_delete_success);
                backToMainActivity();
                finish();
            }
        });
    }

    /**
     * 检查固件升级
     */
    private void checkDeviceVersion() {
        // Runs on the executor thread started in onStart. Picture doorbells are checked at once,
        // while other devices are woken first and checked only when onReady fires.
        if (DeviceTypeEnum.PICTURE_DOORBELL == mDeviceInfo.getDeviceType()) {
            checkDeviceFirmware();
        } else {
            // If the device never becomes ready, no check runs and the update controls keep their
            // layout state.
            DeviceManager.getInstance().wakeDeviceThenRun(mDeviceId, new ActionCallback() {

                @Override
                public void onReady() {
                    checkDeviceFirmware();
                }
            });
        }
    }

    /**
     * 检查是否需要更新固件
     */
    private void checkDeviceFirmware() {
        // The update controls are hidden and the click is removed before the check, so they come
        // back only on a positive result.
        runOnUiThread(() -> {
            // 默认无须升级
            update_btn.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
            update_device_view.setOnClickListener(null);
        });
        // The result arrives in FirmwareCheckCallback, which re-enables the controls.
        DeviceManager.getInstance().checkVersion(mDeviceId, new FirmwareCheckCallback(this, mDeviceId));
    }

    /**
     * Static nested callback holding this activity and the device id; it records the check date
     * and shows the update controls only when an update is required and forced.
     */
    public static class FirmwareCheckCallback extends UpdateCheckCallback {

        public final NewDeviceSettingActivity activity;
        public String deviceId;

        public FirmwareCheckCallback(NewDeviceSettingActivity deviceInfoActivity, String id) {
            // Takes the referent right away, so the field holds the activity itself.
            activity = new WeakReference<>(deviceInfoActivity).get();
            deviceId = id;
        }

        @Override
        public void onCheckResult(boolean result, int mode, boolean force) {
            // Each result, whatever it is, saves the current date under "check_device_version"
            // plus the id; for example, id "abc" uses key "check_device_versionabc".
            PrefsHelper.getInstance(activity).putString(
                    "check_device_version" + deviceId, DateUtil2.getCurrentDate());
            // Controls are shown only when mode is NEED_UPDATE and force is true; any other
            // combination leaves them hidden as checkDeviceFirmware set them.
            if (mode == UpdateModeEnum.NEED_UPDATE.intValue() && force) {// 更新并检查通过
                activity.update_device_view.setOnClickListener(activity);
                activity.update_btn.setVisibility(View.VISIBLE);
                activity.arrow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the version screen with the OTA flag, the notice alert flag and the device id; from
     * onClick isOta means "not an old device".
     */
    private void startCheckVersionActivity(boolean isOta, boolean isShowNoticeAlert) {
        Intent intent = new Intent();
        intent.setClass(this, CheckVersionActivity.class);
        intent.putExtra(ExtraKeys.IS_OTA, isOta);
        intent.putExtra(ExtraKeys.IS_SHOW_NOTICE_ALERT, isShowNoticeAlert);
        intent.putExtra("deviceId", mDeviceId);
        startActivity(intent);
    }
}
