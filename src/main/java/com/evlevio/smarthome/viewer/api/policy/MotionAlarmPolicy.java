/*
 * Builds a default motion alarm policy for one device, entirely at construction time. It reads the
 * device's fence info and inner IoT list from the SDK and picks the motion IoT. From that IoT's
 * stored prop it rebuilds a prop JSON string with a Motion section, plus Human, Face, EBike and
 * Fence sections when the prop mentions them. It then attaches one policy event per detected
 * feature, all sharing the list from getDefaultOutputList. That method filters outputs by device
 * support and Builder flags, and getDefaultOutput supplies each output's fixed parameters. Later
 * getters return this snapshot.
 */
package com.evlevio.smarthome.viewer.api.policy;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.model.defaults.SdkLogger;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.EventOutputParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.prop.AlarmMotionProp;
import com.evlevio.smarthome.viewer.bean.prop.FaceTraceBean;
import com.evlevio.smarthome.viewer.bean.prop.HumanNBean;
import com.evlevio.smarthome.viewer.bean.prop.HumanTraceBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionNBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionTraceBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.MotionEventIDEnum;
import com.evlevio.smarthome.viewer.util.JsonSerializer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Deprecated
public class MotionAlarmPolicy implements IMotionAlarmPolicy {
    /**
     * The single bean this object produces; getAlarmPolicyBean, setSensitive and setInterval all
     * return it.
     */
    private AlarmPolicyBean alarmPolicyBean;
    private List<AlarmPolicyBean> alarmPolicyBeanList;
    /**
     * Supplies the policy id and name, and through getDefaultOutputList the output enable flags,
     * so it must be assigned before the constructor builds the output list.
     */
    private IMotionAlarmPolicy.Builder builder;
    private String deviceId;
    private FenceBean fenceBean;
    /**
     * Supplies the IoT list scanned for the motion entry and the support checks in
     * getDefaultOutputList, so it too must be set before the output list is built.
     */
    private InnerIoTInfo innerIoTInfo;
    private InnerIoTBean motionIoT;

    public MotionAlarmPolicy(@NonNull String deviceId, @NonNull IMotionAlarmPolicy.Builder builder) {
        String propJson;
        this.builder = builder;
        this.deviceId = deviceId;
        // Fence info may be null; the fence events further down are skipped in that case.
        this.fenceBean = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getFenceInfo(deviceId);
        this.innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo();
        // the last motion IoT in the list wins
        Iterator<InnerIoTBean> it = this.innerIoTInfo.getIoTList().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            InnerIoTBean iotBean = it.next();
            if (iotBean.getIoTType() == AIIoTTypeEnum.MOTION) {
                this.motionIoT = iotBean;
            }
        }
        // With no motion entry, a placeholder with id 0 is used. Its prop is empty, so every flag
        // below stays false, propJson holds only a Motion section and no events are added.
        if (this.motionIoT == null) {
            this.motionIoT = new InnerIoTBean();
            this.motionIoT.setIoTType(AIIoTTypeEnum.MOTION.intValue());
            this.motionIoT.setIoTId(0L);
        }
        String prop = this.motionIoT.getProp();
        boolean hasHumanFlag = false;
        boolean hasFaceFlag = false;
        boolean hasBikeFlag = false;
        boolean hasFenceFlag = false;
        boolean hasMotionFlag = false;
        // Flags come from plain substring checks on the raw prop text rather than parsed keys, so
        // a word anywhere in the string sets its flag. The Motion section is written regardless;
        // hasMotionFlag only decides whether a motion event is added.
        if (!TextUtils.isEmpty(prop)) {
            hasMotionFlag = prop.contains("Motion");
            hasHumanFlag = prop.contains("Human");
            hasFaceFlag = prop.contains("Face");
            hasBikeFlag = prop.contains("EBike");
            hasFenceFlag = prop.contains("Fence");
        }
        SdkLogger.instance.debugWithTag("AlarmMotionProp", "MotionAlarmPolicy did:" + deviceId + "motionProp:" + this.motionIoT.getProp());
        AlarmMotionProp alarmMotionProp = JsonSerializer.deSerialize(this.motionIoT.getProp(), AlarmMotionProp.class);
        // The stored prop decides between the plain and the trace form of the Motion section. Only
        // its sensitivity is carried over; all other fields take the new bean's defaults.
        if (alarmMotionProp == null || !alarmMotionProp.isMotionTrace()) {
            MotionNBean motionNBean = new MotionNBean();
            if (!(alarmMotionProp == null || alarmMotionProp.getMotionNBean() == null)) {
                motionNBean.setSensitive(alarmMotionProp.getMotionNBean().getSensitive());
            }
            // propJson now ends in "}}", which every append below depends on.
            propJson = "{\"Motion\":" + JsonSerializer.serialize(motionNBean) + "}";
        } else {
            MotionTraceBean traceBean = new MotionTraceBean();
            if (alarmMotionProp.getMotionTraceBean() != null) {
                traceBean.setSensitive(alarmMotionProp.getMotionTraceBean().getSensitive());
            }
            propJson = "{\"Motion\":" + JsonSerializer.serialize(traceBean) + "}";
        }
        // each further section reopens the closing brace and appends its own object
        if (hasHumanFlag) {
            // Example: {"Motion":{...}} becomes {"Motion":{...}, and appending "Human":{...}}
            // restores one closing brace. replace acts on every "}}" in the string, so this relies
            // on the final "}}" being the only one.
            String newProp = propJson.replace("}}", "},");
            if (alarmMotionProp != null) {
                // Only the stored human trace sensitivity is kept; when the prop did not parse,
                // the literal defaults in the else branch are used instead.
                HumanNBean humanNBean = new HumanTraceBean();
                if (alarmMotionProp.getHumanTraceBean() != null) {
                    humanNBean.setSensitive(alarmMotionProp.getHumanTraceBean().getSensitive());
                }
                propJson = newProp + "\"Human\":" + JsonSerializer.serialize(humanNBean) + "}";
            } else {
                propJson = newProp + "\"Human\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Interval\":\"30\"}}";
            }
        }
        if (hasFaceFlag) {
            String newProp = propJson.replace("}}", "},");
            if (alarmMotionProp != null) {
                // Face always starts from a fresh FaceTraceBean, so nothing from the stored prop
                // is carried over.
                propJson = newProp + "\"Face\":" + JsonSerializer.serialize(new FaceTraceBean()) + "}";
            } else {
                propJson = newProp + "\"Face\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Trace\":\"0\",\"Interval\":\"30\",\"DiscernFlag\":\"1\"}}";
            }
        }
        if (hasBikeFlag) {
            // EBike and Fence sections are always fixed literals; Fence starts with an empty
            // FenceID list.
            propJson = (propJson.replace("}}", "},") + "\"EBike\":{\"Sensitive\":\"25\",\"Status\":\"0\"}") + "}";
        }
        if (hasFenceFlag) {
            propJson = (propJson.replace("}}", "},") + "\"Fence\": {\"Status\": \"0\",\"OnlyFlag\": \"0\",\"FenceID\":[]}") + "}";
        }
        this.alarmPolicyBean = new AlarmPolicyBean();
        // A factory-built policy starts closed, whereas GetDetectAlarmPolicyBean marks stored
        // matches open.
        this.alarmPolicyBean.setOpenFlag(false);
        this.alarmPolicyBean.setIoTType(this.motionIoT.getIoTType().intValue());
        this.alarmPolicyBean.setIoTId(this.motionIoT.getIoTId());
        this.alarmPolicyBean.setPolicyId(builder.getPolicyId());
        this.alarmPolicyBean.setPolicyName(builder.getPolicyName());
        this.alarmPolicyBean.setProp(propJson);
        // One list instance is shared by every event below, so a change to it through one event
        // shows in all of them.
        List<OutputBean> defaultOutputList = getDefaultOutputList();
        List<PolicyEventBean> eventBeanList = new ArrayList<>();
        // Events are added in the order Human, Face, EBike, Motion, then fence events.
        if (hasHumanFlag) {
            PolicyEventBean eventBean = new PolicyEventBean();
            eventBean.setEventId(EventTypeID.HUMAN_DETECT);
            eventBean.setOutputList(defaultOutputList);
            eventBeanList.add(eventBean);
        }
        if (hasFaceFlag) {
            PolicyEventBean eventBean = new PolicyEventBean();
            eventBean.setEventId(EventTypeID.FACE);
            eventBean.setOutputList(defaultOutputList);
            eventBeanList.add(eventBean);
        }
        if (hasBikeFlag) {
            PolicyEventBean eventBean = new PolicyEventBean();
            eventBean.setEventId(EventTypeID.ELECTRIC_VEHICLE);
            eventBean.setOutputList(defaultOutputList);
            eventBeanList.add(eventBean);
        }
        if (hasMotionFlag) {
            PolicyEventBean eventBean = new PolicyEventBean();
            eventBean.setOutputList(defaultOutputList);
            eventBean.setEventId(EventTypeID.MOTION);
            eventBeanList.add(eventBean);
        }
        // Fence events need the prop to mention Fence, fence info to be present, and both the
        // fence mode and the direct ability to be nonzero.
        if (hasFenceFlag && this.fenceBean != null && !(this.fenceBean.getFenceMode() == 0 || this.fenceBean.getDirectAbility() == 0)) {
            // In mode 1, ability 1 adds a fence-in event, 2 a fence-out event, and 3 both with
            // fence-out first; any other ability adds nothing.
            if (this.fenceBean.getFenceMode() == 1) {
                switch (this.fenceBean.getDirectAbility()) {
                    case 1:
                        if (hasFenceFlag) {
                            PolicyEventBean eventBean = new PolicyEventBean();
                            eventBean.setEventId(EventTypeID.MOTION_EVENT_FENCE_IN);
                            eventBean.setOutputList(defaultOutputList);
                            eventBeanList.add(eventBean);
                            break;
                        }
                        break;
                    case 2:
                        if (hasFenceFlag) {
                            PolicyEventBean eventBean = new PolicyEventBean();
                            eventBean.setEventId(EventTypeID.MOTION_EVENT_FENCE_OUT);
                            eventBean.setOutputList(defaultOutputList);
                            eventBeanList.add(eventBean);
                            break;
                        }
                        break;
                    case 3:
                        if (hasFenceFlag) {
                            PolicyEventBean firstBean = new PolicyEventBean();
                            firstBean.setEventId(EventTypeID.MOTION_EVENT_FENCE_OUT);
                            firstBean.setOutputList(defaultOutputList);
                            PolicyEventBean secondBean = new PolicyEventBean();
                            secondBean.setEventId(EventTypeID.MOTION_EVENT_FENCE_IN);
                            secondBean.setOutputList(defaultOutputList);
                            eventBeanList.add(firstBean);
                            eventBeanList.add(secondBean);
                            break;
                        }
                        break;
                }
            } else {
                // Other modes add one event whose id comes from MotionEventIDEnum; for an ability
                // other than 1 or 2, the event is still added with its id left unset.
                PolicyEventBean eventBean = new PolicyEventBean();
                eventBean.setOutputList(defaultOutputList);
                switch (this.fenceBean.getDirectAbility()) {
                    case 1:
                        eventBean.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_IN.intValue());
                        break;
                    case 2:
                        eventBean.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_OUT.intValue());
                        break;
                }
                if (hasFenceFlag) {
                    eventBeanList.add(eventBean);
                }
            }
        }
        this.alarmPolicyBean.setPolicyEventList(eventBeanList);
    }

    @Override
    public OutputBean getDefaultOutput(AIIoTTypeEnum ioTType) {
        ZJViewerSdk.getInstance().getOldInstance().isOldDevice(this.deviceId);
        // Each output gets IoT id 0 and fixed parameter JSON; a type not listed yields an empty
        // OutputBean.
        switch (ioTType) {
            case BUZZER:
                return new OutputBean(AIIoTTypeEnum.BUZZER.intValue(), 0L,
                        "{\"CtrlType\":\"0\",\"AlarmType\":\"1000\",\"SoundType\":\"2\",\"SoundName\":\"\",\"LoopCnt\":\"1\"}");
            case RECORD:
                return new OutputBean(AIIoTTypeEnum.RECORD.intValue(), 0L,
                        "{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"30\"}");
            case SNAP_SHORT:
                return new OutputBean(AIIoTTypeEnum.SNAP_SHORT.intValue(), 0L,
                        "{\"PicType\":\"2\",\"Interval\":\"\",\"GifFlag\":\"0\"}");
            case EVENT:
                // The event output is the only one built by serializing a parameter object instead
                // of a literal string.
                EventOutputParam param = new EventOutputParam();
                param.setPushFlag(7);
                param.setSMSFlag(true);
                param.setEmailFlag("1");
                param.setInterval(0);
                param.setStartTime(0);
                param.setEndTime(86400);
                param.setSpanFlag(true);
                param.setWeek(127);
                return new OutputBean(AIIoTTypeEnum.EVENT.intValue(), 0L, JsonSerializer.serialize(param));
            case CLOUD_SNAP:
                return new OutputBean(AIIoTTypeEnum.CLOUD_SNAP.intValue(), 0L,
                        "{\"PicType\":\"2\",\"Interval\":\"\",\"GifFlag\":\"1\"}");
            case CLOUD_RECORD:
                return new OutputBean(AIIoTTypeEnum.CLOUD_RECORD.intValue(), 0L,
                        "{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"30\"}");
            case ALARM_LAMP:
                return new OutputBean(AIIoTTypeEnum.ALARM_LAMP.intValue(), 0L,
                        "{\"CtrlType\":\"1\",\"Duration\":\"15\"}");
            default:
                return new OutputBean();
        }
    }

    @Override
    public List<OutputBean> getDefaultOutputList() {
        List<OutputBean> outputList = new ArrayList<>();
        if (this.innerIoTInfo.isSupportBuzzer() && this.builder.isEnableBuzzer()) {
            outputList.add(getDefaultOutput(AIIoTTypeEnum.BUZZER));
        }
        if (this.innerIoTInfo.isSupportRecord() && this.builder.isEnableRecord()) {
            outputList.add(getDefaultOutput(AIIoTTypeEnum.RECORD));
        }
        if (this.innerIoTInfo.isSupportSnapJpg() && this.builder.isEnableSnap()) {
            outputList.add(getDefaultOutput(AIIoTTypeEnum.SNAP_SHORT));
        }
        if (this.innerIoTInfo.isSupportEvent() && this.builder.isEnableEvent()) {
            outputList.add(getDefaultOutput(AIIoTTypeEnum.EVENT));
        }
        outputList.add(getDefaultOutput(AIIoTTypeEnum.CLOUD_SNAP));
        outputList.add(getDefaultOutput(AIIoTTypeEnum.CLOUD_RECORD));
        return outputList;
    }

    @Override
    public AlarmPolicyBean getAlarmPolicyBean() {
        return this.alarmPolicyBean;
    }

    @Override
    public AlarmPolicyBean setSensitive(int sensitive) {
        return this.alarmPolicyBean;
    }

    @Override
    public AlarmPolicyBean setInterval(int interval) {
        return this.alarmPolicyBean;
    }
}
