/*
 * Full-screen reminder for doorbell or one-key call events. Reads deviceId, groupId and the event
 * from the intent, shows the device's display name and the event time, then either opens live
 * video for that device or closes.
 */
package com.torrelia.care.viewer.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.manager.DeviceManager;

/**
 * 强提醒页面：门铃呼叫、一键呼叫等事件到来时全屏提示，可接听（进入实时视频）或挂断。
 */
public class AlarmStrongReminderActivity extends BaseActivity {

    private String deviceId;
    private String groupId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.alarm_strong_activity);
        deviceId = getIntent().getStringExtra("deviceId");
        groupId = getIntent().getStringExtra("groupId");
        // May be null when the extra is missing; the time view then keeps its layout text.
        EventBean eventBean = getIntent().getParcelableExtra("intent_event_bean");

        TextView titleText = findViewById(R.id.title_text);
        titleText.setText(DeviceManager.getInstance().getDeviceDisplayName(deviceId));
        TextView createTimeText = findViewById(R.id.event_create_time_tv);
        if (eventBean != null) {
            createTimeText.setText(eventBean.getCreateTime());
        }
        // Hanging up only closes this screen and sends nothing to the device.
        findViewById(R.id.hang_up_bell).setOnClickListener(v -> finish());
        findViewById(R.id.answer_doorbell_video_layout).setOnClickListener(v -> {
            Intent intent = new Intent(this, LiveVideoActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);
            // Finishes after starting live video, so back from the video does not return to the
            // reminder.
            finish();
        });
    }
}
