/*
 * Holds recording switches as "1"/"0" text that is read back as booleans, plus a stream number
 * stored as text.
 */
package com.torrelia.framwork.bean.prop;

public class RecordProp {
    /**
     * 录像开关，1打开，0关闭
     */
    private String OpenFlag = "1";
    /**
     * 开启循环录像，0或1,0为不循环录像，1为循环录像
     */
    private String RecordLoop = "1";
    /**
     * 数据满之后，是否继续录像， 1为继续，0为不在继续。 IPC实现可定
     */
    private String RecordFull = "1";
    /**
     * 录像类型，0表示主码流，1表示子码流，2表示第三码流，不填默认0
     */
    private String StreamID;

    public boolean getOpenFlag() {

        // Anything but exactly "1" reads as false.
        return "1".equals(OpenFlag);
    }

    public boolean getRecordFull() {

        return "1".equals(RecordFull);
    }

    public boolean getRecordLoop() {

        return "1".equals(RecordLoop);
    }

    public int getStreamID() {
        // Yields 1 only for the exact text "1". A null StreamID, which is the state before
        // setStreamID, or any other stored value gives 0.
        return "1".equals(StreamID) ? 1 : 0;
    }

    public void setStreamID(int streamID) {
        StreamID = String.valueOf(streamID);
    }

    public void setOpenFlag(boolean openFlag) {
        OpenFlag = openFlag ? "1" : "0";
    }

    public void setRecordFull(boolean recordFull) {
        RecordFull = recordFull ? "1" : "0";
    }

    public void setRecordLoop(boolean recordLoop) {
        RecordLoop = recordLoop ? "1" : "0";
    }
}
