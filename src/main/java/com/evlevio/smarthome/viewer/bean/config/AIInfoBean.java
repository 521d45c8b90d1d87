/*
 * Parcelable holder for a device's AI settings: face and people-count support, face image limit
 * and usage, count switch and period, stay time, buzzer, automatic face entry and the list of face
 * group labels. writeToParcel, the Parcel constructor and readFromParcel must all use one field
 * order, and it differs from the declaration order. That order is two support bytes, five ints
 * (picture limit, pictures used, count switch, count interval, stay time), the buzzer int, the
 * auto-entry byte, then the typed label list. CREATOR builds new instances through the Parcel
 * constructor, while readFromParcel refills an existing one.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * AI功能信息.
 */
public class AIInfoBean implements Parcelable{
    private boolean supportAIFace; //是否支持人脸功能
    private boolean supportHumanCount; //是否支持客流统计
    /**
     * Kept as an int and reported as a boolean by isTimerbuzzer, so 0 is off and any other value
     * is on.
     */
    private int timerbuzzer;//提示音，非0表示开启
    private boolean autoInputFaceFlag;//是否自动录入人脸



    private int AIPicMaxNum ; // 最多能保存的人脸图片数
    private int humanCountOpenFlag; //	客流统计开关
    private int humanCountInterval;//客流统计的时间周期
    private List<DeployFaceLabelBean> deployFaceLabelList; //人脸群组对象列表
    /**
     * Counts images already used against AIPicMaxNum.
     */
    private int curPicNum;// 当前已经使用多少张
    private int stayTime; // 停留时间


    public AIInfoBean() {

    }

    public AIInfoBean(Parcel in) {
        // Booleans travel as one byte each, 1 for true; any non-zero byte reads back as true.
        this.supportAIFace = in.readByte() != 0;
        this.supportHumanCount = in.readByte() != 0;
        this.AIPicMaxNum = in.readInt();
        this.curPicNum = in.readInt();
        this.humanCountOpenFlag = in.readInt();
        this.humanCountInterval = in.readInt();
        this.stayTime = in.readInt();
        // timerbuzzer is read as an int, so any non-zero value (on) survives
        // a round trip.
        this.timerbuzzer = in.readInt();
        this.autoInputFaceFlag = in.readByte() != 0;
        // Elements are built with DeployFaceLabelBean.CREATOR, so the list must have been written
        // with writeTypedList.
        this.deployFaceLabelList = in.createTypedArrayList(DeployFaceLabelBean.CREATOR);

    }

    public static final Creator<AIInfoBean> CREATOR = new Creator<AIInfoBean>() {
        @Override
        public AIInfoBean createFromParcel(Parcel in) {
            return new AIInfoBean(in);
        }

        @Override
        public AIInfoBean[] newArray(int size) {
            return new AIInfoBean[size];
        }
    };

    public int getAIPicMaxNum() {
        return AIPicMaxNum;
    }

    public int getCurPicNum() {
        return curPicNum;
    }

    public List<DeployFaceLabelBean> getDeployFaceLabelList() {
        return deployFaceLabelList;
    }

    public int getHumanCountInterval() {
        return humanCountInterval;
    }

    public int getHumanCountOpenFlag() {
        return humanCountOpenFlag;
    }

    public int getStayTime() {
        return stayTime;
    }

    public boolean isAutoInputFaceFlag() {
        return autoInputFaceFlag;
    }

    public boolean isSupportAIFace() {
        return supportAIFace;
    }

    public boolean isSupportHumanCount() {
        return supportHumanCount;
    }

    /**
     * Example: a stored value of 2 gives true, and 0 gives false.
     */
    public boolean isTimerbuzzer() {
        return timerbuzzer != 0;
    }


    public void setAIPicMaxNum(int AIPicMaxNum) {
        this.AIPicMaxNum = AIPicMaxNum;
    }

    public void setAutoInputFaceFlag(boolean autoInputFaceFlag) {
        this.autoInputFaceFlag = autoInputFaceFlag;
    }

    public void setCurPicNum(int curPicNum) {
        this.curPicNum = curPicNum;
    }

    public void setDeployFaceLabelList(List<DeployFaceLabelBean> deployFaceLabelList) {
        this.deployFaceLabelList = deployFaceLabelList;
    }

    public void setHumanCountInterval(int humanCountInterval) {
        this.humanCountInterval = humanCountInterval;
    }

    public void setHumanCountOpenFlag(int humanCountOpenFlag) {
        this.humanCountOpenFlag = humanCountOpenFlag;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    public void setSupportAIFace(boolean supportAIFace) {
        this.supportAIFace = supportAIFace;
    }

    public void setSupportHumanCount(boolean supportHumanCount) {
        this.supportHumanCount = supportHumanCount;
    }

    /**
     * Takes the raw int, so any non-zero value stored here reads as on.
     */
    public void setTimerbuzzer(int timerbuzzer) {
        this.timerbuzzer = timerbuzzer;
    }

    @Override
    public String toString() {
        // Stay time and buzzer state are not included in this text.
        return "AIInfoBean{" +
                "supportAIFace=" + supportAIFace +
                ", supportHumanCount=" + supportHumanCount +
                ", AIPicMaxNum=" + AIPicMaxNum +
                ", curPicNum=" + curPicNum +
                ", humanCountOpenFlag=" + humanCountOpenFlag +
                ", humanCountInterval=" + humanCountInterval +
                ", autoInputFaceFlag=" + autoInputFaceFlag +
                ", deployFaceLabelList=" + deployFaceLabelList +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be made in the Parcel constructor and readFromParcel as
        // well, or every later field reads shifted bytes.
        dest.writeByte(supportAIFace ? (byte) 1 : (byte) 0);
        dest.writeByte(supportHumanCount ? (byte) 1 : (byte) 0);
        dest.writeInt(this.AIPicMaxNum);
        dest.writeInt(this.curPicNum);
        dest.writeInt(this.humanCountOpenFlag);
        dest.writeInt(this.humanCountInterval);
        dest.writeInt(this.stayTime);
        dest.writeInt(this.timerbuzzer);
        dest.writeByte(autoInputFaceFlag ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.deployFaceLabelList);
    }

    /**
     * Overwrites every field of this instance, replacing the label list with a newly created one.
     */
    public void readFromParcel(Parcel source) {
        this.supportAIFace = source.readByte() != 0;
        this.supportHumanCount = source.readByte() != 0;
        this.AIPicMaxNum = source.readInt();
        this.curPicNum = source.readInt();
        this.humanCountOpenFlag = source.readInt();
        this.humanCountInterval = source.readInt();
        this.stayTime = source.readInt();
        this.timerbuzzer = source.readInt();
        this.autoInputFaceFlag = source.readByte() != 0;
        this.deployFaceLabelList = source.createTypedArrayList(DeployFaceLabelBean.CREATOR);
    }
}
