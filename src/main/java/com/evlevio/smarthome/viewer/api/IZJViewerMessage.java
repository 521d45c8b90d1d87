package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

import java.util.List;

/**
 * describe viewer message api
 **/
public interface IZJViewerMessage {
    /**
     * get device eventList
     * @param type
     * @param callback
     * @return
     */
    ITask getLocalEventList(String type, IEventListCallback callback);
    /**
     * get device eventCalenderList
     * @param month
     * @param callback
     * @return
     */
    ITask getLocalEventCalender(String type, String month, IEventCalendarCallback callback);
    /**
     * get noMonth eventCalenderList
     * @param type
     * @param callback
     * @return
     */
    ITask getLocalEventCalender(String type, IEventCalendarCallback callback);
    /**
     * clear local event cache
     */
    void clearEventCache();

    /**
     * get group eventList
     * type SnapTypeEnum
     * @return
     */
    ITask getCloudEventList(String type, IEventListCallback callback);
    /**
     * get group eventCalenderList
     * @return
     */
    ITask getCloudEventCalender(String type, IEventCalendarCallback callback);
    /**
     * get group no type eventCalenderList
     * @return
     */
    ITask getCloudEventCalender(IEventCalendarCallback callback);

    /**
     * 设置事件为已读接口
     *
     * @param eventList EventBean
     * @return
     */
    int setCloudEventsHandledFlag(String type, int flag, String camera, List<EventBean> eventList);

    /**
     * 删除消息
     * @param type
     * @param flag
     * @param time
     * @param eventBeans
     */
    ITask deleteCloudEvent(String type, int flag, String time, List<EventBean> eventBeans, IResultCallback callback);

    /**
     * 给event or 图片 设置标签
     * @param type
     * @param eventBeans
     */
    ITask setCloudEventInfo(String type, List<EventBean> eventBeans, IResultCallback callback);

    /**
     * Sets the info for a single EventBean, with no type argument, unlike the list-based overload.
     */
    ITask setCloudEventInfo(EventBean eventBean, IResultCallback callback);


}
