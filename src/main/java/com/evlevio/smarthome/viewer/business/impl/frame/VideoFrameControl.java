/*
 * Keeps the latest timestamp seen on a main and a sub video stream and turns the gap between them
 * into a request mode. setTimeStamp records each stamp, compareTime compares the pair, and
 * getRequestMode reads the result. resetTimeStamp clears both stamps. Every write happens under
 * one lock.
 */
package com.evlevio.smarthome.viewer.business.impl.frame;

public class VideoFrameControl {
    public static final int MAIN_STREAM_FILTER = 1;
    public static final int NORMAL_TYPE = 0;
    public static final int SUB_STREAM_FILTER = 2;
 

    /**
     * A value of -1 means no stamp yet; compareTime does nothing until both streams have one.
     */
    private volatile long mainTimeStamp = -1L;
    private volatile long subTimeStamp = -1L;
    private volatile int mainCount;
    private volatile int subCount;
    private volatile int requestMode = 0;

    private final Object lock = new Object();

    public void compareTime() {
        synchronized (lock) {
            // While either stamp is unset, the previous request mode is kept.
            if (mainTimeStamp == -1 || subTimeStamp == -1) {
                return;
            }
            // Main stream lagging more than 100 behind the sub stream: request sub-stream filtering
            if ((mainTimeStamp - subTimeStamp) < -100) {
                // For example, main 1000 and sub 1150 give -150, so filtering is requested; main
                // 1000 and sub 1050 give -50, so the mode is NORMAL_TYPE.
                requestMode = SUB_STREAM_FILTER;
            } else {
                requestMode = NORMAL_TYPE;
            }

        }
    }

    public void resetTimeStamp() {
        synchronized (lock) {
            mainTimeStamp = -1;
            subTimeStamp = -1;
        }
    }

    public void setTimeStamp(int streamType, long timeStamp) {
        synchronized (lock) {
            // Any streamType other than 0 is treated as the sub stream.
            if (streamType == 0) {
                mainTimeStamp = timeStamp;
                mainCount++;
            } else {
                subTimeStamp = timeStamp;
                subCount++;
            }
        }

    }

    public int getRequestMode() {
        return requestMode;
    }
}
