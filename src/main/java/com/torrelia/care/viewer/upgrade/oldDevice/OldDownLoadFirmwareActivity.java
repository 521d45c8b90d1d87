/*
 * Screen that downloads firmware for the "deviceId" device through OldDeviceUpgradeManager as soon
 * as it is created, and shows progress until the user can move on to install it. Each download
 * callback for this device updates the bar and the percentage. At 100 the start-upgrade button
 * appears, and any error code shows the retry button instead, which resets the views and calls
 * downloadFirmware again. Full-screen alerts are turned off in onCreate and back on in onDestroy,
 * and back navigation is replaced by a warning dialog. Start-upgrade passes the device id and both
 * upgrade flags from this screen's intent to OldUpgradeFirmwareActivity, then finishes.
 */
package com.torrelia.care.viewer.upgrade.oldDevice;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.care.viewer.utils.BreathInterpolator;
import com.torrelia.framwork.network.model.UpdateFirmwareInfoResp;
import com.torrelia.framwork.network.model.Updateinfo;
import com.torrelia.framwork.utiles.DialogManager;

import app.track.PageTrack;
import app.devicedialog.CommonDialogs;
import app.firmware.FirmwareUpdateManager;

import callback.ModelCallback;

import org.jetbrains.annotations.Nullable;

import java.util.List;

@PageTrack
public class OldDownLoadFirmwareActivity extends BaseActivity {

    private ProgressBar progressBar;
    private ImageView downloadImgIv;
    private TextView progress;
    private Button startUpgradeBtn;
    private Button retryUpgradeBtn;
    private TextView titleTv;
    private TextView downloadPrompt,releaseNoteLabel;
    private String mDeviceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.download_firmware_layout);
        setTitleContent(R.string.upgrade_firmware_title);
        // Paired with the call in onDestroy so full-screen alerts stay off only while this screen
        // exists.
        NotificationManager.getInstance().setFullScreenAlert(false);
        mDeviceId = getIntent().getStringExtra("deviceId");
        initView();
        downloadFirmware();
    }


    /**
     * Only shows a warning dialog and never calls finish itself, so the back actions routed here
     * keep the user on this screen.
     */
    private void backPressed() {
        String message = getString(R.string.upgrade_firmware_cant_exit_tips);
        CommonDialogs.getSharedInstance().showMessageDialog(this,R.string.alert_title, message);
        return;
    }


    @Override
    public void onBackPressed() {
        // Replaces the default behaviour, so the system back action does not finish the activity.
        backPressed();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationManager.getInstance().setFullScreenAlert(true);
    }

    private void downloadFirmware() {
        OldDeviceUpgradeManager.getInstance().startDownload(
                mDeviceId,
                new  OldDeviceUpgradeManager.DownloadCallback() {
                    @Override
                    public void onDownloadStatus(String deviceId, int percent, int errCode) {
                        // Callbacks that carry a different device id are dropped.
                        if (!mDeviceId.equals(deviceId)) {
                            return;
                        }
                        if (errCode == ErrorEnum.SUCCESS.intValue()) {
                            ZJLog.i(TAG, "onDownloadVersionStatus percent:" + percent);
                            // The percent value goes straight to both the bar and the label; for
                            // example, 42 shows as "42%".
                            progressBar.setProgress(percent);
                            progress.setText(percent + "%");
                            // Only an exact value of 100 switches to the completed state, which
                            // changes the image, shows start-upgrade and updates the title and
                            // prompt.
                            if (percent == 100){
                                downloadImgIv.setImageResource(com.torrelia.care.viewer.R.drawable.is_upgrading);
                                startUpgradeBtn.setVisibility(View.VISIBLE);
                                titleTv.setText(R.string.firmware_download_ok);
                                downloadPrompt.setText(R.string.please_click_next);
                            }
                        }else {
                            // The retry button appears for any failure code; the image and prompt
                            // return to the download state only when retry is tapped.
                            downloadImgIv.setImageResource(R.mipmap.firmware_cannot_upgrade);
                            retryUpgradeBtn.setVisibility(View.VISIBLE);
                            downloadPrompt.setText(R.string.download_firmware_failed_tips);
                        }
                    }
                }
        );


    }

    private void initView() {
        titleTv = findViewById(com.torrelia.care.viewer.R.id.title);
        progressBar = findViewById(com.torrelia.care.viewer.R.id.progress_bar);
        progress = findViewById(R.id.progress);
        downloadPrompt = findViewById(R.id.download_prompt);
        downloadImgIv = findViewById(R.id.download_img_iv);
        releaseNoteLabel = findViewById(R.id.release_note_label);
        startUpgradeBtn = findViewById(R.id.start_upgrade_btn);
        retryUpgradeBtn = findViewById(R.id.retry_upgrade_btn);
        startUpgradeBtn.setOnClickListener(this);
        retryUpgradeBtn.setOnClickListener(this);
        // Hidden from the start, and initView attaches no click listener to it.
        releaseNoteLabel.setVisibility(View.INVISIBLE);

    }

    /**
     * Fades the download image from transparent to opaque over 2000 ms with BreathInterpolator and
     * repeats without end; the animator is kept in no field, so nothing here stops it.
     */
    private void startAlphaBreathAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(downloadImgIv, "alpha", 0, 1f);
        animator.setDuration(2000);
        animator.setInterpolator(new BreathInterpolator());//自定义的Interpolator
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.back_btn){
            backPressed();
        } else if (id == R.id.start_upgrade_btn){
            Intent intent = new Intent(this ,OldUpgradeFirmwareActivity.class);
            intent.putExtra("deviceId",mDeviceId);
            // Both flags are copied from this activity's intent and default to false when absent;
            // OldCheckVersionActivity supplies only remote_upgrade.
            intent.putExtra("upgrade_old_device",getIntent().getBooleanExtra("upgrade_old_device",false));
            intent.putExtra("remote_upgrade",getIntent().getBooleanExtra("remote_upgrade",false));
            startActivity(intent);
            finish();
        }else if (id == R.id.retry_upgrade_btn){
            // Restores the in-progress image and hides both buttons before restarting, so the next
            // failure or completion shows its own button afresh.
            downloadImgIv.setImageResource(com.torrelia.care.viewer.R.drawable.is_upgrading);
            retryUpgradeBtn.setVisibility(View.GONE);
            startUpgradeBtn.setVisibility(View.GONE);
            downloadPrompt.setText(getString(R.string.firmware_download_tips1));
            downloadFirmware();
        } else if (id == R.id.release_note_label){
            progressDialogs();
            // A progress dialog stays up until the firmware info request answers; both onError and
            // onSuccess dismiss it.
            FirmwareUpdateManager.obtainInstance().requestFirmwareUpdateInfo(mDeviceId, new ModelCallback<UpdateFirmwareInfoResp>() {
                // Each click creates a new callback object and with it a new buffer, so notes from
                // one request are never added to an earlier one.
                public StringBuffer releaseNotes = new StringBuffer();

                @Override
                public void onError(int code) {
                    dismissDialog();
                }

                @Override
                public void onSuccess(@Nullable UpdateFirmwareInfoResp versionInfo) {
                    dismissDialog();
                    DialogManager dialogManager = DialogManager.getInstance();
                    DialogManager.UpdateInfo info = new DialogManager.UpdateInfo();
                    info.setDeviceId(mDeviceId);
                    info.setButtonVisible(false);
                    info.setUpdateVersion(versionInfo.getData().getVersion());
                    List<Updateinfo>  updateinfo = versionInfo.getData().getUpdateinfo();
                    // Each update entry adds one line; a null or empty list leaves the note text
                    // empty. Example: entries "A" and "B" give "A\nB\n".
                    if (null != updateinfo && updateinfo.size() > 0){
                        for (Updateinfo info1 : updateinfo){
                            releaseNotes.append(info1.getContent() + "\n");
                        }
                    }
                    info.setVersionInfo(releaseNotes.toString());
                    dialogManager.showUpdateDeviceInfo(OldDownLoadFirmwareActivity.this,info,null);
                }
            });
        }
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }
}
