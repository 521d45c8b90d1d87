package com.evlevio.smarthome.viewer.ui.timeline;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmServiceBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickCallback;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared base for the timeline view. It keeps two filter lists: eventFilterBeans for the event
 * list, and timeLineEventFilterBeans for the timeline. isTimeLine chooses which list the adapters
 * show.
 */
class HMTimeLineViewBase extends FrameLayout implements TimeLineView.TimeLineViewCallback,EventRecyclerAdapter.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private boolean isTimeLine;
    private Context context;
    private RecyclerView event_filter_list;
    private RecyclerView select_event_filter_list;
    private ZJMediaRenderView hmMediaRenderView;
    private String deviceId;
    private EventFilterAdapter eventFilterAdapter;
    private SelectEventFilterAdapter selectEventFilterAdapter;
    private List<EventFilterBean> eventFilterBeans;
    private List<EventFilterBean> timeLineEventFilterBeans;
    private EventFilterBean eventFilterBean;
    ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback;
    ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback;
    ZJMediaRenderView.PlayCallback playCallback;
    /**
     * Builds the event filter list. Filters are only rebuilt when eventFilterBeans is null or
     * empty, so a list that is already filled survives a second call.
     */
    private void initEventFilterLayout(){
        event_filter_list.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        eventFilterAdapter = new EventFilterAdapter(context, deviceId);
        event_filter_list.setAdapter(eventFilterAdapter);
        if (eventFilterBeans == null || eventFilterBeans.isEmpty()) {
            // Assumes getAlgorithmEvents() and getServiceList() return non-null values.
            // eventInfBeans alone is checked for null further down.
            AlgorithmInfoBean algorithmInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents();
            List<EventInfBean> eventInfBeans = algorithmInfoBean.getEventIdList();
            List<AlgorithmServiceBean> algorithmServiceBeans = algorithmInfoBean.getServiceList();
            // Computed before the id list because it gates event 102900 below. It has the same
            // form as the service checks inline there.
            boolean isSupportXMMotion = algorithmServiceBeans.contains(new AlgorithmServiceBean(0, 300024));
            eventFilterBeans = new ArrayList<>();
            // The timeline list is only filled when it starts out empty. A timeline list that is
            // already filled is kept, while eventFilterBeans is rebuilt from scratch.
            boolean addTimeLineFilter = timeLineEventFilterBeans == null || timeLineEventFilterBeans.size() == 0;
            if(addTimeLineFilter){
                timeLineEventFilterBeans = new ArrayList<>();
            }
            // Event ids that may be shown as filters
            ArrayList<Integer> eventIds = new ArrayList<>();
            eventIds.add(100000);
            eventIds.add(100001);
            eventIds.add(100002);
            eventIds.add(200002);
            eventIds.add(200003);
            if (algorithmServiceBeans.contains(new AlgorithmServiceBean(0, 300023)))
                eventIds.add(102800);
            if (algorithmServiceBeans.contains(new AlgorithmServiceBean(0, 300043)))
                eventIds.add(107000);
            if (algorithmServiceBeans.contains(new AlgorithmServiceBean(0, 300025)))
                eventIds.add(110900);
            if (isSupportXMMotion)
                eventIds.add(102900);
            // Always allowed, whatever the device's service list contains.
            eventIds.add(100400);
            if (eventInfBeans == null) {
                // No event list from the device: fall back to the motion alarm policy
                List<AlarmPolicyBean> alarmPolicyBeans = ZJViewerSdk.getInstance()
                        .newPolicyInstance(deviceId)
                        .getAlarmPolicyInfo();
                // Only the first policy whose id matches MOTION_ALARM is used, because the loop
                // breaks after it. If no such policy exists, both lists stay empty.
                for (AlarmPolicyBean alarmPolicyBean : alarmPolicyBeans) {
                    if (alarmPolicyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                        List<PolicyEventBean> policyEventBeanList = alarmPolicyBean.getPolicyEventList();
                        for (PolicyEventBean policyEventBean : policyEventBeanList) {
                            // In this branch an event needs both an allowed id and an open flag in
                            // the policy.
                            if (eventIds.contains(policyEventBean.getEventId()) && policyEventBean.isOpenFlag()) {
                                EventInfBean eventInfBean = new EventInfBean();
                                eventInfBean.setEventId(policyEventBean.getEventId());
                                EventFilterBean eventFilterBean = getEventFilterBean(false, eventInfBean);
                                eventFilterBeans.add(eventFilterBean);
                                if(addTimeLineFilter){
                                    EventFilterBean timeLineEventFilterBean = getEventFilterBean(true, eventInfBean);
                                    timeLineEventFilterBeans.add(timeLineEventFilterBean);
                                }
                            }
                        }
                        break;
                    }
                }
            } else {
                for (EventInfBean eventInfBean : eventInfBeans) {
                    // && binds tighter than ||, so this reads as (100000 with motion support) or
                    // (100001 with human support). These two ids skip the isOpen() check used for
                    // other ids.
                    if (eventInfBean.getEventId() == 100000 && DeviceAbilityTools.INSTANCE.isSupportMotion(deviceId) ||
                            eventInfBean.getEventId() == 100001 && DeviceAbilityTools.INSTANCE.isSupportHuman(deviceId)) {
                        // On this device type, the motion and human events that pass the check
                        // above are left out of both lists entirely. An event with id 100000 or
                        // 100001 but no matching ability still goes to the else-if branch.
                        if (DeviceAbilityTools.INSTANCE.isXmlBirdDevice(deviceId))
                            continue;
                        EventFilterBean eventFilterBean = getEventFilterBean(false, eventInfBean);
                        eventFilterBeans.add(eventFilterBean);
                        if(addTimeLineFilter){
                            EventFilterBean timeLineEventFilterBean = getEventFilterBean(true, eventInfBean);
                            timeLineEventFilterBeans.add(timeLineEventFilterBean);
                        }
                    } else if (eventIds.contains(eventInfBean.getEventId()) && eventInfBean.isOpen()) {
                        EventFilterBean eventFilterBean = getEventFilterBean(false, eventInfBean);
                        eventFilterBeans.add(eventFilterBean);
                        if(addTimeLineFilter){
                            EventFilterBean timeLineEventFilterBean = getEventFilterBean(true, eventInfBean);
                            timeLineEventFilterBeans.add(timeLineEventFilterBean);
                        }
                    }
                }
            }
        }
        // The adapter gets whichever list matches the current mode. The other list is still built
        // so it is ready for a mode switch.
        if(isTimeLine){
            eventFilterAdapter.setData(true,timeLineEventFilterBeans);
        }else{
            eventFilterAdapter.setData(false, eventFilterBeans);
        }
    }
    /**
     * Sets up the render view. The camera-type setters and the screen mode are applied before
     * initStream, and smooth mode is set after it.
     */
    private void initHmGLMediaView() {
        VRMode vrMode = ZJUtil.isFishCamera(deviceId) ? VRMode.SideHemisphereCamber : VRMode.None;
        boolean isGunAndBallCamera;
        int cameras = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceCamCount();
        int workType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceWorkType();
        // A device counts as a gun-and-ball camera only if it has more than one camera and work
        // type 0. For example, 2 cameras with work type 0 gives true, while 2 cameras with work
        // type 1 gives false.
        isGunAndBallCamera = cameras > 1 && workType == 0;
        hmMediaRenderView.setGunAndBallCamera(isGunAndBallCamera);
        boolean isStream16_18 = DeviceAbilityTools.INSTANCE.isStream16_18(deviceId);
        hmMediaRenderView.setStream16_18(isStream16_18);
        // Gun-and-ball and 16:18 stream devices both use screen mode 3. All other devices keep the
        // view's current mode.
        if (isGunAndBallCamera || isStream16_18)
            hmMediaRenderView.setVideoScreenMode(3);
        hmMediaRenderView.enableGesturePtz(false);
        hmMediaRenderView.initStream(deviceId, vrMode, isGunAndBallCamera, streamChannelCreatedCallback, firstVideoFrameShowCallback, playCallback);
        hmMediaRenderView.setSmoothMode(true);
    }
    /**
     * Selected filters are shown in a horizontal list. Clicking one refreshes the vertical filter
     * list and the view using the list for the current mode.
     */
    private void initSelectEventFilterLayout(){
        select_event_filter_list.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        selectEventFilterAdapter = new SelectEventFilterAdapter(context);
        select_event_filter_list.setAdapter(selectEventFilterAdapter);
        selectEventFilterAdapter.setOnItemClickListener(new OnItemClickCallback<EventFilterBean>() {
            @Override
            public void onItemClick(EventFilterBean eventFilterBean) {
                if(isTimeLine){
                    eventFilterAdapter.notifyDataSetChanged();
                    refreshEventFilterView(timeLineEventFilterBeans);
                }else{
                    eventFilterAdapter.notifyDataSetChanged();
                    refreshEventFilterView(eventFilterBeans);
                }
            }
        });
    }
}
