/*
 * Declares factory calls for motion alarm and timed record policies: each has a device-only
 * overload and one taking an explicit Builder (plus a record type for records).
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;

public interface IPolicyFactory {
    IMotionAlarmPolicy createMotionAlarmPolicy(String deviceId);

    IMotionAlarmPolicy createMotionAlarmPolicy(String deviceId, IMotionAlarmPolicy.Builder builder);

    ITimeRecordPolicy createTimeRecordPolicy(String deviceId);

    ITimeRecordPolicy createTimeRecordPolicy(String deviceId, RecordTypeTimeEnum recordTypeTimeEnum, ITimeRecordPolicy.Builder builder);
}
