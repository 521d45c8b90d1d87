/*
 * Groups are read directly as a list, while creating a top-level or child group returns an ITask
 * and reports through an ICreateGroupCallback; the device list entity and cloud package manager
 * are also returned directly.
 */
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.function.DeviceListEntity;
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager;

import java.util.List;
import java.util.Map;

/**
 * createChildGroup differs from createGroup only by its leading groupId argument.
 */
public interface IZJViewerGroupManager {
    /**
     * get groupList
     */
    List<GroupBean> getGroupList();

    /**
     * create group
     */
    ITask createGroup(String groupName, Map ext, ICreateGroupCallback callback);

    /**
     * create child group
     */
    ITask createChildGroup(String groupId, String groupName, Map ext, ICreateGroupCallback callback);

    /**
     * get groupSelfShare deviceInfoList
     */
    DeviceListEntity getDeviceListEntity();

    /**
     * get cloudStoreManager
     */
    CloudChargePackageManager getCloudStoreManager();

}
