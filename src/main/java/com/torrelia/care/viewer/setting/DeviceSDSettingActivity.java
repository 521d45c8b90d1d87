/*
 * Shows how much of a device's memory card is free and lets the user format the card. When the
 * camera has more than one stream, the user can also pick which stream is recorded. onCreate reads
 * the ids, builds the views, then wakes the device and queries the card before filling in the
 * percentage text and the progress bar. The recording stream comes from the device's RECORD IoT
 * entry. Tapping its row opens BitstreamSettingActivity through a result launcher, and the
 * returned value updates the label. Formatting goes through a confirmation dialog, then wakes the
 * device and closes the screen on success. onDestroy asks DeviceManager to destroy its state for
 * this device.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.hm.base.utils.JsonSerializer;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.bean.prop.RecordProp;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.framwork.utiles.DialogManager;

import callback.ActionCallback;
import callback.DialogCallback;
import app.callback.RecordCallback;

import app.devicedialog.CommonDialogs;

import java.util.List;

import app.util3.DecimalFormatUtil;
import app.util3.StringUtils;

import app.track.PageTrack;

/**
 * 设备内存卡设置
 */
@PageTrack
public class DeviceSDSettingActivity extends BaseActivity {
    private String groupId;
    private String mDeviceId;
    private IZJViewerDevice viewerDevice;
    private TextView sd_free;
    private Button sd_format;
    /**
     * Starts at 1. Only 0 is shown as the HD label, and any other value is shown as VGA. The value
     * is passed to the bitstream screen and replaced by what it returns.
     */
    private int recordStreamId = 1;

    private AppCompatTextView video_resolution_status;

    /**
     * Assigned only in initActivityResult. While it is null, tapping the resolution row does
     * nothing.
     */
    private ActivityResultLauncher<Intent> startActivity;

    private View video_resolution_layout;

    private void initView() {
        sd_free = findViewById(R.id.sd_free);
        sd_format = findViewById(R.id.sd_format);
        video_resolution_status = findViewById(R.id.video_resolution_status);
        video_resolution_layout = findViewById(R.id.video_resolution_layout);
        IZJViewerDevice viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        // The resolution row is made visible and clickable only when the camera reports more than
        // one stream.
        if (viewerDevice.getCamInfo().getStreamCount() > 1) {
            video_resolution_layout.setVisibility(View.VISIBLE);
            List<InnerIoTBean> IoTList = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getInnerIoTInfo().getIoTList();
            if (IoTList != null && IoTList.size() > 0) {
                for (InnerIoTBean innerIoTBean : IoTList) {
                    // Each RECORD entry whose prop parses overwrites the stream id, so the last
                    // one wins. If no entry parses, the default of 1 stays.
                    if (innerIoTBean.getIoTType() == AIIoTTypeEnum.RECORD) {
                        RecordProp recordProp = JsonSerializer.fromJson(innerIoTBean.getProp(), RecordProp.class);
                        if (recordProp != null) {
                            recordStreamId = recordProp.getStreamID();
                            video_resolution_status.setText(recordStreamId == 0 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
                        }
                    }
                }
            }
            video_resolution_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startActivity != null) {
                        Intent intent = new Intent(DeviceSDSettingActivity.this, BitstreamSettingActivity.class);
                        // The stream id is sent under the same "bitstream_setting" key that
                        // initActivityResult reads back.
                        intent.putExtra("bitstream_setting", recordStreamId);
                        intent.putExtra("deviceId", mDeviceId);
                        startActivity.launch(intent);
                    }
                }
            });
        }

        sd_format.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whetherToFormat();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.device_sdcard_setting);
        setTitleContent(R.string.sd_recording);
        groupId = getIntent().getStringExtra("groupId");
        mDeviceId = getIntent().getStringExtra("deviceId");
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        viewerDevice.getDeviceInfo().getDeviceVersion();

        initView();

        // Shows the capacity text with an empty value until the card query returns.
        String freeStr = String.format(getResources().getString(R.string.memory_card_capacity_tips), "");
        sd_free.setText(freeStr);
        // Both paths query the card. The early return means only supported SDK versions register
        // the result launcher, so older devices get a resolution row that does nothing when
        // tapped.
        if (!StringUtils.isSdkVersionSupported(viewerDevice.getDeviceInfo().getSdkVersion())) {
            getSdCardSetting();
            return;
        }
        getSdCardSetting();
        initActivityResult();
    }

    /**
     * Must run during onCreate, because androidx rejects registerForActivityResult once the
     * activity has reached STARTED.
     */
    public void initActivityResult() {
        startActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                if (data != null && result.getResultCode() == RESULT_OK) {
                    // Falls back to -1 if the extra is missing, which shows the VGA label because
                    // only 0 maps to HD.
                    recordStreamId = data.getIntExtra("bitstream_setting", -1);
                    video_resolution_status.setText(recordStreamId == 0 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
                }
            }
        });
    }

    /**
     * 获取内存卡剩余空间
     */
    private void getSdCardSetting() {
        progressDialogs(true);
        // The card query runs only after the device reports it is awake. A wake failure shows a
        // toast and leaves the capacity text empty.
        DeviceManager.getInstance().wakeDeviceThenRun(mDeviceId, new ActionCallback() {
            @Override
            public void onReady() {
                DeviceManager.getInstance().cacheTfCardInfoWithCallback(mDeviceId, new IGetTFCardInfoCallback() {
                    @Override
                    public void onError(int errorCode) {
                        dismissDialog();
                        // Code 1 offers a dialog whose confirm leads to the format prompt. Code 3
                        // and all other codes show a message and close the screen when confirmed.
                        if (errorCode == 1) {
                            CommonDialogs.getSharedInstance().showConfirmDialogAsync(DeviceSDSettingActivity.this, R.string.alert_title, getString(R.string.tfcard_identification_not_supported_tips), new RecordCallback() {
                                @Override
                                public void onConfirm() {
                                    whetherToFormat();
                                }
                            });
                        } else if (errorCode == 3) {
                            CommonDialogs.getSharedInstance().showConfirmDialogAsync(DeviceSDSettingActivity.this, R.string.alert_title, getString(R.string.tfcard_formating_tips), DeviceSDSettingActivity.this::finish);
                        } else {
                            CommonDialogs.getSharedInstance().showConfirmDialogAsync(DeviceSDSettingActivity.this, R.string.alert_title, getString(R.string.warnning_sd_card_not_found), DeviceSDSettingActivity.this::finish);
                        }
                    }

                    @Override
                    public void onSuccess(int storageAbility, int totalSize, int leftSize) {
                        dismissDialog();
                        // A totalSize of zero or less means no card is present
                        // and also guards the division below.
                        if (totalSize <= 0) {
                            CommonDialogs.getSharedInstance().showConfirmDialogAsync(DeviceSDSettingActivity.this, R.string.alert_title, getString(R.string.warnning_sd_card_not_found), DeviceSDSettingActivity.this::finish);
                        } else {
                            // Free fraction is leftSize over totalSize; e.g. 30 of 120 is 0.25, shown as "25%",
                            // and the bar is set to 75, meaning used space.
                            float freePercent = ((float) leftSize / (float) totalSize);
                            // The "#%" pattern multiplies by 100 and rounds to a whole number with
                            // a percent sign. Any comma is then turned into a dot.
                            String percentText = DecimalFormatUtil.getInstance().getPatternFormat("#%").format(freePercent).replace(",", ".");
                            ProgressBar progressBar = findViewById(R.id.progress_bar);
                            try {
                                // Drops the trailing character to get the number. If parsing
                                // fails, the catch shows "100" and a full bar instead.
                                int percent = Integer.parseInt(percentText.substring(0, percentText.length() - 1));
                                progressBar.setProgress(100 - percent);
                                String freeStr = String.format(getResources().getString(R.string.memory_card_capacity_tips), percentText);
                                sd_free.setText(freeStr);
                            } catch (Exception e) {
                                e.printStackTrace();
                                String freeStr = String.format(getString(R.string.memory_card_capacity_tips), "100");
                                sd_free.setText(freeStr);
                                progressBar.setProgress(100);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(int errCode) {
                dismissDialog();
                showToast(R.string.awake_device_failed_tips);
            }
        });
    }

    /**
     * Opens a confirmation dialog. Confirm closes it, shows a loading dialog and starts
     * formatting, and cancel only closes it.
     */
    private void whetherToFormat() {
        String buttonInfoLeft = getResources().getString(R.string.alert_title);
        String tips = getResources().getString(R.string.format_tfcard_prompt);
        DialogManager instance = DialogManager.getInstance();
        instance.showUtilDialog(this, new DialogCallback() {
            @Override
            public void onConfirm() {
                instance.dismissDialogs();
                progressDialogs();
                formatSdCard();
            }

            @Override
            public void onCancel() {
                instance.dismissDialogs();
            }
        });
        // Title, text and button styling are set after showUtilDialog on the same DialogManager
        // instance, so they apply to the dialog just opened.
        instance.setTitle(buttonInfoLeft);
        instance.setContentText(tips);
        instance.setLeftButtonTextColor(R.color.theme_color);
        instance.setRightButtonTextColor(R.color.theme_color);
        instance.setRightButtonText(getString(R.string.ok_btn));

    }

    //格式化sd卡
    private void formatSdCard() {
        // Captured before the wake-up call, so the elapsed time measured on success includes the
        // time spent waking the device.
        long start = System.currentTimeMillis();
        DeviceManager.getInstance().wakeDeviceThenRun(mDeviceId, new ActionCallback() {
            @Override
            public void onReady() {
                progressDialogs();
                viewerDevice.formatTFCard(new IResultCallback() {
                    @Override
                    public void onError(int errorCode) {
                        dismissDialog();
                        // On failure the screen stays open so the user can try again.
                        showToast(R.string.warnning_sd_card_format_failed);
                    }

                    @Override
                    public void onSuccess() {
                        long end = System.currentTimeMillis() - start;
                        long formatNumTime = end / 1000;
                        dismissDialog();
                        showToast(R.string.format_success);
                        // A successful format closes the screen instead of querying the card
                        // again.
                        finish();
                    }
                });
            }

            @Override
            public void onError(int errCode) {
                dismissDialog();
                showToast(R.string.awake_device_failed_tips);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The tracker id set here is cleared in onPause, so tracking is scoped to the time the
        // screen is visible.
        EventTracker.setUserId("SD卡容量");
        EventTracker.initTracker(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.clearUserId("SD卡容量");
        EventTracker.flushEvents(this);
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    /**
     * 销毁实例。
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands cleanup for this device id to DeviceManager when the screen is destroyed.
        DeviceManager.getInstance().destroy(mDeviceId);
    }

}
