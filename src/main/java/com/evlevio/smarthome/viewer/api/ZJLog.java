/*
 * Static logging helper that sends messages to Android logcat, to a native file writer through
 * NativeClient, or to both, depending on two static flags set by enableLog and enableWriteLog.
 * Only e and w print to logcat. An UnsatisfiedLinkError from the native call is caught and
 * reported with Log.e instead of being thrown.
 */
package com.evlevio.smarthome.viewer.api;

import android.util.Log;

import com.evlevio.smarthome.viewer.business.impl.NativeClient;

public class ZJLog {
    /**
     * Gates logcat output in e and w only.
     */
    private static boolean enableLog = true;
    /**
     * Gates native file writing in d, e, i, v and w; off by default.
     */
    private static boolean enableWriteLog = false;

    /**
     * Never prints to logcat, so while enableWriteLog is false this call does nothing; i and v
     * behave the same.
     */
    public static void d(String TAG, String msg) {
        try {
            if(enableWriteLog) {
                NativeClient.writeLogToFile(TAG + ": " + msg);
            }
        }catch(UnsatisfiedLinkError e){
            Log.e(TAG,"error: " + e.toString());
        }
    }

    public static void e(String TAG, String msg) {
        try{
            if(enableLog) {
                Log.e(TAG, msg);
            }
            // Runs after the logcat call, so the message is already in logcat if the native write
            // then fails.
            if(enableWriteLog) {
                NativeClient.writeLogToFile(TAG + ": " + msg);
            }
        }catch(UnsatisfiedLinkError e){
            Log.e(TAG,"error: " + e.toString());
        }
    }

    public static void i(String TAG, String msg) {
        try {
            if(enableWriteLog) {
                NativeClient.writeLogToFile(TAG + ": " + msg);
            }
        }catch(UnsatisfiedLinkError e){
            Log.e(TAG,"error: " + e.toString());
        }
    }

    public static void v(String TAG, String msg) {
        try {
            if(enableWriteLog) {
                NativeClient.writeLogToFile(TAG + ": " + msg);
            }
        }catch(UnsatisfiedLinkError e){
            Log.e(TAG,"error: " + e.toString());
        }
    }

    public static void w(String TAG, String msg) {
        try {
            if(enableLog) {
                Log.w(TAG, msg);
            }
            if(enableWriteLog) {
                NativeClient.writeLogToFile(TAG + ": " + msg);
            }
        }catch(UnsatisfiedLinkError e){
            Log.e(TAG,"error: " + e.toString());
        }
    }

    /**
     * Ignores both flags and always tries the native write.
     */
    public static void writeLogToFile(String TAG, String msg) {
        try {
            NativeClient.writeLogToFile(TAG + ": " + msg);
        }catch(UnsatisfiedLinkError e){
            Log.e(TAG,"error: " + e.toString());
        }
    }

    public static void enableLog(boolean flag) {
        enableLog = flag;
    }

    public static void enableWriteLog(boolean flag) {
        enableWriteLog = flag;
    }
}
