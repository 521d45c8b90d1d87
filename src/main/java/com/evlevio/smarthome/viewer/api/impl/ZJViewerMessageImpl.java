/*
 * Handles alarm events for one device, both in the cloud and in the device's local storage. Most
 * request methods build a BaseTask whose request callback calls a NativeMedia method with the
 * instance's deviceId. setCloudEventsHandledFlag calls NativeMedia directly and returns its int,
 * and both it and deleteCloudEvent use a deviceId argument instead of the field. The two list
 * queries wrap the caller's IEventListCallback so that every returned EventBean is stamped with
 * this deviceId before being passed on. clearEventCache works on files instead, deleting this
 * device's folder under the SDK cache path.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.internal.callback.IRequestCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.model.defaults.FileUtil;
import app.model.defaults.SdkLogger;

/**
 * 设备告警消息实现类
 */
public class ZJViewerMessageImpl implements IZJViewerMessage {
    private String deviceId;
    /**
     * The tag is the interface's simple name, IZJViewerMessage, not this class's name.
     */
    private String TAG = IZJViewerMessage.class.getSimpleName();

    /**
     * 构造函数
     *
     * @param deviceId 设备唯一标识符
     */
    public ZJViewerMessageImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public ITask setCloudEventInfo(EventBean eventBean, IResultCallback callback) {
        // A null eventBean throws NullPointerException with this message before any task is built.
        Objects.requireNonNull(eventBean, "eventBean cant be null!");

        // The single event is wrapped in a one-element list so it can use the same native call as
        // the list overload.
        List<EventBean> eventBeans = new ArrayList<>();
        eventBeans.add(eventBean);

        String day;
        try {
            String createTime = eventBean.getCreateTime();
            // The day is the text before the first space of createTime; for example, "A B" gives
            // "A", and a value with no space is used whole.
            day = createTime.split(" ")[0];
        } catch (Exception e) {
            e.printStackTrace();
            // A null createTime throws inside the try, and the day falls back to an empty string
            // instead of failing the call.
            day = "";
        }

        ZJLog.i(TAG, "setCloudEventCustomMsg eventBean:" + eventBean.toString());

        BaseTask task = new BaseTask();
        // The day is copied into a final local because the anonymous request callback can only
        // capture effectively final variables.
        final String finalDay = day;
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeMedia.getInstance().setCloudEventCustomMsg(deviceId, finalDay, eventBeans);
            }
        }, callback);
        return task;
    }


    @Override
    public ITask setCloudEventInfo(final String day, final List<EventBean> eventBeans,
                                   final IResultCallback callback){
        // Only the list is checked for null; day is passed through as given.
        Objects.requireNonNull(eventBeans, "eventList cant be null!");

        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {

                return NativeMedia.getInstance().setCloudEventCustomMsg(deviceId, day, eventBeans);
            }
        }, callback);
        return task;
    }


    @Override
    public int setCloudEventsHandledFlag(String deviceId, int type, String date, List<EventBean> infoList) {
        // Runs synchronously and returns the native int directly; the deviceId parameter shadows
        // the field, so the caller's id is used, not this instance's.
        return NativeMedia.getInstance().setCloudEventsHandledFlag(deviceId, type, date, infoList);
    }

    @Override
    public ITask getCloudEventCalender(String day, IEventCalendarCallback callback) {
        // The query starts from the given day.
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeMedia.getInstance().getCloudEventCalender(deviceId, day), callback);
        return task;
    }

    @Override
    public ITask getLocalEventList(final String day,
                                   final IEventListCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                SdkLogger.instance.debugWithTag("getLocalEventList","request deviceId:"+deviceId+"//day:"+day );
                return NativeMedia.getInstance().getLocalEventList(deviceId, day);
            }
        }, new IEventListCallback() {
            @Override
            public void onError(int errorCode) {
                SdkLogger.instance.debugWithTag("getLocalEventList","onError  errorCode:" +errorCode);
                // Errors are only logged and passed on unchanged.
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(boolean isMore, final List<EventBean> eventInfoList) {
                SdkLogger.instance.debugWithTag("getLocalEventList","onSuccess  eventList size:" +eventInfoList.size());
                for (EventBean eventBean : eventInfoList) {
                    // Each bean is given this instance's deviceId before the list is forwarded
                    // with the same isMore flag.
                    eventBean.setDeviceId(deviceId);
                }
                callback.onSuccess(isMore, eventInfoList);
            }
        });
        return task;
    }

    @Override
    public ITask getLocalEventCalender(String day, IEventCalendarCallback callback) {
        // Delegates with an empty endDay, so only the start day is given.
        return getLocalEventCalender(day, "", callback);
    }

    @Override
    public ITask getLocalEventCalender(String fromDay,String endDay, IEventCalendarCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeMedia.getInstance().getLocalEventCalender(deviceId, fromDay,endDay);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask deleteCloudEvent(String deviceId, int chnId,
                                  String day, List<EventBean> eventList, IResultCallback callback) {
        BaseTask task = new BaseTask();
        // Uses the deviceId parameter rather than the field, so the events deleted are those of
        // whatever device id the caller passes.
        task.startRequest(() -> NativeMedia.getInstance().deleteCloudEvent(deviceId, chnId, day, eventList), callback);
        return task;
    }

    @Override
    public void clearEventCache() {
        String dir = ZJViewerSdkImpl.getInstance().getSDKCachePath();
        // For example, a cache path "/c" and deviceId "d1" give "/c/event/d1/", which is deleted
        // together with everything inside it.
        String eventCacheDir = dir + "/event/" + deviceId + "/";
        FileUtil.INSTANCE.deleteRecursively(new File(eventCacheDir));
    }

    /**
     * 获取云告警日历
     */
    @Override
    public ITask getCloudEventCalender(IEventCalendarCallback callback) {
        BaseTask task = new BaseTask();
        // This overload queries from a fixed start day instead of taking one from the caller.
        task.startRequest(() -> NativeMedia.getInstance().getCloudEventCalender(deviceId, "2024-01-01"), callback);
        return task;
    }

    /**
     * 获取云告警列表
     *
     */
    @Override
    public ITask getCloudEventList(final String day, final IEventListCallback callback) {
        StringBuilder bid = new StringBuilder();
        bid.append("getCloudEventList").append("  day = ").append(day);
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeMedia.getInstance().getCloudEventList(deviceId, day);
            }
        }, new IEventListCallback() {
            @Override
            public void onError(int errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess(boolean isMore, List<EventBean> eventInfoList) {
                // As in getLocalEventList, every bean is stamped with this deviceId before
                // forwarding, while errors pass straight through.
                for (EventBean eventBean : eventInfoList) {
                    eventBean.setDeviceId(deviceId);
                }
                callback.onSuccess(isMore, eventInfoList);
            }
        });
        return task;
    }
}
