package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.track.PageTrack;
import app.common.DevConfig;
import app.util3.ClickThrottle;
import app.util3.NetworkHelper;
import app.device.policy.LedTimerManager;
import app.device.policy.WelnotoViewModel;
import app.device.policy.TimerPolicyController;
import welnoto.WelnoToTimerViewModel;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.dataBase.WelnotoTimeDataBase;
import com.torrelia.framwork.dialog.WelnoToTimeSelectDialog;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.framwork.view.WelnoToTimeView;

import callback.MultiLightTimeSettingCallback;
import callback.ResultCallback;

import java.util.ArrayList;

@PageTrack
public class WelnoToSettingActivityEx extends BaseActivity {
    private DevConfig mPropertiesManager;
    private WelnoToTimerViewModel mWelnoToViewModle;
    private ArrayList<WelnotoTimeDataBase> mCurrentWelnoToTime;
    private DialogManager mLoadingDialog;
    private String mDeviceId;
    private ImageView light_open_1_iv, light_open_3_iv, light_open_6_iv, light_open_10_iv, light_auto_iv;
    private WelnotoViewModel mWhiteLightTimePeriodMannage;
    private int lightInterval;
    private LedTimerManager ledTimerManager;
    private TimerPolicyController oldLedTimerManager;
    private IZJViewerDevice viewerDevice;
    private boolean isOldDevice;
    private ImageView light_ir_iv, new_light_ir_iv;
    private ImageView new_light_auto_iv, custom_time_period_iv;
    private TextView custom_time_period_content;
    private WelnoToTimeSelectDialog welnoToTimeSelectDialog;
    private int isRequestNum = 0;
    private WelnoToTimeView new_multi_light_setting;

    private void initView() {
        View old_multi_light_setting = findViewById(R.id.old_multi_light_setting);
        new_multi_light_setting = findViewById(R.id.new_multi_light_setting);
        // These listeners are attached even when the old layout is hidden. The views then get no
        // clicks, because GONE views do not receive touches.
        old_multi_light_setting.findViewById(R.id.view4).setOnClickListener(this);
        old_multi_light_setting.findViewById(R.id.view3).setOnClickListener(this);
        old_multi_light_setting.findViewById(R.id.view2).setOnClickListener(this);
        old_multi_light_setting.findViewById(R.id.view1).setOnClickListener(this);
        if (isOldDevice) {
            old_multi_light_setting.setVisibility(View.VISIBLE);
        } else {
            old_multi_light_setting.setVisibility(View.GONE);
            new_multi_light_setting.loadDataInitView(this, this.mDeviceId);
            new_multi_light_setting.setVisibility(View.VISIBLE);
            // The view reports a new interval code. That code is stored before setResult so the
            // caller receives it, and then the screen closes.
            new_multi_light_setting.setOnResultCallback(lightInterval -> {
                WelnoToSettingActivityEx.this.lightInterval = lightInterval;
                setResult();
                finish();
            });
        }
        if (isOldDevice) {
            // 老版本
            light_open_1_iv = findViewById(R.id.light_open_1_iv);
            light_open_3_iv = findViewById(R.id.light_open_3_iv);
            light_open_6_iv = findViewById(R.id.light_open_6_iv);
            light_open_10_iv = findViewById(R.id.light_open_10_iv);
            light_auto_iv = findViewById(R.id.light_auto_iv);
            light_ir_iv = findViewById(R.id.light_ir_iv);

        } else {//新版本
            if (this.welnoToTimeSelectDialog == null) {
                this.welnoToTimeSelectDialog = new WelnoToTimeSelectDialog(this, this.mDeviceId);
                this.welnoToTimeSelectDialog.setWelnoToTimeSettingCallback(new MultiLightTimeSettingCallback() {
                    @Override
                    public void onConfirm(@NonNull String time) {
                        // A chosen custom period is recorded as code 108 before the icons are
                        // refreshed and the result is sent.
                        lightInterval = 108;
                        custom_time_period_content.setText(time);
                        showLightSetting();
                        setSuccess();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            String currentWelnoToTime = welnoToTimeSelectDialog.getCurrentString();
            custom_time_period_content = findViewById(R.id.custom_time_period_content);
            CameraBean camInfoBean = viewerDevice.getCamInfo();
            String companyId = viewerDevice.getDeviceInfo().getCompanyId();
            // The custom period text is used only when the device's company id equals this exact
            // value and its full colour mode is not 1. In every other case a fixed tips string
            // replaces it.
            boolean isCompany = camInfoBean.getFullColorMode() != 1 && "0000213ed0cdb8bc".equals(companyId);
            if (isCompany) {
                // An empty current string keeps whatever text the layout already holds.
                if (!TextUtils.isEmpty(currentWelnoToTime)) {
                    custom_time_period_content.setText(currentWelnoToTime);
                }
            } else {
                custom_time_period_content.setText(getString(R.string.full_color_night_tips));
            }
            View white_light_on_time_group = findViewById(R.id.white_light_on_time_group);
            // The white light on time group is hidden only when energy info exists and the current
            // mode is not LONG_TELEGRAM_MODE. If the energy info is null, the group stays visible.
            if (!isCompany) {
                EnergyInfoBean energyInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getEnergyInfo();
                if (energyInfoBean != null && energyInfoBean.getCurModelId() != EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()) {
                    white_light_on_time_group.setVisibility(View.GONE);
                }
            }
            mWelnoToViewModle = new WelnoToTimerViewModel(mDeviceId);
            mCurrentWelnoToTime = mWelnoToViewModle.getTimerList();
        }
        new_light_auto_iv = findViewById(R.id.new_light_auto_iv);
        custom_time_period_iv = findViewById(R.id.custom_time_period_iv);
        new_light_ir_iv = findViewById(R.id.new_light_ir_iv);
        showLightSetting();
    }

    private void isWelnoToUpdate() {
        setRightBtnEnable(false);
        setRightTextColor(R.color.navigation_uncheck_color);
    }

    /**
     * Both a connection and Wi-Fi are required, and only that failure shows a toast. A rapid
     * repeat click is dropped silently, and no dialog is shown for it.
     */
    private boolean isNetWorkAndDoubleClick() {
        if (!NetworkHelper.isNetworkConnected() || !NetworkHelper.isWifiNetwork()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.root_controller_network_error_label), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (ClickThrottle.isRapidClick()) {
            return false;
        }
        return true;
    }

    private void setLightAuto() {
        // On failure the screen stays open with the old lightInterval and only a toast is shown.
        // On success the code is updated before setSuccess sends it.
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                lightInterval = 104;
                dismissDialog();
                setSuccess();
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.setCamIrMode(IRModeEnum.AUTO, resultCallback);
        } else {
            ledTimerManager.setIrMode(IRModeEnum.AUTO, resultCallback);
        }

    }

    private void setLightIR() {

        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                lightInterval = 105;
                dismissDialog();
                setSuccess();
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.setCamIrMode(IRModeEnum.AUTO_NOLAMP, resultCallback);
        } else {
            ledTimerManager.setIrMode(IRModeEnum.AUTO_NOLAMP, resultCallback);
        }
    }

    /**
     * The caller reads "light_interval" when it gets result code 1001.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("light_interval", this.lightInterval);
        this.setResult(1001, intent);
    }

    /**
     * This is used on every successful change: it closes the progress dialog, publishes the
     * current code and finishes the activity.
     */
    private void setSuccess() {
        dismissDialog();
        setResult();
        finish();

    }

    /**
     * Every option icon is reset to unselect first, so at most one option shows as selected
     * afterwards.
     */
    private void showLightSetting() {
        if (isOldDevice) {
            light_open_1_iv.setImageResource(R.drawable.unselect);
            light_open_3_iv.setImageResource(R.drawable.unselect);
            light_open_6_iv.setImageResource(R.drawable.unselect);
            light_open_10_iv.setImageResource(R.drawable.unselect);
            light_auto_iv.setImageResource(R.drawable.unselect);
            light_ir_iv.setImageResource(R.drawable.unselect);
        } else {
            new_light_auto_iv.setImageResource(R.drawable.unselect);
            new_light_ir_iv.setImageResource(R.drawable.unselect);
            custom_time_period_iv.setImageResource(R.drawable.unselect);
        }
        // When the time select dialog reports an open time, the custom period option is shown as
        // selected and lightInterval is not consulted.
        if (welnoToTimeSelectDialog != null && welnoToTimeSelectDialog.isOpenTime()) {
            custom_time_period_iv.setImageResource(R.mipmap.select);
        } else {
            // Codes 100 to 103 only touch the views of the old layout. An unknown code leaves
            // every icon unselected.
            switch (lightInterval) {
                case 100:
                    light_open_1_iv.setImageResource(R.mipmap.select);
                    break;
                case 101:
                    light_open_3_iv.setImageResource(R.mipmap.select);
                    break;
                case 102:
                    light_open_6_iv.setImageResource(R.mipmap.select);
                    break;
                case 103:
                    light_open_10_iv.setImageResource(R.mipmap.select);
                    break;
                case 104:
                    if (isOldDevice) {
                        light_auto_iv.setImageResource(R.mipmap.select);
                    } else {
                        new_light_auto_iv.setImageResource(R.mipmap.select);
                    }
                    break;
                case 105:
                    if (isOldDevice) {
                        light_ir_iv.setImageResource(R.mipmap.select);
                    } else {
                        new_light_ir_iv.setImageResource(R.mipmap.select);
                    }
                    break;
                case 108:
                    custom_time_period_iv.setImageResource(R.mipmap.select);
                    break;
            }
        }
    }

    /**
     * The result of the started screen comes back with request code 2020.
     */
    private void startTimeSlotActivity(WelnotoTimeDataBase welnoToBean, boolean isEdit) {
        Intent intent = new Intent(this, TimeSlotSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("WelnoTo", welnoToBean);
        intent.putExtra("bundle", bundle);
        intent.putExtra("timerEdit", isEdit);
        startActivityForResult(intent, 2020);
    }

    /**
     * Returns true if any enabled timer is inside its time range. A null list and an empty list
     * both give false. The loop does not stop at the first match, so later entries are still
     * checked.
     */
    private boolean updateWelnoTo() {

        if (mCurrentWelnoToTime == null) {
            return false;
        }
        boolean isWelnoToOpen = false;
        for (WelnotoTimeDataBase value : mCurrentWelnoToTime) {
            if (value.isOpenFlag() && mWelnoToViewModle.isInTimeRange(value)) {
                isWelnoToOpen = true;
            }
        }
        return isWelnoToOpen;
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A click on option_layout is deliberately matched here so that it does nothing.
        if (v.getId() == R.id.option_layout) {

        } else if (v.getId() == R.id.view1) {
            openLight1(v);
        } else if (v.getId() == R.id.view2) {
            openLight3(v);
        } else if (v.getId() == R.id.view3) {
            openLight6(v);
        } else if (v.getId() == R.id.view4) {
            openLight10(v);
        } else if (v.getId() == R.id.view5) {
            setLightAuto(v);
        } else if (v.getId() == R.id.view6) {
            setLightIR(v);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPropertiesManager = DevConfig.Companion.obtain(this);
        // The loading dialog instance is obtained only for the new multi light configuration.
        if (mPropertiesManager.isNewWelnoTo()) {
            mLoadingDialog = DialogManager.getInstance();
        }
        mDeviceId = this.getIntent().getStringExtra("deviceId");
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        // isOldDevice must be known before initView, which builds a different set of views for
        // each kind of device. mDeviceId must be read first because every SDK and manager lookup
        // here is keyed by it.
        this.setContentView(false, R.layout.multi_light_setting_layout);
        setTitleContent(R.string.double_light_mode);
        mWhiteLightTimePeriodMannage = WelnotoViewModel.create(BaseApplication.getInstance(), mDeviceId);
        // lightInterval holds the current selection as a code: 100, 101, 102 and 103 for the 1, 3,
        // 6 and 10 timer options, 104 for auto, 105 for IR without lamp, and 108 for a custom time
        // period. showLightSetting and the result Intent both read this code.
        if (isOldDevice) {
            lightInterval = DeviceManager.getInstance().getWhiteLampCode(this.mDeviceId);
        } else {
            lightInterval = mWhiteLightTimePeriodMannage.getLightInterval(mDeviceId);
        }
        // Exactly one of the two managers is created. Every later call branches on isOldDevice, so
        // the other one stays null.
        if (isOldDevice) {
            oldLedTimerManager = new TimerPolicyController(mDeviceId);
        } else {
            ledTimerManager = new LedTimerManager(mDeviceId);
        }
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This delivers the result Intent with whatever lightInterval holds when the activity is
        // destroyed.
        setSuccess();
        mWhiteLightTimePeriodMannage.cancelAllTasks();
    }

    public void openLight1(View v) {
        if (!isNetWorkAndDoubleClick()) {
            return;
        }
        progressDialogs();
        // The code 100 is set only inside onSuccess. If the device rejects the change, the
        // previous selection is kept.
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                lightInterval = 100;
                setSuccess();
            }
        };
        if (isOldDevice) {
            // The timer argument (1, 3, 6 or 10) sent here is paired with the result code set in
            // onSuccess (100 to 103). Keep the two in step when changing either.
            oldLedTimerManager.setInnerLampTimer(1, resultCallback);
        } else {
            ledTimerManager.setLampTimer(1, resultCallback);
        }

    }

    public void openLight10(View v) {
        if (!isNetWorkAndDoubleClick()) {
            return;
        }
        progressDialogs();
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                lightInterval = 103;
                setSuccess();
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.setInnerLampTimer(10, resultCallback);
        } else {
            ledTimerManager.setLampTimer(10, resultCallback);
        }

    }

    public void openLight3(View v) {
        if (!isNetWorkAndDoubleClick()) {
            return;
        }
        progressDialogs();
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                lightInterval = 101;
                setSuccess();
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.setInnerLampTimer(3, resultCallback);
        } else {
            ledTimerManager.setLampTimer(3, resultCallback);
        }
    }

    public void openLight6(View v) {
        if (!isNetWorkAndDoubleClick()) {
            return;
        }
        progressDialogs();
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                lightInterval = 102;
                setSuccess();
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.setInnerLampTimer(6, resultCallback);
        } else {
            ledTimerManager.setLampTimer(6, resultCallback);
        }

    }

    @Override
    public void rightClick(@NonNull View v) {
        super.rightClick(v);
        // new_multi_light_setting is assigned in initView for both device kinds, so this check
        // only skips the call when the layout has no such view.
        if (new_multi_light_setting != null) {
            new_multi_light_setting.oldSwitchToIRMode();
        }
    }

    /**
     * The public View overloads run the network and click checks and show progress before calling
     * the private request methods.
     */
    public void setLightAuto(View v) {
        if (!isNetWorkAndDoubleClick()) {
            return;
        }
        progressDialogs();
        setLightAuto();
    }

    public void setLightIR(View v) {
        if (!isNetWorkAndDoubleClick()) {
            return;
        }
        progressDialogs();
        setLightIR();

    }

}
