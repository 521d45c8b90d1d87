/*
 * Declares a motion alarm policy, exposed as a prebuilt AlarmPolicyBean plus its default outputs,
 * and a Builder holding the settings a factory passes to an implementation. The Builder's setters
 * each store one value and return the same Builder so calls can be chained. Implementations read
 * it through the getters, as MotionAlarmPolicy does for the policy id, the name and the output
 * enable flags.
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.Sensitivity;

import java.util.List;

public interface IMotionAlarmPolicy {
    /**
     * In MotionAlarmPolicy this bean is assembled once, in the constructor.
     */
    AlarmPolicyBean getAlarmPolicyBean();

    OutputBean getDefaultOutput(AIIoTTypeEnum aIIoTTypeEnum);

    /**
     * In MotionAlarmPolicy the list depends on both device support and the Builder's enable flags.
     */
    List<OutputBean> getDefaultOutputList();

    AlarmPolicyBean setInterval(int i);

    AlarmPolicyBean setSensitive(int i);

    public static class Builder {
        /**
         * Unset fields keep these defaults, so a bare new Builder(), as PolicyFactory passes,
         * gives start 0, end 86399, interval 30, low sensitivity and every output flag on.
         */
        private int endTime = 86399;
        private boolean enableBuzzer = true;
        private boolean enableEvent = true;
        private boolean enableRecord = true;
        private boolean enableSnap = true;
        private boolean enableWhiteLampAlarm = true;
        private int interval = 30;
        private int policyId = DefaultPolicyIDEnum.MOTION_ALARM.intValue();
        /**
         * Set once from policyId's initial value, which is only possible because policyId is
         * declared above. A later policyId(int) call does not update it, so the name stays
         * "Alarm_" plus the default motion alarm id.
         */
        private String policyName = "Alarm_" + this.policyId;
        private int sensitive = Sensitivity.LOW.intValue();
        private int startTime = 0;
        /**
         * 127 is binary 1111111, with all seven low bits set.
         */
        private int weekFlag = 127;

        /**
         * Each setter stores its argument without range checks and returns this for chaining.
         */
        public Builder startTime(int startTime) {
            this.startTime = startTime;
            return this;
        }

        public int getStartTime() {
            return this.startTime;
        }

        public Builder endTime(int endTime) {
            this.endTime = endTime;
            return this;
        }

        public int getEndTime() {
            return this.endTime;
        }

        public Builder weekFlag(int weekFlag) {
            this.weekFlag = weekFlag;
            return this;
        }

        public int getWeekFlag() {
            return this.weekFlag;
        }

        public Builder interval(int interval) {
            this.interval = interval;
            return this;
        }

        public int getInterval() {
            return this.interval;
        }

        public Builder sensitive(int sensitive) {
            this.sensitive = sensitive;
            return this;
        }

        public int getSensitive() {
            return this.sensitive;
        }

        public Builder policyId(int policyId) {
            this.policyId = policyId;
            return this;
        }

        public int getPolicyId() {
            return this.policyId;
        }

        /**
         * There is no setter, so this is always the name fixed when the Builder was created.
         */
        public String getPolicyName() {
            return this.policyName;
        }

        public Builder enableBuzzer(boolean status) {
            this.enableBuzzer = status;
            return this;
        }

        public boolean isEnableBuzzer() {
            return this.enableBuzzer;
        }

        public Builder enableSnap(boolean status) {
            this.enableSnap = status;
            return this;
        }

        public boolean isEnableSnap() {
            return this.enableSnap;
        }

        public Builder enableRecord(boolean status) {
            this.enableRecord = status;
            return this;
        }

        public boolean isEnableRecord() {
            return this.enableRecord;
        }

        public Builder enableEvent(boolean status) {
            this.enableEvent = status;
            return this;
        }

        public boolean isEnableEvent() {
            return this.enableEvent;
        }

        public Builder enableWhiteLampAlarm(boolean status) {
            this.enableWhiteLampAlarm = status;
            return this;
        }

        public boolean isEnableWhiteLampAlarm() {
            return this.enableWhiteLampAlarm;
        }
    }
}
