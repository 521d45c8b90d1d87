/*
 * Turns viewer SDK event notices into user-facing notifications. Each manager registers itself
 * with the SDK for event notices and alarm events when it is constructed. Background events become
 * local pushes and foreground events become alarm messages, both through the push
 * NotificationManager. The static accessor creates one shared instance on first call and returns
 * it afterwards.
 */
package com.torrelia.care.viewer.message;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.framwork.manager.CloudEventManager;

public class EventNoticeManager extends CloudEventManager implements IEventNoticeListener {

    public static EventNoticeManager instance2;

    public EventNoticeManager() {
        ZJViewerSdk.getInstance().registerEventNoticeListener(this);
        ZJViewerSdk.getInstance().registerAlarmEventListener(this);
    }

    public static EventNoticeManager getInstance2(Context context) {
        if(instance2 == null) {
            instance2 = new EventNoticeManager();
        }
        return instance2;
    }

    @Override
    public void onBackgroundEvent(EventBean event) {
        NotificationManager.getInstance().localPush(event);
    }

    @Override
    public void onForegroundEvent(EventBean event) {
        NotificationManager.getInstance().alarmMsg(event);
    }
}
