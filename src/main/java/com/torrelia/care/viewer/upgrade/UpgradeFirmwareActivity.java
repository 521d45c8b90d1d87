/*
 * Runs a firmware upgrade for one device and shows its progress. onCreate reads the device id,
 * starts the upgrade and schedules a network check. Picture doorbells only register the progress
 * listener; other devices are woken, told to start the OTA, and registered once that succeeds. The
 * shared listener filters by device id and moves the page into a failed or success state, and
 * onDestroy unregisters it. Back is answered with a dialog, retry goes back through
 * CheckVersionActivity, and NotificationManager's weak notice mode stays on while the screen is
 * open.
 */
package com.torrelia.care.viewer.upgrade;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.care.viewer.utils.BreathInterpolator;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.network.model.UpdateFirmwareInfoResp;
import com.torrelia.framwork.network.model.Updateinfo;
import com.torrelia.framwork.utiles.DialogManager;

import app.devicedialog.CommonDialogs;
import app.firmware.FirmwareUpdateManager;
import app.track.PageTrack;
import app.track.Payload;
import app.util3.NetworkHelper;

import callback.ActionCallback;
import callback.DialogCallback;
import callback.ModelCallback;

import java.util.List;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class UpgradeFirmwareActivity extends BaseActivity {
    private TextView titleTv;
    private ProgressBar progressBar;
    private TextView progress;
    private TextView downloadPrompt;
    private String mDeviceId;
    private String mGroupId;
    private Button retryUpgradeBtn;
    private Button btnDone;
    private ImageView downloadImgIv;
    private TextView releaseNoteLabel;
    /**
     * Set once progress reaches 100 and passed to the release-note dialog as its new-version flag.
     */
    private boolean updateSuccess = false;
    /**
     * Forwarded unchanged to CheckVersionActivity when the user retries.
     */
    private boolean upgradeOldDevice = false;

    /**
     * Back only shows a message dialog; it never finishes the activity.
     */
    private void backPressed() {
        CommonDialogs.getSharedInstance().showMessageDialog(this, R.string.alert_title, getString(R.string.upgrade_firmware_cant_exit_tips));
    }

    private void checkNetwork() {
        // The check runs 2 s after scheduling, and each 1034 event schedules it again. An
        // unavailable network shows a dialog whose OK leaves through backToMainActivity.
        getHandler().postDelayed(() -> {
            if (!NetworkHelper.isNetworkAvailable(UpgradeFirmwareActivity.this)) {
                final DialogManager instance = DialogManager.getInstance();
                instance.showUtilDialog(UpgradeFirmwareActivity.this, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        backToMainActivity();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                instance.setTitle(getString(R.string.alert_title));
                instance.setContentText(getString(R.string.network_abnormal));
                instance.setLeftButtonVisible(false);
                instance.setRightButtonText(getString(R.string.ok_btn));
                instance.setRightButtonTextColor(R.color.color_007AFF);
            }
        }, 2000);
    }

    private void initView() {
        titleTv = findViewById(R.id.title);
        progressBar = findViewById(R.id.progress_bar);
        progress = findViewById(R.id.progress);
        downloadPrompt = findViewById(R.id.download_prompt);
        downloadImgIv = findViewById(R.id.download_img_iv);
        releaseNoteLabel = findViewById(R.id.release_note_label);
        releaseNoteLabel.setOnClickListener(this);
        btnDone = findViewById(R.id.btn_done);
        retryUpgradeBtn = findViewById(R.id.retry_upgrade_btn);
        btnDone.setOnClickListener(this);
        retryUpgradeBtn.setOnClickListener(this);
    }

    /**
     * Used when waking the device or starting the OTA fails. It resets the bar and offers retry,
     * but unlike the listener's failure branch it keeps the title and image.
     */
    private void setFailedUI() {
        progressBar.setProgress(0);
        progress.setText("");
        retryUpgradeBtn.setVisibility(View.VISIBLE);
        downloadPrompt.setText(getString(R.string.upgrade_firmware_failed_tips));
    }

    /**
     * Fades the download image between 0 and 1 alpha over 2 s with BreathInterpolator, repeating
     * forever.
     */
    private void startAlphaBreathAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(downloadImgIv, "alpha", 0f, 1f);
        animator.setDuration(2000);
        animator.setInterpolator(new BreathInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    private void upgradeFirmware() {
        // Picture doorbells skip the wake and startUpgrade steps and only listen for progress.
        DeviceTypeEnum deviceType = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getDeviceType();
        if (DeviceTypeEnum.PICTURE_DOORBELL == deviceType) {
            ZJViewerSdk.getInstance().registerUpgradeStatusListener(upgradeStatusListener);
            return;
        }
        DeviceManager.getInstance().wakeDeviceThenRun(mDeviceId, new ActionCallback() {
            @Override
            public void onReady() {
                // The progress listener is registered only after startUpgrade reports success; an
                // error shows the failed state instead.
                ZJViewerSdk.getInstance().newOtaInstance(mDeviceId).startUpgrade(new IResultCallback() {
                    @Override
                    public void onError(int errorCode) {
                        setFailedUI();
                    }

                    @Override
                    public void onSuccess() {
                        ZJViewerSdk.getInstance().registerUpgradeStatusListener(upgradeStatusListener);
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                setFailedUI();
            }
        });
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.retry_upgrade_btn) {
            // Retry restarts the flow from the check screen without the new-device or update
            // extras, so those flags take their false defaults there.
            Intent intent = new Intent(this, CheckVersionActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("upgrade_old_device", upgradeOldDevice);
            startActivity(intent);
            finish();
        } else if (id == R.id.btn_done) {
            // Posts a payload of type 1035 on the default EventBus before closing.
            EventBus.getDefault().post(new Payload<>(1035));
            finish();
        } else if (id == R.id.back_layout || id == R.id.back_btn) {
            backPressed();
        } else if (id == R.id.release_note_label) {
            progressDialogs();
            ZJLog.d("UpgradeFirmwareActivity", "deviceId = " + mDeviceId);
            FirmwareUpdateManager.obtainInstance().requestFirmwareUpdateInfo(mDeviceId, new ModelCallback<UpdateFirmwareInfoResp>() {
                // A new callback is built per click, so this buffer starts empty each time.
                public StringBuffer sb = new StringBuffer();

                @Override
                public void onSuccess(@Nullable UpdateFirmwareInfoResp resp) {
                    ZJLog.d("UpgradeFirmwareActivity", "UpdateFirmwareInfoResp = " + resp);
                    dismissDialog();
                    if (resp == null || resp.getData() == null) {
                        return;
                    }
                    DialogManager dialogManager = DialogManager.getInstance();
                    DialogManager.UpdateInfo data = new DialogManager.UpdateInfo();
                    data.setDeviceId(mDeviceId);
                    // No confirm button and no listener are given, since the upgrade is already
                    // running on this screen.
                    data.setButtonVisible(false);
                    data.setNewVersion(updateSuccess);
                    data.setUpdateVersion(resp.getData().getVersion());
                    List<Updateinfo> updateinfo = resp.getData().getUpdateinfo();
                    if (updateinfo != null && updateinfo.size() > 0) {
                        for (Updateinfo item : updateinfo) {
                            sb.append(item.getContent() + "\n");
                        }
                    }
                    data.setVersionInfo(sb.toString());
                    dialogManager.showUpdateDeviceInfo(UpgradeFirmwareActivity.this, data, null);
                }

                @Override
                public void onError(int code) {
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationManager.getInstance().setWeakNotice(true);
        setContentView(false, R.layout.upgrade_firmware_layout);
        setTitleContent(R.string.upgrade_firmware_title);
        mDeviceId = getIntent().getStringExtra("deviceId");
        upgradeOldDevice = getIntent().getBooleanExtra("upgrade_old_device", false);
        initView();
        upgradeFirmware();
        checkNetwork();
    }

    @Override
    public void onDestroy() {
        // The listener is unregistered before super.onDestroy so no progress callback reaches
        // views that are being torn down.
        ZJViewerSdk.getInstance().unregisterUpgradeStatusListener(upgradeStatusListener);
        NotificationManager.getInstance().setWeakNotice(false);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(Payload<?> event) {
        // Only type 1034 is acted on, by re-running the delayed network check; other payload types
        // are ignored.
        if (event.getType() == 1034) {
            checkNetwork();
        }
    }


    /**
     * A single instance is used both for registering and unregistering, so the same reference must
     * be kept for onDestroy to remove it.
     */
    IUpgradeProgressListener upgradeStatusListener = new IUpgradeProgressListener() {
        @Override
        public void onUpgrateProgress(String deviceId, UpdateStatusEnum status, int percent) {
            ZJLog.i(TAG, "deviceId:" + deviceId + ",status:" + status + ",percent:" + percent);
            // Updates for other devices are ignored.
            if (!mDeviceId.equals(deviceId)) {
                return;
            }
            // The bar and text take the reported percent before the status is checked, so a
            // failure leaves its last percent visible.
            progressBar.setProgress(percent);
            progress.setText(percent + "%");
            // Either failure status swaps in the failed title, text and image, shows retry and
            // hides done.
            if (status == UpdateStatusEnum.UPGRADE_FAILED || status == UpdateStatusEnum.DOWNLOAD_FAILED) {
                titleTv.setText(R.string.firmware_upgrade_failed);
                downloadPrompt.setText(R.string.firmware_upgrade_failed_tips);
                downloadImgIv.setImageResource(R.mipmap.overwrite_failed);
                retryUpgradeBtn.setVisibility(View.VISIBLE);
                btnDone.setVisibility(View.INVISIBLE);
            } else if (percent >= 100) {
                // Hides the back button once the upgrade has finished.
                setBackBtnVisible(false);
                updateSuccess = true;
                btnDone.setVisibility(View.VISIBLE);
                titleTv.setText(R.string.upgrade_firmware_success_btn);
                downloadPrompt.setText(R.string.upgrade_firmware_success_tips);
                downloadImgIv.setImageResource(R.mipmap.check_device_img);
                progressBar.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
            }
        }
    };
}
