/*
 * Holds one device's capability, power, upgrade, network, time and identity settings as plain
 * fields. Setters store raw ints, and five of the getters map those codes through an enum's
 * valueOfInt. Instances travel between Android components as a Parcelable: writeToParcel and the
 * Parcel constructor must write and read the same subset of fields in the same order, and CREATOR
 * rebuilds objects through that constructor. Fields outside that subset are not carried, so after
 * a round trip they hold Java defaults, and clone gives a shallow field-by-field copy.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.EncryAbilityEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;
import com.evlevio.smarthome.viewer.constant.OtaAbilityEnum;

import java.util.List;

/**
 * Implementing Cloneable is what lets clone below call Object.clone without it throwing
 * CloneNotSupportedException.
 */
public class DeviceBean implements Parcelable, Cloneable {

    /**
     * Set only through setMacAddr; neither the parcel nor toString includes it, so an unparceled
     * copy holds null.
     */
    private String macAddr;
    private int setWiFiAbility;  //配网能力: 0x00: 不支持配网能力，0x01：支持配网能力
    private int encryptAbility;  //加密能力  0x00: 不支持加密，0x01：支持加密
    /**
     * Not written to the parcel, so an unparceled copy holds 0.
     */
    private int liveSessionCnt;  //最大流数
    private int otaAbility;  //升级能力 0x00: 不支持升级，0x01：支持升级
    private int awakeAbility;  //唤醒能力  0x00: 不支持唤醒，0x01：支持唤醒
    private boolean hasBattery;  //是否有电池  false：无电池 true：有电池
    private boolean powerSupply;  //供电方式  false：插电供电 true：电池供电
    private boolean support4G;  //是否支持4G  false：不支持 true：支持
    private int powerLevel;     //电池电量 0-100
    private int otaStatus;  //设备升级状态 0x01:表示开始升级   0x02:表示正在升级   0x03:表示升级失败
    private int language;   //设备语言 由平台下发
    private int osType;  //系统类型 见OSTYPE   1 2 3保留，一般不用
    private int sdkVersion;  //SDK版本号

    private String groupId;  //企业群组id
    private String deviceId;  //设备id
    /**
     * Stored as the raw code and returned through DeviceTypeEnum. It appears in toString but is
     * not written to the parcel, so an unparceled copy holds 0.
     */
    private int deviceType;  //设备型号 新增型号需APP适配视频格式和铃声

    private String deviceName;  //设备名称
    private String deviceVersion;  //设备程序版本 //格式为 大版本号.小版本号.补丁版本号  (例如:1.2.3 是1.2 版本 第3个补丁)

    private String companyId;  //企业id
    private String appId;  //企业appid

    private String license;       //license
    private String simCard;       //sim卡
    private boolean autoUpgrade;  //是否自动升级  false：不升级 true：升级，   当otaAbility能力 0x01：支持升级   有效
    private int autoUpgradeWeek;  //配置自动升级生效的周, (bit8,bit9,bit10,bit11,bit12,bit13,bit14 地位2^0, 2^1, 2^2,2^3,2^4,2^5, 2^6)
    private int autoUpgradeTime;  //配置自动升级生效的时间 0~23表示 0~23点， 0表示0点


    /**
     * This field and every field after it, through autoSyncGmFlag, is left out of writeToParcel
     * and the Parcel constructor, so they all come back as 0, false or null after parceling.
     */
    private int workSimSlotId;
    private int simSlotCnt; // 0:无4G   1:单卡   2:双卡
    /**
     * The list reference is stored as given, may be null, and is shared with any clone.
     */
    private List<SimBean> simList;
    private int apHasPassWd; //SoftAp是否有密码 0:无密码   1:有密码
    private int apPassWdAbility;  //SoftAp配网 是否支持密码能力 0:不支持   1:支持
    private int OneclickshowAbility;// 0:不支持  1：支持
    private int curLedStatus; //LED指示灯状态 0：关闭   1：开启 默认为开启
    private int dualFrequency;//是否支持双频段 0：不支持  1：支持


    private String wifiSSid; //设备当前连接的WiFi SSID

    private int promptSetFlag; //提示音设置开关 0 关闭 1开启


    private String dst; //夏令时规则 不支持 ""  格式: DST_SpringBackForward[/ HH[:MM[:SS]]]、DST_PoppBackward[/ HH[:MM[:SS]]]
    private String dstArea; // 夏令时地区

    private int timeMode;  // 0-24小时  1-12小时

    private String devIMEI;//设备IMEI

    private boolean supportLogCollect;//是否支持一键诊断

    /**
     * Nullable, and shared by reference with any clone.
     */
    private MulMediaBean mulMediaInf; //多媒体配置信息

    private int supplyShowPowerAbility;//是否支持显示电量 0不支持 1支持

    private String deviceModel;//对外展示型号

    private int autoSyncGmFlag; //是否开启自动生命周期开关


    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }


    /**
     * Converts the stored code on every call with EncryAbilityEnum.valueOfInt. After
     * setEncryptAbility(1), this returns whatever that enum maps 1 to, and the raw int shows only
     * in toString and the parcel.
     */
    public EncryAbilityEnum getEncryptAbility() {
        return EncryAbilityEnum.valueOfInt(encryptAbility);
    }

    public void setEncryptAbility(int encryptAbility) {
        this.encryptAbility = encryptAbility;
    }

    /**
     * Maps the raw code through OtaAbilityEnum.valueOfInt on each call, the same way
     * getEncryptAbility does.
     */
    public OtaAbilityEnum getOtaAbility() {
        return OtaAbilityEnum.valueOfInt(otaAbility);
    }

    public void setOtaAbility(int otaAbility) {
        this.otaAbility = otaAbility;
    }

    /**
     * Unlike the ability getters around it, this returns the raw int with no enum mapping.
     */
    public int getSetWiFiAbility() {
        return setWiFiAbility;
    }

    public void setSetWiFiAbility(int setWiFiAbility) {
        this.setWiFiAbility = setWiFiAbility;
    }

    /**
     * Maps the raw code through AwakeAbilityEnum.valueOfInt on each call.
     */
    public AwakeAbilityEnum getAwakeAbility() {
        return AwakeAbilityEnum.valueOfInt(awakeAbility);
    }

    public void setAwakeAbility(int awakeAbility) {
        this.awakeAbility = awakeAbility;
    }

    public boolean isHasBattery() {
        return hasBattery;
    }

    public void setHasBattery(boolean hasBattery) {
        this.hasBattery = hasBattery;
    }

    public boolean isPowerSupply() {
        return powerSupply;
    }

    public void setPowerSupply(boolean powerSupply) {
        this.powerSupply = powerSupply;
    }

    public boolean isSupport4G() {
        return support4G;
    }

    public void setSupport4G(boolean support4G) {
        this.support4G = support4G;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public int getOtaStatus() {
        return otaStatus;
    }

    public void setOtaStatus(int otaStatus) {
        this.otaStatus = otaStatus;
    }

    /**
     * Maps the raw code through OSTypeEnum.valueOfInt on each call.
     */
    public OSTypeEnum getOsType() {
        return OSTypeEnum.valueOfInt(osType);
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Maps the raw code through DeviceTypeEnum.valueOfInt, while setDeviceType takes the int.
     */
    public DeviceTypeEnum getDeviceType() {
        return DeviceTypeEnum.valueOfInt(deviceType);
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getSimCard() {
        return simCard;
    }

    public void setSimCard(String simCard) {
        this.simCard = simCard;
    }

    public boolean isAutoUpgrade() {
        return autoUpgrade;
    }

    public void setAutoUpgrade(boolean autoUpgrade) {
        this.autoUpgrade = autoUpgrade;
    }

    public int getAutoUpgradeWeek() {
        return autoUpgradeWeek;
    }

    public void setAutoUpgradeWeek(int autoUpgradeWeek) {
        this.autoUpgradeWeek = autoUpgradeWeek;
    }

    public int getAutoUpgradeTime() {
        return autoUpgradeTime;
    }

    public void setAutoUpgradeTime(int autoUpgradeTime) {
        this.autoUpgradeTime = autoUpgradeTime;
    }

    public int getWorkSimSlotId() {
        return workSimSlotId;
    }

    public void setWorkSimSlotId(int workSimSlotId) {
        this.workSimSlotId = workSimSlotId;
    }

    public int getSimSlotCnt() {
        return simSlotCnt;
    }

    public void setSimSlotCnt(int simSlotCnt) {
        this.simSlotCnt = simSlotCnt;
    }

    /**
     * Returns the stored reference itself, so edits to the returned list change this bean; the
     * result can be null.
     */
    public List<SimBean> getSimList() {
        return simList;
    }

    public void setSimList(List<SimBean> simList) {
        this.simList = simList;
    }

    public int getApHasPassWd() {
        return apHasPassWd;
    }

    public void setApHasPassWd(int apHasPassWd) {
        this.apHasPassWd = apHasPassWd;
    }

    public int getApPassWdAbility() {
        return apPassWdAbility;
    }

    public void setApPassWdAbility(int apPassWdAbility) {
        this.apPassWdAbility = apPassWdAbility;
    }

    public int getOneclickshowAbility() {
        return OneclickshowAbility;
    }

    public int getCurLedStatus() {
        return curLedStatus;
    }

    public void setCurLedStatus(int curLedStatus) {
        this.curLedStatus = curLedStatus;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public int getLiveSessionCnt() {
        return liveSessionCnt;
    }

    public void setLiveSessionCnt(int liveSessionCnt) {
        this.liveSessionCnt = liveSessionCnt;
    }

    public int getDualFrequency() {
        return dualFrequency;
    }

    public void setDualFrequency(int dualFrequency) {
        this.dualFrequency = dualFrequency;
    }

    public String getWifiSSid() {
        return wifiSSid;
    }

    public void setWifiSSid(String wifiSSid) {
        this.wifiSSid = wifiSSid;
    }

    public int getPromptSetFlag() {
        return promptSetFlag;
    }

    public void setPromptSetFlag(int promptSetFlag) {
        this.promptSetFlag = promptSetFlag;
    }

    public String getDst() {
        return dst;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public String getDstArea() {
        return dstArea;
    }

    public void setDstArea(String dstArea) {
        this.dstArea = dstArea;
    }

    public int getTimeMode() {
        return timeMode;
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }

    public String getDevIMEI() {
        return devIMEI;
    }

    public void setDevIMEI(String devIMEI) {
        this.devIMEI = devIMEI;
    }

    public boolean isSupportLogCollect() {
        return supportLogCollect;
    }

    public void setSupportLogCollect(boolean supportLogCollect) {
        this.supportLogCollect = supportLogCollect;
    }

    public MulMediaBean getMulMediaInf() {
        return mulMediaInf;
    }

    public void setMulMediaInf(MulMediaBean mulMediaInf) {
        this.mulMediaInf = mulMediaInf;
    }

    public int getSupplyShowPowerAbility() {
        return supplyShowPowerAbility;
    }

    public void setSupplyShowPowerAbility(int supplyShowPowerAbility) {
        this.supplyShowPowerAbility = supplyShowPowerAbility;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getAutoSyncGmFlag() {
        return autoSyncGmFlag;
    }

    public void setAutoSyncGmFlag(int autoSyncGmFlag) {
        this.autoSyncGmFlag = autoSyncGmFlag;
    }

    /**
     * Reads the same autoSyncGmFlag field as getAutoSyncGmFlag, so a value set through either
     * setter is seen by both getters.
     */
    public int getUiAutoSyncGmFlag() {
        return autoSyncGmFlag;
    }

    /**
     * Writes the same field as setAutoSyncGmFlag.
     */
    public void setUiAutoSyncGmFlag(int autoSyncGmFlag) {
        this.autoSyncGmFlag = autoSyncGmFlag;
    }

    /**
     * True only when the stored value is exactly 1; 0, 2 or -1 all give false.
     */
    public boolean isSupportShowPowerAbility() {
        return supplyShowPowerAbility == 1;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        // Prints the same fields that cross the parcel plus deviceType. Codes such as
        // encryptAbility and osType appear as raw ints, not enum names.
        return "DeviceBean{" +
                "encryptAbility=" + encryptAbility +
                ", otaAbility=" + otaAbility +
                ", setWiFiAbility=" + setWiFiAbility +
                ", awakeAbility=" + awakeAbility +
                ", hasBattery=" + hasBattery +
                ", powerSupply=" + powerSupply +
                ", support4G=" + support4G +
                ", powerLevel=" + powerLevel +
                ", otaStatus=" + otaStatus +
                ", language=" + language +
                ", osType=" + osType +
                ", sdkVersion=" + sdkVersion +
                ", groupId='" + groupId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceVersion='" + deviceVersion + '\'' +
                ", companyId='" + companyId + '\'' +
                ", appId='" + appId + '\'' +
                ", license='" + license + '\'' +
                ", simCard='" + simCard + '\'' +
                ", autoUpgrade=" + autoUpgrade +
                ", autoUpgradeWeek=" + autoUpgradeWeek +
                ", autoUpgradeTime=" + autoUpgradeTime +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor reads the same sequence. Any field
        // added, removed or moved must change at the same position in both places, or every later
        // read picks up the wrong value.
        dest.writeInt(this.encryptAbility);
        dest.writeInt(this.otaAbility);
        dest.writeInt(this.setWiFiAbility);
        dest.writeInt(this.awakeAbility);
        // Each boolean goes out as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.hasBattery ? (byte) 1 : (byte) 0);
        dest.writeByte(this.powerSupply ? (byte) 1 : (byte) 0);
        dest.writeByte(this.support4G ? (byte) 1 : (byte) 0);
        dest.writeInt(this.powerLevel);
        dest.writeInt(this.otaStatus);
        dest.writeInt(this.language);
        dest.writeInt(this.osType);
        dest.writeInt(this.sdkVersion);
        // Parcel.writeString accepts null, so unset ids and names are written as null and read
        // back as null.
        dest.writeString(this.groupId);
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceVersion);
        dest.writeString(this.companyId);
        dest.writeString(this.appId);
        dest.writeString(this.license);
        dest.writeString(this.simCard);
        dest.writeByte(this.autoUpgrade ? (byte) 1 : (byte) 0);
        dest.writeInt(this.autoUpgradeWeek);
        dest.writeInt(this.autoUpgradeTime);
    }

    /**
     * Leaves every field at its Java default: ints 0, booleans false, and strings, list and media
     * bean null. Callers fill it through the setters.
     */
    public DeviceBean() {
    }

    /**
     * Mirror of writeToParcel. Fields it does not read, such as macAddr, deviceType, simList and
     * autoSyncGmFlag, stay at their defaults.
     */
    public DeviceBean(Parcel in) {
        this.encryptAbility = in.readInt();
        this.otaAbility = in.readInt();
        this.setWiFiAbility = in.readInt();
        this.awakeAbility = in.readInt();
        this.hasBattery = in.readByte() != 0;
        this.powerSupply = in.readByte() != 0;
        this.support4G = in.readByte() != 0;
        this.powerLevel = in.readInt();
        this.otaStatus = in.readInt();
        this.language = in.readInt();
        this.osType = in.readInt();
        this.sdkVersion = in.readInt();
        this.groupId = in.readString();
        this.deviceId = in.readString();
        this.deviceName = in.readString();
        this.deviceVersion = in.readString();
        this.companyId = in.readString();
        this.appId = in.readString();
        this.license = in.readString();
        this.simCard = in.readString();
        this.autoUpgrade = in.readByte() != 0;
        this.autoUpgradeWeek = in.readInt();
        this.autoUpgradeTime = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<DeviceBean> CREATOR = new Creator<DeviceBean>() {
        @Override
        public DeviceBean createFromParcel(Parcel source) {
            return new DeviceBean(source);
        }

        @Override
        public DeviceBean[] newArray(int size) {
            return new DeviceBean[size];
        }
    };
}
