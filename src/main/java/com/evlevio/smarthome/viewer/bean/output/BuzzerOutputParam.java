/*
 * Keeps buzzer output settings entirely as strings and converts them on access: the control flag
 * becomes a boolean through a "1" test, and the loop count and sound type are parsed to ints.
 * Setters accept either the raw string or a typed value, so the string fields are the only stored
 * state.
 */
package com.evlevio.smarthome.viewer.bean.output;

public class BuzzerOutputParam {

    /**
     * Defaults: CtrlType "1" reads back as true from getCtrlType and LoopCnt "1" parses to 1,
     * while DelayTime and SoundType start as null.
     */
    private String CtrlType = "1";
    private String AlarmType = "1000";
    private String DelayTime;
    private String SoundName = "";
    private String LoopCnt = "1";
    private String SoundType;

    public BuzzerOutputParam() {
    }

    /**
     * @return 是否开启了鸣笛
     */
    public boolean getCtrlType() {
        // Only the exact string "1" counts as on; null, "0", "true" and " 1" all give false.
        return "1".equals(CtrlType);
    }

    public int getLoopCnt() {
        try {
            // A null or non-numeric value such as "two" makes parseInt throw, the stack trace is
            // printed and 0 is returned.
            return Integer.parseInt(LoopCnt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * @return 类型
     */
    public int getSoundType() {
        try {
            // SoundType starts null, so until a setter runs this prints a NumberFormatException
            // and returns 0.
            return Integer.parseInt(SoundType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * @param ctrlType 是否开启了鸣笛
     */
    public void setCtrlType(String ctrlType) {
        CtrlType = ctrlType;
    }

    /**
     * @param soundType 类型
     */
    public void setSoundType(String soundType) {
        SoundType = soundType;
    }

    @Override
    public String toString() {
        return "BuzzerOutputParam{" +
                "CtrlType='" + CtrlType + '\'' +
                ", AlarmType='" + AlarmType + '\'' +
                ", SoundName='" + SoundName + '\'' +
                ", LoopCnt='" + LoopCnt + '\'' +
                ", SoundType='" + SoundType + '\'' +
                '}';
    }

    /**
     * @param ctrlType 是否开启了鸣笛
     */
    public void setCtrlType(boolean ctrlType) {
        // Writes "1" or "0", the same strings that getCtrlType tests, so the value survives a
        // round trip.
        CtrlType = ctrlType ? "1" : "0";
    }

    /**
     * @param soundType 类型
     */
    public void setSoundType(int soundType) {
        SoundType = String.valueOf(soundType);
    }

    /**
     * @return 类型
     */
    public String getAlarmType() {
        return AlarmType;
    }

    public String getDelayTime() {
        return DelayTime;
    }

    /**
     * @return 名称
     */
    public String getSoundName() {
        return SoundName;
    }


    /**
     * @param alarmType 类型
     */
    public void setAlarmType(String alarmType) {
        AlarmType = alarmType;
    }


    /**
     * @param delayTime 值
     */
    public void setDelayTime(String delayTime) {
        DelayTime = delayTime;
    }

    public void setLoopCnt(String loopCnt) {
        LoopCnt = loopCnt;
    }

    /**
     * @param soundName 名称
     */
    public void setSoundName(String soundName) {
        SoundName = soundName;
    }

}
