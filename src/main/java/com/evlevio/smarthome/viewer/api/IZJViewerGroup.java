package com.evlevio.smarthome.viewer.api;

import android.content.Context;

import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.GroupRightEnum;

import java.util.Map;

/**
 * Operations on a single group: membership, devices, users and roles. Every change returns an
 * ITask and reports its outcome through the callback.
 */
public interface IZJViewerGroup {
    /**
     * 获取群组分组bean
     *
     * @return GroupBean
     */
    GroupBean getGroupBean();

    /**
     * 加入群组
     *
     * @param groupId 群组id
     */
    ITask userJoinGroup(String groupId, IResultCallback callback);

    /**
     * 退出群组
     *
     */
    @Deprecated
    ITask userExitGroup(IResultCallback callback);

    /**
     * 退出群组
     *
     */
    ITask userExitGroup(String groupId, IResultCallback callback);

    /**
     * 删除群组
     */
    ITask deleteGroup(IResultCallback callback);

    /**
     * 更新组信息
     *
     * @param groupName 组名字
     */
    ITask updateGroup(String groupName, Map ext, IResultCallback callback);

    /**
     * 向群组添加设备
     *
     * @param type         设备类型
     * @param serialNumber 设备序列号
     */
    ITask addDevice(Context context, DeviceTypeEnum type, String serialNumber, IResultCallback callback);

    /**
     * Adds a device by deviceId alone, without the Context, type and serial number that the
     * overload above needs.
     */
    ITask addDevice(String deviceId, IResultCallback callback);

    /**
     * 从群组中删除设备
     *
     * @param deviceId 要删除的设备id
     */
    ITask removeDevice(String deviceId, IResultCallback callback);

    /**
     * 移除群组用户信息
     *
     * @param userId 要移除的用户id
     */
    ITask removeUser(String userId, IResultCallback callback);

    /**
     * 改变用户角色
     *
     * @param targetId 要修改的用户名字段
     * @param roleId   与预设角色名称相对应
     */
    ITask changeUserRole(String targetId, String roleId, IResultCallback callback);

    /**
     * 根据用户ID邀请用户进群组
     *
     * @param userId  要邀请用户id
     * @param subject 角色名称
     */
    ITask inviteUserByUserId(String userId, String subject, IResultCallback callback);

    /**
     * 根据用户账户邀请用户进群组
     *
     * @param account 用户名
     * @param type    账户类型
     * @param subject 角色名称
     */
    ITask inviteUserByAccount(String account, AccountTypeEnum type, String subject, IResultCallback callback);

    /**
     * 创建或者修改角色权限
     *
     * @param subject      角色名称
     * @param rightEnum    角色权限
     * @param customRights 角色信息对象
     */
    ITask createOrModifyRole(String subject, GroupRightEnum rightEnum, String customRights, IResultCallback callback);

    /**
     * 根据预设角色名称删除角色
     *
     * @param subject 角色名称
     */
    ITask deleteRole(String subject, IResultCallback callback);


}
