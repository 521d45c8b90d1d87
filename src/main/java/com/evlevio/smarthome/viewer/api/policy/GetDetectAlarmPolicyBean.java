/*
 * Finds the stored motion alarm policy for a device, falling back to a freshly built default when
 * none is usable. getAlarmPolicy reads the device's policy list through ZJViewerPolicyImpl and
 * takes the first entry whose IoT type is motion and whose policy id is the motion alarm id. Only
 * when no such entry exists, or its prop is null, does it ask the SDK's policy factory for a
 * default motion policy.
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.impl.ZJViewerPolicyImpl;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;

import java.util.Iterator;
import java.util.List;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GetDetectAlarmPolicyBean {
    @NonNull
    public static final GetDetectAlarmPolicyBean INSTANCE = new GetDetectAlarmPolicyBean();

    private GetDetectAlarmPolicyBean() {
    }

    @Nullable
    public static AlarmPolicyBean getAlarmPolicy(@Nullable String deviceId) {
        List<AlarmPolicyBean> alarmPolicyInfo = new ZJViewerPolicyImpl(deviceId).getAlarmPolicyInfo();
        AlarmPolicyBean alarmPolicyBean = null;
        if (!(alarmPolicyInfo == null || alarmPolicyInfo.isEmpty())) {
            Iterator<AlarmPolicyBean> it = alarmPolicyInfo.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AlarmPolicyBean policyBean = it.next();
                if (policyBean.getIoTType() == AIIoTTypeEnum.MOTION.intValue() && policyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    // The match is marked open in place, so the caller gets the same object that
                    // sits in the fetched list.
                    policyBean.setOpenFlag(true);
                    alarmPolicyBean = policyBean;
                    break;
                }
            }
        }
        // With a null device id no default is built, so an empty list then yields null.
        if ((alarmPolicyBean != null ? alarmPolicyBean.getProp() : null) == null && deviceId != null) {
            return ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId).getAlarmPolicyBean();
        }
        return alarmPolicyBean;
    }
}
