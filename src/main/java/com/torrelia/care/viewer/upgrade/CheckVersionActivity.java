/*
 * Screen that checks whether a device has firmware to install and sends the user to the matching
 * upgrade screen. Each onResume arms a 100-second timeout on the main-thread handler, wakes the
 * device and asks DeviceManager for its update mode. Whichever of the result or the timeout comes
 * first cancels the other, and a "no update" outcome shows a dialog that closes the screen. New
 * devices go to UpgradeFirmwareActivity. Old devices must first pass canUpgrade, which needs an SD
 * card on a V3 SDK device (a remote upgrade) or the same LAN; otherwise the page switches to a
 * cannot-upgrade explanation. Intent extras read in onCreate pick the path.
 */
package com.torrelia.care.viewer.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.torrelia.care.modelBean.DeviceVersionNotice;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.upgrade.oldDevice.OldDownLoadFirmwareActivity;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.network.model.UpdateFirmwareInfoResp;
import com.torrelia.framwork.network.model.Updateinfo;
import com.torrelia.framwork.utiles.DialogManager;

import alarm.ExtraKeys;
import app.alert.AlertEventConfig;
import app.device.policy.NoticeManager;
import app.firmware.FirmwareUpdateManager;
import app.track.PageTrack;
import app.util3.StringUtils;

import callback.ActionCallback;
import callback.DialogCallback;
import callback.ModelCallback;
import callback.UpdateCheckCallback;
import callback.UpgradeConfirmListener;

import java.util.List;

import androidx.annotation.Nullable;

@PageTrack
public class CheckVersionActivity extends BaseActivity {
    private ImageView downLoadStatusImg;
    private TextView welcomeToUpdate;
    private TextView pleaseFollowTheSteps;
    private Button startDownloadBtn;
    private Button confirmKnowBtn;
    private String mDeviceId;
    /**
     * Read from ExtraKeys.IS_NEW_DEVICE; it selects the upgrade path and decides whether the
     * update log row reacts to clicks.
     */
    private boolean isNewDevice = false;
    /**
     * Bound to the main looper so the timeout runnable can touch views; onDestroy removes any
     * pending timeout.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * When true, checkVersionRequest skips the device query and only cancels the timeout that
     * checkVersion has just armed.
     */
    private boolean isUpdate = false;
    /**
     * Not used here beyond being forwarded to UpgradeFirmwareActivity as the "upgrade_old_device"
     * extra.
     */
    private boolean upgradeOldDevice = false;

    /**
     * Set only by canUpgrade on the SD-card path, then forwarded as the "remote_upgrade" extra.
     */
    private boolean remoteUpgrade = false;

    /**
     * The checks run in order: SD card plus V3 SDK means a remote upgrade and returns true;
     * failing that, being on the same LAN is enough. When neither holds, it rewrites the page and
     * returns false, so calling it changes the UI as well as answering.
     */
    private boolean canUpgrade() {
        boolean hasDevice = DeviceManager.getInstance().hasSdCard(mDeviceId);
        boolean isV3 = StringUtils.isV3SdkVersion(ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getSdkVersion());
        if (hasDevice && isV3) {
            remoteUpgrade = true;
            return true;
        }

        boolean sameLan = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).checkSameLan();
        if (sameLan) {
            return true;
        }
        // Failure path: shows the confirm button, which finishes the screen in onClick.
        confirmKnowBtn.setVisibility(View.VISIBLE);
        welcomeToUpdate.setText(R.string.upgrade_firmware);
        downLoadStatusImg.setImageResource(R.mipmap.firmware_cannot_upgrade);
        // tips2 covers a V3 device without an SD card; tips1 covers a non-V3 device that is not on
        // the same LAN.
        if (isV3) {
            pleaseFollowTheSteps.setText(R.string.cant_upgrade_firmware_tips2);
        } else {
            pleaseFollowTheSteps.setText(R.string.cant_upgrade_firmware_tips1);
        }
        return false;
    }

    private void checkVersion() {
        // Removing before posting keeps at most one pending timeout, even though onResume calls
        // this every time the screen returns.
        handler.removeCallbacks(timeout);
        // 100000 ms is 100 s. If no check result arrives by then, the timeout runnable dismisses
        // the progress dialog and shows the no-update dialog.
        handler.postDelayed(timeout, 100000);
        checkVersionRequest(mDeviceId);
    }

    private void checkVersionRequest(String deviceId) {
        if (!isUpdate) {
            progressDialogs(true);
            DeviceManager.getInstance().wakeDeviceThenRun(deviceId, new ActionCallback() {
                @Override
                public void onReady() {
                    DeviceManager.getInstance().checkVersion(deviceId, new UpdateCheckCallback() {
                        @Override
                        public void onCheckResult(boolean success, int updateMode, boolean checkresult) {
                            // The result cancels the timeout so the no-update dialog is not raised
                            // a second time by the runnable.
                            dismissDialog();
                            handler.removeCallbacks(timeout);
                            // NO_UPDATE is handled whatever the success flag is. UPDATING opens
                            // the upgrade only when success is true. Any other mode just leaves
                            // the screen as it is, with the progress dialog gone.
                            if (updateMode == UpdateModeEnum.NO_UPDATE.intValue()) {
                                showNoUpdateDialog();
                            }
                            if (success) {
                                if (updateMode == UpdateModeEnum.UPDATING.intValue()) {
                                    startUpgradeActivity();
                                }
                            }
                        }
                    });
                }
            });
        } else {
            handler.removeCallbacks(timeout);
        }
    }

    private void initView() {
        startDownloadBtn = findViewById(R.id.start_download_btn);
        confirmKnowBtn = findViewById(R.id.confirm_know_btn);
        confirmKnowBtn.setOnClickListener(this);
        startDownloadBtn.setOnClickListener(this);
        downLoadStatusImg = findViewById(R.id.download_status_img);
        pleaseFollowTheSteps = findViewById(R.id.please_follow_the_steps);
        welcomeToUpdate = findViewById(R.id.welcome_to_update);
        View update = findViewById(R.id.update_log);
        // Only new devices get a clickable update log. For old devices the row is hidden but keeps
        // its space, because it is INVISIBLE rather than GONE.
        if (isNewDevice) {
            update.setOnClickListener(v -> {

                progressDialogs();

                FirmwareUpdateManager.obtainInstance().requestFirmwareUpdateInfo(mDeviceId, new ModelCallback<UpdateFirmwareInfoResp>() {
                    // Each click builds a new callback object, so this buffer starts empty every
                    // time and lines do not pile up across clicks.
                    public StringBuffer sb = new StringBuffer();

                    @Override
                    public void onSuccess(@Nullable UpdateFirmwareInfoResp resp) {
                        dismissDialog();
                        // A null response or null data just closes the progress dialog and shows
                        // nothing.
                        if (resp == null || resp.getData() == null) {
                            return;
                        }
                        DialogManager dialogManager = DialogManager.getInstance();
                        DialogManager.UpdateInfo data = new DialogManager.UpdateInfo();
                        data.setDeviceId(mDeviceId);
                        data.setButtonVisible(true);
                        data.setUpdateVersion(resp.getData().getVersion());
                        List<Updateinfo> updateinfo = resp.getData().getUpdateinfo();
                        if (updateinfo != null && updateinfo.size() > 0) {
                            for (Updateinfo item : updateinfo) {
                                // Each entry becomes one line; for example, entries "A" and "B"
                                // give "A\nB\n".
                                sb.append(item.getContent() + "\n");
                            }
                        }
                        data.setVersionInfo(sb.toString());
                        // Confirming in this dialog takes the same path as the start-download
                        // button.
                        dialogManager.showUpdateDeviceInfo(CheckVersionActivity.this, data, new UpgradeConfirmListener() {
                            @Override
                            public void onUpdate() {
                                startUpgradeActivity();
                            }
                        });
                    }

                    @Override
                    public void onError(int code) {
                        dismissDialog();
                    }
                });
            });
        } else {
            update.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fires only when no check result has arrived within 100 s of checkVersion.
     */
    Runnable timeout = new Runnable() {
        @Override
        public void run() {
            dismissDialog();
            showNoUpdateDialog();
        }
    };

    private void showNoUpdateDialog() {
        // Cancelling here as well ensures the check result and the timeout cannot both show this
        // dialog.
        handler.removeCallbacks(timeout);
        DialogManager instance = DialogManager.getInstance();
        instance.showUtilDialog(CheckVersionActivity.this, new DialogCallback() {
            @Override
            public void onConfirm() {
                // OK closes the check screen. Cancel does nothing, since the left button is hidden
                // below.
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        instance.setRightButtonText(getString(R.string.ok_btn));
        instance.setRightButtonTextColor(R.color.theme_color);
        instance.setContentText(getString(R.string.check_version_no_update_tips));
        instance.setTitle(getString(R.string.prompt));
        instance.setLeftButtonVisible(false);
    }

    /**
     * New devices go straight to UpgradeFirmwareActivity. Old devices go on only if canUpgrade
     * passes; otherwise the screen stays open showing why. Finishing after launching keeps the
     * check screen out of the back stack.
     */
    private void startUpgradeActivity() {
        if (isNewDevice) {
            Intent intent = new Intent(this, UpgradeFirmwareActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("upgrade_old_device", upgradeOldDevice);
            startActivity(intent);
            finish();
        } else {
            if (canUpgrade()) {
                Intent intent = new Intent(this, OldDownLoadFirmwareActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("remote_upgrade", remoteUpgrade);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // The super call comes first so BaseActivity can handle its own views before the ids below
        // are matched.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.start_download_btn) {
            startUpgradeActivity();
        } else if (id == R.id.confirm_know_btn) {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the full-screen alert flag while this screen is shown.
        AlertEventConfig.fullScreenAlert = false;
        setContentView(false, R.layout.check_version_layout);
        setTitleContent(R.string.upgrade_firmware_title);
        mDeviceId = getIntent().getStringExtra("deviceId");
        isNewDevice = getIntent().getBooleanExtra(ExtraKeys.IS_NEW_DEVICE, false);
        isUpdate = getIntent().getBooleanExtra(ExtraKeys.IS_UPDATE, false);
        upgradeOldDevice = getIntent().getBooleanExtra("upgrade_old_device", false);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timeout);
        // Releases DeviceManager's state for this device when the screen goes away.
        DeviceManager.getInstance().destroy(mDeviceId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, not only on creation, so coming back from another screen
        // repeats the query.
        checkVersion();
    }

    /**
     * Opens ReleaseNoteActivity with the device's current version and the notice's version and
     * brief. Nothing happens when NoticeManager holds no notice.
     */
    public void viewReleaseNote(View view) {
        DeviceVersionNotice deviceVersionNotice = NoticeManager.getInstance().getDeviceVersionNotice();
        if (deviceVersionNotice == null) return;
        String curVersion = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getDeviceVersion();
        Intent intent = new Intent(CheckVersionActivity.this, ReleaseNoteActivity.class);
        intent.putExtra("old_version", curVersion);
        intent.putExtra("new_version", deviceVersionNotice.getVersion());
        intent.putExtra("release_note", deviceVersionNotice.getContent().getBrief());
        startActivity(intent);
    }

}
