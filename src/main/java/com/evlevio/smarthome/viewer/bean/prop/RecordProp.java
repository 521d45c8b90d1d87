/*
 * Holder of recording settings kept as strings, where only Duration is exposed as a number and the
 * rest pass through unchanged.
 */
package com.evlevio.smarthome.viewer.bean.prop;

public class RecordProp {

    private String Duration;
    private String RecordFull;
    private String RecordLoop;
    private String StreamID;
    private String Status;

    /**
     * Duration starts null, so until setDuration is called the NumberFormatException is printed
     * and 6 is returned; any text that is not an integer also gives 6.
     */
    public int getDuration() {
        try {
            return Integer.parseInt(Duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 6;
    }

    public void setDuration(int duration) {
        Duration = String.valueOf(duration);
    }

    public String getRecordFull() {
        return RecordFull;
    }

    public String getRecordLoop() {
        return RecordLoop;
    }



    public String getStatus() {
        return Status;
    }

    public String getStreamID() {
        return StreamID;
    }

    public void setRecordFull(String recordFull) {
        RecordFull = recordFull;
    }

    public void setRecordLoop(String recordLoop) {
        RecordLoop = recordLoop;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setStreamID(String streamID) {
        StreamID = streamID;
    }
}
