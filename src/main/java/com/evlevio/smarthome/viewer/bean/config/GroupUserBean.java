/*
 * Describes one member of a group: user id, role id, join time string and an optional nested
 * GroupRoleBean. The role is parcelled with writeParcelable and read back with readParcelable.
 * clone copies the role as well, so GroupBean's deep clone of its user list reaches down to each
 * user's role. getJoinTimeStamp turns the stored join time into a number on each call.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.util.TimeZone;

/**
 * @comment 组用户信息
 */
public class GroupUserBean implements Parcelable, Cloneable {
    private String userId;
    private String roleId;
    private String joinTime;
    private GroupRoleBean roleBean;

    public GroupUserBean() {
    }

    public GroupUserBean(Parcel in) {
        userId = in.readString();
        roleId = in.readString();
        joinTime = in.readString();
        // readParcelable needs GroupRoleBean's class loader to resolve the class name that
        // writeParcelable stored. A null roleBean is written as a null marker and comes back null.
        roleBean = in.readParcelable(GroupRoleBean.class.getClassLoader());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Clones roleBean too, so the copy never shares a role with this user; no role stays none.
        GroupUserBean bean = (GroupUserBean) super.clone();
        bean.setRoleBean(this.roleBean == null ? null : (GroupRoleBean) this.roleBean.clone());
        return bean;
    }

    public long getJoinTimeStamp() {
        // Parses joinTime through ZJUtil.dateToStamp with the GMT zone passed explicitly instead
        // of the device's default. The result is not stored, so each call parses the string again.
        return ZJUtil.dateToStamp(joinTime, TimeZone.getTimeZone("GMT"));
    }

    @Override
    public String toString() {
        return "GroupUserBean{" +
                "userId='" + userId + '\'' +
                ", roleId='" + roleId + '\'' +
                ", joinTime='" + joinTime + '\'' +
                ", roleBean=" + roleBean +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(roleId);
        dest.writeString(joinTime);
        dest.writeParcelable(roleBean, flags);
    }

    public String getJoinTime() {
        return joinTime;
    }

    public GroupRoleBean getRoleBean() {
        return roleBean;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getUserId() {
        return userId;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setRoleBean(GroupRoleBean roleBean) {
        this.roleBean = roleBean;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static final Creator<GroupUserBean> CREATOR = new Creator<GroupUserBean>() {
        @Override
        public GroupUserBean createFromParcel(Parcel source) {
            return new GroupUserBean(source);
        }

        @Override
        public GroupUserBean[] newArray(int size) {
            return new GroupUserBean[size];
        }
    };
}
