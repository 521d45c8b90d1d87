/*
 * Holds human-alarm settings as strings and parses them in int or boolean getters. By default
 * Status is "0", Sensitive is Sensitivity.LOW and Interval is "30". ActiveTime starts null, so
 * getActiveTime returns 0 until it is set.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class HumanNBean {
    private String Status;
    private String ActiveTime;
    private String Sensitive = String.valueOf(Sensitivity.LOW.intValue());
    private String Interval = "30";


    public HumanNBean() {
        Status = "0";
    }

    /**
     * Only "1" is true. Status must be non-null; the constructor sets it to "0".
     */
    public boolean getStatus() {
        return Status.equals("1");
    }

    public int getActiveTime() {
        try {
            return Integer.parseInt(ActiveTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Text that is null or not a number yields Sensitivity.LOW rather than 0.
     */
    public int getSensitive() {
        int result = Sensitivity.LOW.intValue();
        try {
            result = Integer.parseInt(Sensitive);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setActiveTime(int activeTime) {
        this.ActiveTime = String.valueOf(activeTime);
    }

    public void setSensitive(int sensitive) {
        this.Sensitive = String.valueOf(sensitive);
    }

    public void setInterval(int interval) {
        Interval = String.valueOf(interval);
    }

    /**
     * Returns the stored string unparsed.
     */
    public String getInterval() {
        return Interval;
    }
}
