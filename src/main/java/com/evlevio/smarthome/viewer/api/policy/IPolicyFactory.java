package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;

/**
 * Factory for device policies; each overload without a builder uses a builder with default values.
 */
public interface IPolicyFactory {
    IMotionAlarmPolicy createMotionAlarmPolicy(String str);

    IMotionAlarmPolicy createMotionAlarmPolicy(String str, IMotionAlarmPolicy.Builder builder);

    ITimeRecordPolicy createTimeRecordPolicy(String str);

    ITimeRecordPolicy createTimeRecordPolicy(String str, RecordTypeTimeEnum recordTypeTimeEnum, ITimeRecordPolicy.Builder builder);
}
