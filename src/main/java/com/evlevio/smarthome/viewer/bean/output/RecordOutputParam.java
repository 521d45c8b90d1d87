/*
 * Keeps record output settings as strings: CtrlType reads as a boolean through a "1" test,
 * Duration parses to an int with a default of 30, and StreamID passes through unchanged.
 */
package com.evlevio.smarthome.viewer.bean.output;

import android.text.TextUtils;

public class RecordOutputParam {

    private String CtrlType;
    private String StreamID;
    private String Duration;

    /**
     * @return 是否启用录像
     */
    public boolean getCtrlType() {
        // CtrlType starts null, so a new bean reports false until setCtrlType(true) is called.
        return "1".equals(CtrlType);
    }

    /**
     * @return 录像时长，未设置或无法解析时为30
     */
    public int getDuration() {
        if (TextUtils.isEmpty(Duration)) {
            return 30;
        }

        try {
            return Integer.parseInt(Duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 30;
    }


    /**
     * @param duration 录像时长
     */
    public void setDuration(int duration) {
        Duration = String.valueOf(duration);
    }


    public String getStreamID() {
        return StreamID;
    }

    /**
     * @param ctrlType 是否启用录像
     */
    public void setCtrlType(boolean ctrlType) {
        CtrlType = ctrlType ? "1" : "0";
    }


    public void setStreamID(String streamID) {
        StreamID = streamID;
    }
}
