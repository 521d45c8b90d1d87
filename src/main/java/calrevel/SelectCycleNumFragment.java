/*
 * Lets the user choose how many times an alarm sound repeats, from 1 to 5, in a single-choice
 * list. The choice is then either written to the device's motion alarm policy or returned to the
 * calling activity. onCreate reads the arguments. createContentView calls applyCycle(true) to set
 * selectedIndex before createCycleItems marks the preselected row. A row tap selects it and
 * enables the title's save text. onRefresh then calls applyCycle(false), which either finishes
 * with a result or goes through saveLoopCount, the policy builders and the SDK callback.
 */
package calrevel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.IMotionAlarmPolicy;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity;
import com.hm.base.utils.JsonSerializer;
import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.framwork.bean.output.BuzzerOutputParam;
import com.torrelia.framwork.manager.AlarmSoundManager;
import com.torrelia.calrevel.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.tone.listener.CycleItemListener;
import app.tone.model.CycleItem;
import app.tone.ui.SelectCycleAdapter;
import androidx.core.content.ContextCompat;

public class SelectCycleNumFragment extends BaseFragment implements CycleItemListener<CycleItem> {
    public RecyclerView recyclerView;
    public SelectCycleAdapter adapter;
    public List<CycleItem> cycleItems;
    /**
     * Stays null until a row is tapped, and onRefresh does not save while it is null.
     */
    public CycleItem selectedItem;
    /**
     * The value -1 makes saveLoopCount call buildAlarmPolicy, and any other value makes it call
     * buildEditedPolicy.
     */
    public int eventId;
    public String deviceId;
    /**
     * The title's right-hand text, kept here so that onItemClick can enable it after the first
     * tap.
     */
    public TextView saveView;
    /**
     * One-based value of the row to preselect; createCycleItems treats 0 as 1.
     */
    public int selectedIndex;
    /**
     * When true, the count is passed back to the caller through the activity result and nothing is
     * written to the device.
     */
    public boolean notSave;
    /**
     * Preset count from the arguments, defaulting to 1; it is used as the initial selection only
     * when notSave is true.
     */
    public int loopCount;

    @Override
    public View createContentView(ViewGroup container) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.select_cycle_num_fragment, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        initList();
        return view;
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // Must run before createCycleItems, because it sets the selectedIndex that decides which
        // row starts selected.
        applyCycle(true);
        cycleItems = createCycleItems();
        adapter=new SelectCycleAdapter(getActivity(),cycleItems);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onTitleBound(TextView titleRightTv) {
        saveView = titleRightTv;
        // Save starts disabled and only becomes enabled once onItemClick has run.
        titleRightTv.setEnabled(false);
        titleRightTv.setTextColor(ContextCompat.getColor(getContext(), R.color.navigation_check_color));
    }

    @Override
    public TitleStatus getTitleStatus() {
        TitleStatus titleStatus = new TitleStatus();
        titleStatus.setTitleVisible(true);
        titleStatus.setTitle(getResources().getString(R.string.alarm_settings_cycle));
        titleStatus.setRightText(getResources().getString(R.string.save_btn));
        titleStatus.setBackVisible(true);
        titleStatus.setNextStepVisible(true);
        return titleStatus;
    }

    /**
     * Each item's value is size()+1, which equals i, so the values are "1" through "5". Example: a
     * cached count of 3 marks the third row. A selectedIndex outside 1..5 that is not 0 leaves
     * every row unselected.
     */
    public final List<CycleItem> createCycleItems() {
        List<CycleItem> taskItems = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            CycleItem item = new CycleItem();
            item.setValue(String.valueOf(taskItems.size() + 1));
            // This runs inside the loop before the first comparison, so a 0 index becomes 1 in
            // time for the first row.
            if (selectedIndex == 0){
                selectedIndex = 1;
            }
            if (selectedIndex == i) {
                item.setSelected(true);
            }
            taskItems.add(item);
        }
        return taskItems;
    }

    @Override
    public void onItemClick(CycleItem item) {
        for (CycleItem cycleItem : cycleItems) {
            if (item.getValue().equals(cycleItem.getValue())) {
                if (saveView != null) {
                    saveView.setTextColor(ContextCompat.getColor(getContext(), R.color.navigation_check_color));
                    saveView.setEnabled(true);
                }
                selectedItem = cycleItem;
                cycleItem.setSelected(true);
            } else {
                cycleItem.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * init 为 true 时读取配置；为 false 时保存所选次数
     */
    public final void applyCycle(boolean init) {
        // If notSave is false, the device-backed path is used: init reads the cached count for
        // deviceId, and save writes it to the device.
        if (!notSave) {
            if (init) {
                selectedIndex = AlarmSoundManager.getInstance(getContext(), deviceId).getCachedLoopCount(deviceId, null);
            } else {
                // selectedItem is non-null here, because onRefresh only calls this after a tap.
                saveLoopCount(Integer.parseInt(selectedItem.getValue()));
            }
        } else {
            if (init) {
                //普通的init
                selectedIndex = loopCount;
            } else {
                // Example: picking "4" returns 4 under "task_count" with result code 1110, and
                // then closes the activity.
                Intent intent = new Intent();
                intent.putExtra("task_count", Integer.parseInt(selectedItem.getValue()));
                getActivity().setResult(1110, intent);
                getActivity().finish();
            }
        }
    }


    /**
     * 具体储存保存逻辑
     */
    public final void saveLoopCount(final int loopCount) {
        AlarmPolicyBean alarmPolicyBean;
        // A specific eventId edits only that event's buzzer output inside the existing motion
        // policy. A value of -1 rebuilds the buzzer outputs of every motion and human-detect
        // event.
        if (eventId != -1) {
            alarmPolicyBean = buildEditedPolicy(loopCount);
        } else {
            alarmPolicyBean = buildAlarmPolicy(loopCount);
        }
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(alarmPolicyBean, new IResultCallback() {

            @Override
            public void onError(int errorCode) {
            }

            @Override
            public void onSuccess() {
                // Once the device accepts the policy, the same count is copied into the locally
                // held event, rewriting each buzzer output's param JSON.
                PolicyEventBean policy = DeviceDetectEntity.getInstance(deviceId)
                        .getPolicyEventBean(eventId);
                if (policy != null) {
                    List<OutputBean> list = policy.getOutputList();
                    for (OutputBean outputBean : list) {
                        if (outputBean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                            BuzzerOutputParam buzzerParam = outputBean.getParamObj(BuzzerOutputParam.class);
                            buzzerParam.setLoopCnt(String.valueOf(loopCount));
                            outputBean.setParam(JsonSerializer.toJson(buzzerParam));
                        }
                    }
                }
                // These two writes make the next applyCycle(true) preselect the row that was just
                // saved.
                DeviceDetectEntity.getInstance(deviceId).setSoundLoopCount(
                        Integer.parseInt(selectedItem.getValue()), EventTypeID.MOTION);

                AlarmSoundManager.getInstance(getContext(), deviceId).setCachedLoopCount(Integer.parseInt(selectedItem.getValue()));
                // The callback can arrive after the screen has gone, so the activity is finished
                // only while it is still attached and not already finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        });
    }

    @NonNull
    public final AlarmPolicyBean buildAlarmPolicy(int loopCnt) {
        List<AlarmPolicyBean> alarmPolicyList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();
        AlarmPolicyBean alarmPolicyBean = null;
        if (alarmPolicyList != null && alarmPolicyList.size() > 0) {
            for (AlarmPolicyBean policy : alarmPolicyList) {
                if (policy.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    alarmPolicyBean = policy;
                    break;
                }
            }
        }
        if (alarmPolicyBean == null) {
            alarmPolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId, new IMotionAlarmPolicy.Builder().policyId(DefaultPolicyIDEnum.MOTION_ALARM.intValue())).getAlarmPolicyBean();
        }
        List<PolicyEventBean> eventList = alarmPolicyBean.getPolicyEventList();
        if (eventList == null || eventList.size() == 0) {
            AlarmPolicyBean defaultAlarmPolicy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId).getAlarmPolicyBean();
            eventList = defaultAlarmPolicy.getPolicyEventList();
        }
        if (eventList != null && eventList.size() > 0) {
            for (PolicyEventBean event : eventList) {
                if (event.getEventId() == EventTypeID.MOTION || event.getEventId() == EventTypeID.HUMAN_DETECT) {
                    List<OutputBean> outputList = event.getOutputList();
                    if (outputList != null && outputList.size() > 0) {
                        for (OutputBean output : outputList) {
                            if (output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                                BuzzerOutputParam buzzerParam = JsonSerializer.fromJson(output.getParam(), BuzzerOutputParam.class);
                                // A missing or unparsable param is replaced with a new buzzer
                                // param: control type "0" and the policy's IoT type as the alarm
                                // type.
                                if (buzzerParam == null) {
                                    buzzerParam = new BuzzerOutputParam();
                                    buzzerParam.setCtrlType("0");
                                    buzzerParam.setAlarmType(String.valueOf(alarmPolicyBean.getIoTType()));
                                }
                                buzzerParam.setLoopCnt(String.valueOf(loopCnt));
                                output.setParam(JsonSerializer.toJson(buzzerParam));
                            }
                        }
                    }
                }
            }
        }
        // Needed because eventList may be the borrowed default list rather than the policy's own
        // list.
        alarmPolicyBean.setPolicyEventList(eventList);
        return alarmPolicyBean;
    }

    /**
     * Returns the first motion policy after updating the buzzer outputs of the events whose id
     * equals eventId. The policy is returned even when no event matched, and null is returned when
     * there is no motion policy.
     */
    public final AlarmPolicyBean buildEditedPolicy(int loopCnt) {
        List<AlarmPolicyBean> alarmPolicyList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();
        for (AlarmPolicyBean policy : alarmPolicyList) {
            if (policy.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                List<PolicyEventBean> eventList = policy.getPolicyEventList();
                for (PolicyEventBean event : eventList) {
                    if (eventId == event.getEventId()) {
                        List<OutputBean> outputList = event.getOutputList();
                        for (OutputBean output : outputList) {
                            if (output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                                BuzzerOutputParam buzzerParam = output.getParamObj(BuzzerOutputParam.class);
                                buzzerParam.setLoopCnt(String.valueOf(loopCnt));
                                output.setParam(JsonSerializer.toJson(buzzerParam));
                            }
                        }
                    }
                }
                return policy;
            }
        }
        return null;
    }

    @Override
    public void onRefresh() {
        // Pressing save before any row is tapped does nothing.
        if (selectedItem != null) {
            applyCycle(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt yields 0 when "eventID" is absent, which takes the buildEditedPolicy path.
            // Without a bundle the fields keep their defaults: eventId 0, notSave false and
            // deviceId null.
            eventId = bundle.getInt("eventID");
            loopCount = bundle.getInt("loopCnt", 1);
            notSave = bundle.getBoolean("isNotSave", false);
            deviceId = bundle.getString("deviceID");
        }
    }
}
