/*
 * Reading goes through getDeviceAbility. Writing goes through two setters that return an ITask and
 * report completion to resultCallback.
 */
package com.hm.api;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.hm.bean.AlbumBusModelInfo;

/**
 * Device abilities kept in the device's inner IoT entries (the AI album and other business info).
 */
public interface IHmDeviceAbility {

    /**
     * The inner IoT entry of iotType on the device, its business info made valid; null if the
     * device has none.
     */
    InnerIoTBean getDeviceAbility(String deviceId, AIIoTTypeEnum iotType);

    /**
     * The typed form takes an AlbumBusModelInfo; setBussInfo takes the same deviceId, type and id
     * with the business info already as a JSON string.
     */
    ITask setAlbumBussInfo(String deviceId, int type, long id, AlbumBusModelInfo bussInfo, IResultCallback resultCallback);

    ITask setBussInfo(String deviceId, int type, long id, String bussJson, IResultCallback resultCallback);
}
