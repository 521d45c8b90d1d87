/*
 * Holds one role: its id, an int group right and a string device right, parcelled in that order.
 * GroupUserBean parcels one of these as its roleBean and clones it, and GroupBean clones each
 * entry of its role list, both through the clone here.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupRoleBean implements Parcelable, Cloneable {

    private String roleId;
    private int groupRight;
    private String deviceRight;

    public GroupRoleBean() {
    }

    /**
     * Must read string, int, string to mirror writeToParcel; reading groupRight with readString
     * would misalign every later field.
     */
    public GroupRoleBean(Parcel in) {
        roleId = in.readString();
        groupRight = in.readInt();
        deviceRight = in.readString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow, yet no state is shared, because the fields are two Strings and an int.
        return super.clone();
    }

    @Override
    public String toString() {
        return "GroupRoleBean{" +
                "roleId='" + roleId + '\'' +
                ", groupRight=" + groupRight +
                ", deviceRight='" + deviceRight + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roleId);
        dest.writeInt(groupRight);
        dest.writeString(deviceRight);
    }

    public String getDeviceRight() {
        return deviceRight;
    }

    public int getGroupRight() {
        return groupRight;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setDeviceRight(String deviceRight) {
        this.deviceRight = deviceRight;
    }

    public void setGroupRight(int groupRight) {
        this.groupRight = groupRight;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public static final Creator<GroupRoleBean> CREATOR = new Creator<GroupRoleBean>() {
        @Override
        public GroupRoleBean createFromParcel(Parcel source) {
            return new GroupRoleBean(source);
        }

        @Override
        public GroupRoleBean[] newArray(int size) {
            return new GroupRoleBean[size];
        }
    };
}
