/*
 * Screen that asks the upgrade manager whether the device named by the "deviceId" extra has newer
 * firmware, and if so lets the user start a download. Each resume runs checkVersion, which shows a
 * progress dialog and arms a 100-second timeout on the main-thread handler. The result callback
 * either shows the new-version marker, plus the release-note link when a notice exists, or shows a
 * blocking no-update dialog that finishes the screen. Tapping the download button runs canUpgrade,
 * which chooses between SD-card remote upgrade and same-LAN upgrade, then passes the device id and
 * the remoteUpgrade flag to OldDownLoadFirmwareActivity.
 */
package com.torrelia.care.viewer.upgrade.oldDevice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.torrelia.care.modelBean.DeviceVersionNotice;
import com.torrelia.care.view.CHSAlertDialog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.upgrade.ReleaseNoteActivity;
import com.torrelia.framwork.manager.DeviceManager;

import app.device.policy.NoticeManager;
import app.track.PageTrack;
import app.util3.StringUtils;

@PageTrack
public class OldCheckVersionActivity extends BaseActivity {
    private String mDeviceId;
    private Group start_download_group;
    private Group unable_upgrade_group;
    private TextView unable_upgrade_tips_tv;
    private ImageView new_version_iv;
    private TextView release_note_tv;
    /**
     * Bound to the main looper so the timeout runs on the UI thread, where it can touch dialogs
     * and views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fires only if no handled result has cancelled it within the delay posted by checkVersion; it
     * ends the wait by dismissing the progress dialog and showing the no-update dialog.
     */
    Runnable timeout = new Runnable() {
        @Override
        public void run() {
            dismissDialog();
            showNoUpdateDialog();
        }
    };
    private IZJViewerDevice izjViewerDevice;
    /**
     * Set only by canUpgrade when the SD-card branch is taken; nothing in this class sets it back
     * to false, and it is passed on as the "remote_upgrade" extra.
     */
    private boolean remoteUpgrade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.old_check_version_layout);
        setTitleContent(R.string.upgrade_firmware_title);
        mDeviceId = getIntent().getStringExtra("deviceId");
        initView();
        // Created after initView; canUpgrade and viewReleaseNote read its device info, so they
        // rely on onCreate having run first.
        izjViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
    }

    @Override
    public void onDestroy() {
        // Cancels a pending timeout so it cannot show a dialog for a destroyed activity.
        handler.removeCallbacks(timeout);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the release-note screen, so the check and
        // its timeout restart each time.
        checkVersion();
    }

    /**
     * Returns true when the device has an SD card and the SDK version check passes, and also marks
     * remoteUpgrade in that case; otherwise it returns true if checkSameLan reports the same LAN.
     * When it returns false, it swaps the download group for the unable-to-upgrade group and picks
     * the tip by the SDK check alone: tips2 when the check passed, which means the SD card was
     * missing, and tips1 when it failed. Example: the SDK check passes, there is no SD card and
     * the LAN differs, so the result is false with tips2.
     */
    private boolean canUpgrade() {
        boolean hasSdCard = DeviceManager.getInstance().hasSdCard(mDeviceId);
        boolean NotSupportRemoteUpgrade = StringUtils.isSdkVersionSupported(izjViewerDevice.getDeviceInfo().getSdkVersion());
        if (hasSdCard && NotSupportRemoteUpgrade) {
            remoteUpgrade = true;
            return true;
        } else if (izjViewerDevice.checkSameLan()) {
            return true;
        }
        start_download_group.setVisibility(View.GONE);
        unable_upgrade_group.setVisibility(View.VISIBLE);
        if (NotSupportRemoteUpgrade) {
            unable_upgrade_tips_tv.setText(R.string.cant_upgrade_firmware_tips2);
        } else {
            unable_upgrade_tips_tv.setText(R.string.cant_upgrade_firmware_tips1);
        }
        return false;
    }

    /**
     * Resets the layout to the download state before each check, because canUpgrade may have
     * switched to the unable-to-upgrade group.
     */
    private void checkVersion() {
        progressDialogs(true);
        start_download_group.setVisibility(View.VISIBLE);
        unable_upgrade_group.setVisibility(View.GONE);
        OldDeviceUpgradeManager.getInstance()
                .checkVersion(
                        mDeviceId,
                        new OldDeviceUpgradeManager.CheckVersionCallback() {
                            @Override
                            public void onCheckVersionResult(
                                    String deviceId,
                                    int updateMode,
                                    String deviceVersion,
                                    int percent,
                                    int errCode) {
                                // The callback carries its own device id, so results for any other
                                // device are ignored.
                                if (!mDeviceId.equals(deviceId)) {
                                    return;
                                }
                                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                                    // Both NEED_UPDATE and UPDATING count as an update being
                                    // available; any other mode, or any non-SUCCESS errCode, ends
                                    // in the no-update dialog.
                                    if (updateMode == UpdateModeEnum.NEED_UPDATE.intValue()
                                            || updateMode
                                            == UpdateModeEnum.UPDATING.intValue()) {
                                        // 更新
                                        dismissDialog();
                                        handler.removeCallbacks(timeout);
                                        new_version_iv.setVisibility(View.VISIBLE);
                                        DeviceVersionNotice deviceVersionNotice = NoticeManager.getInstance()
                                                .getDeviceVersionNotice();
                                        // The release-note link appears only when NoticeManager
                                        // holds a version notice; viewReleaseNote checks the same
                                        // condition again.
                                        release_note_tv.setVisibility((deviceVersionNotice != null) ? View.VISIBLE : View.GONE);
                                    } else {
                                        // 不需要更新
                                        new_version_iv.setVisibility(View.GONE);
                                        dismissDialog();
                                        showNoUpdateDialog();
                                    }
                                } else {
                                    new_version_iv.setVisibility(View.GONE);
                                    dismissDialog();
                                    showNoUpdateDialog();
                                }
                            }
                        });
        // Removing before posting keeps at most one pending timeout when checkVersion runs again
        // on resume; 100_000 ms is 100 seconds.
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, 100_000L);
    }

    private void initView() {
        start_download_group = findViewById(R.id.start_download_group);
        unable_upgrade_group = findViewById(R.id.unable_upgrade_group);
        unable_upgrade_tips_tv = findViewById(R.id.unable_upgrade_tips_tv);
        new_version_iv = findViewById(R.id.new_version_iv);
        release_note_tv = findViewById(R.id.release_note_tv);
        findViewById(R.id.start_download_btn).setOnClickListener(this);
        findViewById(R.id.confirm_know_btn).setOnClickListener(this);
    }

    /**
     * Made non-cancelable so the user can only leave through OK, which finishes the activity.
     */
    private void showNoUpdateDialog() {
        handler.removeCallbacks(timeout);
        CHSAlertDialog.Builder builder = new CHSAlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.check_version_no_update_tips));
        builder.setPositiveButton(
                R.string.ok_btn,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builder.show();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.start_download_btn:
                // On success this screen finishes, so going back from the download screen skips
                // the version check.
                if (canUpgrade()) {
                    Intent intent = new Intent(this, OldDownLoadFirmwareActivity.class);
                    intent.putExtra("deviceId", mDeviceId);
                    intent.putExtra("remote_upgrade", remoteUpgrade);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.confirm_know_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    /**
     * Takes a View so it can serve as a click handler. It passes the device's current version, the
     * notice version and the notice brief to ReleaseNoteActivity.
     */
    public void viewReleaseNote(View view) {
        DeviceVersionNotice deviceVersionNotice = NoticeManager.getInstance().getDeviceVersionNotice();
        if (deviceVersionNotice == null) {
            return;
        }
        String old_version = izjViewerDevice.getDeviceInfo().getDeviceVersion();
        Intent intent = new Intent(this, ReleaseNoteActivity.class);
        intent.putExtra("old_version", old_version);
        intent.putExtra("new_version", deviceVersionNotice.getVersion());
        intent.putExtra("release_note", deviceVersionNotice.getContent().getBrief());
        startActivity(intent);
    }
}
