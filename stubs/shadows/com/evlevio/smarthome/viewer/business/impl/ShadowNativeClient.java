/*
 * Stand-in for the native client behind NativeClient (the link to the platform), which is not
 * rebuilt: it starts, tells the SDK it is connected to the server, and keeps no cache.
 */
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(NativeClient.class)
public class ShadowNativeClient {

    @Implementation
    protected int init(String appId, String appKey) {
        return 0;
    }

    @Implementation
    protected int destroy() {
        return 0;
    }

    @Implementation
    protected int setDebugMode(boolean debugMode) {
        return 0;
    }

    @Implementation
    protected int setAppVersion(String appVersion) {
        return 0;
    }

    @Implementation
    protected int setNetWorkType(int netWorkType) {
        return 0;
    }

    @Implementation
    protected int setOSType(int osType) {
        return 0;
    }

    @Implementation
    protected int start() {
        NativeCoreState.deliver("onServerStatusChange", ServerStatusEnum.SUCCESS.intValue(), NativeCoreState.success());
        return 0;
    }

    @Implementation
    protected String getLinkIpAddr() {
        return "";
    }

    @Implementation
    protected int setAuthInfo(String account, String token) {
        return 0;
    }

    @Implementation
    protected int setSignAddress(String signAddress) {
        return 0;
    }

    @Implementation
    protected void setBackgroundToFront(int state) {
    }

    @Implementation
    protected int setCachePath(String path) {
        return 0;
    }

    @Implementation
    protected int cleanLocalCache(String dirPath, int mode) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onClearDiskCache", id, NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int getLocalCacheSize() {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onGetDiskCacheSize", id, 0);
        return id;
    }

    @Implementation
    protected static int writeLog(String fmt) {
        return 0;
    }

    @Implementation
    protected static int writeLogToFile(String localfile_path) {
        return 0;
    }
}
