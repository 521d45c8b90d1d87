/*
 * Hands out one shared factory that turns a device id and an optional Builder into policy objects.
 * The one-argument methods supply a fresh default Builder (and ALL_RECORD_TIME_POLICY for
 * records), then delegate to the full overloads, which construct MotionAlarmPolicy or
 * TimeRecordPolicy directly.
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;

public class PolicyFactory implements IPolicyFactory {

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class SingleFactory {
        private final static PolicyFactory instance = new PolicyFactory();

        private SingleFactory() {
        }
    }

    public static synchronized PolicyFactory getInstance() {
        return SingleFactory.instance;
    }

    @Override
    public IMotionAlarmPolicy createMotionAlarmPolicy(String deviceId) {
        return createMotionAlarmPolicy(deviceId, new IMotionAlarmPolicy.Builder());
    }

    @Override
    public ITimeRecordPolicy createTimeRecordPolicy(String deviceId) {
        return createTimeRecordPolicy(deviceId, RecordTypeTimeEnum.ALL_RECORD_TIME_POLICY, new ITimeRecordPolicy.Builder());
    }

    @Override
    public IMotionAlarmPolicy createMotionAlarmPolicy(String deviceId, IMotionAlarmPolicy.Builder builder) {
        // A new policy is built on every call, so the SDK lookups in MotionAlarmPolicy's
        // constructor run each time.
        return new MotionAlarmPolicy(deviceId, builder);
    }

    @Override
    public ITimeRecordPolicy createTimeRecordPolicy(String deviceId, RecordTypeTimeEnum recordTypeTimeEnum, ITimeRecordPolicy.Builder builder) {
        return new TimeRecordPolicy(deviceId, recordTypeTimeEnum, builder);
    }
}
