/*
 * Keeps a process-wide cache of cloud events and per-device event calendars, filled by
 * asynchronous SDK requests whose progress is announced on EventBus. Each query method sets the
 * filter state, counts one pending request per device and gives each device a
 * CloudEventListCallback. Each callback tags, names and optionally filters events into the shared
 * newEventsBuffer; when the pending count reaches zero, the buffer is sorted newest first, copied
 * into eventList and a 1015 payload is posted. Calendar loads use the same counting pattern with
 * pendingCalendarRequests and a sticky 1014 payload. Push notifications arrive through the two
 * onNewEventNotify overloads, and local snapshot names are cached by timestamp so getImageName can
 * match an event time within five seconds.
 */
package com.torrelia.framwork.manager;

import app.callstate.CallState;

import app.device3.NvrListTools;

import app.track.Payload;

import app.util3.DateUtil2;

import app.util3.DateUtils3;

import app.util3.PrefsHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.Device;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener1;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.SnapTypeEnum;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.eightbitlab.rxbus.Bus;
import com.hm.base.AppManager;
import com.hm.base.BaseApplication;
import com.torrelia.framwork.R;

import data.model.FormattedItem;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A single instance is obtained through getInstance. State is not kept per query: every callback
 * writes into the same newEventsBuffer, reads the same filter fields and decrements the same
 * pendingEventRequests.
 */
public class CloudEventManager implements IEventNoticeListener, IEventNoticeListener1 {

    /**
     * One shared object is changed in place by each count notification, so every subscriber
     * receives the same instance, holding whatever values the latest notification wrote.
     */
    public static FormattedItem newEventMessage = new FormattedItem();

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile CloudEventManager instance;
    public final String tag = "CloudEventManager";
    /**
     * Maps a device id to the calendar list from its last successful calendar response; a new
     * response replaces the old entry, and refreshCalendarsForDevices clears the whole map.
     */
    public Map<String, List<String>> calendarByDevice = new HashMap<>();
    /**
     * The published query result. queryEventsInternal clears it unless preserveList is set, and
     * the last finishing CloudEventListCallback replaces its contents with the sorted buffer.
     */
    public List<EventBean> eventList = new ArrayList<>();

    public int retryLimit = 3;
    /**
     * Incremented once per event-list request sent and decremented only in
     * CloudEventListCallback.onSuccess; results are published when it drops to zero or below, and
     * it is then clamped back to zero.
     */
    public int pendingEventRequests;
    /**
     * Counts outstanding calendar requests; both success and error decrement it, and the sticky
     * 1014 payload is posted when it reaches zero.
     */
    public int pendingCalendarRequests;
    /**
     * Collects events from all devices of the current query until the last response arrives; the
     * CloudEventListCallback constructor clears it.
     */
    public List<EventBean> newEventsBuffer;
    /**
     * filterEnabled and eventFilter are read when a response arrives, not when the request is
     * made, so the values set by the most recent query apply to every response still pending.
     */
    public boolean filterEnabled;
    public int eventFilter;
    /**
     * Set when at least one event-list request was sent; if it stays false, the query posts 1041
     * at once instead of waiting for callbacks.
     */
    public boolean hasRequest;
    public Handler mainHandler;
    /**
     * When true, queryEventsInternal keeps the current eventList; both the completion path and the
     * exhausted-retry path set it back to false.
     */
    public boolean preserveList = false;
    public List<EventBean> pendingEvents = new ArrayList<>();
    /**
     * Maps a snapshot time string to its image name; getImageNameForTime looks keys up as exact
     * strings in the "yyyy-MM-dd HH:mm:ss" form.
     */
    public Map<String, String> imageNameByTime = new HashMap<>();
    /**
     * Set only by queryLocalImagesWithCallback and never cleared here, so later queryLocalImages
     * results also go to the last callback registered.
     */
    public IImageListCallback pendingImageCallback;

    /**
     * One instance is created per device request. Retries pass the same instance back to the SDK,
     * so retryCount, deviceId and queryDate carry over between attempts.
     */
    public class CloudEventListCallback implements IEventListCallback {
        public String deviceId;
        /**
         * Shared by both retry paths, so repeat responses and errors together get at most three
         * re-requests before a result is accepted or the query is given up.
         */
        public int retryCount = 3;
        public String queryDate;

        public CloudEventListCallback(String deviceId, String queryDate) {
            this.deviceId = deviceId;
            this.queryDate = queryDate;
            // Clearing here means the buffer is emptied each time a request object is built,
            // including once per device while a multi-device query is being sent.
            newEventsBuffer.clear();
        }

        @Override
        public void onSuccess( boolean isRepeat, List<EventBean> list) {
            // A repeat response is dropped while retries remain, and pendingEventRequests is left
            // unchanged so the retry's response still counts. With retryCount 3, three repeat
            // responses are retried; a fourth is processed as a normal list because retryCount is
            // then 0.
            if (isRepeat && retryCount > 0) {
                final CloudEventListCallback self = this;
                mainHandler.postDelayed(() -> self.retryFetchAfterSuccess(), 3000);
                return;
            } else {
                // A normal response restores the full retry budget for any later repeat or error
                // on this callback.
                retryCount = 3;
            }

            // The device type is looked up again for every event in the list, so one response
            // costs one device-info lookup per event. Type 101201 events are kept only for picture
            // doorbells. After a removal, the loop moves on to the next event.
            Iterator<EventBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                EventBean eventBean = iterator.next();
                // The response list itself is modified here, so the caller's list no longer holds
                // the removed events.
                if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo()
                        .getDeviceType() != DeviceTypeEnum.PICTURE_DOORBELL) {
                    if (eventBean.getEventType() == EventTypeID.LOW_POWER_ALARM) {
                        iterator.remove();
                        continue;
                    }
                }

                eventBean.setDeviceId(deviceId);
                String deviceName = "";
                // An id containing '_' is read as an NVR channel: for "abc_3" the gateway id is
                // "abc" and the channel "3" is compared with String.valueOf(channelID). If no
                // cached sub-device matches, deviceName stays "".
                if (deviceId.contains("_")) {
                    String gatewayId = deviceId.substring(0, deviceId.lastIndexOf('_'));
                    List<NvrSubDevInfoBean> subDevList = NvrListTools.INSTANCE.getCachedNvrSubDevices(gatewayId);
                    for (NvrSubDevInfoBean bean : subDevList) {
                        if (String.valueOf(bean.getChannelID())
                                .equals(deviceId.substring(deviceId.lastIndexOf('_') + 1))) {
                            deviceName = bean.getSubDevName();
                            // An unnamed sub-device gets the localized gateway-device label
                            // followed by its channel number, for example the label plus "3" for
                            // channel 3.
                            if (TextUtils.isEmpty(deviceName)) {
                                deviceName = BaseApplication.getInstance()
                                        .getString(R.string.add_gateway_device)
                                        + bean.getChannelID();
                            }
                            break;
                        }
                    }
                } else
                    deviceName = DeviceManager.getInstance().getDeviceDisplayName(deviceId);
                eventBean.setDeviceName(deviceName);
                if (filterEnabled) {
                    eventBean.setDeviceId(deviceId);
                    if (eventFilter == 44444444) {
                        // Duplicate checks rely on EventBean.equals, so an event already buffered
                        // from an earlier response is not added twice.
                        if (!newEventsBuffer.contains(eventBean)) {
                            newEventsBuffer.add(eventBean);
                        }
                    } else {
                        // The event itself is rewritten from close to open, so an OPEN_433 filter
                        // also matches close events, and the event keeps the open id in the
                        // response list even if it is not buffered.
                        if (eventBean.getEventId() == EventTypeID.DOOR_MAGNETIC_CLOSE_433) {
                            eventBean.setEventId(EventTypeID.DOOR_MAGNETIC_OPEN_433);
                        }
                        // Accepted when the event id equals the filter; when the filter is
                        // FACE_DETECTION and the id is FACE; when the filter is 104445 and the
                        // event type is SIGNLANGUAGE_OK or TOUCHCALL; or when the filter is 102220
                        // and the type is DOORBELL or INNER_DOORBELL. The last two cases compare
                        // the event type, not the id.
                        if (eventBean.getEventId() == eventFilter || ((eventFilter == EventTypeID.FACE_DETECTION)
                                && (eventBean.getEventId() == EventTypeID.FACE))
                                || (eventFilter == 104445 && (eventBean.getEventType() == EventTypeID.SIGNLANGUAGE_OK
                                        || eventBean.getEventType() == EventTypeID.TOUCHCALL))
                                || (eventFilter == 102220 && (eventBean.getEventType() == EventTypeID.DOORBELL
                                        || eventBean.getEventType() == EventTypeID.INNER_DOORBELL))) {
                            if (!newEventsBuffer.contains(eventBean)) {
                                newEventsBuffer.add(eventBean);
                            }
                        }
                    }
                } else {
                    if (!newEventsBuffer.contains(eventBean)) {
                        newEventsBuffer.add(eventBean);
                    }
                }
            }

            // The last response publishes the result: with three devices the counter goes 3, 2, 1,
            // 0, and only the third response reaches the block below.
            pendingEventRequests--;
            if (pendingEventRequests <= 0) {
                pendingEventRequests = 0;
                // 按创建时间倒序排列
                Collections.sort(newEventsBuffer, (r1, r2) -> {
                    long time1 = DateUtils3.Companion.parseMillis(r1.getCreateTime());
                    long time2 = DateUtils3.Companion.parseMillis(r2.getCreateTime());
                    if (time1 == time2) {
                        return 0;
                    }
                    return time1 <= time2 ? 1 : -1;
                });
                // Both branches clear eventList, so afterwards it holds exactly the buffer's
                // contents, or nothing when the buffer is empty.
                if (newEventsBuffer.isEmpty()) {
                    eventList.clear();
                } else {
                    eventList.clear();
                    eventList.addAll(newEventsBuffer);
                }

                preserveList = false;
                EventBus.getDefault()
                        .post(new Payload<>(1015));
            }
        }

        @Override
        public void onError(int errorCode) {
            ZJLog.d("BaseCloudEventMag", "errorCode = " + errorCode + "   eventListReqSize = " + pendingEventRequests);
            // While retries remain, a re-request follows after three seconds and the pending count
            // is not decremented. After the last retry, the whole counter is reset to zero rather
            // than this device's share alone, and 1015 is posted without copying the buffer into
            // eventList.
            if (retryCount > 0) {
                final CloudEventListCallback self = this;
                mainHandler.postDelayed(() -> self.retryFetch(), 3000);
            } else {
                pendingEventRequests = 0;
                retryCount = 3;
                EventBus.getDefault()
                        .post(new Payload<>(1015));
                preserveList = false;
            }
        }

        /**
         * Uses up one retry, then sends the request again with this same callback and the stored
         * queryDate; it runs on the main looper through mainHandler.
         */
        public final void retryFetch() {
            retryCount--;
            ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventList(queryDate, this);
        }

        /**
         * Works the same way as retryFetch; this one is scheduled after a repeat success response
         * rather than after an error.
         */
        public final void retryFetchAfterSuccess() {
            retryCount--;
            ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventList(queryDate, this);
        }
    }

    /**
     * Shared callback for every local image query: it caches image names by time, then forwards
     * the same list to pendingImageCallback.
     */
    public IImageListCallback imageListCallback = new IImageListCallback() {

        @Override
        public void onError(int code) {
            if (pendingImageCallback != null) {
                pendingImageCallback.onError(code);
            }
        }

        @Override
        public void onSuccess(List<ImageBean> list) {
            // An empty list returns early after passing the empty result to pendingImageCallback.
            if (list.size() == 0) {
                if (pendingImageCallback != null) {
                    pendingImageCallback.onSuccess(list);
                }
                return;
            }
            // A later image with the same time string overwrites the earlier name; the map is
            // never cleared here, so entries pile up across queries.
            for (ImageBean imageBean : list) {
                imageNameByTime.put(imageBean.getImageTime(), imageBean.getImageName());
            }
            if (pendingImageCallback != null) {
                pendingImageCallback.onSuccess(list);
            }
        }
    };

    /**
     * Requests up to 1000 event snapshots from midnight of the current date; the results only fill
     * imageNameByTime unless a callback was registered earlier.
     */
    public void queryLocalImages(String deviceId) {
        ZJViewerSdk.getInstance().newImageInstance(deviceId).getLocalImageList(SnapTypeEnum.EVENT,
                DateUtil2.getCurrentDate() + " 00:00:00",
                1000, imageListCallback);
    }

    public void queryLocalImagesWithCallback(String deviceId, IImageListCallback callback) {
        // The callback is stored before the request so the shared imageListCallback can reach it
        // when the result arrives.
        pendingImageCallback = callback;
        ZJViewerSdk.getInstance().newImageInstance(deviceId).getLocalImageList(SnapTypeEnum.EVENT,
                DateUtil2.getCurrentDate() + " 00:00:00",
                1000, imageListCallback);
    }

    /**
     * The first call creates the instance under the class lock; later calls return it whatever
     * context they pass.
     */
    public static CloudEventManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CloudEventManager.class) {
                if (instance == null) {
                    instance = new CloudEventManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * A main-looper Handler means that the delayed retries in CloudEventListCallback run on the
     * main thread.
     */
    public CloudEventManager() {
        newEventsBuffer = new ArrayList<>();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public CloudEventManager(Context context) {
        newEventsBuffer = new ArrayList<>();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onNewEventNotify(String deviceId, int count, String info) {
        // The stored total under deviceId + "Event" keeps growing: a stored 2 plus a count of 3
        // saves 5. It is updated even when count is zero or negative.
        int lastCount = PrefsHelper.getInstance(BaseApplication.getInstance()).getIntOrDefault(deviceId + "Event", 0);
        int newCount = lastCount + count;
        ZJLog.e(tag, "onNewEventNotify deviceId:" + deviceId + ",lastCount:" + lastCount + ",newCount:" + newCount);
        PrefsHelper.getInstance(BaseApplication.getInstance()).putInt(deviceId + "Event", newCount);
        newEventMessage.setDeviceId(deviceId);
        newEventMessage.setEventCount(count);
        newEventMessage.setEventInfo(info);
        // Only a positive count is broadcast on both EventBus and RxBus and starts a fetch of
        // today's events; otherwise the shared message is still changed but not sent.
        if (count > 0) {
            EventBus.getDefault().post(newEventMessage);
            Bus.INSTANCE.send(newEventMessage);
            fetchTodayEvents(deviceId);
        }
    }

    @Override
    public void onNewEventNotify(final String deviceId, EventBean eventBean) {
        // Gateway status is recorded before anything else, so it is saved even when
        // handleCallAlert then consumes the event.
        markGatewayIotStatus(deviceId, eventBean);
        eventBean.setDeviceId(deviceId);// 保存当前消息的deviceID
        if (handleCallAlert(deviceId, eventBean)) {
            return;
        }
        // With the alert on and the app in the foreground, onForegroundEvent runs. In the
        // background, onBackgroundEvent runs whatever the setting is. With the alert off in the
        // foreground, only the log line runs.
        if (!isFullScreenAlertEnabled(deviceId) || !BaseApplication.isForeground) {
            ZJLog.e(tag, "full screen alert closed isForeground = " + BaseApplication.isForeground);
            if (!BaseApplication.isForeground) {// 后台推送
                onBackgroundEvent(eventBean);
            }
        } else {// 前台推送
            onForegroundEvent(eventBean);
        }
    }

    /**
     * Applies only to gateway devices. It records a flag under the IoT type and id joined as
     * strings, so type 7 with id 42 gives key "742"; a zero id, a zero type or a DOOR_SWITCH type
     * records nothing.
     */
    public final void markGatewayIotStatus(String deviceId, EventBean eventBean) {
        if (!TextUtils.isEmpty(deviceId)
                && ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo()
                        .getDeviceType()
                        .equals(DeviceTypeEnum.GATEWAY)) {
            if (eventBean.getIoTId() != 0l && eventBean.getIoTType() != 0
                    && eventBean.getIoTType() != AIIoTTypeEnum.DOOR_SWITCH.intValue()) {
                    PrefsHelper.getInstanceForName(BaseApplication.getInstance(),"GatewayIotStatus")
                    .putBoolean(String.valueOf(eventBean.getIoTType()) + eventBean.getIoTId(), true);
            }
        }
    }

    /**
     * An unset per-device preference counts as enabled.
     */
    public final boolean isFullScreenAlertEnabled(String dev){
        return PrefsHelper.getInstanceForName(BaseApplication.getInstance(),"full_screen_alert").getBooleanOrDefault(dev,true);
    }
    /**
     * Returns true when the event is consumed as a call signal, so onNewEventNotify stops there.
     * An empty id or a shared device always gives false.
     */
    public final boolean handleCallAlert(String deviceId, EventBean bean) {
        boolean isShareDevice = DeviceManager.getInstance().isShareDevice(deviceId);
        if (TextUtils.isEmpty(deviceId) || isShareDevice)
            return false;
        boolean isRsv = DeviceAbilityTools.INSTANCE.isSupportRSVVideo(deviceId);
        Activity activity = AppManager.getInstance().getCurrentActivity();
        // Screens are matched by fully qualified class name, so this path only runs while one of
        // those two activities is on top and the device supports RSV video.
        if (isRsv && activity != null && (TextUtils.equals("com.torrelia.care.viewer.main.LiveVideoActivity",
                (activity.getComponentName().getClassName()))
                || TextUtils.equals("com.torrelia.care.viewer.main.AlarmStrongReminderActivity",
                (activity.getComponentName().getClassName())))) {
            if (!TextUtils.isEmpty(CallState.getCurrentDeviceId()) && bean != null) {
                // For the device of the current call state while no call is active: answer and
                // touch-call post 2078, hang-up posts 2079, and any other event goes on to return
                // false.
                if (deviceId.equals(CallState.getCurrentDeviceId()) && !CallState.isInCall()) {
                    if (bean.getEventId() == EventTypeID.VIDEO_CALL_ANSWER) {
                        EventBus.getDefault()
                                .post(new Payload<>(2078, bean));
                        return true;
                    } else if (bean.getEventId() == EventTypeID.TOUCHCALL) {
                        EventBus.getDefault()
                                .post(new Payload<>(2078, bean));
                        return true;
                    } else if (bean.getEventId() == EventTypeID.VIDEO_CALL_HANG_UP) {
                        EventBus.getDefault()
                                .post(new Payload<>(2079, bean));
                        return true;
                    }
                } else if (deviceId.equals(CallState.getCurrentDeviceId())
                        && bean.getEventId() == EventTypeID.VIDEO_CALL_HANG_UP
                        && CallState.isInCall()) {
                    EventBus.getDefault()
                            .post(new Payload<>(2079, bean));
                    return true;
                } else if (!deviceId.equals(CallState.getCurrentDeviceId())) {
                    if ((bean.getEventId() == EventTypeID.VIDEO_CALL_ANSWER || bean.getEventId() == EventTypeID.TOUCHCALL)
                            && CallState.isInCall()) {
                        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setAcceptDevCallStatus(2,
                                null);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Does nothing here; it is public and non-final, so a subclass can supply foreground handling.
     */
    public void onForegroundEvent(EventBean eventBean) {

    }

    /**
     * Does nothing here; a subclass can override it to handle events that arrive in the
     * background.
     */
    public void onBackgroundEvent(EventBean eventBean) {

    }

    public void refreshEventCalendar(String deviceId) {
        loadEventCalendar(deviceId, null);
    }

    public void refreshEventCalendarWithCallback(String deviceId, IResultCallback callback) {
        loadEventCalendar(deviceId, callback);
    }

    public final void loadEventCalendar(final String deviceId, IResultCallback callback) {
        // queryDay 根据套餐来决定
        int queryDay = DeviceAbilityTools.INSTANCE.getDeviceChargeDay(deviceId);
        ZJLog.i(tag, "refreshEventCalendar2 deviceId:" + deviceId + ",queryDay:" + queryDay);
        final String queryDate = DateUtil2.formatDate("yyyy-MM-dd",
                DateUtil2.addDays(new Date(), -queryDay));
        // Counted before the request is sent, so a response arriving quickly cannot bring the
        // counter below the number still outstanding.
        pendingCalendarRequests++;
        ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventCalender(queryDate,
                new IEventCalendarCallback() {

                    @Override
                    public void onSuccess( List<String> calendar) {
                        ZJLog.i(tag,
                                "onGetCloudEventCalendar: " + calendar
                                        + "//==" + "deviceId:"
                                        + deviceId);

                        pendingCalendarRequests--;
                        calendar.size();
                        ZJLog.i(tag, "onGetCloudEventCalendar: " + calendar
                                + "//" + "deviceId:"
                                + deviceId);
                        // A new response replaces the device's previous calendar entry.
                        calendarByDevice.put(deviceId, calendar);
                        // Posted sticky so that a subscriber registering after all calendars have
                        // arrived still receives it.
                        if (pendingCalendarRequests <= 0) {
                            pendingCalendarRequests = 0;
                            EventBus.getDefault()
                                    .postSticky(new Payload<>(1014));
                        }

                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(final int errorCode) {
                        ZJLog.i(tag, "onGetCloudEventCalendar: errorCode" + errorCode);
                        pendingCalendarRequests--;
                        // An error counts as a finished request; calendars get no retry, and the
                        // device keeps whatever entry it had before.
                        if (pendingCalendarRequests <= 0) {
                            pendingCalendarRequests = 0;
                            EventBus.getDefault()
                                    .postSticky(new Payload<>(1014));
                        }
                        if (callback != null) {
                            callback.onError(errorCode);
                        }
                    }
                }).getTaskId();
    }

    /**
     * Returns the field itself, so callers see later updates and any change they make affects the
     * cache.
     */
    public Map<String, List<String>> getCalendarByDevice() {
        return calendarByDevice;
    }

    /**
     * Returns the live list, which is cleared and refilled in place by later queries.
     */
    public List<EventBean> getEventList() {
        return eventList;
    }

    public void queryEventsByTime(String groupId, int filter, String queryDate) {
        queryEventsInternal(groupId, filter, queryDate, false);
    }

    /**
     * 根据时间查询事件，filter 为 44444444 时不过滤事件类型
     * @param listAll 为 true 时只查询 NVR 设备，否则查询摄像机及 NVR 子设备
     */
    public void queryEventsInternal(final String groupId, int filter, String queryDate,
            boolean listAll) {
        // Both the request and the retries use this normalized date.
        queryDate = DateUtil2.normalizeDate(queryDate, "yyyy-MM-dd");
        if (!preserveList) {
            eventList.clear();
            pendingEvents.clear();
        }

        // The choice is: no groupId with 44444444 queries all devices unfiltered; no groupId with
        // another filter queries cameras filtered; a groupId with 44444444 queries that device
        // unfiltered; otherwise that device filtered.
        if (TextUtils.isEmpty(groupId)) {
            if (filter == 44444444) {
                queryAllDeviceEvents(queryDate, listAll);
            } else {
                queryEventsForAllDevices(filter, queryDate);
            }
        } else {
            if (filter == 44444444) {
                queryDeviceEvents(groupId, queryDate);
            } else {
                queryFilteredDeviceEvents(groupId, filter, queryDate);
            }
        }
    }

    public final void queryAllDeviceEvents(String queryDate, boolean listAll) {
        // Locks the camera list object so other code synchronizing on it cannot change it while
        // the device list is built and requests are sent.
        synchronized (DeviceManager.getInstance().getCameraDevices()) {
            filterEnabled = false;
            hasRequest = false;
            List<Device> devices;
            // listAll selects NVR devices only; otherwise the camera list has the cached
            // sub-devices of every NVR appended to it.
            if (listAll) {
                devices = DeviceManager.getInstance().getNvrDevices();
            } else {
                devices = DeviceManager.getInstance().getCameraDevices();
            }
            if (!listAll) {
                List<Device> nvrs = DeviceManager.getInstance().getNvrDevices();
                for (Device item : nvrs) {
                    devices.addAll(getSubDevices(item.getDeviceId()));
                }
            }
            // Nothing is sent if as many requests are still pending as there are devices: with 4
            // devices and 4 pending, no request goes out and 1041 is posted.
            if (!devices.isEmpty() && pendingEventRequests < devices.size()) {
                for (Device device : devices) {
                    if (device == null || TextUtils.isEmpty(device.getDeviceId()))
                        continue;
                    if (!TextUtils.isEmpty(device.getDeviceId())) {
                        hasRequest = true;
                        pendingEventRequests++;
                        ZJViewerSdk.getInstance().newMessageInstance(device.getDeviceId())
                                .getCloudEventList(queryDate,
                                        new CloudEventListCallback(device.getDeviceId(),
                                                queryDate));
                    }
                }
            }
            if (!hasRequest) {
                EventBus.getDefault().post(new Payload<>(1041));
            }
        }
    }

    public final void queryDeviceEvents(String groupId, String queryDate) {
        filterEnabled = false;
        // A single-device query overwrites the counter with 1 instead of adding to it, so any
        // earlier outstanding count is discarded.
        if (!TextUtils.isEmpty(groupId) && DeviceManager.getInstance().isDeviceInList(groupId)) {
            pendingEventRequests = 1;
            ZJViewerSdk.getInstance().newMessageInstance(groupId).getCloudEventList(queryDate,
                    new CloudEventListCallback(groupId, queryDate));
        } else {
            EventBus.getDefault().post(new Payload<>(1041));
        }
    }

    public final void queryFilteredDeviceEvents(String groupId, int filter, String queryDate) {
        // The filter is stored before the request so the callback applies it when the response
        // arrives.
        filterEnabled = true;
        eventFilter = filter;
        if (!TextUtils.isEmpty(groupId) && DeviceManager.getInstance().isDeviceInList(groupId)) {
            pendingEventRequests = 1;
            ZJViewerSdk.getInstance().newMessageInstance(groupId).getCloudEventList(queryDate,
                    new CloudEventListCallback(groupId, queryDate));
        } else {
            EventBus.getDefault().post(new Payload<>(1041));
        }
    }

    /**
     * Unlike queryAllDeviceEvents, this covers cameras only, without NVR sub-devices, and sends a
     * request to every camera whatever pendingEventRequests already holds.
     */
    public final void queryEventsForAllDevices(int filter, String queryDate) {
        filterEnabled = true;
        hasRequest = false;
        eventFilter = filter;
        List<Device> cameras = DeviceManager.getInstance().getCameraDevices();
        if (!cameras.isEmpty()) {
            for (Device device : cameras) {
                hasRequest = true;
                pendingEventRequests++;
                ZJViewerSdk.getInstance().newMessageInstance(device.getDeviceId())
                        .getCloudEventList(queryDate,
                                new CloudEventListCallback(device.getDeviceId(), queryDate));
            }
        }
        if (!hasRequest) {
            EventBus.getDefault().post(new Payload<>(1041));
        }
    }

    /**
     * Fetches today's list for one device; duplicates are removed and device ids set on the
     * response list, which is not stored in eventList or the buffer.
     */
    public final void fetchTodayEvents(final String deviceId) {
        String today = DateUtil2.formatDate("yyyy-MM-dd", new Date());
        ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventList(today, new IEventListCallback() {
            @Override
            public void onSuccess(boolean isRepeat, List<EventBean> list) {
                if (list != null && list.size() != 0) {
                    Iterator<EventBean> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        EventBean eventBean = iterator.next();
                        // 去除重复事件
                        if (list.indexOf(eventBean) != list.lastIndexOf(eventBean)) {
                            iterator.remove();
                        }
                        eventBean.setDeviceId(deviceId);
                    }
                    return;
                }
                // Reached for a null or empty list.
                ZJLog.e(tag, "get new event list null!");
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    /**
     * The 44444444 sentinel turns filtering off; any other value becomes the active filter for
     * every response of this query.
     */
    public void queryEvents(String groupId, int filter, String subDeviceId, String queryDate,boolean listSubDeivces) {
        synchronized (DeviceManager.getInstance().getCameraDevices()) {
            List<Device> subDevList;
            if (filter == 44444444) {
                filterEnabled = false;
            } else {
                filterEnabled = true;
            }
            eventFilter = filter;
            hasRequest = false;

            // 请求使用原日期，回调重试使用格式化后的日期
            String normalizedDate = DateUtil2.normalizeDate(queryDate, "yyyy-MM-dd");

            if (TextUtils.isEmpty(subDeviceId)) {
                if (listSubDeivces){
                    subDevList = getSubDevices(groupId);
                }else {
                    subDevList = DeviceManager.getInstance().getCameraDevices();
                }
                // Same guard as queryAllDeviceEvents: if pending requests already match or exceed
                // the device count, nothing is sent and 1041 follows.
                if ((!subDevList.isEmpty()) && (pendingEventRequests < subDevList.size())) {
                    for (Device item : subDevList) {
                        if (item == null || TextUtils.isEmpty(item.getDeviceId()))
                            continue;
                        if (!TextUtils.isEmpty(item.getDeviceId())) {
                            hasRequest = true;
                            pendingEventRequests++;
                            ZJViewerSdk.getInstance().newMessageInstance(item.getDeviceId())
                                    .getCloudEventList(queryDate,
                                            new CloudEventListCallback(item.getDeviceId(),
                                                    normalizedDate));
                        }
                    }
                }
            } else {
                // A named sub-device is requested directly, without the device-list check or the
                // pending guard used for lists.
                hasRequest = true;
                pendingEventRequests++;
                ZJViewerSdk.getInstance().newMessageInstance(subDeviceId).getCloudEventList(queryDate,
                        new CloudEventListCallback(subDeviceId, normalizedDate));
            }

            if (!hasRequest) {
                EventBus.getDefault().post(new Payload<>(1041));
            }
        }
    }

    /**
     * Builds placeholder Device objects holding only the sub-device id from the cached NVR list;
     * an NVR with no cached sub-devices gives an empty list.
     */
    public final List<Device> getSubDevices(String deviceId) {
        List<NvrSubDevInfoBean> nvrSubDevices = NvrListTools.INSTANCE.getCachedNvrSubDevices(deviceId);
        List<Device> subDevices = new ArrayList<Device>();
        for (int i = 0; i < nvrSubDevices.size(); i++) {
            Device device = new Device();
            device.setDeviceId(nvrSubDevices.get(i).getSubDevID());
            subDevices.add(device);
        }
        return subDevices;
    }

    /**
     * Clears both caches first, so old calendars and events are gone even before any response.
     */
    public void refreshCalendarsForDevices(List<Device> list) {
        calendarByDevice.clear();
        eventList.clear();
        // With no devices, sticky 1042 and 1041 are posted at once, since no calendar request
        // would ever complete.
        if ((list == null) || list.size() <= 0) {
            EventBus.getDefault().postSticky(new Payload<>(1042));
            EventBus.getDefault().post(new Payload<>(1041));
            return;
        }

        for (Device item : list) {
            if (TextUtils.isEmpty(item.getDeviceId())) {
                continue;
            }
            // Each load adds one to pendingCalendarRequests and passes no callback; the sticky
            // 1014 follows once all of them have answered.
            refreshEventCalendar(item.getDeviceId());
        }
    }

    /**
     * Tries offsets of 0, +1 to +5 seconds, then -1 to -5 seconds, and returns the first hit. For
     * an event at 12:00:00 with a snapshot at 12:00:02, the third try matches; with no match
     * within five seconds, or an empty map, it returns "".
     */
    public String getImageName(String dev, String eventTime) {
        if (imageNameByTime == null || imageNameByTime.size() == 0) {
            return "";
        }
        String imageName = getImageNameForTime(dev, eventTime, 0);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageNameForTime(dev, eventTime, 1000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageNameForTime(dev, eventTime, 2000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageNameForTime(dev, eventTime, 3000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageNameForTime(dev, eventTime, 4000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageNameForTime(dev, eventTime, 5000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageNameForTime(dev, eventTime, -1000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageNameForTime(dev, eventTime, -2000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageNameForTime(dev, eventTime, -3000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageNameForTime(dev, eventTime, -4000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        imageName = getImageNameForTime(dev, eventTime, -5000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        return imageName;
    }

    /**
     * Shifts the event time by timeDiff milliseconds, formats it as "yyyy-MM-dd HH:mm:ss" and
     * looks for that exact string key; a miss returns "".
     */
    public final String getImageNameForTime(String dev, String eventTime, long timeDiff) {
        String time = DateUtil2.addMillisToString(eventTime, "yyyy-MM-dd HH:mm:ss", timeDiff);
        if (imageNameByTime.containsKey(time)) {
            return imageNameByTime.get(time);
        }
        return "";
    }

}
