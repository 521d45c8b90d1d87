/*
 * Keeps per-device local alarm data fetched through ZJViewerSdk and announces each update over
 * EventBus. queryLocalEventCalendar requests the list of alarm days, starting a device's
 * charge-day span back from now, then stores it in calendarMap and posts a sticky
 * LOCAL_CALENDAR_LOADED payload. queryLocalEvents fetches one day's events into the shared
 * eventList, filtered by event id, and posts payload 1049. The singleton registers itself as the
 * SDK's local-event notice listener when first built, and reposts each new-event notice as the
 * pendingNotice SettingItem. Both getters return the live map and list, not copies.
 */
package com.torrelia.care.viewer.message;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.ILocalEventNoticeListener;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;

import app.track.Payload;
import app.util3.DateUtil2;
import data.model.SettingItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LocalEventManager implements ILocalEventNoticeListener {
    public String deviceId;
    public static LocalEventManager instance;
    public final String TAG = "LocalEventManager";
    //本地报警日历数据
    public Map<String,List<String>> calendarMap = new HashMap<>();
    /**
     * Emptied at the start of each queryLocalEvents call, then appended to by every onSuccess of
     * that query.
     */
    public List<EventBean> eventList = new ArrayList<>();
    public SettingItem pendingNotice;//最新的消息通知
    /**
     * Event id filter of the latest queryLocalEvents call, read again when its results come back.
     */
    public int eventId;

    public LocalEventManager(){
        // Because registration happens here, notices are received only after getInstance has first
        // been called.
        ZJViewerSdk.getInstance().registerLocalEventNoticeListener(this);
        pendingNotice = new SettingItem();;
    }
    public static LocalEventManager getInstance(){
        if(instance == null){
            instance = new LocalEventManager();
        }
        return instance;
    }
    public Map<String, List<String>> getCalendarMap() {
        return calendarMap;
    }
    public List<EventBean> getEventList() {
        return eventList;
    }

    public void queryLocalEventCalendar(String deviceId){
        this.deviceId = deviceId;
        // queryDay is how many days back from now the calendar request starts; for example 7 makes
        // the start the day seven days before today, formatted as yyyy-MM-dd.
        int queryDay = DeviceAbilityTools.INSTANCE.getDeviceChargeDay(deviceId);
        ZJLog.i(TAG,"calculateQueryCount deviceId:" + deviceId + ",queryDay:" + queryDay);
        Date date = new Date();
        date = DateUtil2.addDays(date,-queryDay);
        String time = DateUtil2.formatDate("yyyy-MM-dd", date);
        String accountStrTime = DateUtil2.normalizeDate(time,"yyyy-MM-dd");
        ZJViewerSdk.getInstance().newMessageInstance(deviceId).getLocalEventCalender(accountStrTime, new IEventCalendarCallback() {
            @Override
            public void onSuccess(List<String> calendarList) {
                if(null != calendarList && calendarList.size() > 0){
                    for (String date : calendarList) {
                        ZJLog.i(TAG,"onGetLocalEventCalendar: " + date);
                    }
                }
                // The list is stored even when null or empty, and it replaces any earlier entry
                // for the device.
                calendarMap.put(LocalEventManager.this.deviceId,calendarList);
                // Sticky, so a subscriber that registers after the load still receives this event.
                EventBus.getDefault().postSticky(new Payload<>(MessageFragment.LOCAL_CALENDAR_LOADED));
            }
            // A failure stores nothing and posts nothing.
            @Override
            public void onError(int errorcode){
            }
        }).getTaskId();
    }
    public void queryLocalEvents(String deviceId,int eventId,String queryDate){
        this.deviceId = deviceId;
        this.eventId = eventId;
        eventList.clear();
        String accountStrTime = DateUtil2.normalizeDate(queryDate,"yyyy-MM-dd");
        ZJViewerSdk.getInstance().newMessageInstance(deviceId).getLocalEventList(accountStrTime, new IEventListCallback() {
            @Override
            public void onSuccess(boolean isFinish, List<EventBean> msgInfoList) {
                int size = msgInfoList.size();
                // 44444444 表示全部事件类型
                if(LocalEventManager.this.eventId == MessageFragment.ALL_EVENTS){
                    // ALL_EVENTS keeps every event; any other id keeps only the events whose
                    // getEventId matches it.
                    eventList.addAll(msgInfoList);
                }else{
                    for (EventBean eventBean : msgInfoList) {
                        if(eventBean.getEventId() == LocalEventManager.this.eventId){
                            eventList.add(eventBean);
                        }
                    }
                }
                // Posted after every onSuccess call, so a query delivered in several batches posts
                // once per batch, with the list a little longer each time.
                EventBus.getDefault().post(new Payload<>(1049));
            }
            @Override
            public void onError(int errorcode) {

            }
        }).getTaskId();
    }

    @Override
    public void onLocalNewEventNotify(String deviceId, int hasNewAlarmMessageNum, String last_indextimestamp) {
        // TextUtils.isEmpty is true for null and for zero length, so a notice missing the device
        // id or the timestamp is dropped.
        if(TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(last_indextimestamp)){
            return;
        }
        // name holds the device id, index the new alarm count and value the last index timestamp;
        // the single SettingItem built in the constructor is refilled and reposted each time.
        pendingNotice.setName(deviceId);
        pendingNotice.setIndex(hasNewAlarmMessageNum);
        pendingNotice.setValue(last_indextimestamp);
        //发送消息出去
        EventBus.getDefault().post(pendingNotice);
    }
}
