/*
 * Drives the firmware install screen for an older device and keeps the user on it until the
 * install ends. On creation it reads the device id and remote flag from the intent, binds the
 * views, and starts the install through the shared manager with its own status callback. That
 * callback turns upload and recover status into one 0–100 progress bar, switches to the success
 * view on COMPLETE, and switches to the failed view on any error. In remote mode an RxJava timer
 * feeds simulated ticks into the same callback, and the back key only shows a warning dialog.
 */
package com.torrelia.care.viewer.upgrade.oldDevice;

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
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.old.constant.UpdateStatus;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.upgrade.CheckVersionActivity;
import com.torrelia.care.viewer.utils.BreathInterpolator;
import com.torrelia.framwork.network.model.UpdateFirmwareInfoResp;
import com.torrelia.framwork.network.model.Updateinfo;
import com.torrelia.framwork.utiles.DialogManager;

import alarm.ExtraKeys;

import app.devicedialog.CommonDialogs;

import app.firmware.FirmwareUpdateManager;

import app.track.PageTrack;
import app.track.Payload;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import callback.ModelCallback;

import org.greenrobot.eventbus.EventBus;

import androidx.core.content.ContextCompat;

import executors.AppExecutors;

import io.reactivex.functions.Consumer;

import androidx.annotation.Nullable;
@PageTrack
public class OldUpgradeFirmwareActivity extends BaseActivity {

    private String mDeviceId;
    private TextView titleTv;
    private ProgressBar progressBar;
    private TextView progress;
    private TextView downloadPrompt;
    private ImageView downloadImgIv;
    private TextView releaseNoteLabel;
    private Button btnDone;
    private Button retryUpgradeBtn;
    /**
     * Subscription of the remote-mode tick timer; it is disposed on COMPLETE, on any error, or by
     * the timer itself once its counter passes 99.
     */
    private Disposable disposable;
    /**
     * Tick counter for the simulated progress, starting at 0; the callback's own parameter named
     * value shadows this field, so the callback never changes it.
     */
    private int value;
    /**
     * Set only on COMPLETE and passed to the release notes dialog as its new-version flag.
     */
    private boolean isUpdateSuccess;
    private boolean remoteUpgrade;

    /**
     * Receives both real device status from the manager and, in remote mode, the simulated ticks
     * from setRemoteUpgradeProgress. Errors other than SUCCESS put the screen into the failed state.
     */
    OldDeviceUpgradeManager.UpdateCallback updateStatusCallback = new OldDeviceUpgradeManager.UpdateCallback() {
        @Override
        public void onUpdateStatus(String did, UpdateStatus status, int value, int error) {
            ZJLog.i(TAG, "onUpdateVersionStatus did:" + did + ",status:" + status + ",value:" + value);
            // The manager forwards every device's status to the one stored callback, so events for
            // other devices are dropped here.
            if (!mDeviceId.equals(did)) {
                return;
            }

            // In remote mode a RECORVER report of 100 is ignored, so the bar cannot show 100%
            // before COMPLETE arrives.
            if ((remoteUpgrade && status == UpdateStatus.RECORVER) && value == 100) {
                return;
            }

            if (error == ErrorEnum.SUCCESS.intValue()) {
                // 非远程升级时，上传占 0~50%，恢复占 50~100%
                if (status == UpdateStatus.UPLOAD) {
                    // Integer division happens before Math.floor, so an upload report of 81 gives
                    // 40; in remote mode the tick value is shown as it is.
                    value = !remoteUpgrade ? (int) Math.floor(value / 2) : value;
                    titleTv.setText(R.string.upgrade_recover_device_tips);
                    retryUpgradeBtn.setVisibility(View.GONE);
                    downloadPrompt.setText(getString(R.string.upgrade_send_firmware_warnning_tips));
                    downloadPrompt.setTextColor(ContextCompat.getColor(OldUpgradeFirmwareActivity.this, R.color.color_DC5564));
                } else if (status == UpdateStatus.RECORVER) {
                    // Recover maps into the upper half, e.g. a report of 80 shows as 90.
                    value = !remoteUpgrade ? (int) Math.floor(value / 2) + 50 : value;
                } else {
                    // Any other successful status resets the bar to 0, unless it is COMPLETE,
                    // which forces 100.
                    value = 0;
                    if (status == UpdateStatus.COMPLETE) {
                        isUpdateSuccess = true;
                        btnDone.setVisibility(View.VISIBLE);
                        retryUpgradeBtn.setVisibility(View.GONE);
                        titleTv.setText(R.string.upgrade_firmware_success_btn);
                        progressBar.setVisibility(View.GONE);
                        progress.setVisibility(View.GONE);
                        setBackBtnVisible(false);
                        downloadImgIv.setImageResource(R.mipmap.check_device_img);
                        downloadPrompt.setText(R.string.upgrade_firmware_success_tips);
                        downloadPrompt.setTextColor(ContextCompat.getColor(OldUpgradeFirmwareActivity.this, R.color.color_666666));
                        value = 100;
                        // Stops the simulated ticks so they cannot move the bar back from 100.
                        if (remoteUpgrade && disposable != null) {
                            disposable.dispose();
                        }
                    }
                }
                progressBar.setProgress(value);
                progress.setText(value + "%");
            } else {
                // Stops the simulated ticks so they cannot overwrite the failed state.
                if (disposable != null) {
                    disposable.dispose();
                }
                updateFailed();
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.old_upgrade_firmware_layout);
        setTitleContent(R.string.upgrade_firmware_title);
        mDeviceId = getIntent().getStringExtra("deviceId");
        remoteUpgrade = getIntent().getBooleanExtra("remote_upgrade", false);
        // Views must be bound before upgradeFirmware, since the remote timer and any status report
        // write to them.
        initView();
        upgradeFirmware();
    }

    private void initView() {
        titleTv = findViewById(R.id.title);
        progressBar = findViewById(R.id.progress_bar);
        progress = findViewById(R.id.progress);
        downloadPrompt = findViewById(R.id.download_prompt);
        downloadImgIv = findViewById(R.id.download_img_iv);
        releaseNoteLabel = findViewById(R.id.release_note_label);
        btnDone = findViewById(R.id.btn_done);
        retryUpgradeBtn = findViewById(R.id.retry_upgrade_btn);

        btnDone.setOnClickListener(this);
        retryUpgradeBtn.setOnClickListener(this);

        releaseNoteLabel.setVisibility(View.INVISIBLE);

    }

    private void upgradeFirmware() {
        // Registers the callback and starts the install in one call, before any timer starts, so
        // real and simulated reports reach the same handler.
        OldDeviceUpgradeManager.getInstance().startUpdate(mDeviceId, updateStatusCallback);

        ZJLog.i(TAG, "remoteUpgrade:" + remoteUpgrade);
        if (remoteUpgrade) {
            setRemoteUpgradeProgress();
        }
    }

    private void setRemoteUpgradeProgress() {
        //0~49 上传新固件 50~99 设备恢复
        disposable = Observable.interval(500, TimeUnit.MILLISECONDS, AppExecutors.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                value++;
                // The hundredth tick ends the timer without reporting, leaving the bar at 99%
                // until the device reports COMPLETE or an error.
                if (value > 99) {
                    disposable.dispose();
                    return;
                }
                if (value < 50) {
                    updateStatusCallback.onUpdateStatus(mDeviceId, UpdateStatus.UPLOAD, value, ErrorEnum.SUCCESS.intValue());
                } else {
                    updateStatusCallback.onUpdateStatus(mDeviceId, UpdateStatus.RECORVER, value, ErrorEnum.SUCCESS.intValue());
                }
            }
        });
    }

    private void startAlphaBreathAnimation() {
        // Fades the device image from transparent to opaque over two seconds with a breathing
        // curve, repeating until the animator is stopped.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(downloadImgIv, "alpha", 0f, 1f);
        alpha.setDuration(2000); // 动画时长
        alpha.setInterpolator(new BreathInterpolator());
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.start(); // 开始动画
    }

    /**
     * Clears and hides the progress, swaps in the failure image and text, and offers retry in
     * place of Done.
     */
    private void updateFailed() {
        progressBar.setProgress(0);
        progress.setText("");
        progressBar.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        titleTv.setText(R.string.firmware_upgrade_failed);
        downloadImgIv.setImageResource(R.mipmap.overwrite_failed);
        retryUpgradeBtn.setVisibility(View.VISIBLE);
        btnDone.setVisibility(View.INVISIBLE);
        downloadPrompt.setText(getString(R.string.upgrade_firmware_failed_tips));
        downloadPrompt.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.retry_upgrade_btn) {
            // Retry goes back to the version check screen for the same device rather than
            // restarting the install here, and closes this screen.
            Intent intent = new Intent(OldUpgradeFirmwareActivity.this, CheckVersionActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra(ExtraKeys.IS_VIEWER, false);
            startActivity(intent);
            finish();
        } else if (id == R.id.btn_done) {
            // Done becomes visible only on COMPLETE, so this EventBus payload is posted after a
            // successful install, then the screen closes.
            EventBus.getDefault().post(new Payload<>(1035));
            finish();
        } else if (id == R.id.back_layout || id == R.id.back_btn) {
            backPressed();
        } else if (id == R.id.release_note_label) {
            progressDialogs();
            // Shows a progress dialog, fetches the firmware info, and joins each update entry's
            // content with a trailing newline into the dialog text; the dialog shows no action
            // button.
            FirmwareUpdateManager.obtainInstance().requestFirmwareUpdateInfo(mDeviceId, new ModelCallback<UpdateFirmwareInfoResp>() {
                public StringBuffer builder = new StringBuffer();

                @Override
                public void onSuccess(@Nullable UpdateFirmwareInfoResp resp) {
                    dismissDialog();
                    DialogManager dialogManager = DialogManager.getInstance();
                    DialogManager.UpdateInfo updateInfo = new DialogManager.UpdateInfo();
                    updateInfo.setDeviceId(mDeviceId);
                    updateInfo.setButtonVisible(false);
                    updateInfo.setUpdateVersion(resp.getData().getVersion());
                    updateInfo.setNewVersion(isUpdateSuccess);
                    List<Updateinfo> updateinfo = resp.getData().getUpdateinfo();
                    if(updateinfo!=null&&updateinfo.size()>0){
                        for(Updateinfo info:updateinfo){
                            builder.append(info.getContent()+ "\n");
                        }
                    }
                    updateInfo.setVersionInfo(builder.toString());
                    dialogManager.showUpdateDeviceInfo(OldUpgradeFirmwareActivity.this, updateInfo, null);
                }

                @Override
                public void onError(int errorCode) {
                    // On failure only the progress dialog is closed; no message is shown.
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void appBackgroudFinish() {
        // Closes the screen whenever the base class calls this hook.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Not calling super keeps the activity open; the user sees a warning instead.
        backPressed();
    }

    /**
     * Used by both the back key and the title back controls, so none of them can leave
     * mid-install.
     */
    private void backPressed() {
        CommonDialogs.getSharedInstance().showMessageDialog(OldUpgradeFirmwareActivity.this, R.string.alert_title, getString(R.string.upgrade_firmware_cant_exit_tips));
    }
}
