package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.impl.ZJViewerPolicyImpl;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Metadata(d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0000\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003J\u0012\u0010\u0004\u001a\u0004\u0018\u00010\u00052\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u00a8\u0006\b"}, d2 = {"Lcom/evlevio/smarthome/viewer/api/policy/GetDetectAlarmPolicyBean;", "", "<init>", "()V", "getAlarmPolicy", "Lcom/evlevio/smarthome/viewer/bean/config/AlarmPolicyBean;", "deviceId", "", "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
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
                    policyBean.setOpenFlag(true);
                    alarmPolicyBean = policyBean;
                    break;
                }
            }
        }
        if ((alarmPolicyBean != null ? alarmPolicyBean.getProp() : null) == null && deviceId != null) {
            return ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId).getAlarmPolicyBean();
        }
        return alarmPolicyBean;
    }
}
