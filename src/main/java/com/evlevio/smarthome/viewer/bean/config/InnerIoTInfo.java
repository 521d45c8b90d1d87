/*
 * Holds a device's capabilities: a PTZ direction bit mask, a set of support flags and a list of
 * InnerIoTBean entries. Two lookups return the first entry matching a type, given either as an
 * enum or as an int. isSupportAlarmLamp is derived from the list and isSupportPtz from the mask.
 * Parceling writes the mask, fifteen flags and the typed list, and the Parcel constructor reads
 * them back in that same order. supportCloud and supportAlarmLamp are not parceled. clone copies
 * the list entry by entry.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.PTZAbilityEnum;

import java.util.ArrayList;
import java.util.List;

public class InnerIoTInfo implements Parcelable, Cloneable {
    /**
     * Bit mask that isSupportPtz tests against the P, T and Z values. getPtzAbility instead maps
     * the whole int through PTZAbilityEnum.valueOfInt.
     */
    private int ptzAbility;//支持的转动方向
    private boolean supportCloud;

    /**
     * Written by setSupportAlarmLamp, and also overwritten whenever isSupportAlarmLamp runs.
     */
    private boolean supportAlarmLamp;
    private boolean supportAttachPtz;//外挂云台
    private boolean supportSetPtzSpeed;//支持设置点动速度
    private boolean supportMotion;//移动侦测
    private boolean supportDoorBell;
    private boolean supportPIR;//红外
    private boolean supportVoiceAlarm;
    private boolean supportSnapJpg;
    private boolean supportBuzzer;
    private boolean supportStatusLamp;
    private boolean supportWhiteLamp;
    private boolean supportRecord;
    private boolean supportCloudRecord;
    private boolean supportCloudSnap;
    private boolean supportCtrlCamera;//当前需要控制其他摄像头联动
    private boolean supportEvent;

    /**
     * May be null. getIoTList creates it on demand, and every other method checks for null before
     * reading it.
     */
    private List<InnerIoTBean> IoTList;

    public InnerIoTInfo() {
    }

    /**
     * Deep-copies IoTList so edits to the clone's entries don't reach the original. Reads the
     * field directly, not via getIoTList, so a null list stays null in the clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        InnerIoTInfo o = (InnerIoTInfo) super.clone();
        if (this.IoTList != null) {
            List<InnerIoTBean> IoTList = new ArrayList<>();
            for (InnerIoTBean bean : this.IoTList) {
                // InnerIoTBean.clone is shallow, so each copied entry still shares its
                // algorithmNodeList with the original entry.
                IoTList.add((InnerIoTBean) bean.clone());
            }
            o.setIoTList(IoTList);
        }
        return o;
    }

    /**
     * Scans the list in order and returns the first entry whose enum type is the same constant as
     * typeEnum. It returns null for a null list, an empty list or no match. A null typeEnum is
     * rejected with NullPointerException before the scan.
     */
    public InnerIoTBean getInnerIotBean(AIIoTTypeEnum typeEnum) {
        if (typeEnum == null) {
            throw new NullPointerException("typeEnum is null");
        }
        if (IoTList != null && IoTList.size() > 0) {
            for (InnerIoTBean bean : IoTList) {
                if (typeEnum == bean.getIoTType()) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Stores the new list in the field, so items a caller adds to the returned list stay in this
     * object. After this call the list is no longer null, so clone copies it and parceling writes
     * it as an empty list rather than a null marker.
     */
    public List<InnerIoTBean> getIoTList() {
        if (IoTList == null) {
            IoTList = new ArrayList<>();
        }
        return IoTList;
    }

    public PTZAbilityEnum getPtzAbility() {
        return PTZAbilityEnum.valueOfInt(ptzAbility);
    }

    /**
     * Recomputes and stores supportAlarmLamp. A null or empty list forces false, and any
     * ALARM_LAMP entry sets true. A non-empty list with no such entry leaves the earlier value,
     * for example one set by setSupportAlarmLamp.
     */
    public boolean isSupportAlarmLamp() {
        if (IoTList == null || IoTList.size() == 0) {
            supportAlarmLamp = false;
        } else {
            for (InnerIoTBean bean : IoTList) {
                if (bean.getIoTType() == AIIoTTypeEnum.ALARM_LAMP) {
                    supportAlarmLamp = true;
                    break;
                }
            }
        }
        return supportAlarmLamp;
    }

    /**
     * Each test checks that all bits of one enum value are present (mask & v == v). The method
     * returns true as soon as any of P, T or Z passes. For example, a mask holding exactly P's
     * bits returns true. A mask holding only some of each value's bits returns false.
     */
    public boolean isSupportPtz() {
        if (((this.ptzAbility & PTZAbilityEnum.P.intValue()) != PTZAbilityEnum.P.intValue())
                && ((this.ptzAbility & PTZAbilityEnum.T.intValue()) != PTZAbilityEnum.T.intValue())
                && ((this.ptzAbility & PTZAbilityEnum.Z.intValue()) != PTZAbilityEnum.Z.intValue())) {
            return false;
        } else {
            return true;
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Builds the text by repeated concatenation and leaves out supportCloud and
        // supportAlarmLamp. Each list entry is printed on its own bracketed line with type, id,
        // openFlag and prop.
        String temp = "";
        temp += "ptzAbility:" + ptzAbility + ",";
        temp += "supportAttachPtz:" + supportAttachPtz + ",";
        temp += "supportSetPtzSpeed:" + supportSetPtzSpeed + ",";
        temp += "supportMotion:" + supportMotion + ",";
        temp += "supportDoorBell:" + supportDoorBell + ",";
        temp += "supportPIR:" + supportPIR + ",";
        temp += "supportVoiceAlarm:" + supportVoiceAlarm + ",";
        temp += "supportSnapJpg:" + supportSnapJpg + ",";
        temp += "supportBuzzer:" + supportBuzzer + ",";
        temp += "supportStatusLamp:" + supportStatusLamp + ",";
        temp += "supportWhiteLamp:" + supportWhiteLamp + ",";
        temp += "supportRecord:" + supportRecord + ",";
        temp += "supportCloudRecord:" + supportCloudRecord + ",";
        temp += "supportCloudSnap:" + supportCloudSnap + ",";
        temp += "supportCtrlCamera:" + supportCtrlCamera + ",";
        temp += "supportEvent:" + supportEvent + ",";
        temp += "InnerIoTBean:\n";
        if (IoTList != null && IoTList.size() > 0) {
            for (InnerIoTBean bean : IoTList) {
                temp += "[";
                temp += "type:" + bean.getIoTType() + ",";
                temp += "id:" + bean.getIoTId() + ",";
                temp += "openFlag:" + bean.getOpenFlag() + ",";
                temp += "prop:" + bean.getProp();
                temp += "]\n";
            }
        }
        return temp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is the mask, then the fifteen flags in declaration order, then the list. The
        // constructor reads in exactly this sequence, so any field added here must be added there
        // at the same position.
        dest.writeInt(this.ptzAbility);
        dest.writeByte(this.supportAttachPtz ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportSetPtzSpeed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportMotion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportDoorBell ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportPIR ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportVoiceAlarm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportSnapJpg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportBuzzer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportStatusLamp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportWhiteLamp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportRecord ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportCloudRecord ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportCloudSnap ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportCtrlCamera ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportEvent ? (byte) 1 : (byte) 0);
        // writeTypedList writes a null list as a marker that createTypedArrayList reads back as
        // null. A null list therefore survives the round trip as null.
        dest.writeTypedList(this.IoTList);
    }

    /**
     * supportCloud and supportAlarmLamp are not in the parcel and stay false.
     */
    public InnerIoTInfo(Parcel in) {
        this.ptzAbility = in.readInt();
        this.supportAttachPtz = in.readByte() != 0;
        this.supportSetPtzSpeed = in.readByte() != 0;
        this.supportMotion = in.readByte() != 0;
        this.supportDoorBell = in.readByte() != 0;
        this.supportPIR = in.readByte() != 0;
        this.supportVoiceAlarm = in.readByte() != 0;
        this.supportSnapJpg = in.readByte() != 0;
        this.supportBuzzer = in.readByte() != 0;
        this.supportStatusLamp = in.readByte() != 0;
        this.supportWhiteLamp = in.readByte() != 0;
        this.supportRecord = in.readByte() != 0;
        this.supportCloudRecord = in.readByte() != 0;
        this.supportCloudSnap = in.readByte() != 0;
        this.supportCtrlCamera = in.readByte() != 0;
        this.supportEvent = in.readByte() != 0;
        // Each entry is rebuilt through InnerIoTBean.CREATOR, so entries arrive with buss and
        // algorithmNodeList null.
        this.IoTList = in.createTypedArrayList(InnerIoTBean.CREATOR);
    }

    public static final Creator<InnerIoTInfo> CREATOR = new Creator<InnerIoTInfo>() {
        @Override
        public InnerIoTInfo createFromParcel(Parcel source) {
            return new InnerIoTInfo(source);
        }

        @Override
        public InnerIoTInfo[] newArray(int size) {
            return new InnerIoTInfo[size];
        }
    };

    /**
     * Int-keyed form of the lookup above. It throws NullPointerException for -1 with the same
     * message as the enum version. It compares typeInt with the int of the enum that valueOfInt
     * returns for each entry, not with the entry's stored raw int.
     */
    public InnerIoTBean getInnerIotBean(int typeInt) {
        if (typeInt == -1) {
            throw new NullPointerException("typeEnum is null");
        }
        if (IoTList != null && IoTList.size() > 0) {
            for (InnerIoTBean bean : IoTList) {
                if (typeInt == bean.getIoTType().intValue()) {
                    return bean;
                }
            }
        }
        return null;
    }

    public boolean isSupportAttachPtz() {
        return supportAttachPtz;
    }

    public boolean isSupportBuzzer() {
        return supportBuzzer;
    }

    public boolean isSupportCloud() {
        return supportCloud;
    }

    public boolean isSupportCloudRecord() {
        return supportCloudRecord;
    }

    public boolean isSupportCloudSnap() {
        return supportCloudSnap;
    }

    public boolean isSupportCtrlCamera() {
        return supportCtrlCamera;
    }

    public boolean isSupportDoorBell() {
        return supportDoorBell;
    }

    public boolean isSupportEvent() {
        return supportEvent;
    }

    public boolean isSupportMotion() {
        return supportMotion;
    }

    public boolean isSupportPIR() {
        return supportPIR;
    }

    public boolean isSupportRecord() {
        return supportRecord;
    }

    public boolean isSupportSetPtzSpeed() {
        return supportSetPtzSpeed;
    }

    public boolean isSupportSnapJpg() {
        return supportSnapJpg;
    }

    public boolean isSupportStatusLamp() {
        return supportStatusLamp;
    }

    public boolean isSupportVoiceAlarm() {
        return supportVoiceAlarm;
    }

    public boolean isSupportWhiteLamp() {
        return supportWhiteLamp;
    }

    /**
     * Stores the caller's list reference without copying, so later changes through either
     * reference are seen by both.
     */
    public void setIoTList(List<InnerIoTBean> ioTList) {
        IoTList = ioTList;
    }

    /**
     * Takes the raw bit mask that isSupportPtz tests.
     */
    public void setPtzAbility(int ptzAbility) {
        this.ptzAbility = ptzAbility;
    }

    public void setSupportAlarmLamp(boolean supportAlarmLamp) {
        this.supportAlarmLamp = supportAlarmLamp;
    }

    public void setSupportAttachPtz(boolean supportAttachPtz) {
        this.supportAttachPtz = supportAttachPtz;
    }

    public void setSupportBuzzer(boolean supportBuzzer) {
        this.supportBuzzer = supportBuzzer;
    }

    public void setSupportCloud(boolean supportCloud) {
        this.supportCloud = supportCloud;
    }

    public void setSupportCloudRecord(boolean supportCloudRecord) {
        this.supportCloudRecord = supportCloudRecord;
    }

    public void setSupportCloudSnap(boolean supportCloudSnap) {
        this.supportCloudSnap = supportCloudSnap;
    }

    public void setSupportCtrlCamera(boolean supportCtrlCamera) {
        this.supportCtrlCamera = supportCtrlCamera;
    }

    public void setSupportDoorBell(boolean supportDoorBell) {
        this.supportDoorBell = supportDoorBell;
    }

    public void setSupportEvent(boolean supportEvent) {
        this.supportEvent = supportEvent;
    }

    public void setSupportMotion(boolean supportMotion) {
        this.supportMotion = supportMotion;
    }

    public void setSupportPIR(boolean supportPIR) {
        this.supportPIR = supportPIR;
    }

    public void setSupportRecord(boolean supportRecord) {
        this.supportRecord = supportRecord;
    }

    public void setSupportSetPtzSpeed(boolean supportSetPtzSpeed) {
        this.supportSetPtzSpeed = supportSetPtzSpeed;
    }

    public void setSupportSnapJpg(boolean supportSnapJpg) {
        this.supportSnapJpg = supportSnapJpg;
    }

    public void setSupportStatusLamp(boolean supportStatusLamp) {
        this.supportStatusLamp = supportStatusLamp;
    }

    public void setSupportVoiceAlarm(boolean supportVoiceAlarm) {
        this.supportVoiceAlarm = supportVoiceAlarm;
    }

    public void setSupportWhiteLamp(boolean supportWhiteLamp) {
        this.supportWhiteLamp = supportWhiteLamp;
    }
}
