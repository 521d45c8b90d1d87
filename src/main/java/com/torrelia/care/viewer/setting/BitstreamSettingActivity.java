/*
 * Lets the user choose between a device's two recording streams and applies the choice to the
 * device before returning. The current stream id arrives in the "bitstream_setting" extra and
 * drives the two toggles. Once the device accepts a change, the id is sent back under the same key
 * with RESULT_OK. Applying a choice wakes the device, reads its record settings from the SDK's IoT
 * list, replaces only the stream id and writes the full record settings back.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.bean.prop.RecordProp;
import com.torrelia.framwork.manager.DeviceManager;

import app.track.PageTrack;
import callback.ActionCallback;
import com.hm.base.utils.JsonSerializer;

import java.util.List;

@PageTrack
public class BitstreamSettingActivity extends BaseActivity {
	private int streamId;//0：高清, 1：标清
	private String deviceId;
	private ToggleButton vga_toggle,hd_toggle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(false, R.layout.activity_bitstream_setting);
		setTitleContent(R.string.bitstream_selection);
		streamId = getIntent().getIntExtra("bitstream_setting", 0);
		deviceId = getIntent().getStringExtra("deviceId");
		initView();
	}

	private void initView() {
		vga_toggle = findViewById(R.id.vga_toggle);
		hd_toggle = findViewById(R.id.hd_toggle);
		findViewById(R.id.bitstream_vga_layout).setOnClickListener(this);
		findViewById(R.id.bitstream_hd_layout).setOnClickListener(this);
		// Any value other than 1 displays as high definition.
		if (streamId == 1) {
			vga_toggle.setChecked(true);
			hd_toggle.setChecked(false);
		} else {
			vga_toggle.setChecked(false);
			hd_toggle.setChecked(true);
		}
	}

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // The field is set before setStreamType because the callbacks read streamId when building
        // and confirming the request.
        super.onClick(v);
        switch (v.getId()) {
        case R.id.bitstream_vga_layout:
            streamId = 1;
            setStreamType();
            break;
        case R.id.bitstream_hd_layout:
            streamId = 0;
            setStreamType();
            break;

        case R.id.back_layout:
            finish();
            break;
        }
    }

    /**
     * Shows a progress dialog, which both result callbacks dismiss.
     */
    private void setStreamType() {
        progressDialogs();
        // The record settings are read and written only after the device reports it is ready.
        DeviceManager.getInstance().wakeDeviceThenRun(deviceId, new ActionCallback() {

            @Override
            public void onReady() {
                InnerIoTBean record = null;
                RecordProp recordProp = null;
                List<InnerIoTBean> iotList = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo()
                        .getIoTList();
                if (iotList != null && iotList.size() > 0) {
                    // Only the first RECORD entry is used.
                    for (InnerIoTBean bean : iotList) {
                        if (bean.getIoTType() == AIIoTTypeEnum.RECORD) {
                            record = bean;
                            recordProp = JsonSerializer.fromJson(bean.getProp(),
                                    RecordProp.class);
                            break;
                        }
                    }
                }
                // With no RECORD entry, defaults are built with full and loop recording on and
                // stream 0; the stream id is then replaced with the chosen one just below.
                if (recordProp == null) {
                    ZJLog.e(TAG, "cant find Record IoT");
                    recordProp = new RecordProp();
                    recordProp.setRecordFull(true);
                    recordProp.setStreamID(0);
                    recordProp.setRecordLoop(true);
                }
                recordProp.setStreamID(streamId);
                final String propJson = JsonSerializer.toJson(recordProp);
                final List<InnerIoTBean> finalIotList = iotList;
                // The open flag comes from the existing entry, or is true when there is none; loop
                // and full recording keep their current values.
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                        .setRecordProp(record == null || record.getOpenFlag(),
                        recordProp.getRecordLoop(), recordProp.getRecordFull(),
                        recordProp.getStreamID(), new IResultCallback() {

                            @Override
                            public void onSuccess() {
                                dismissDialog();
                                // The toggles change only after the device confirms.
                                if (streamId == 1) {
                                    vga_toggle.setChecked(true);
                                    hd_toggle.setChecked(false);
                                } else {
                                    vga_toggle.setChecked(false);
                                    hd_toggle.setChecked(true);
                                }
                                // The new prop JSON is written into the RECORD bean of the list
                                // read earlier, so that list matches the value just sent.
                                if (finalIotList != null) {
                                    for (InnerIoTBean bean : finalIotList) {
                                        if (bean.getIoTType() == AIIoTTypeEnum.RECORD) {
                                            bean.setProp(propJson);
                                            break;
                                        }
                                    }
                                }
                                backPressed();
                            }

                            @Override
                            public void onError(int errorCode) {
                                // On failure the screen stays open and shows a toast.
                                dismissDialog();
                                showToast(R.string.warnning_request_failed);
                            }
                        });
            }

        });
	}
	
	/**
	 * Returns the applied stream id to the caller under the key it was read from, then closes.
	 */
	private void backPressed(){
		Intent intent = new Intent();
    	intent.putExtra("bitstream_setting", streamId);
    	setResult(RESULT_OK, intent);
    	finish();
	}
	
	@Override
	public void appBackgroudFinish() {
		finish();
	}
}
