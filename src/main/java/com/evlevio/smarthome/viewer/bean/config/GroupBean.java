/*
 * Models one group with its counters, identity strings and four nested lists of users, devices,
 * child groups and roles. The Parcel constructor and writeToParcel must match field for field:
 * four ints, five strings, then the lists in the order users, devices, child groups, roles. clone
 * builds a deep copy by calling clone on each nested element, so GroupUserBean, GroupDeviceBean,
 * ChildGroupBean and GroupRoleBean all take part in it. toString prints only the scalar fields and
 * leaves the lists out.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @comment 组信息
 */
public class GroupBean implements Parcelable ,Cloneable{
    /**
     * The four counters are separate values from the lists: setUserList does not change userNum,
     * so userNum can read 3 while userList holds 2 entries.
     */
    private int userNum;
    private int sonGrpNum;
    private int deviceNum;
    private int roleNum;
    private String groupName;
    private String groupId;
    private String groupToken;
    private String ownerId;
    private String groupDesc;
    private List<GroupUserBean> userList;
    private List<GroupDeviceBean> deviceList;
    private List<ChildGroupBean> childGroupList;
    private List<GroupRoleBean> roleList;

    public GroupBean() {
    }

    /**
     * Deep copy: each nested list is rebuilt from clones of its elements, so editing the copy
     * leaves this group untouched; a list never set comes out empty, as after unparceling.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies every int and String field, and at this point the copy still shares
        // this group's list objects; the setters below replace them with fresh lists.
        GroupBean other = (GroupBean) super.clone();

        List<GroupUserBean> userBeans = new ArrayList<>();
        for (GroupUserBean bean : userList != null ? userList : new ArrayList<GroupUserBean>()) {
            userBeans.add((GroupUserBean) bean.clone());
        }
        // The local names shadow the fields, so the right side needs this. to reach the source
        // list; without it the loop would iterate the new empty local list and the copy would lose
        // every device.
        List<GroupDeviceBean> deviceList = new ArrayList<>();
        for (GroupDeviceBean bean : this.deviceList != null ? this.deviceList : new ArrayList<GroupDeviceBean>()) {
            deviceList.add((GroupDeviceBean) bean.clone());
        }
        List<ChildGroupBean> childGroupList = new ArrayList<>();
        for (ChildGroupBean bean : this.childGroupList != null ? this.childGroupList : new ArrayList<ChildGroupBean>()) {
            childGroupList.add((ChildGroupBean) bean.clone());
        }
        List<GroupRoleBean> roleList = new ArrayList<>();
        for (GroupRoleBean bean : this.roleList != null ? this.roleList : new ArrayList<GroupRoleBean>()) {
            roleList.add((GroupRoleBean) bean.clone());
        }
        // Without these four calls the copy would keep pointing at the lists it got from
        // super.clone.
        other.setUserList(userBeans);
        other.setDeviceList(deviceList);
        other.setChildGroupList(childGroupList);
        other.setRoleList(roleList);

        return other;
    }

    @Override
    public String toString() {
        return "GroupBean{" +
                "userNum=" + userNum +
                ", sonGrpNum=" + sonGrpNum +
                ", deviceNum=" + deviceNum +
                ", roleNum=" + roleNum +
                ", groupName='" + groupName + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupToken='" + groupToken + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", groupDesc='" + groupDesc + '\'' +
                '}';
    }

    public GroupBean(Parcel in) {
        userNum = in.readInt();
        sonGrpNum = in.readInt();
        deviceNum = in.readInt();
        roleNum = in.readInt();
        groupName = in.readString();
        groupId = in.readString();
        groupToken = in.readString();
        ownerId = in.readString();
        groupDesc = in.readString();
        // Each list is created before readList because readList only adds to a list it is given. A
        // list written as null comes back empty here, since readList adds nothing for it.
        userList = new ArrayList<>();
        // writeList stores each element through Parcel.writeValue, which for a Parcelable records
        // its class name; readList then needs a class loader that can find that class.
        in.readList( userList, GroupUserBean.class.getClassLoader());
        deviceList = new ArrayList<>();
        in.readList( deviceList, GroupDeviceBean.class.getClassLoader());
        childGroupList = new ArrayList<>();
        in.readList( childGroupList, ChildGroupBean.class.getClassLoader());
        roleList = new ArrayList<>();
        in.readList( roleList, GroupRoleBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userNum);
        dest.writeInt(sonGrpNum);
        dest.writeInt(deviceNum);
        dest.writeInt(roleNum);
        dest.writeString(groupName);
        dest.writeString(groupId);
        dest.writeString(groupToken);
        dest.writeString(ownerId);
        dest.writeString(groupDesc);
        // The lists go last and in the same order the constructor reads them. Swapping two lines
        // here without swapping them there would put device entries into the user list.
        dest.writeList(userList);
        dest.writeList(deviceList);
        dest.writeList(childGroupList);
        dest.writeList(roleList);
    }

    public List<ChildGroupBean> getChildGroupList() {
        return childGroupList;
    }

    public List<GroupDeviceBean> getDeviceList() {
        return deviceList;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupToken() {
        return groupToken;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public List<GroupRoleBean> getRoleList() {
        return roleList;
    }

    public int getRoleNum() {
        return roleNum;
    }

    public int getSonGrpNum() {
        return sonGrpNum;
    }

    public List<GroupUserBean> getUserList() {
        return userList;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setChildGroupList(List<ChildGroupBean> childGroupList) {
        this.childGroupList = childGroupList;
    }

    public void setDeviceList(List<GroupDeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupToken(String groupToken) {
        this.groupToken = groupToken;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setRoleList(List<GroupRoleBean> roleList) {
        this.roleList = roleList;
    }

    public void setRoleNum(int roleNum) {
        this.roleNum = roleNum;
    }

    public void setSonGrpNum(int sonGrpNum) {
        this.sonGrpNum = sonGrpNum;
    }

    public void setUserList(List<GroupUserBean> userList) {
        this.userList = userList;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public static final Creator<GroupBean> CREATOR = new Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel source) {
            return new GroupBean(source);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };
}
