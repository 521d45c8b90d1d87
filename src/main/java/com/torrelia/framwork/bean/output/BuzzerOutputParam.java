/*
 * Keeps every buzzer value as a string and turns only LoopCnt into a number, at read time.
 * Whatever a setter stores therefore goes out unchanged under its key. DelayTime and SoundType
 * start null, while the other four fields have defaults.
 */
package com.torrelia.framwork.bean.output;

/**
 * The buzzer output's param, kept as strings under its JSON keys. CtrlType is "1" when the buzzer
 * sounds; LoopCnt is how many times the sound plays. Defaults: on, alarm type "1000", one loop.
 */
public class BuzzerOutputParam {

    private String CtrlType = "1";
    private String AlarmType = "1000";
    private String DelayTime;
    private String SoundName = "";
    /**
     * With this default getLoopCnt returns 1. After setLoopCnt("x") it would return 0.
     */
    private String LoopCnt = "1";
    private String SoundType;

    public String getCtrlType() {
        return CtrlType;
    }

    public void setCtrlType(String ctrlType) {
        CtrlType = ctrlType;
    }

    public String getAlarmType() {
        return AlarmType;
    }

    public void setAlarmType(String alarmType) {
        AlarmType = alarmType;
    }

    public String getDelayTime() {
        return DelayTime;
    }

    public void setDelayTime(String delayTime) {
        DelayTime = delayTime;
    }

    public String getSoundName() {
        return SoundName;
    }

    public void setSoundName(String soundName) {
        SoundName = soundName;
    }

    /**
     * A missing or non-numeric LoopCnt reads as 0.
     */
    public int getLoopCnt() {
        try {
            // "3" gives 3. Null, "" or "3x" make Integer.parseInt throw NumberFormatException,
            // which is caught below.
            return Integer.parseInt(LoopCnt);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setLoopCnt(String loopCnt) {
        LoopCnt = loopCnt;
    }

    public String getSoundType() {
        return SoundType;
    }

    public void setSoundType(String soundType) {
        SoundType = soundType;
    }
}
