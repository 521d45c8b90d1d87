/*
 * Group operations bound to one group id: reading the cached group, membership, devices, users and
 * roles. Every change is one NativeUser call run by a new BaseTask through request, with the
 * outcome going to an IResultCallback. Only getGroupBean is synchronous, scanning NativeDevice's
 * group list. removeDevice alone builds a task tagged with the device id and TASK_REMOVE_DEVICE
 * instead of using request.
 */
package com.evlevio.smarthome.viewer.api.impl;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.GroupRightEnum;
import com.evlevio.smarthome.viewer.internal.callback.IRequestCallback;

import java.util.List;
import java.util.Map;

/**
 * Group API bound to one group id; each call is one native request answered through
 * NativeInternal's common result.
 */
public class ZJViewerGroupImpl implements IZJViewerGroup {

    /**
     * Used by most requests; userJoinGroup and the two-argument userExitGroup take their own group
     * id instead.
     */
    private final String groupId;

    public ZJViewerGroupImpl(String groupId) {
        this.groupId = groupId;
    }

    private ITask request(IRequestCallback request, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(request, callback);
        return task;
    }

    @Override
    public GroupBean getGroupBean() {
        // Scans the cached list linearly and returns null when the list is null or no entry has a
        // matching id. Entries with a null id are skipped rather than compared.
        List<GroupBean> groups = NativeDevice.getInstance().getGroupList();
        if (groups != null) {
            for (GroupBean group : groups) {
                if (group.getGroupId() != null && group.getGroupId().equals(groupId)) {
                    return group;
                }
            }
        }
        return null;
    }

    @Override
    public ITask userJoinGroup(String groupId, IResultCallback callback) {
        // The parameter shadows the field, so the group joined is the one passed in, not the bound
        // one.
        return request(() -> NativeUser.getInstance().userJoinGroup(groupId), callback);
    }

    @Deprecated
    @Override
    public ITask userExitGroup(IResultCallback callback) {
        // Delegates with the bound group id.
        return userExitGroup(groupId, callback);
    }

    @Override
    public ITask userExitGroup(String groupId, IResultCallback callback) {
        return request(() -> NativeUser.getInstance().userExitGroup(groupId), callback);
    }

    @Override
    public ITask deleteGroup(IResultCallback callback) {
        return request(() -> NativeUser.getInstance().deleteGroup(groupId), callback);
    }

    @Override
    public ITask updateGroup(String groupName, Map ext, IResultCallback callback) {
        // Built before the lambda, so the map is turned into JSON when the method is called; a
        // null map sends an empty string.
        final String extJson = ZJViewerGroupManagerImpl.extToJson(ext);
        return request(() -> NativeUser.getInstance().updateGroup(groupId, groupName, extJson), callback);
    }

    @Override
    public ITask addDevice(Context context, DeviceTypeEnum type, String serialNumber, IResultCallback callback) {
        // The device type goes to native code as its int value, together with the serial number.
        return request(() -> NativeUser.getInstance().addDeviceBySerial(groupId, type.intValue(), serialNumber),
                callback);
    }

    @Override
    public ITask addDevice(String deviceId, IResultCallback callback) {
        return request(() -> NativeUser.getInstance().addDevice(groupId, deviceId), callback);
    }

    /**
     * Registered as a remove-device task, so NativeInternal also drops the device's cached
     * charge package when the answer comes.
     */
    @Override
    public ITask removeDevice(String deviceId, IResultCallback callback) {
        // The two-argument constructor carries the device id and task type that the plain tasks
        // made by request do not have.
        BaseTask task = new BaseTask(deviceId, BaseTask.TASK_REMOVE_DEVICE);
        task.startRequest(() -> NativeUser.getInstance().removeDevice(groupId, deviceId), callback);
        return task;
    }

    @Override
    public ITask removeUser(String userId, IResultCallback callback) {
        return request(() -> NativeUser.getInstance().removeUser(groupId, userId), callback);
    }

    @Override
    public ITask changeUserRole(String targetId, String roleId, IResultCallback callback) {
        return request(() -> NativeUser.getInstance().changeUserRole(groupId, targetId, roleId), callback);
    }

    @Override
    public ITask inviteUserByUserId(String userId, String subject, IResultCallback callback) {
        return request(() -> NativeUser.getInstance().inviteUserByUserId(groupId, userId, subject), callback);
    }

    @Override
    public ITask inviteUserByAccount(String account, AccountTypeEnum type, String subject, IResultCallback callback) {
        // The account type is sent as its int value.
        return request(() -> NativeUser.getInstance().inviteUserByAccount(groupId, account, type.intValue(), subject),
                callback);
    }

    @Override
    public ITask createOrModifyRole(String subject, GroupRightEnum rightEnum, String customRights,
            IResultCallback callback) {
        // The right level is sent as its int value, alongside the customRights string as given.
        return request(() -> NativeUser.getInstance().createOrModifyRole(groupId, subject, rightEnum.intValue(),
                customRights), callback);
    }

    @Override
    public ITask deleteRole(String subject, IResultCallback callback) {
        return request(() -> NativeUser.getInstance().deleteRole(groupId, subject), callback);
    }
}
