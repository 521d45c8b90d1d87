/*
 * Turns an incoming alarm EventBean either into an in-app reaction or into a system notification.
 * alarmMsg filters each event by the allowed-event list, shared-device rules, the global
 * full-screen switch and the per-device StrongReminderModel rows stored with LitePal. It then
 * posts a "doorbell_event" bus message for an in-app banner, opens an alarm activity directly, or
 * queues the event on a main-looper handler when the app is in the background. The handler saves
 * the message's full-screen flag in the static isFullScreen field and calls localPush. localPush
 * checks the device's push type, builds a LocalPushBean title and body for the event id, and sends
 * either a plain or a media notification depending on the motion PushFlag property. Both senders
 * draw from the shared counter AppCacheDir.notificationId, which serves as both the notification
 * id and the PendingIntent request code.
 */
package com.torrelia.care.viewer.push.mediapush;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.EventGroup;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.eightbitlab.rxbus.Bus;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.ad.AdvertisingActivity;
import com.torrelia.care.viewer.main.AlarmMsgActivity;
import com.torrelia.care.viewer.main.AlarmStrongReminderActivity;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.main.CareViewerApplication;
import com.torrelia.care.viewer.main.LiveVideoActivity;
import com.torrelia.framwork.bean.DeviceConfig;
import com.torrelia.framwork.bean.PairInfo;
import com.torrelia.framwork.eventBus.bean.BusNotifyEvent;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.MotionAlarmPolicy;
import com.torrelia.hubiotmodule.camera_device.model.StrongReminderModel;

import device.cache.DeviceConfigCache;

import app.alert.AlertEventConfig;
import app.device3.AppCacheDir;
import app.util3.PrefsHelper;

import java.util.Iterator;
import java.util.List;

import androidx.annotation.NonNull;

import org.litepal.LitePal;

/**
 * Inherits the alert configuration it reads and writes: the fullScreenAlert, isVoiceSwitch and
 * isVibrationSwitch flags, and the event-id lists returned by getEventList, getShareUserEventList
 * and getNoHandleStrongRemindEventList.
 */
public class NotificationManager extends AlertEventConfig {
    private final String TAG = NotificationManager.class.getSimpleName();

    private static NotificationManager instance = null;

    /**
     * Log tag for the filtering and routing steps in alarmMsg.
     */
    private final String frontTag = "FRONT_PUSH";

    /**
     * Wall-clock milliseconds, recorded after a motion, fence-in, fence-out, non-motor-vehicle or
     * human-detect notification has been prepared in localPush.
     */
    private long lastPushTime;

    /**
     * Static so that the static nested handler can write it and both notification senders can read
     * it. The handler sets it from each message just before calling localPush, so it holds the
     * flag of the most recent queued event and decides whether a full-screen intent to
     * AlarmMsgActivity is attached.
     */
    private static boolean isFullScreen = false;

    private final String backgroundTag = "BACKGROUND_PUSH";

    /**
     * Bound to the main looper, so queued background events are handled one at a time, in the
     * order they were sent, on the UI thread.
     */
    private final PushLocalHandler mPushHandler = new PushLocalHandler(Looper.getMainLooper());

    /**
     * Receives the messages built by backgroundInformNotice: msg.obj carries the EventBean and the
     * data bundle carries the "isFullScreen" flag.
     */
    public static class PushLocalHandler extends Handler {

        public PushLocalHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            // Read before localPush runs, because the notification senders consult the static flag
            // rather than a parameter. Bundle.getBoolean yields false when the key is absent.
            isFullScreen = (msg.getData().getBoolean("isFullScreen"));
            EventBean event = (EventBean) msg.obj;
            List<Activity> activities = BaseApplication.activityList;
            try {
                // The push is posted through the top activity's UI thread. If the activity list is
                // empty, the push runs here directly, as this handler already uses the main looper.
                if (activities.isEmpty()) {
                    NotificationManager.getInstance().localPush(event);
                } else {
                    // Picks the last entry of the activity list, which is treated as the top
                    // activity.
                    activities.get(activities.size() - 1).runOnUiThread(() -> {
                        NotificationManager.getInstance().localPush(event);
                    });
                }
            } catch (Exception e) {
                // Any exception thrown while building or posting the notification is logged here
                // and the event is dropped, so one bad event does not crash the main looper.
                Log.e("notificationmanager","s失败");
            }
        }
    }

    /**
     * Lazy singleton. The method is synchronized so that two threads calling it for the first time
     * cannot create two instances, which would each keep their own lastPushTime.
     */
    public synchronized static NotificationManager getInstance() {
        if (instance == null) {
            instance = new NotificationManager();
        }
        return instance;
    }

    private NotificationManager() {

    }

    /**
     * Returns the same list that alarmMsg treats as the events allowed through: an id missing from
     * a non-null list makes alarmMsg return at once.
     */
    public List<Integer> getIgnoreEventList() {
        return getEventList();
    }

    /**
     * Writes the inherited flag that alarmMsg checks after the shared-device filter. When it is
     * false, alarmMsg returns before any banner, activity or notification is produced.
     */
    public void setFullScreenAlert(boolean fullScreenAlert) {
        this.fullScreenAlert = fullScreenAlert;
    }

    public void setWeakNotice(boolean weakNotice) {
        this.weakNotice = weakNotice;
    }

    /**
     * Does nothing while the app is in the foreground. For example, the strong-reminder loop in
     * alarmMsg reaches this call in the foreground when a row has neither the banner nor the
     * full-screen radio set, and that event is then dropped.
     */
    private void backgroundInformNotice(EventBean eventBean, boolean isFullScreenAlert) {
        ZJLog.e(TAG, "isForeground:" + BaseApplication.isForeground);
        if (!BaseApplication.isForeground) {
            Message message = new Message();
            message.obj = eventBean;
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFullScreen", isFullScreenAlert);
            message.setData(bundle);
            mPushHandler.sendMessage(message);
        }
    }

    /**
     * Opens the strong-reminder screen for an event directly, without a notification. The group id
     * is looked up through the event's own device id, not through the deviceId argument, which may
     * be the split prefix.
     */
    public void videoCallAlarmMsg(Context context, String deviceId, EventBean eventBean) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, AlarmStrongReminderActivity.class);
        intent.putExtra("eventType", eventBean.getEventType());
        intent.putExtra("intent_event_bean", eventBean);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("groupId", ZJViewerSdk.getInstance().newDeviceInstance(eventBean.getDeviceId()).getDeviceInfo().getGroupId());
        // NEW_TASK is needed because callers pass the application context, and starting an
        // activity from a non-activity context requires it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the full-screen alarm list for one event. The device id is first swapped for its
     * paired id when PushHandler knows one for the event's IoT id.
     */
    public void alarmMsgFromPush(Context context, String deviceId, EventBean eventBean) {
        String pairDeviceId = PushHandler.getInstance().getPairDeviceId(deviceId, eventBean.getIoTId());
        if (!TextUtils.isEmpty(pairDeviceId)) {
            deviceId = pairDeviceId;
        }
        Intent intent = new Intent(context, AlarmMsgActivity.class);
        // An event device id containing "_" is treated as a sub-device. The full id, for example
        // "CAM_2", is passed unchanged with intent_sub_device set to true, and the resolved pair
        // id is ignored.
        if (!TextUtils.isEmpty(eventBean.getDeviceId()) && eventBean.getDeviceId().contains("_")) {
            intent.putExtra("deviceId", eventBean.getDeviceId());
            intent.putExtra("intent_sub_device", true);
        } else {
            intent.putExtra("deviceId", deviceId);
        }
        intent.putExtra("eventType", eventBean.getIoTType());
        intent.putExtra("eventID", eventBean.getEventId());
        intent.putExtra("intent_event_create_time", eventBean.getCreateTime());
        intent.putExtra("from_push", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Posts the in-app "doorbell_event" bus message. DOORBELL_SINGLE and DOORBELL_SPLIT devices
     * get it in both branches, because the second condition also lists them, so the first branch
     * adds only the log line for their non-motion, non-IR events. Any other device needs the
     * motion switch for pairDeviceId, or an event id in the no-handle strong-remind list, or the
     * PICTURE_DOORBELL type.
     */
    private void sendBannerReminder(EventBean eventBean, String deviceId, int eventType, String pairDeviceId) {
        DeviceTypeEnum deviceTypeEnum = DeviceManager.getInstance().getDeviceType(deviceId);
        if ((deviceTypeEnum == DeviceTypeEnum.DOORBELL_SINGLE || deviceTypeEnum == DeviceTypeEnum.DOORBELL_SPLIT)
                && eventType != EventTypeID.MOTION && eventType != EventTypeID.HUMAN_IR_ALARM_433) {
            ZJLog.e(TAG, "alarmMsg Doorbell:" + eventBean.toString());
            Bus.INSTANCE.send(new BusNotifyEvent("doorbell_event", eventBean));
        } else {
            if (PushHandler.getInstance().getMotionSwitch(pairDeviceId) || getNoHandleStrongRemindEventList().contains(eventBean.getEventId())
                    || deviceTypeEnum == DeviceTypeEnum.DOORBELL_SINGLE || deviceTypeEnum == DeviceTypeEnum.DOORBELL_SPLIT
                    || deviceTypeEnum == DeviceTypeEnum.PICTURE_DOORBELL) {
                Bus.INSTANCE.send(new BusNotifyEvent("doorbell_event", eventBean));
            }
        }
    }

    /**
     * Entry point for a live alarm event. Synchronized because it mutates the bean's device id and
     * the static voice and vibration flags. Each early return below drops the event without any
     * banner or notification.
     */
    public synchronized void alarmMsg(EventBean eventBean) {
        // A null list lets every event through. A non-null list acts as an allow-list of event
        // ids.
        if (getEventList() != null && !getEventList().contains(eventBean.getEventId())) {
            ZJLog.e(frontTag, "cant show full screen alert eventType:" + eventBean.getEventType());
            return;
        }
        ZJLog.e(frontTag, "alarmMsg:" + eventBean.toString());
        String deviceId = eventBean.getDeviceId();
        int eventType = eventBean.getEventType();
        DeviceTypeEnum deviceTypeEnum = DeviceManager.getInstance().getDeviceType(deviceId);
        // This is true when the event id is in the share-user list or the device
        // is a PICTURE_DOORBELL. Shared devices alert only in that case.
        boolean isShareUserEvent = (!getShareUserEventList().contains(eventBean.getEventId()) && deviceTypeEnum != DeviceTypeEnum.PICTURE_DOORBELL) ? false : true;
        // Shared devices alert only for share-user events, as decided by isShareUserEvent. Devices
        // the user owns skip this check.
        if (DeviceManager.getInstance().isShareDevice(eventBean.getDeviceId()) && !isShareUserEvent) {
            ZJLog.e(frontTag, "分享设备不弹出报警");
            return;
        }

        // 开关控制，有全屏才处理
        if (!AlertEventConfig.fullScreenAlert) {
            return;
        }

        // The IoT id selects which paired device, if any, the event belongs to.
        String pairDeviceId = PushHandler.getInstance().getPairDeviceId(deviceId, eventBean.getIoTId());

        // Plain ids such as "CAM" fall back to themselves when there is no pair, and the chosen id
        // is written back into the bean so that localPush and the activities see it. An underscore
        // id such as "CAM_3" keeps the bean unchanged and uses only "CAM" for the lookups below,
        // unless the part before the underscore is empty.
        if (TextUtils.isEmpty(deviceId) || !deviceId.contains("_")) {
            pairDeviceId = TextUtils.isEmpty(pairDeviceId) ? deviceId : pairDeviceId;
            eventBean.setDeviceId(pairDeviceId);
            if (TextUtils.isEmpty(pairDeviceId)) {
                return;
            }
        } else {
            String[] deviceIds = deviceId.split("_");
            if (!TextUtils.isEmpty(deviceIds[0])) {
                deviceId = deviceIds[0];
            }
        }
        // When notices are turned off, only INNER_DOORBELL events get through. This test uses the
        // event type, while most other list checks use the event id.
        if (!BaseApplication.isShowNotice && eventBean.getEventType() != EventTypeID.INNER_DOORBELL) {
            return;
        }
        // This is true only when the device supports RSV video and the event is a video-call
        // answer or a touch call. The same capability check in localPush ignores the event id.
        boolean isSupportRSVVideo = DeviceAbilityTools.INSTANCE.isSupportRSVVideo(deviceId)
                && (eventBean.getEventId() == EventTypeID.VIDEO_CALL_ANSWER || eventBean.getEventId() == EventTypeID.TOUCHCALL);
        boolean isStrongRemind = isSupportRSVVideo || getNoHandleStrongRemindEventList().contains(eventBean.getEventId());
        // The strong-reminder branch runs only when the device has a stored StrongReminderModel
        // row or the event counts as a strong remind, and the event id is also in EventGroup's
        // type list. Every other event reaches the user only if it is high priority: as a banner
        // in the foreground or as a notification in the background.
        if (!(LitePal.isExist(StrongReminderModel.class, "deviceId = ? ", deviceId) || isStrongRemind)
                || !(EventGroup.getEventTypeList().contains(eventBean.getEventId()))) {
            if (EventGroup.getHighPriorityEventList().contains(eventBean.getEventId())) {
                if (!BaseApplication.isForeground) {
                    backgroundInformNotice(eventBean, false);
                } else {
                    sendBannerReminder(eventBean, deviceId, eventType, pairDeviceId);
                }
            }
        } else {
            // RSV video calls open the call screen straight away, in both the foreground and the
            // background, and skip the per-device reminder rows.
            if (isSupportRSVVideo) {
                videoCallAlarmMsg(BaseApplication.getInstance(), deviceId, eventBean);
                return;
            }

            if (isStrongRemind) {
                if (BaseApplication.isForeground) {
                    sendBannerReminder(eventBean, deviceId, eventType, pairDeviceId);
                } else {
                    backgroundInformNotice(eventBean, false);
                }
                return;
            }

            // Every row stored for the device whose switch is on acts on the event, so duplicate
            // rows can produce several banners or screens. The static voice and vibration flags
            // end up holding the values of the last enabled row.
            List<StrongReminderModel> models = LitePal.where("deviceId = ? ", deviceId)
                    .find(StrongReminderModel.class);
            ZJLog.d(frontTag, "models = " + models);
            for (StrongReminderModel reminderModel : models) {
                if (reminderModel.getStrongReminderSwitch()) {
                    boolean isBannerReminder = reminderModel.getBannersRemindRadio();
                    boolean isStrongReminder = reminderModel.getFullScreenRemindRadio();
                    AlertEventConfig.isVoiceSwitch = reminderModel.getVoiceSwitch();
                    AlertEventConfig.isVibrationSwitch = reminderModel.getVibrationSwitch();
                    // The banner takes precedence over full screen when both radios are set. In
                    // the background, both radios lead to a queued notification, with
                    // isStrongReminder deciding whether it carries a full-screen intent.
                    if (isBannerReminder && BaseApplication.isForeground) {
                        sendBannerReminder(eventBean, deviceId, eventType, pairDeviceId);
                    } else if (isStrongReminder && BaseApplication.isForeground) {
                        alarmMsgFromPush(BaseApplication.getInstance(), TextUtils.isEmpty(pairDeviceId) ? deviceId : pairDeviceId, eventBean);
                    } else {
                        backgroundInformNotice(eventBean, isStrongReminder);
                    }
                }
            }
        }
    }

    /**
     * Builds and posts the system notification for one event on the main thread. It first returns
     * if the device's push setting is CLOSE, then fills a LocalPushBean, then chooses between the
     * media and the plain sender.
     */
    public void localPush(EventBean eventBean) {
        String deviceId = eventBean.getDeviceId();
        DeviceConfig deviceConfig = DeviceConfigCache.getInstance().getDeviceConfig(deviceId);
        InnerIoTBean innerIoTBean = deviceConfig.getInnerIoTBean(AIIoTTypeEnum.EVENT);
        DeviceTypeEnum deviceTypeEnum = ZJViewerSdk.getInstance().newDeviceInstance(eventBean.getDeviceId()).getDeviceInfo().getDeviceType();
        // Split and single doorbells read their push type from DoorbellManager's parameters.
        // PICTURE_DOORBELL devices skip both checks. Every other device uses the MotionAlarmPolicy
        // push type.
        if (DeviceTypeEnum.DOORBELL_SINGLE == deviceTypeEnum || DeviceTypeEnum.DOORBELL_SPLIT == deviceTypeEnum) {
            int pushType = ((DoorbellManager) ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.DOORBELL_SERVICE))
                    .getDoorbellParam(eventBean.getDeviceId()).pushType;
            if (pushType == PushTypeEnum.CLOSE.intValue()) {
                return;
            }
        } else if (DeviceTypeEnum.PICTURE_DOORBELL != deviceTypeEnum) {
            if (MotionAlarmPolicy.create(deviceId).getPushType() == PushTypeEnum.CLOSE) {
                return;
            }
        }
        ZJLog.i(TAG, "enter localPush event = " + eventBean.toString());
        int type = eventBean.getEventId();
        Context context = CareViewerApplication.getInstance().getContext();
        // Falls back to the localized default device name when the sub-device name is empty, so
        // that the format arguments below are never empty.
        String deviceNickName = DeviceManager.getInstance().getSubDeviceName(deviceId);
        if (TextUtils.isEmpty(deviceNickName)) {
            deviceNickName = context.getResources().getString(R.string.default_new_device_name);
        }

        // This is the device capability only. sendCommonNotification combines it with the event id
        // before treating the event as an RSV call.
        boolean isSupportRSVVideo = DeviceAbilityTools.INSTANCE.isSupportRSVVideo(deviceId);
        // Each known event id sets a title and body. An id matching none of the branches leaves
        // the LocalPushBean's title and body at whatever they are by default, but the notification
        // is still built and sent.
        LocalPushBean localPushBean = new LocalPushBean();
        if (type == EventTypeID.BIRD_RECOGNITION) {
            localPushBean.setTitle(context.getResources().getString(R.string.bird_coming));
            localPushBean.setBody(String.format(context.getString(R.string.if_found_check_it_time), context.getString(R.string.bird_coming)));
        } else if (type == EventTypeID.SQUIRREL_DETECTION) {
            localPushBean.setTitle(context.getResources().getString(R.string.squirrel_coming));
            localPushBean.setBody(context.getString(R.string.squirrel_detected_please_check_soon));
        } else if (type == EventTypeID.TYPE_CEHCK_CAR) {
            localPushBean.setTitle(context.getResources().getString(R.string.car_coming));
            // String.format fills in the device name first, and then Html.fromHtml(...).toString()
            // strips any markup, so the body is plain text.
            localPushBean.setBody(Html.fromHtml(String.format(context.getResources().getString(R.string.vehicle_detection_push),
                    deviceNickName)).toString());
        } else if (type == EventTypeID.PET_IDENTIFICATION) {
            localPushBean.setTitle(context.getResources().getString(R.string.pets_coming));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources().getString(R.string.pet_detection_push),
                    deviceNickName))));
        } else if (type == EventTypeID.TYPE_CHILD_CHECK) {
            localPushBean.setTitle(context.getResources().getString(R.string.child_detected_push));
            localPushBean.setBody(String.format(context.getResources().getString(R.string.child_found_push), deviceNickName));
        } else if (type == EventTypeID.TYPE_OLD_MAN_CHECK) {
            localPushBean.setTitle(context.getResources().getString(R.string.elder_detected_push));
            localPushBean.setBody(String.format(context.getResources().getString(R.string.old_man_push), deviceNickName));
        } else if (type == EventTypeID.VOICE_ALARM_DETECT) {
            localPushBean.setTitle(context.getResources().getString(R.string.voice_detection));
            localPushBean.setBody(context.getString(R.string.sound_detection_push));
        } else if (type == EventTypeID.INNER_DOORBELL) {
            localPushBean.setTitle(context.getResources().getString(R.string.rings_alarm));
            localPushBean.setBody(String.format(context.getResources().getString(R.string.rings_alarm_tips), deviceNickName));
        } else if (type == EventTypeID.FORCE_REMOVE) {
            localPushBean.setTitle(context.getResources().getString(R.string.setting_anti_theft_alarm));
            localPushBean.setBody(String.format(context.getResources().getString(R.string.dismantlement_alarm_tips), deviceNickName));
        } else if (type == EventTypeID.STAY || type == EventTypeID.STAY_REMINDER) {
            localPushBean.setTitle(context.getResources().getString(R.string.staying_alarm));
            localPushBean.setBody(String.format(context.getResources().getString(R.string.staying_alarm_tips), deviceNickName));
        } else if (type == EventTypeID.LOW_POWER_ALARM) {
            localPushBean.setTitle(context.getResources().getString(R.string.low_battery_reminder));
            localPushBean.setBody(String.format(context.getResources().getString(R.string.low_battery_reminder_tips), deviceNickName));
        }  else if (type == EventTypeID.SIGNLANGUAGE_OK) {
            localPushBean.setTitle(context.getString(R.string.voice_calls));
            localPushBean.setBody(String.format(context.getResources().getString(R.string.your_device_request_speak), deviceNickName));
        } else if (type == EventTypeID.TOUCHCALL) {
            // Both touch-call variants share the voice-call title. RSV-capable devices use the
            // talk-request wording, and the others use the speak-request wording.
            if (isSupportRSVVideo) {
                localPushBean.setTitle(context.getResources().getString(R.string.voice_calls));
                localPushBean.setBody(context.getResources().getString(R.string.text_request_talk, deviceNickName));
            } else {
                localPushBean.setTitle(context.getString(R.string.voice_calls));
                localPushBean.setBody(String.format(context.getResources().getString(R.string.your_device_request_speak), deviceNickName));
            }
        } else if (eventBean.getEventId() == EventTypeID.MOTION) {
            if (pushInterval(innerIoTBean)) {
                return;
            }
            localPushBean.setTitle(context.getResources().getString(R.string.alarm_motion_detect_label));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources().getString(R.string.message_motion_detect_tips), deviceNickName))));
            lastPushTime = System.currentTimeMillis();
        } else if (type == EventTypeID.MOTION_EVENT_FENCE_IN) {
            if (pushInterval(innerIoTBean)) {
                return;
            }
            localPushBean.setTitle(context.getResources().getString(R.string.area_intrusion_warning));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources().getString(R.string.message_motion_fence_detect_tips), deviceNickName))));
            lastPushTime = System.currentTimeMillis();
        } else if (type == EventTypeID.MOTION_EVENT_FENCE_OUT) {
            if (pushInterval(innerIoTBean)) {
                return;
            }
            localPushBean.setTitle(context.getResources().getString(R.string.zone_exit_prompt));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources().getString(R.string.message_motion_fence_detect_tips), deviceNickName))));
            lastPushTime = System.currentTimeMillis();
        } else if (type == EventTypeID.ELECTRIC_VEHICLE) {
            if (pushInterval(innerIoTBean)) {
                return;
            }
            localPushBean.setTitle(context.getResources().getString(R.string.non_motor_vehicle_detection));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources().getString(R.string.message_motion_detect_tips), deviceNickName))));
            lastPushTime = System.currentTimeMillis();
        } else if (type == EventTypeID.HUMAN_DETECT) {
            if (pushInterval(innerIoTBean)) {
                return;
            }
            localPushBean.setTitle(context.getResources().getString(R.string.push_body_detected_alert_title));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources().getString(R.string.message_person_detect_tips), deviceNickName))));
            lastPushTime = System.currentTimeMillis();
        } else if (type == EventTypeID.HUMAN_IR_ALARM_433) {
            // Hub sensor events name the sensor, looked up by the event's IoT id and IoT type,
            // rather than the camera's nickname.
            String subDeviceName = DeviceManager.getInstance().getHubIoTName(deviceId, eventBean.getIoTId(), eventBean.getIoTType());
            localPushBean.setTitle(context.getResources().getString(R.string.setting_body_sensor_label));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources().getString(R.string.message_body_sensor_triggered_tips), subDeviceName))));
        } else if (type == EventTypeID.DOOR_MAGNETIC_OPEN_433 || type == EventTypeID.DOOR_MAGNETIC_CLOSE_433) {
            String subDeviceName = DeviceManager.getInstance().getHubIoTName(deviceId, eventBean.getIoTId(), eventBean.getIoTType());
            localPushBean.setTitle(context.getResources().getString(R.string.setting_gate_sensor_label));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources().getString(R.string.message_magnetometer_sensor_triggered_tips), subDeviceName))));
        } else if (type == EventTypeID.FACE || type == EventTypeID.FACE_DETECTION) {
            String subDeviceName = DeviceManager.getInstance().getHubIoTName(deviceId, eventBean.getIoTId(), eventBean.getIoTType());
            localPushBean.setTitle(context.getResources().getString(R.string.face_alert));
            // The face body is built by parseFaceInfo from the face list and the device nickname.
            localPushBean.setBody(String.valueOf(parseFaceInfo(context, eventBean, deviceNickName)));
        } else if (type == EventTypeID.SMOKE_ALARM_433) {
            String subDeviceName = DeviceManager.getInstance().getHubIoTName(deviceId, eventBean.getIoTId(), eventBean.getIoTType());
            localPushBean.setTitle(context.getResources().getString(R.string.setting_smoke_sensor_label));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources().getString(R.string.message_smoke_sensor_triggered_tips), subDeviceName))));
        } else if (type == EventTypeID.GAS_ALARM_433) {
            String subDeviceName = DeviceManager.getInstance().getHubIoTName(deviceId, eventBean.getIoTId(), eventBean.getIoTType());
            localPushBean.setTitle(context.getResources().getString(R.string.setting_gas_sensor_label));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources().getString(R.string.message_gas_sensor_triggered_tips), subDeviceName))));
        } else if (type == EventTypeID.DOORBELL) {
            String subDeviceName = DeviceManager.getInstance().getHubIoTName(deviceId, eventBean.getIoTId(), eventBean.getIoTType());
            localPushBean.setTitle(context.getResources().getString(R.string.doorbell_label));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources().getString(R.string.doorbell_someone_tap_tips), subDeviceName))));
        } else if (type == EventTypeID.VIDEO_CALL_ANSWER) {
            localPushBean.setTitle(context.getResources().getString(R.string.video_call_pop_title));
            localPushBean.setBody(context.getResources().getString(R.string.text_request_talk, deviceNickName));
        } else if (type == EventTypeID.DEVICE_ONLINE_ALARM) {
            localPushBean.setTitle(context.getResources().getString(R.string.message_type_online_label));
            localPushBean.setBody(context.getResources().getString(R.string.device_online_alarm_content, deviceNickName));
        } else if (type == EventTypeID.DEVICE_OFFLINE_ALARM) {
            localPushBean.setTitle(context.getResources().getString(R.string.device_offline));
            localPushBean.setBody(context.getResources().getString(R.string.device_offline_alarm_content, deviceNickName));
        } else if (type == EventTypeID.DEVICE_SLEEP_ALARM) {
            localPushBean.setTitle(context.getResources().getString(R.string.device_sleep_title));
            localPushBean.setBody(context.getResources().getString(R.string.device_sleep_alarm_content, deviceNickName));
        }
        // The notification time shows only the time-of-day part of the event's create time.
        String time = parseTime(eventBean.getCreateTime());
        localPushBean.setTime(time);
        localPushBean.setType(type);
        localPushBean.setDid(deviceId);
        localPushBean.setId(eventBean.getIoTId());
        localPushBean.setCloudImageFileId(eventBean.getPicFileID());

        // Defaults to a text push. Only a MOTION hub IoT entry whose "PushFlag" property, a
        // numeric string, equals PUSH_GIF sends the media notification.
        int pushFlag = PushTypeEnum.PUSH_TXT.intValue();
        HubIoTBean hubIoTBean = deviceConfig.getHubIoTBean(AIIoTTypeEnum.MOTION);
        if (hubIoTBean != null && hubIoTBean.getIoTType() == AIIoTTypeEnum.MOTION) {
            pushFlag = Integer.valueOf((String) hubIoTBean.getPropMap().get("PushFlag"));
        }
        ZJLog.i(TAG, "转成 localPush localPushBean = " + localPushBean.toString());
        if (pushFlag == PushTypeEnum.PUSH_GIF.intValue()) {
            sendMediaNotification(context, deviceTypeEnum, localPushBean, eventBean);
        } else {
            sendCommonNotification(context, deviceTypeEnum, eventBean.getIoTType(), localPushBean, eventBean, isSupportRSVVideo);
        }
    }

    /**
     * Picks the face message by the number of faces and their labels. An empty list, or a device
     * without the face cloud package, gives tips1. One unlabeled face gives tips3, and one labeled
     * face gives tips2 with its label. Several faces with no label give tips5 with the count.
     * Several faces where the first labeled one is "X" give tips4 with "X" and the count minus
     * one, so three faces yield ("X", 2, device).
     */
    private Spanned parseFaceInfo(Context context, EventBean alarmMsgBean, String
            deviceName) {
        List<EventBean.FaceInfo> faceInfoList = alarmMsgBean.getFaceInfoList();
        if (faceInfoList == null || faceInfoList.size() == 0
                || !CloudChargePackageManager.getInstance().isFaceCharge(alarmMsgBean.getDeviceId())) {
            String content = String.format(context.getResources().getString(R.string.face_alert_tips1), deviceName);
            return Html.fromHtml(content);
        } else {
            if (faceInfoList.size() == 1) {
                EventBean.FaceInfo faceInfo = faceInfoList.get(0);
                if (TextUtils.isEmpty(faceInfo.getLabelName())) {
                    String content = String.format(context.getResources().getString(R.string.face_alert_tips3), deviceName);
                    return Html.fromHtml(content);
                } else {
                    String content = String.format(context.getResources().getString(R.string.face_alert_tips2), faceInfo.getLabelName(), deviceName);
                    return Html.fromHtml(content);
                }
            } else {
                Iterator<EventBean.FaceInfo> iterator = faceInfoList.iterator();
                EventBean.FaceInfo namedFaceInfo = null;
                // Stops at the first face that has a label; later labeled faces are not named.
                while (iterator.hasNext()) {
                    EventBean.FaceInfo faceInfo = iterator.next();
                    if (!TextUtils.isEmpty(faceInfo.getLabelName())) {
                        namedFaceInfo = faceInfo;
                        break;
                    }
                }

                if (namedFaceInfo == null) {
                    String content = String.format(context.getResources().getString(R.string.face_alert_tips5), faceInfoList.size(), deviceName);
                    return Html.fromHtml(content);
                } else {
                    String content = String.format(context.getResources().getString(R.string.face_alert_tips4), namedFaceInfo.getLabelName(), faceInfoList.size() - 1, deviceName);
                    return Html.fromHtml(content);
                }
            }
        }
    }

    /**
     * Builds the tap target for a notification by inner IoT type. Types at or above MOTION, other
     * than INNER_DOORBELL, open the main screen in launch mode 2 and the advertising screen
     * otherwise, with active_launch set to false. Lower types and INNER_DOORBELL resolve the
     * paired device and open live video, except INNER_DOORBELL in launch mode 2, which opens the
     * main screen.
     */
    @NonNull
    public Intent getIntent(Context context, int innerIoTType, LocalPushBean localPushBean) {
        Intent intent = new Intent();
        String deviceId = localPushBean.getDid();
        if (innerIoTType >= AIIoTTypeEnum.MOTION.intValue() && innerIoTType != AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
            intent.putExtra("active_launch", false);
            if (AppCacheDir.getLaunchMode(BaseApplication.getInstance()) == 2) {
                intent.setClass(context, CareMainActivity.class);
            } else {
                intent.setClass(context, AdvertisingActivity.class);
            }
        } else {
            String pairDeviceId = PushHandler.getInstance().getPairDeviceId(deviceId, localPushBean.getId());
            if (!TextUtils.isEmpty(pairDeviceId)) {
                deviceId = pairDeviceId;
            }
            if (AppCacheDir.getLaunchMode(BaseApplication.getInstance()) == 2 && innerIoTType == AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
                intent.setClass(context, CareMainActivity.class);
            } else {
                intent.setClass(context, PushRealTimeVideoActivity.class);
            }
            intent.putExtra("deviceId", deviceId);
        }
        return intent;
    }

    private boolean pushInterval(InnerIoTBean innerIoTBean) {
        return false;
    }

    private static String getPairDeviceId(Context context, String deviceId, long ringId) {
        List<PairInfo> pairInfos = PrefsHelper.getInstanceForName(context, "sp_pair_info").getList(deviceId, PairInfo.class);
        if (pairInfos.size() == 0) {
            return "";
        }
        for (PairInfo pairInfo : pairInfos) {
            if (pairInfo.getRingId() == ringId) {
                return pairInfo.getDeviceId();
            }
        }
        return "";
    }

    /**
     * Returns the second space-separated token, so "day 12:30:05" gives "12:30:05". A value with
     * no space makes index 1 throw, and the catch then returns the whole input. A null input also
     * falls into the catch and returns null.
     */
    private static String parseTime(String time) {
        String result = "";
        try {
            result = time.split(" ")[1];
        } catch (Exception e) {
            e.printStackTrace();
            result = time;
        }
        return result;
    }

    /**
     * Posts the plain notification. It creates or refreshes the event's channel on Android O and
     * later, takes the next notification id, builds the content, and routes the tap either to the
     * full-screen alarm screen or to a device-type-specific activity.
     */
    private void sendCommonNotification(Context context, DeviceTypeEnum deviceTypeEnum, int
            innerIoTType, LocalPushBean localPushBean, EventBean bean, boolean isSupportRSVVideo) {
        android.app.NotificationManager notificationManager = (android.app.NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel;
            // Three channels are used: "high_custom_1" for inner-doorbell events, "high_custom_2"
            // for sign-language, touch-call and video-call-answer events, and "push" for
            // everything else. Creating a channel that already exists does not reset the
            // importance the user has chosen.
            if (bean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
                notificationChannel = new NotificationChannel("high_custom_1", BaseApplication.getInstance().getString(R.string.default_channel_name), android.app.NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(BaseApplication.getInstance().getString(R.string.high_custom_1_channel_desc));
            } else if (bean.getIoTType() == AIIoTTypeEnum.SIGNLANGUAGE.intValue()
                    || bean.getIoTType() == AIIoTTypeEnum.TOUCHCALL.intValue() || bean.getEventId() == EventTypeID.VIDEO_CALL_ANSWER) {
                notificationChannel = new NotificationChannel("high_custom_2", BaseApplication.getInstance().getString(R.string.high_custom_2_channel_name), android.app.NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(BaseApplication.getInstance().getString(R.string.high_custom_2_channel_desc));
            } else {
                notificationChannel = new NotificationChannel("push", "push",
                        android.app.NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("local Push");
            }
            notificationManager.createNotificationChannel(notificationChannel);
        }

        if (notificationManager == null) {
            return;
        }

        // Pre-increments the shared counter and wraps it to zero once it would pass the maximum,
        // so ids run 0..notificationIdMax. When the counter is at max, the next call posts id 0,
        // replacing any notification still showing under that id.
        if (++AppCacheDir.notificationId > AppCacheDir.notificationIdMax) {
            AppCacheDir.notificationId = 0;
        }

        // The pattern alternates wait and vibrate durations in milliseconds: wait 200, buzz 2000,
        // pause 2000, buzz 200, pause 200, buzz 200.
        long[] vibrate = {200, 2000, 2000, 200, 200, 200};
        Uri callRingUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131820561");
        NotificationCompat.Builder notificationBuilder;
        // The channel id given to the builder has to match the channel created above for the same
        // event, or the notification will not appear on Android O and later.
        if (bean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
            notificationBuilder = new NotificationCompat.Builder(context, "high_custom_1");
        } else if (bean.getIoTType() == AIIoTTypeEnum.SIGNLANGUAGE.intValue()
                || bean.getIoTType() == AIIoTTypeEnum.TOUCHCALL.intValue() || bean.getEventId() == EventTypeID.VIDEO_CALL_ANSWER) {
            notificationBuilder = new NotificationCompat.Builder(context, "high_custom_2");
        } else {
            notificationBuilder = new NotificationCompat.Builder(context, "push");
        }
        notificationBuilder.setContentTitle(localPushBean.getTitle())
                .setVibrate(vibrate)
                .setContentText(localPushBean.getBody())
                .setPriority(Notification.PRIORITY_MAX)
                .setOngoing(false)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setTicker(localPushBean.getBody());

        notificationBuilder.setSmallIcon(R.drawable.push_small);
        notificationBuilder.setColor(context.getResources().getColor(R.color.push_small_bg_color));

        // Before Android O there are no channels, so the inner-doorbell ring is set on the
        // notification itself.
        if (bean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL.intValue() &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setSound(callRingUri);
        }

        // Video calls and touch calls on RSV-capable devices are kept off the full-screen alarm
        // path and open the main screen with the event attached.
        boolean isRsvVideo = false;
        if (isSupportRSVVideo
                && (bean.getEventId() == EventTypeID.VIDEO_CALL_ANSWER || bean.getEventId() == EventTypeID.TOUCHCALL)) {
            isRsvVideo = true;
        }

        // Full screen is used when the queued event asked for it. The same PendingIntent serves as
        // both the full-screen and the tap action, under the alarm category.
        if (isFullScreen && !isRsvVideo) {
            Intent fullIntent = new Intent(context, AlarmMsgActivity.class);
            fullIntent.putExtra("deviceId", bean.getDeviceId());
            fullIntent.putExtra("eventType", bean.getIoTType());
            fullIntent.putExtra("eventID", bean.getEventId());
            fullIntent.putExtra("intent_event_create_time", bean.getCreateTime());
            fullIntent.putExtra("from_push", true);
            fullIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent pendingIntent;
            // From Android S on, every PendingIntent must declare its mutability, so
            // FLAG_IMMUTABLE is added there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, AppCacheDir.notificationId, fullIntent, flag);
            } else {
                pendingIntent = PendingIntent.getActivity(context, AppCacheDir.notificationId, fullIntent, flag | PendingIntent.FLAG_IMMUTABLE);
            }
            notificationBuilder.setCategory(Notification.CATEGORY_ALARM);
            notificationBuilder.setFullScreenIntent(pendingIntent, true);
            notificationBuilder.setContentIntent(pendingIntent);
        } else {
            String groupId = ZJViewerSdk.getInstance().newDeviceInstance(bean.getDeviceId()).getDeviceInfo().getGroupId();
            Intent intent = new Intent();
            // Sign-language and touch-call events are grouped with doorbells and go to the
            // strong-reminder screen unless they are RSV calls.
            boolean lightVideoEvent = bean.getIoTType() == AIIoTTypeEnum.SIGNLANGUAGE.intValue() ||
                    bean.getIoTType() == AIIoTTypeEnum.TOUCHCALL.intValue();
            // Doorbell types, light video events and RSV calls use the branches below. Gateways
            // open the main screen, and every other device opens live video.
            if (deviceTypeEnum == DeviceTypeEnum.DOORBELL_SINGLE || deviceTypeEnum == DeviceTypeEnum.DOORBELL_SPLIT
                    || deviceTypeEnum == DeviceTypeEnum.PICTURE_DOORBELL || lightVideoEvent || isRsvVideo) {
                if (isRsvVideo) {
                    intent.putExtra("intent_event_bean", bean);
                    intent.setClass(context, CareMainActivity.class);
                } else if (bean.getEventId() == EventTypeID.INNER_DOORBELL || lightVideoEvent) {
                    intent.setClass(context, AlarmStrongReminderActivity.class);
                    intent.putExtra("eventType", bean.getEventType());
                    intent.putExtra("intent_event_bean", bean);
                } else {
                    intent.setClass(context, CareMainActivity.class);
                }
            } else if (deviceTypeEnum == DeviceTypeEnum.GATEWAY) {
                intent.setClass(context, CareMainActivity.class);
            } else {
                intent.setClass(context, LiveVideoActivity.class);
            }
            // The device id comes from the LocalPushBean, which localPush filled from the bean's
            // possibly pair-resolved id.
            intent.putExtra("deviceId", localPushBean.getDid());
            intent.putExtra("groupId", groupId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ZJLog.i(TAG, "创建通知 标题 = " + localPushBean.getTitle() + " content = " + localPushBean.getBody()
                    + " deviceId = " + localPushBean.getDid() + " groupId = " + groupId);

            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, AppCacheDir.notificationId, intent, flag);
            } else {
                pendingIntent = PendingIntent.getActivity(context, AppCacheDir.notificationId, intent, flag | PendingIntent.FLAG_IMMUTABLE);
            }
            notificationBuilder.setContentIntent(pendingIntent);
        }

        Notification notification = notificationBuilder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (innerIoTType == AIIoTTypeEnum.DOORBELL.intValue() ||
                    innerIoTType == AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
                String packageName = context.getPackageName();
                notificationBuilder.setChannelId("high_custom_1")
                        .setSound(Uri.parse("android.resource://" + packageName + "/2131820563"));
            } else if (innerIoTType == AIIoTTypeEnum.SIGNLANGUAGE.intValue()
                    || innerIoTType == AIIoTTypeEnum.TOUCHCALL.intValue() || bean.getEventId() == EventTypeID.VIDEO_CALL_ANSWER) {
                String packageName = context.getPackageName();
                notificationBuilder.setChannelId("high_custom_2")
                        .setSound(Uri.parse("android.resource://" + packageName + "/2131820582"));
            } else {
                notificationBuilder.setChannelId("push");
            }
        }
        ZJLog.i(TAG, "发送通知 通知Id = " + AppCacheDir.notificationId + " 标题 = " + localPushBean.getTitle()
                + " 内容 = " + localPushBean.getBody() + " deviceId = " + localPushBean.getDid());
        // Because the counter also serves as the request code, each posted notification gets its
        // own PendingIntent, and FLAG_UPDATE_CURRENT only replaces extras when an id is reused
        // after the counter wraps.
        notificationManager.notify(AppCacheDir.notificationId, notification);
    }

    /**
     * Posts the notification for GIF-style pushes. It shares the id counter, vibration pattern and
     * full-screen logic with the plain sender, but its final tap action opens GIFShowActivity with
     * the push details.
     */
    private void sendMediaNotification(Context context, DeviceTypeEnum deviceTypeEnum, LocalPushBean localPushBean, EventBean bean) {
        android.app.NotificationManager notificationManager =
                (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            return;
        }
        if (++AppCacheDir.notificationId > AppCacheDir.notificationIdMax) {
            AppCacheDir.notificationId = 0;
        }

        long[] vibrate = {200, 2000, 2000, 200, 200, 200};

        NotificationCompat.Builder notificationBuilder;
        // Unlike the plain sender, video-call-answer events are not routed to "high_custom_2"
        // here; only sign-language and touch-call IoT types are.
        if (bean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
            notificationBuilder = new NotificationCompat.Builder(context, "high_custom_1");
        } else if (bean.getIoTType() == AIIoTTypeEnum.SIGNLANGUAGE.intValue()
                || bean.getIoTType() == AIIoTTypeEnum.TOUCHCALL.intValue()) {
            notificationBuilder = new NotificationCompat.Builder(context, "high_custom_2");
        } else {
            notificationBuilder = new NotificationCompat.Builder(context, "push");
        }
        notificationBuilder.setContentTitle(localPushBean.getTitle())
                .setVibrate(vibrate)
                .setContentText(localPushBean.getBody())
                .setSmallIcon(R.mipmap.care_logo)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_MAX)
                .setOngoing(false)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setWhen(System.currentTimeMillis())
                .setTicker(localPushBean.getBody())
                .build();

        if (isFullScreen) {
            Intent fullIntent = new Intent(context, AlarmMsgActivity.class);
            fullIntent.putExtra("deviceId", bean.getDeviceId());
            fullIntent.putExtra("eventType", bean.getIoTType());
            fullIntent.putExtra("eventID", bean.getEventId());
            fullIntent.putExtra("intent_event_create_time", bean.getCreateTime());
            fullIntent.putExtra("from_push", true);
            fullIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, AppCacheDir.notificationId, fullIntent, flag);
            } else {
                pendingIntent = PendingIntent.getActivity(context, AppCacheDir.notificationId, fullIntent, flag | PendingIntent.FLAG_IMMUTABLE);
            }
            notificationBuilder.setCategory(Notification.CATEGORY_ALARM);
            notificationBuilder.setFullScreenIntent(pendingIntent, true);
            notificationBuilder.setContentIntent(pendingIntent);
        } else {
            String groupId = ZJViewerSdk.getInstance().newDeviceInstance(bean.getDeviceId()).getDeviceInfo().getGroupId();
            Intent intent = new Intent();
            if (deviceTypeEnum == DeviceTypeEnum.GATEWAY) {
                intent.setClass(context, CareMainActivity.class);
            } else {
                intent.setClass(context, LiveVideoActivity.class);
            }
            intent.putExtra("deviceId", bean.getDeviceId());
            intent.putExtra("groupId", groupId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, AppCacheDir.notificationId, intent, flag);
            } else {
                pendingIntent = PendingIntent.getActivity(context, AppCacheDir.notificationId, intent, flag | PendingIntent.FLAG_IMMUTABLE);
            }
            notificationBuilder.setContentIntent(pendingIntent);
        }
        Notification notification = notificationBuilder.build();
        // Carries the device id, title, body, short time, cloud image file id and full create
        // time, so that the GIF screen can show the push without looking up the event again.
        Intent intent = new Intent(context, GIFShowActivity.class);
        intent.putExtra("push_did", localPushBean.getDid());
        intent.putExtra("push_title", localPushBean.getTitle());
        intent.putExtra("push_body", localPushBean.getBody());
        intent.putExtra("push_time", localPushBean.getTime());
        intent.putExtra("cloudImageFileId", localPushBean.getCloudImageFileId());
        intent.putExtra("push_create_time", bean.getCreateTime());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent contentIntent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(context, AppCacheDir.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            contentIntent = PendingIntent.getActivity(context, AppCacheDir.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        // Replaces the content intent set in either branch above. The full-screen intent, if any,
        // stays in place.
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setAutoCancel(false);

        // These channel and sound settings come before the final build on the next lines, so the
        // posted notification carries them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (bean.getIoTType() == AIIoTTypeEnum.DOORBELL.intValue() ||
                    bean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
                String packageName = context.getPackageName();
                notificationBuilder.setChannelId("high_custom_1")
                        .setSound(Uri.parse("android.resource://" + packageName + "/2131820563"));
            } else if (bean.getIoTType() == AIIoTTypeEnum.SIGNLANGUAGE.intValue()
                    || bean.getIoTType() == AIIoTTypeEnum.TOUCHCALL.intValue()) {
                String packageName = context.getPackageName();
                notificationBuilder.setChannelId("high_custom_2")
                        .setSound(Uri.parse("android.resource://" + packageName + "/2131820582"));
            } else {
                notificationBuilder.setChannelId("push");
            }
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Posts a fresh build of the builder, which includes every change made since the earlier
        // build, among them the GIFShowActivity tap action, the channel and the disabled builder
        // auto-cancel.
        notificationManager.notify(AppCacheDir.notificationId, notificationBuilder.build());
    }
}
