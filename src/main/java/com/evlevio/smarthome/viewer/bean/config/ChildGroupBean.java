/*
 * Holds one child group: its device count, name, ids, token, owner, description and a list of
 * GroupDeviceBean entries. It can pass through an Android Parcel, where writeToParcel and the
 * Parcel constructor must handle the fields in the same order. CREATOR rebuilds instances on the
 * receiving side. clone gives the copy its own list of cloned devices.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 子群组对象
 */
public class ChildGroupBean implements Parcelable, Cloneable {

    private int deviceNum;      //设备数量

    private String groupName;   //群组名

    private String groupId; //群组ID

    private String parentGroupId;   //父群组ID

    private String groupToken;  //群组token

    private String ownerId;

    private String groupDesc;   //描述

    private List<GroupDeviceBean> deviceList;

    /**
     * No-arg constructor; all fields start as null or 0 until setters run.
     */
    public ChildGroupBean(){
    }

    /**
     * Deep copy: each group device is cloned into a new list, so edits to the clone's devices do
     * not reach the original; a device list never set comes out empty.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ChildGroupBean childGroupBean = (ChildGroupBean)super.clone();
        List<GroupDeviceBean> groupDeviceBeanList = new ArrayList<>();
        for(GroupDeviceBean groupDeviceBean : this.deviceList != null ? this.deviceList : new ArrayList<GroupDeviceBean>()){
            groupDeviceBeanList.add((GroupDeviceBean)groupDeviceBean.clone());
        }
        childGroupBean.setDeviceList(groupDeviceBeanList);
        return childGroupBean;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format: deviceNum, the six strings, then the device
        // list. The Parcel constructor reads them back in exactly this order, so adding or moving
        // a field needs the same change in both places.
        dest.writeInt(deviceNum);
        dest.writeString(groupName);
        dest.writeString(groupId);
        dest.writeString(parentGroupId);
        dest.writeString(groupToken);
        dest.writeString(ownerId);
        dest.writeString(groupDesc);
        // writeTypedList writes each device through its own writeToParcel; a null list is written
        // as a null marker, which createTypedArrayList reads back as null.
        dest.writeTypedList(deviceList);
    }



    /**
     * Rebuilds a group from a parcel produced by writeToParcel; reading out of order would shift
     * every later value into the wrong field.
     */
    public ChildGroupBean(Parcel in){
        deviceNum = in.readInt();
        groupName = in.readString();
        groupId = in.readString();
        parentGroupId = in.readString();
        groupToken = in.readString();
        ownerId = in.readString();
        groupDesc = in.readString();
        // GroupDeviceBean.CREATOR builds each device from the bytes its writeToParcel produced.
        deviceList = in.createTypedArrayList(GroupDeviceBean.CREATOR);
    }


    /**
     * Android calls this to create a group, or an array of groups, from a parcel.
     */
    public static final  Creator<ChildGroupBean> CREATOR = new Creator<ChildGroupBean>() {
        @Override
        public ChildGroupBean createFromParcel(Parcel source) {
            return new ChildGroupBean(source);
        }

        @Override
        public ChildGroupBean[] newArray(int size) {
            return new ChildGroupBean[size];
        }
    };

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

    public String getParentGroupId() {
        return parentGroupId;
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

    public void setParentGroupId(String parentGroupId) {
        this.parentGroupId = parentGroupId;
    }
}
