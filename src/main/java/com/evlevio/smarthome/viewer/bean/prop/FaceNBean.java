/*
 * Holds face-alarm settings as strings and parses them in int or boolean getters. By default
 * Status is "0", DiscernFlag is "1", Sensitive is Sensitivity.LOW and Interval is "30". ActiveTime
 * has no default, so getActiveTime returns 0 until it is set. The int getters catch parse errors
 * and fall back to 0, or to LOW for sensitivity.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class FaceNBean {
    private String Status;
    private String ActiveTime;
    private String DiscernFlag;
    private String Sensitive=String.valueOf(Sensitivity.LOW.intValue());
    private String Interval ="30" ;


    public FaceNBean(){
        Status="0";
        DiscernFlag="1";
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

    public int getDiscernFlag() {
        try {
            return Integer.parseInt(DiscernFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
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

    public void setDiscernFlag(int discernFlag) {
        this.DiscernFlag = String.valueOf(discernFlag);
    }

    public void setInterval(int interval) {
        Interval = String.valueOf(interval);
    }
    /**
     * Returns the stored string unparsed, unlike the other getters.
     */
    public String getInterval(){
        return Interval;
    }
}
