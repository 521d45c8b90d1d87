/*
 * Builds the time policy for one record period. The constructor looks up the device's cached time
 * policies for the builder's id and keeps that bean if found. Otherwise it builds a new open
 * policy from the builder, with record outputs for the chosen target. The setters change the kept
 * bean in place and return it, ready for setRecordTimerPolicy.
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.api.impl.ZJViewerPolicyImpl;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * A timed-record period of a device: the device's policy with the builder's id when it has one,
 * otherwise a new one from the builder, recording to the card (local), the cloud, or both.
 */
public class TimeRecordPolicy implements ITimeRecordPolicy {
    /**
     * One param string shared by the local and cloud record outputs.
     */
    private static final String RECORD_PARAM = "{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"30\"}";

    private final TimePolicyBean timePolicyBean;

    public TimeRecordPolicy(String deviceId, RecordTypeTimeEnum recordTypeTimeEnum, ITimeRecordPolicy.Builder builder) {
        TimePolicyBean found = null;
        List<TimePolicyBean> list = new ZJViewerPolicyImpl(deviceId).getTimePolicyInfo();
        if (list != null) {
            for (TimePolicyBean bean : list) {
                // When a policy with that id is cached, the builder's name, times and week flag
                // are not used, and recordTypeTimeEnum does not change its outputs.
                if (bean.getPolicyId() == builder.getPolicyId()) {
                    found = bean;
                    break;
                }
            }
        }
        if (found == null) {
            found = new TimePolicyBean();
            found.setPolicyId(builder.getPolicyId());
            found.setPolicyName(builder.getPolicyName());
            found.setStartTime(builder.getStartTime());
            found.setEndTime(builder.getEndTime());
            found.setWeekFlag(builder.getWeekFlag());
            found.setOpenFlag(true);
            List<OutputBean> outputs = new ArrayList<>();
            // LOCAL gives only a RECORD output, CLOUD only a CLOUD_RECORD output, and ALL gives
            // both, RECORD first.
            if (recordTypeTimeEnum != RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY) {
                outputs.add(new OutputBean(AIIoTTypeEnum.RECORD.intValue(), 0L, RECORD_PARAM));
            }
            if (recordTypeTimeEnum != RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY) {
                outputs.add(new OutputBean(AIIoTTypeEnum.CLOUD_RECORD.intValue(), 0L, RECORD_PARAM));
            }
            found.setOutputList(outputs);
        }
        this.timePolicyBean = found;
    }

    @Override
    public TimePolicyBean getTimePolicyBean() {
        return timePolicyBean;
    }

    @Override
    public TimePolicyBean setEndTime(int endTime) {
        timePolicyBean.setEndTime(endTime);
        return timePolicyBean;
    }

    @Override
    public TimePolicyBean setStartTime(int startTime) {
        timePolicyBean.setStartTime(startTime);
        return timePolicyBean;
    }

    @Override
    public TimePolicyBean setWeekFlag(int weekFlag) {
        timePolicyBean.setWeekFlag(weekFlag);
        return timePolicyBean;
    }
}
