/*
 * Stand-in for the native core behind NativeOld (older device types), which is not rebuilt:
 * no device added through the app is an older one, so their calls are answered plainly.
 */
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.old.bean.InnerDACOption;
import com.evlevio.smarthome.viewer.old.bean.ScheduleInfo;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(NativeOld.class)
public class ShadowNativeOld {

    @Implementation
    protected int init() {
        return 0;
    }

    @Implementation
    protected int destroy() {
        return 0;
    }

    @Implementation
    protected int getTimeLineIcons(String deviceId, int type, String time, String[] iconList) {
        return NativeCoreState.common(ErrorEnum.ERR.intValue());
    }

    @Implementation
    protected int startQRLanSearch(int loadingResId) {
        return 0;
    }

    @Implementation
    protected int stopQRLanSearch() {
        return 0;
    }

    @Implementation
    protected int getCanUpdateToHmDevList() {
        return 0;
    }

    @Implementation
    protected int isOldDevice(String devId) {
        return 0;
    }

    @Implementation
    protected int setInnerDacTimer(String devId, InnerDACOption option) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setTimeRecordInfo(String devID, List<ScheduleInfo> scheduleInfos) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int checkVersion(String devId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int updateVersion(String devId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int downVersion(String devId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int cancelDownVersion(String devId) {
        return NativeCoreState.common();
    }
}
