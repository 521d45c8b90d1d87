/*
 * Shared entry point for the user's groups. It reads the group list from NativeDevice, creates
 * top-level and child groups through NativeUser as BaseTask requests, and hands out the
 * device-list and cloud-package singletons. ZJViewerGroupImpl also uses extToJson, so both encode
 * group extras the same way.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.function.DeviceListEntity;
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The user's groups (homes) and the devices in them; one shared instance.
 */
public class ZJViewerGroupManagerImpl implements IZJViewerGroupManager {

    private static class SingleFactory {
        private static final ZJViewerGroupManagerImpl instance = new ZJViewerGroupManagerImpl();
    }

    public static synchronized ZJViewerGroupManagerImpl getInstance() {
        return SingleFactory.instance;
    }

    private ZJViewerGroupManagerImpl() {
    }

    /**
     * The extra fields of a group travel as a JSON object; none gives an empty string.
     */
    static String extToJson(Map ext) {
        // A raw Map, so JSONObject converts keys and values itself; a map {"a": 1} gives the text
        // {"a":1}.
        return ext == null ? "" : new JSONObject(ext).toString();
    }

    @Override
    public List<GroupBean> getGroupList() {
        return NativeDevice.getInstance().getGroupList();
    }

    @Override
    public ITask createGroup(final String groupName, final Map ext, ICreateGroupCallback callback) {
        BaseTask task = new BaseTask();
        // The empty parent id is what makes this a top-level group; createChildGroup passes the
        // parent's id in that slot.
        task.startRequest(() -> NativeUser.getInstance().createGroup("", groupName, extToJson(ext)), callback);
        return task;
    }

    @Override
    public ITask createChildGroup(final String groupId, final String groupName, final Map ext,
            ICreateGroupCallback callback) {
        BaseTask task = new BaseTask();
        // Here extToJson runs inside the lambda, so the map is read when the request runs, not
        // when the method is called.
        task.startRequest(() -> NativeUser.getInstance().createGroup(groupId, groupName, extToJson(ext)), callback);
        return task;
    }

    @Override
    public DeviceListEntity getDeviceListEntity() {
        return DeviceListEntity.getInstance();
    }

    @Override
    public CloudChargePackageManager getCloudStoreManager() {
        return CloudChargePackageManager.getInstance();
    }
}
