/*
 * Shows one event's details: a title by event type, device name and id, creation time, up to three
 * recognized faces with names, and the event image. In AP mode the device id comes from the intent
 * and a single recorded image is loaded. Otherwise the id comes from the event, and a list of
 * cloud bitmaps is downloaded and cycled by a main-thread Handler every 500 ms. Face names are
 * filled through FaceLabelLoader and FaceLabelPageCallback, which load faceLabelList and count
 * down pending groups before showFaceName runs. The button opens TimerLineActivity at the event
 * time.
 */
package com.torrelia.care.viewer.message;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.callback.IFaceLabelInfoCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.timeLine.TimerLineActivity;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util3.DateUtil2;
import app.util3.ImageUtils;
import app.util3.MediaShareUtils;
import app.util3.PersianDateConverter;

public class MessageDetailsActivity extends BaseActivity {

    private TextView device_name_tv;
    private TextView device_id_tv;
    private TextView event_createtime_tv;
    private TextView event_time_title_tv;
    private ImageView event_image_iv;
    private Button view_event_btn;
    /**
     * Chooses local record playback and images (true) or cloud images and cloud timeline (false).
     */
    private boolean apMode;
    private ViewGroup.LayoutParams event_image_params;
    private String mDeviceId;
    private EventBean mEvent;
    /**
     * Frames from the cloud download that the Handler cycles through.
     */
    private List<Bitmap> imageList = new ArrayList<>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to an empty EventBean rather than null, so later calls on
        // mEvent have an object to work on.
        mEvent = getIntent().getParcelableExtra("intent_event_bean");
        if (mEvent == null) {
            mEvent = new EventBean();
        }
        ZJLog.i(TAG, "event: " + mEvent.toString());
        setContentView(false, R.layout.message_details_layout);
        setTitleContent(getEventTypeTitle(mEvent));
        apMode = getIntent().getBooleanExtra("ap_mode", false);
        String apModeDeviceId = getIntent().getStringExtra("deviceId");
        // The AP-mode device id comes from the intent; in cloud mode it is the event's own device
        // id.
        if (apMode) {
            //ap模式
            mDeviceId = apModeDeviceId;
        } else {
            mDeviceId = mEvent.getDeviceId();
        }
        // initView must come first: getEventImage and the Handler draw into event_image_iv, which
        // initView looks up.
        initView();
        getEventImage();
    }

    /**
     * Returns the input unchanged unless it is non-empty and the app uses Persian dates. In that
     * case it parses the string as yyyy-MM-dd HH:mm:ss, converts the date through
     * PersianDateConverter, and appends the clock part that follows the first space unchanged.
     */
    private String getCreateTime(String createTime) {
        if (!(createTime.isEmpty())) {
            if (BaseApplication.getInstance().isPersiaDate()) {
                String timeArr[] = createTime.split(" ");
                String pattle = "yyyy-MM-dd HH:mm:ss";
                Date pTime = DateUtil2.parseWithPattern(createTime, pattle);
                PersianDateConverter converter = PersianDateConverter.INSTANCE;
                createTime = converter.fromDate(pTime).getIsoDate() + " " + timeArr[1];
            }
        }
        return createTime;
    }

    //获取云相册图片
    private void getEventImage() {
        // AP mode asks Glide for the recorded event image by local event id, with a placeholder.
        // Cloud mode downloads the image list using the group id and file name taken from intent
        // extras.
        if (apMode) {
            GlideImageManager.getInstance().requestRecordEventImage(this, mDeviceId, mEvent.getLocalEid(),
                    event_image_iv, R.mipmap.demo_video_thumbnail);
        } else {
            String cameraGroupId = getIntent().getStringExtra("image_name");
            String fileName = getIntent().getStringExtra("image_time");
            ZJViewerSdk.getInstance().newImageInstance(mDeviceId).downloadCloudImage(cameraGroupId, fileName, new IImageCloudCallback() {
                @Override
                public void onSuccess(String imgName, List<Bitmap> imagePaths) {
                    if (imagePaths != null && imagePaths.size() != 0 && !isDestroyed()) {
                        imageList = imagePaths;
                        // Only a non-empty result starts the playback loop; errors, empty lists
                        // leave the placeholder, and a result after onDestroy is dropped.
                        handler.sendEmptyMessage(1000);
                    }
                }

                @Override
                public void onError(int error) {

                }
            });

        }
    }

    /**
     * Frame loop on the main looper. Each message 1000 shows frame i scaled to the view's width,
     * schedules the next message in 500 ms and advances i. Example: three frames show 0, 1, 2, 0,
     * and so on, one full cycle every 1.5 s. dismissDialog is called on every tick. If the list is
     * empty or null, no next message is scheduled and the loop stops.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                dismissDialog();
                if (imageList != null && imageList.size() > 0) {
                    // Wrapping before reading also covers a later, shorter list replacing
                    // imageList while i points past its end.
                    if (i >= (imageList.size())) {
                        i = 0;
                    }
                    Bitmap showImage = imageList.get(i);
                    Bitmap scaledBitmap = ImageUtils.Companion.getInstance().scaleBitmapToWidth(MessageDetailsActivity.this, showImage, event_image_iv.getWidth());
                    // A null scaled bitmap keeps the previous frame on screen, but the loop still
                    // continues.
                    if (scaledBitmap != null) {
                        event_image_iv.setImageBitmap(scaledBitmap);
                    }
                    handler.sendEmptyMessageDelayed(1000, 500L);
                    i++;
                }
            }
        }
    };

    /**
     * Index of the next frame to show; read and written only inside the Handler on the main
     * thread.
     */
    int i;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending frame messages ends the loop once the activity is destroyed.
        handler.removeMessages(1000);
    }



    /**
     * Maps the event id to a title string. Several ids share a title, such as door open and door
     * close, and any unlisted id falls back to the motion-detect label.
     */
    private int getEventTypeTitle(EventBean eventBean) {
        if (eventBean.getEventId() == EventTypeID.MOTION) {
            return R.string.alarm_motion_detect_label;
        } else if (eventBean.getEventId() == EventTypeID.MOTION_EVENT_FENCE_IN) {
            return R.string.alarm_motion_fence_in_detect_label;
        } else if (eventBean.getEventId() == EventTypeID.HUMAN_DETECT) {
            return R.string.push_body_detected_alert_title;
        } else if (eventBean.getEventId() == EventTypeID.ELECTRIC_VEHICLE) {
            return R.string.non_motor_vehicle_detection;
        } else if (eventBean.getEventId() == EventTypeID.HUMAN_IR_ALARM_433) {
            return R.string.setting_body_sensor_label;
        }else if (eventBean.getEventId() == EventTypeID.DOOR_MAGNETIC_OPEN_433||
                eventBean.getEventId() == EventTypeID.DOOR_MAGNETIC_CLOSE_433) {
            return R.string.setting_gate_sensor_label;
        }else if (eventBean.getEventId() == EventTypeID.SMOKE_ALARM_433) {
            return R.string.setting_smoke_sensor_label;
        }else if (eventBean.getEventId() == EventTypeID.GAS_ALARM_433) {
            return R.string.setting_gas_sensor_label;
        } else if (eventBean.getEventId() == EventTypeID.FACE) {
            return R.string.alarm_face_detect_label;
        } else if (eventBean.getEventId() == EventTypeID.SIGNLANGUAGE_OK || eventBean.getEventId() == EventTypeID.TOUCHCALL) {
            return R.string.voice_calls;
        } else if (eventBean.getEventId() == EventTypeID.DOORBELL || eventBean.getEventId() == EventTypeID.INNER_DOORBELL) {
            return R.string.rings_alarm;
        } else if (eventBean.getEventId() == EventTypeID.VIDEO_CALL_ANSWER) {
            return R.string.video_call_pop_title;
        }
        return R.string.alarm_motion_detect_label;
    }

    /**
     * Cache of face labels for this device. Null means no download has started; once created, it
     * is shared by all face slots and filled by FaceLabelPageCallback.
     */
    List<FaceLabelBean> faceLabelList;

    private void getFaceLabelName(String labelId, final TextView tv) {
        ZJLog.i(TAG, "getFaceLabelName label: " + labelId);
        // Only the first call starts the group download, and its label is resolved when all groups
        // finish. Later calls, including ones made while that download is still running, search
        // whatever the list holds now and use the remote single-label lookup when nothing matches.
        if (this.faceLabelList == null) {
            this.faceLabelList = new ArrayList<>();
            final IZJViewerAI viewerAI = ZJViewerSdk.getInstance().newAIInstance(mDeviceId);
            viewerAI.getAIGroupList(new FaceLabelLoader(this, viewerAI, labelId, tv));
        } else {
            showFaceName(labelId, tv);
        }
    }

    /**
     * Number of label groups still loading. It is set by FaceLabelLoader, decremented once per
     * finished group, and showFaceName runs when it reaches zero or below.
     */
    int count;
    int PAGE_NO = 0;

    private final int PAGE_SIZE = 100;

    /**
     * Looks for labelId as a top-level label id, or in any label's sub-label list, where a match
     * takes the parent's name. A direct match stops the scan at once. A sub-label match only
     * leaves the inner loop, so later entries are still checked and a later match overwrites the
     * name.
     */
    final void showFaceName(String labelId, TextView tv) {
        String labelName = "";
        for (FaceLabelBean vBean : faceLabelList) {
            if (labelId.equals(vBean.getFaceLabelID())) {
                ZJLog.i(TAG, "find label from father list, name: " + vBean.getFaceLabelName());
                labelName = vBean.getFaceLabelName();
                break;
            }
            List<String> subList = vBean.getSubLabelIDList();
            if (subList == null || subList.size() == 0) {
                continue;
            }
            for (String subLabelID : subList) {
                if (labelId.equals(subLabelID)) {
                    ZJLog.i(TAG, "find label from sub list, use father name: " + vBean.getFaceLabelName());
                    labelName = vBean.getFaceLabelName();
                    break;
                }
            }
        }
        // With no local name, the single-label request sets the text when it succeeds; on error
        // the text is left as it was.
        if (TextUtils.isEmpty(labelName)) {
            //本地找不到ID,去获取单个人脸ID
            ZJLog.i(TAG, "find label failed by local, so find remote");
            final IZJViewerAI viewerAI = ZJViewerSdk.getInstance().newAIInstance(mDeviceId);
            final TextView view = tv;
            viewerAI.getFaceLabelInfo(labelId, new IFaceLabelInfoCallback() {

                @Override
                public void onError(int error) {
                    ZJLog.i(TAG, "getFaceLabelInfo error:" + error);
                }

                @Override
                public void onSuccess(FaceLabelBean info) {
                    ZJLog.i(TAG, "getFaceLabelInfo:" + info.toString());
                    view.setText(info.getFaceLabelName());
                }
            });
        } else {
            tv.setText(labelName);
        }
    }

    private void initView() {
        device_name_tv = findViewById(R.id.device_name_tv);
        device_id_tv = findViewById(R.id.device_id_tv);
        event_createtime_tv = findViewById(R.id.event_createtime_tv);
        event_time_title_tv = findViewById(R.id.event_time_title_tv);
        event_image_iv = findViewById(R.id.event_image_iv);
        event_image_params = event_image_iv.getLayoutParams();
        //获取人脸图片
        View item1 = findViewById(R.id.item1);
        View item2 = findViewById(R.id.item2);
        View item3 = findViewById(R.id.item3);
        ImageView imageView1 = findViewById(R.id.round_image_view1);
        ImageView imageView2 = findViewById(R.id.round_image_view2);
        ImageView imageView3 = findViewById(R.id.round_image_view3);
        TextView item1Name = findViewById(R.id.item1_name);
        TextView item2Name = findViewById(R.id.item2_name);
        TextView item3Name = findViewById(R.id.item3_name);
        List<EventBean.FaceInfo> infos = mEvent.getFaceInfoList();
        if (infos != null) {
            // Only the first three face entries fill the three fixed slots, and each slot is made
            // visible only when a face exists for it.
            for (int i = 0; i < infos.size(); i++) {
                EventBean.FaceInfo faceInfo = infos.get(i);
                ZJLog.i(TAG, "event faceInfo:" + faceInfo.toString());
                String imageUrl = faceInfo.getFaceFileID();
                if (i == 0) {
                    item1.setVisibility(View.VISIBLE);
                    GlideImageManager.getInstance().requestCloudFaceImage(this,
                            mDeviceId, imageUrl, imageView1, R.drawable.user_icon);
                    getFaceLabelName(faceInfo.getFaceLabelId(), item1Name);
                } else if (i == 1) {
                    item2.setVisibility(View.VISIBLE);
                    GlideImageManager.getInstance().requestCloudFaceImage(this,
                            mDeviceId, imageUrl, imageView2, R.drawable.user_icon);
                    getFaceLabelName(faceInfo.getFaceLabelId(), item2Name);
                } else if (i == 2) {
                    item3.setVisibility(View.VISIBLE);
                    GlideImageManager.getInstance().requestCloudFaceImage(this,
                            mDeviceId, imageUrl, imageView3, R.drawable.user_icon);
                    getFaceLabelName(faceInfo.getFaceLabelId(), item3Name);
                }
            }
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The image is the screen width less 24 dp, with a 16:9 height. Example: a 1080 px screen
        // at density 3 gives 1080 - 72 = 1008 px wide and 1008 * 9 / 16 = 567 px high.
        event_image_params.width = dm.widthPixels - MediaShareUtils.dpToPxWithContext(this, 24.0F);
        event_image_params.height = event_image_params.width * 9 / 16;
        event_image_iv.setLayoutParams(event_image_params);
        view_event_btn = findViewById(R.id.view_event_btn);
        // Clicks reach this activity's onClick, which opens the timeline.
        view_event_btn.setOnClickListener(this);
        if (apMode) {
            view_event_btn.setText(R.string.message_details_review_streamer_video_tips);
        } else {
            view_event_btn.setText(R.string.view_video);
        }
        //显示设备名称
        String deviceName = DeviceManager.getInstance().getDeviceDisplayName(mDeviceId);
        // Devices without a display name show the default new-device name instead.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = getResources().getString(R.string.default_new_device_name);
        }
        device_name_tv.setText(deviceName);
        device_id_tv.setText(mDeviceId);
        // Video-call answers relabel the time field as a duration, but it still shows the value
        // from getCreateTime.
        if (mEvent.getEventId() == EventTypeID.VIDEO_CALL_ANSWER) {
            //视频通话
            event_time_title_tv.setText(R.string.text_duration);
        }
        event_createtime_tv.setText(getCreateTime(mEvent.getCreateTime()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opens the timeline at the event's creation time, passing the device id, display name and
        // panoramic-lens flag. AP mode uses the record timeline; cloud mode uses the cloud
        // timeline and also passes the device's camera group id.
        if (v.getId() == R.id.view_event_btn) {
            Intent intent = new Intent(MessageDetailsActivity.this, TimerLineActivity.class);
            if (apMode) {
                //ap模式播放流媒体
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("device_name", DeviceManager.getInstance().getDeviceDisplayName(mDeviceId));
                intent.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_RECORD);
                intent.putExtra("given_time", mEvent.getCreateTime());
                intent.putExtra("isfisheyecamera", DeviceManager.getInstance().isPanoramicLens(mDeviceId));
            } else {
                intent.putExtra("groupId", DeviceManager.getInstance().getCameraGroupId(mDeviceId));
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("device_name", DeviceManager.getInstance().getDeviceDisplayName(mDeviceId));
                intent.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_CLOUD);
                intent.putExtra("given_time", mEvent.getCreateTime());
                intent.putExtra("isfisheyecamera", DeviceManager.getInstance().isPanoramicLens(mDeviceId));
            }
            startActivity(intent);
        }
    }
}
