/*
 * Carries one timer for an older device's built-in light or siren, which setInnerDacTimer hands to
 * the native core: the actuator type, the state to switch to, whether it repeats, and the list of
 * periods.
 */
package com.evlevio.smarthome.viewer.old.bean;

import java.util.List;

/**
 * Timer of an older device's built-in actuator (light, siren): dacType is the AIIoTTypeEnum code,
 * optType the state it is switched to, loopType whether the periods repeat.
 */
public class InnerDACOption {
    private int dacType;
    private int loopType;
    private int optType;
    /**
     * Each entry pairs the day a period starts on with its ScheduleInfo.
     */
    private List<OptionSchedule> optionScheduleList;

    public int getDacType() {
        return dacType;
    }

    public void setDacType(int dacType) {
        this.dacType = dacType;
    }

    public int getLoopType() {
        return loopType;
    }

    public void setLoopType(int loopType) {
        this.loopType = loopType;
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public List<OptionSchedule> getOptionScheduleList() {
        return optionScheduleList;
    }

    public void setOptionScheduleList(List<OptionSchedule> optionScheduleList) {
        this.optionScheduleList = optionScheduleList;
    }
}
