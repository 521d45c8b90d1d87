/*
 * Declares a timed record policy exposed as a TimePolicyBean, with setters for its start, end and
 * week flag. It also declares a chainable Builder whose defaults are policy id 1, picture interval
 * 30, range 0 to 86399 and a week flag with all seven low bits set.
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;

public interface ITimeRecordPolicy {
    TimePolicyBean getTimePolicyBean();

    TimePolicyBean setEndTime(int i);

    TimePolicyBean setStartTime(int i);

    TimePolicyBean setWeekFlag(int i);

    public static class Builder {
        private int endTime = 86399;
        private int picInterval = 30;
        private int policyId = 1;
        /**
         * Set once from the initial policyId of 1, so it is always "Time_1", even after
         * policyId(int) changes the id; no setter exists for it.
         */
        private String policyName = "Time_" + this.policyId;
        private int startTime = 0;
        private int weekFlag = 127;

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

        public Builder picInterval(int picInterval) {
            this.picInterval = picInterval;
            return this;
        }

        public int getPicInterval() {
            return this.picInterval;
        }

        public Builder policyId(int policyId) {
            this.policyId = policyId;
            return this;
        }

        public int getPolicyId() {
            return this.policyId;
        }

        public String getPolicyName() {
            return this.policyName;
        }
    }
}
