/*
 * Builds an alarm policy for one device that, on the open event, triggers whichever buzzer,
 * snapshot and event outputs the device reports. The constructor looks up those inner IoT entries
 * once. Each call to buildAlarmPolicy then wraps a fresh output list, holding one output per entry
 * found, in a policy with a single event.
 */
package app.device.policy;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.IoTEventIDEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警策略工厂
 */
public class AlarmPolicyFactory {

    private InnerIoTBean buzzerIoT;
    private InnerIoTBean snapIoT;
    private InnerIoTBean eventIoT;


    /**
     * Scans the device's inner IoT list. If a type appears more than once, the last entry wins; a
     * type that is not found leaves its field null, so no output is built for it.
     */
    public AlarmPolicyFactory(String deviceId) {
        for (InnerIoTBean innerIoTBean : ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList()) {
            AIIoTTypeEnum ioTType = innerIoTBean.getIoTType();
            if (ioTType == AIIoTTypeEnum.BUZZER) {
                this.buzzerIoT = innerIoTBean;
            } else if (ioTType == AIIoTTypeEnum.SNAP_SHORT) {
                this.snapIoT = innerIoTBean;
            } else if (ioTType == AIIoTTypeEnum.EVENT) {
                this.eventIoT = innerIoTBean;
            }
        }
    }


    /**
     * 创建报警策略
     */
    public AlarmPolicyBean buildAlarmPolicy(int faceId, long dnsetIoTId) {
        AlarmPolicyBean alarmPolicyBean = new AlarmPolicyBean();
        alarmPolicyBean.setIoTType(faceId);
        alarmPolicyBean.setIoTId(dnsetIoTId);
        // The policy id is the IoT id narrowed to int, so an id above Integer.MAX_VALUE keeps only
        // its low 32 bits.
        alarmPolicyBean.setPolicyId((int) dnsetIoTId);
        // The leading empty string forces string concatenation, so the name is the enum value's
        // text followed directly by the long id.
        alarmPolicyBean.setPolicyName("" + AIIoTTypeEnum.valueOfInt(faceId) + dnsetIoTId);
        alarmPolicyBean.setOpenFlag(true);
        List<OutputBean> outputList = new ArrayList<>();
        // Outputs are added in the fixed order buzzer, snapshot, event; if none of the three is
        // present, the policy carries an empty output list.
        if (this.buzzerIoT != null) {
            OutputBean outputBean1 = new OutputBean();
            outputBean1.setIoTId(buzzerIoT.getIoTId());
            outputBean1.setIoTType(buzzerIoT.getIoTType().intValue());
            // The buzzer parameter repeats faceId as its AlarmType value, while the sound name is
            // left empty.
            outputBean1.setParam("{\"CtrlType\":\"1\",\"AlarmType\":\"" + faceId + "\",\"SoundName\":\"\",\"LoopCnt\":\"1\"}");
            outputList.add(outputBean1);
        }
        if (this.snapIoT != null) {
            OutputBean outputBean1 = new OutputBean();
            outputBean1.setIoTId(snapIoT.getIoTId());
            outputBean1.setIoTType(snapIoT.getIoTType().intValue());
            outputBean1.setParam("{\"PicType\":\"2\",\"Interval\":\"\",\"GifFlag\":\"0\"}");
            outputList.add(outputBean1);
        }
        if (this.eventIoT != null) {
            OutputBean outputBean1 = new OutputBean();
            outputBean1.setIoTId(eventIoT.getIoTId());
            outputBean1.setIoTType(eventIoT.getIoTType().intValue());
            outputBean1.setParam("{\"PushFlag\":\"1\",\"SMSFlag\":\"0\",\"EmailFlag\":\"0\"}");
            outputList.add(outputBean1);
        }
        PolicyEventBean eventBean = new PolicyEventBean();
        eventBean.setEventId(IoTEventIDEnum.OPEN.intValue());
        eventBean.setOutputList(outputList);
        List<PolicyEventBean> eventList = new ArrayList<>();
        eventList.add(eventBean);
        alarmPolicyBean.setPolicyEventList(eventList);
        return alarmPolicyBean;
    }
}
