/*
 * Reads the policies and fences of one device from the native cache and changes them through
 * native commands. Reads return at once from NativeDevice. Each change is wrapped by request in a
 * new BaseTask that reports to the callback, so callers get an ITask instead of a result.
 * getAlarmPolicyInfo(type) and getRecordTimePolicy filter the cached lists: the first by IoT type,
 * the second by the TIME_RECORD id range and the record outputs each policy drives. Fence calls
 * take their own camera or key id instead of the bound device id.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.policy.MotionAlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.FenceInfoBean;
import com.evlevio.smarthome.viewer.bean.config.FencePointBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.callback.IModifyfenceResult;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.FenceDetectAbilityEnum;
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;
import com.evlevio.smarthome.viewer.internal.callback.IRequestCallback;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Timer and alarm policies and detection fences of one device: read from the native cache,
 * changed with native commands.
 */
public class ZJViewerPolicyImpl implements IZJViewerPolicy {

    private final String deviceId;

    public ZJViewerPolicyImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Shared wrapper for every change: a fresh BaseTask per call, so tasks from separate calls are
     * independent of each other.
     */
    private ITask request(IRequestCallback request, IBaseCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(request, callback);
        return task;
    }

    @Override
    public List<TimePolicyBean> getTimePolicyInfo() {
        return NativeDevice.getInstance().getTimePolicyInfo(deviceId);
    }

    /**
     * The alarm policies of one IoT type; motion policies come as MotionAlarmPolicyBean.
     */
    @Override
    public List getAlarmPolicyInfo(AIIoTTypeEnum typeEnum) {
        // Filtered from the full cached list; a null cache gives an empty list, never null.
        List<AlarmPolicyBean> all = getAlarmPolicyInfo();
        // Motion entries are rewrapped so callers get the switch setters of MotionAlarmPolicyBean,
        // bound to this device and carrying the cached bean's fields.
        if (typeEnum == AIIoTTypeEnum.MOTION) {
            List<MotionAlarmPolicyBean> result = new ArrayList<>();
            if (all != null) {
                for (AlarmPolicyBean bean : all) {
                    // Matching is on the numeric IoT type: with MOTION, only beans whose
                    // getIoTType equals AIIoTTypeEnum.MOTION.intValue() are kept.
                    if (bean.getIoTType() == typeEnum.intValue()) {
                        result.add(new MotionAlarmPolicyBean(deviceId, bean));
                    }
                }
            }
            // The raw List return type lets one method hand back MotionAlarmPolicyBean items for
            // MOTION and plain AlarmPolicyBean items for every other type.
            return result;
        }
        List<AlarmPolicyBean> result = new ArrayList<>();
        if (all != null) {
            for (AlarmPolicyBean bean : all) {
                if (bean.getIoTType() == typeEnum.intValue()) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    @Override
    public List<AlarmPolicyBean> getAlarmPolicyInfo() {
        return NativeDevice.getInstance().getAlarmPolicyInfo(deviceId);
    }

    @Override
    public ITask setTimerPolicy(TimePolicyBean timePolicyBean, IResultCallback callback) {
        return request(() -> NativeCommand.getInstance().setTimerPolicy(deviceId, timePolicyBean), callback);
    }

    @Override
    public ITask deleteTimerPolicy(int id, IResultCallback callback) {
        return request(() -> NativeCommand.getInstance().deleteTimerPolicy(deviceId, id), callback);
    }

    @Override
    public ITask setAlarmPolicy(AlarmPolicyBean alarmPolicyBean, IResultCallback callback) {
        return request(() -> NativeCommand.getInstance().setAlarmPolicy(deviceId, alarmPolicyBean), callback);
    }

    @Override
    public ITask deleteAlarmPolicy(AIIoTTypeEnum type, long iotId, int plyIndex, IResultCallback callback) {
        // The enum reaches the native layer as its int value; iotId and plyIndex are passed
        // through unchanged.
        return request(() -> NativeCommand.getInstance().deleteAlarmPolicy(deviceId, type.intValue(), iotId, plyIndex),
                callback);
    }

    @Override
    public ITask setRecordTimerPolicy(TimePolicyBean pBean, IResultCallback callback) {
        // Record periods are ordinary time policies, so setting one is the same native call as
        // setting any timer policy.
        return setTimerPolicy(pBean, callback);
    }

    /**
     * Record periods are the time policies with the TIME_RECORD ids; a local one drives the
     * record output, a cloud one the cloud record output.
     */
    @Override
    public List<TimePolicyBean> getRecordTimePolicy(RecordTypeTimeEnum type) {
        List<TimePolicyBean> result = new ArrayList<>();
        List<TimePolicyBean> all = getTimePolicyInfo();
        if (all == null) {
            return result;
        }
        for (TimePolicyBean bean : all) {
            int id = bean.getPolicyId();
            // Any id from the value of TIME_RECORD_1 to that of TIME_RECORD_4, inclusive, counts
            // as a record period; all other time policies are skipped.
            if (id < DefaultPolicyIDEnum.TIME_RECORD_1.intValue() || id > DefaultPolicyIDEnum.TIME_RECORD_4.intValue()) {
                continue;
            }
            // ALL keeps every record period, LOCAL those with a RECORD output and CLOUD those with
            // a CLOUD_RECORD output. A period with both outputs appears under all three; any other
            // type value keeps nothing.
            if (type == RecordTypeTimeEnum.ALL_RECORD_TIME_POLICY
                    || (type == RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY && hasOutput(bean, AIIoTTypeEnum.RECORD))
                    || (type == RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY && hasOutput(bean, AIIoTTypeEnum.CLOUD_RECORD))) {
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * True when any output of the policy has the given IoT type; a null output list counts as
     * having none.
     */
    private static boolean hasOutput(TimePolicyBean bean, AIIoTTypeEnum type) {
        if (bean.getOutputList() == null) {
            return false;
        }
        for (OutputBean output : bean.getOutputList()) {
            if (output.getIoTType() == type.intValue()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public FenceBean getFenceInfo(String cameraId) {
        // Keyed by the camera id given, not by the bound deviceId.
        return NativeDevice.getInstance().getFenceInfo(cameraId);
    }

    @Override
    public ITask addFenceCoordinate(String idKey, List<FencePointBean> points, FenceDetectAbilityEnum type,
            IModifyfenceResult callback) {
        // Only the fence type's int value goes to the native layer; the idKey and the points are
        // passed as given.
        return request(() -> NativeCommand.getInstance().addFenceCoordinate(idKey, type.intValue(), points), callback);
    }

    @Override
    public ITask changeFenceCoordinate(String idKey, int index, FenceDetectAbilityEnum typeEnum,
            List<FencePointBean> points, IResultCallback callback) {
        return request(() -> NativeCommand.getInstance().changeFenceCoordinate(idKey, index, typeEnum.intValue(), points),
                callback);
    }

    @Override
    public ITask delFenceCoordinate(String id, List<FenceInfoBean> list, IResultCallback callback) {
        return request(() -> NativeCommand.getInstance().delFenceCoordinate(id, list), callback);
    }
}
