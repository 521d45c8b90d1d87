/*
 * Wraps an AlarmPolicyBean for motion with setters that edit its parts in place. The detection
 * switches rewrite the Status of entries in the prop JSON. The buzzer switch adds or removes a
 * BUZZER output on each event, and the push setting rewrites the params of each EVENT output.
 * Values come from a cached policy through copyFrom, or from the device's default through init.
 * The defaults and the default buzzer output both come from the policy factory for deviceId.
 * Changes stay in this bean until it is sent, for example with setAlarmPolicy.
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.EventOutputParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.evlevio.smarthome.viewer.util.JsonSerializer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The motion alarm policy of a device with switches for what it detects (the "Status" of the
 * Motion, Human and Face entries of its prop), whether its events sound the buzzer, and how they
 * are pushed.
 */
public class MotionAlarmPolicyBean extends AlarmPolicyBean {
    /**
     * Device whose policy factory supplies the defaults; null with the no-argument constructor,
     * yet both init and buzzer enabling pass it on.
     */
    private String deviceId;

    public MotionAlarmPolicyBean() {
    }

    public MotionAlarmPolicyBean(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * A motion policy of the device as the native cache holds it.
     */
    public MotionAlarmPolicyBean(String deviceId, AlarmPolicyBean bean) {
        this.deviceId = deviceId;
        copyFrom(bean);
    }

    /**
     * Shared by the cache constructor and init, so a bean built either way carries the same set of
     * fields.
     */
    private void copyFrom(AlarmPolicyBean bean) {
        setOpenFlag(bean.isOpenFlag());
        setIoTType(bean.getIoTType());
        setIoTId(bean.getIoTId());
        setPolicyId(bean.getPolicyId());
        setPolicyName(bean.getPolicyName());
        setProp(bean.getProp());
        setPolicyEventList(bean.getPolicyEventList());
    }

    /**
     * Fills the bean with the device's default motion policy.
     */
    public void init() {
        // Builds a fresh default policy on each call and takes its values, replacing any edits
        // made so far.
        copyFrom(ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId)
                .getAlarmPolicyBean());
    }

    /**
     * Only an existing entry is changed: a missing key leaves prop untouched, so a prop without a
     * Face entry ignores setFaceOpenFlag. Status is written as the string "1" or "0". A prop that
     * does not parse is left unchanged.
     */
    private void setPropStatus(String key, boolean open) {
        try {
            JSONObject prop = new JSONObject(getProp() == null ? "{}" : getProp());
            JSONObject entry = prop.optJSONObject(key);
            if (entry == null) {
                return;
            }
            entry.put("Status", open ? "1" : "0");
            // The whole prop string is replaced by the re-serialized object.
            setProp(prop.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setMotionOpenFlag(boolean open) {
        setPropStatus("Motion", open);
    }

    public void setHumanOpenFlag(boolean open) {
        setPropStatus("Human", open);
    }

    public void setFaceOpenFlag(boolean open) {
        setPropStatus("Face", open);
    }

    /**
     * Adds the default buzzer output to every event of the policy, or takes it away.
     */
    public void setBuzzerOpenFlag(boolean open) {
        if (getPolicyEventList() == null) {
            return;
        }
        for (PolicyEventBean event : getPolicyEventList()) {
            // Works on a copy of the outputs and sets it back, so a null output list becomes a
            // real list.
            List<OutputBean> outputs = event.getOutputList() == null ? new ArrayList<>()
                    : new ArrayList<>(event.getOutputList());
            boolean has = false;
            Iterator<OutputBean> it = outputs.iterator();
            // When closing, every BUZZER output is removed, not only the first; has records
            // whether any existed.
            while (it.hasNext()) {
                if (it.next().getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                    has = true;
                    if (!open) {
                        it.remove();
                    }
                }
            }
            // A default buzzer output is added only when none is there, so opening twice adds no
            // duplicate.
            if (open && !has) {
                outputs.add(ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId)
                        .getDefaultOutput(AIIoTTypeEnum.BUZZER));
            }
            event.setOutputList(outputs);
        }
    }

    /**
     * Sets how the events of the policy are pushed, in the event output of each.
     */
    public void setPushFlag(PushTypeEnum pushType) {
        // A null push type leaves everything as it is.
        if (getPolicyEventList() == null || pushType == null) {
            return;
        }
        for (PolicyEventBean event : getPolicyEventList()) {
            if (event.getOutputList() == null) {
                continue;
            }
            for (OutputBean output : event.getOutputList()) {
                // Only EVENT outputs carry the push flag; other outputs are left alone.
                if (output.getIoTType() != AIIoTTypeEnum.EVENT.intValue()) {
                    continue;
                }
                EventOutputParam param = JsonSerializer.deSerialize(output.getParam(), EventOutputParam.class);
                // When deserialization yields null, a new EventOutputParam holding only the push
                // flag is written.
                if (param == null) {
                    param = new EventOutputParam();
                }
                param.setPushFlag(pushType.intValue());
                output.setParam(JsonSerializer.serialize(param));
            }
        }
    }
}
