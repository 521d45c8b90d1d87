/*
 * Holds all three values as strings and parses only Duration, at read time, so the stored text is
 * kept exactly as it was set.
 */
package com.torrelia.framwork.bean.output;

/**
 * The record output's param, kept as strings under its JSON keys: CtrlType ("1" records), the
 * recording Duration in seconds and the StreamID.
 */
public class RecordOutputParam {

    private String CtrlType;
    private String Duration;
    private String StreamID;

    public String getCtrlType() {
        return CtrlType;
    }

    public void setCtrlType(String ctrlType) {
        CtrlType = ctrlType;
    }

    /**
     * A missing or non-numeric Duration reads as 0.
     */
    public int getDuration() {
        try {
            // "30" gives 30. Null, "" or "30s" throw NumberFormatException and read as 0.
            return Integer.parseInt(Duration);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getStreamID() {
        return StreamID;
    }

    public void setStreamID(String streamID) {
        StreamID = streamID;
    }
}
