/*
 * Holds a single instance exposing JNI entry points into native client code: init with app id and
 * key, setters for debug mode, version, network, OS type, auth, sign address and cache path, then
 * start, cache cleanup and static logging. Most methods return the native code's int result.
 */
package com.evlevio.smarthome.viewer.business.impl;

public final class NativeClient {
    public static class SingleFactory {
        private static final NativeClient instance = new NativeClient();

        private SingleFactory() {
        }
    }

    /**
     * The instance is built once, when SingleFactory is first initialized under the JVM's
     * class-initialization rules.
     */
    public static synchronized NativeClient getInstance() {
        return SingleFactory.instance;
    }

    private NativeClient() {
    }

    public native int init(String appId, String appKey);

    public native int destroy();

    public native int setDebugMode(boolean debugMode);

    public native int setAppVersion(String appVersion);

    public native int setNetWorkType(int netWorkType);

    public native int setOSType(int osType);

    public native int start();

    public native String getLinkIpAddr();

    public native int setAuthInfo(String account, String token);

    public native int setSignAddress(String signAddress);

    public native void setBackgroundToFront(int state);

    public native int setCachePath(String path);

    public native int cleanLocalCache(String dirPath, int mode);

    public native int getLocalCacheSize();

    /**
     * Static, so logs can be written without getting the instance.
     */
    public static native int writeLog(String fmt);
    public static native int writeLogToFile(String localfile_path);

}
