/*
 * Declares the native calls kept for older devices: time-line icons, QR LAN search, the list of
 * devices that can move to Hm, DAC timers, scheduled recording, and firmware check, download and
 * update. It uses the same lazily created single instance as the other native wrappers.
 */
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.old.bean.InnerDACOption;
import com.evlevio.smarthome.viewer.old.bean.ScheduleInfo;

import java.util.List;

public class NativeOld {
    /**
     * The instance is created on the first getInstance call and only once.
     */
    public static class SingleFactory {
        private static final NativeOld instance = new NativeOld();

        private SingleFactory() {
        }
    }

    public static synchronized NativeOld getInstance() {
        return SingleFactory.instance;
    }

    private NativeOld() {
    }

    public native int init();

    public native int destroy();

    // 获取时间线图标列表
    public native int getTimeLineIcons(String deviceId, int type, String time, String[] iconList);

    // 发起扫描二维码指令
    public native int startQRLanSearch(int loadingResId);

    // 停止扫描二维码指令
    public native int stopQRLanSearch();

    // 获取可升级为Hm设备的列表
    public native int getCanUpdateToHmDevList();

    /**
     * Answers through an int, not a boolean.
     */
    public native int isOldDevice(String devId);

    public native int setInnerDacTimer(String devId, InnerDACOption option);

    /**
     * The recording schedule is passed for one device as a list of ScheduleInfo.
     */
    public native int setTimeRecordInfo(String devID, List<ScheduleInfo> scheduleInfos);

    public native int checkVersion(String devId);// 核检是否有新版本

    public native int updateVersion(String devId);// 下发版本更新命令

    public native int downVersion(String devId);// 下载固件

    public native int cancelDownVersion(String devId);// 取消下载
}
