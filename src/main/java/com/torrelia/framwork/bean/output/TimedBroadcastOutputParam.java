/*
 * Has no setters, so a param cannot be changed after it is built and a changed task needs a new
 * object. The getters return the strings as given, nulls included.
 */
package com.torrelia.framwork.bean.output;

/**
 * The buzzer output's param of a timed broadcast task, under the buzzer's JSON keys: CtrlType,
 * DelayTime (the interval between plays), LoopCnt and SoundName (empty for the default sound).
 */
public class TimedBroadcastOutputParam {

    private String CtrlType;
    private String DelayTime;
    private String LoopCnt;
    private String SoundName;

    /**
     * All four arguments are positional strings in the order CtrlType, DelayTime, LoopCnt,
     * SoundName, so swapping delayTime and loopCnt still compiles.
     */
    public TimedBroadcastOutputParam(String ctrlType, String delayTime, String loopCnt, String soundName) {
        CtrlType = ctrlType;
        DelayTime = delayTime;
        LoopCnt = loopCnt;
        SoundName = soundName;
    }

    public String getCtrlType() {
        return CtrlType;
    }

    public String getDelayTime() {
        return DelayTime;
    }

    public String getLoopCnt() {
        return LoopCnt;
    }

    public String getSoundName() {
        return SoundName;
    }
}
