/*
 * Holds one face label: the face group id, label id and name, a list of DeployFaceSampleBean
 * samples, a description and a capacity. The id and name strings start empty, and their setters
 * skip null, so passing null leaves the old value. writeToParcel, the Parcel constructor and
 * readFromParcel all use one field order, which lets the bean pass through an Android Parcel.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 人脸标签
 */

public class DeployFaceLabelBean implements Cloneable, Parcelable {

    private String AIGroupId = "";  //人脸分组id

    private String faceLabelID = "";  //标签id

    private String faceLabelName = "";  //标签名

    private List<DeployFaceSampleBean> deploySampleList;

    private String deployDesc;

    private int capacity;   //容量

    public DeployFaceLabelBean() {
    }

    /**
     * Shallow copy: the copy shares deploySampleList with the original, so changing the list's
     * contents through one shows in the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {

        DeployFaceLabelBean deployFaceLabelBean = (DeployFaceLabelBean)super.clone();
        return deployFaceLabelBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites this existing instance from a parcel instead of creating a new one. It reads in
     * the same order as writeToParcel writes, and it assigns fields directly, bypassing the
     * setters' null checks.
     */
    public void readFromParcel(Parcel dest){
        AIGroupId = dest.readString();
        faceLabelID = dest.readString();
        faceLabelName = dest.readString();
        deploySampleList = dest.createTypedArrayList(DeployFaceSampleBean.CREATOR);
        deployDesc = dest.readString();
        capacity = dest.readInt();
    }

    @Override
    public String toString() {
        return "DeployFaceLabelBean{" +
                "AIGroupId='" + AIGroupId + '\'' +
                ", faceLabelID='" + faceLabelID + '\'' +
                ", faceLabelName='" + faceLabelName + '\'' +
                ", deploySampleList=" + deploySampleList +
                ", deployDesc='" + deployDesc + '\'' +
                ", capacity=" + capacity +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest,int flags){
        dest.writeString(AIGroupId);
        dest.writeString(faceLabelID);
        dest.writeString(faceLabelName);
        // Each sample is written through its own writeToParcel and read back with
        // DeployFaceSampleBean.CREATOR.
        dest.writeTypedList(deploySampleList);
        dest.writeString(deployDesc);
        dest.writeInt(capacity);
    }

    /**
     * Same order as writeToParcel: three strings, the sample list, the description, then capacity.
     */
    public DeployFaceLabelBean(Parcel in) {
        AIGroupId = in.readString();
        faceLabelID = in.readString();
        faceLabelName = in.readString();
        deploySampleList = in.createTypedArrayList(DeployFaceSampleBean.CREATOR);
        deployDesc = in.readString();
        capacity = in.readInt();
    }

    public static final Creator<DeployFaceLabelBean> CREATOR = new Creator<DeployFaceLabelBean>() {
        @Override
        public DeployFaceLabelBean createFromParcel(Parcel in) {
            return new DeployFaceLabelBean(in);
        }

        @Override
        public DeployFaceLabelBean[] newArray(int size) {
            return new DeployFaceLabelBean[size];
        }
    };

    public String getAIGroupId() {
        return AIGroupId;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getDeployDesc() {
        return deployDesc;
    }

    public List<DeployFaceSampleBean> getDeploySampleList() {
        return deploySampleList;
    }

    public String getFaceLabelID() {
        return faceLabelID;
    }

    public String getFaceLabelName() {
        return faceLabelName;
    }

    public void setAIGroupId(String AIGroupId) {
        // A null argument leaves the current value in place, so this setter never stores null.
        if(null == AIGroupId){
            return;
        }

        this.AIGroupId = AIGroupId;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Unlike the id and name setters, this one accepts null.
     */
    public void setDeployDesc(String deployDesc) {
        this.deployDesc = deployDesc;
    }

    public void setDeploySampleList(List<DeployFaceSampleBean> deploySampleList) {
        this.deploySampleList = deploySampleList;
    }

    public void setFaceLabelID(String faceLabelID) {
        if(null == faceLabelID){
            return;
        }

        this.faceLabelID = faceLabelID;
    }

    public void setFaceLabelName(String faceLabelName) {
        if(null == faceLabelName){
            return;
        }
        this.faceLabelName = faceLabelName;
    }

}
