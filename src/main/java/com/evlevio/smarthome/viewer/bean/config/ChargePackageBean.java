/*
 * Holds one charge package record: status, pay mode and package type as int codes; buy, activation
 * and expiry times as date strings; and device, event and module lists. The enum getters turn the
 * int codes into enums through EnumUtils or ChargeStatusEnum. The stamp getters parse the time
 * strings with ZJUtil in the GMT+0 zone. getLeftDay builds on getExpireTimeStamp and the current
 * GMT+0 stamp, so expireTime must be set before it is called. clone copies every field and gives
 * the copy its own device list, while the event and module lists stay shared with the original.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.constant.EnumUtils;
import com.evlevio.smarthome.viewer.constant.PayModeTypeEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.util.TimeZone;

import java.util.ArrayList;
import java.util.List;

import app.model.defaults.SdkLogger;

/**
 * 套餐对象
 *
 */
public class ChargePackageBean implements Cloneable{

    private int status; //套餐状态

    private int duration;   //时长

    private int packageId;  //套餐ID

    private int poId ;    //平台商ID

    private int payMode;  //支付类型

    private int autoPayFlag;    //自动续费标志，非0为自动续费

    private int defaultOpenFlag;    //默认套餐标志

    private String buyTime; //购买时间

    private String activeTime;  //激活时间

    private String expireTime;  //套餐过期时间

    private String orderId; //订单ID

    private String packageName; //套餐名

    private int pckType;    //套餐类型

    private String packageBuyUID;   //套餐购买人的UID

    private String packageBuyAccout; //购买套餐人的账号

    /**
     * Starts at -1 and keeps that value until setOpenSrcType is called, so an unset bean reports
     * -1 rather than 0.
     */
    private int openSrcType = -1;

    private String history;

    private List<String> deviceList;

    private List<EventIdBean> eventIdList;

    private List<ModuleServiceBean> moduleServiceBeanList;

    private int eventExpireFlag;    //事件过期标志

    private int leftDay = 0;    //剩余天数

    private int dayExpireFlag;  //时间过期标志

    /**
     * Returns the whole days, rounded up, by which the current GMT+0 time lies past the expiry
     * stamp, or -1 when the current time is not past it.
     */
    public long getLeftDay(){

        // Current stamp minus expiry stamp, in milliseconds; it is positive only once the expiry
        // moment has passed.
        double ceilLeftDayMill = Math.ceil( ZJUtil.getCurStamp(TimeZone.getTimeZone("GMT+0")) - getExpireTimeStamp()); //毫秒差

        // 3600 * 24 * 1000 gives 86,400,000 ms in one day.
        final double oneDayMillConst = 3600 * 24 * 1000;

        long ceilLeftDay;

        if(ceilLeftDayMill > 0){

            // Example: a difference of 90,000,000 ms gives 90,000,000 / 86,400,000 ≈ 1.04, which
            // rounds up to 2 days; a difference of exactly 86,400,000 gives 1.
            ceilLeftDay = (long) Math.ceil(ceilLeftDayMill / oneDayMillConst); //按天向上取整
        }else {
            // A zero or negative difference, meaning the current time is at or before expiry,
            // yields -1.
            ceilLeftDay = -1;
        }
        // Logs the result under a debug tag on every call.
        SdkLogger.instance.debugWithTag("HmTest","leftDay:" + ceilLeftDay);

        return ceilLeftDay;
    }

    /**
     * Parses activeTime as a GMT+0 date into a stamp; it uses the same zone as the other stamp
     * getters, so their values compare directly.
     */
    public long getActiveTimeStamp(){

        return ZJUtil.dateToStamp(activeTime, TimeZone.getTimeZone("GMT+0"));
    }

    public long getBuyTimeStamp(){
        return ZJUtil.dateToStamp(this.buyTime, TimeZone.getTimeZone("GMT+0"));
    }

    public long getExpireTimeStamp(){
        return ZJUtil.dateToStamp(this.expireTime, TimeZone.getTimeZone("GMT+0"));
    }


    /**
     * Maps the raw pckType code to its enum through EnumUtils; the raw code is still available
     * from getPckType.
     */
    public ChargePackageTypeEnum getPackageType(){

        return EnumUtils.INSTANCE.chargePckTypeOfInt(pckType);
    }

    public PayModeTypeEnum getPayModeType(){

        return EnumUtils.INSTANCE.payModeOfInt(payMode);
    }

    public ChargeStatusEnum getStatus(){
        return ChargeStatusEnum.valueOfInt(status);
    }

    /**
     * Stores the enum's int code in the same field that setStatus(int) writes and getStatus reads.
     */
    public void setStatusEnum(ChargeStatusEnum cse){
        status = cse.intValue();
    }

    /**
     * Requires deviceList to be set, because the ArrayList copy constructor reads it. The copy
     * gets a fresh device list holding the same strings, while eventIdList and
     * moduleServiceBeanList remain the original's objects after super.clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {

        ChargePackageBean newCPB = (ChargePackageBean)super.clone();
        newCPB.setDeviceList(new ArrayList<>(this.deviceList));
        return newCPB;
    }

    @Override
    public String toString() {
        return "ChargePackageBean{" +
                "status=" + status +
                ", duration=" + duration +
                ", packageId=" + packageId +
                ", poId=" + poId +
                ", payMode=" + payMode +
                ", autoPayFlag=" + autoPayFlag +
                ", buyTime='" + buyTime + '\'' +
                ", activeTime='" + activeTime + '\'' +
                ", expireTime='" + expireTime + '\'' +
                ", orderId='" + orderId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", pckType=" + pckType +
                ", packageBuyUID='" + packageBuyUID + '\'' +
                ", packageBuyAccout='" + packageBuyAccout + '\'' +
                ", eventIdList=" + eventIdList +
                '}';
    }

    public String getActiveTime() {
        return activeTime;
    }

    public int getAutoPayFlag() {
        return autoPayFlag;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public int getDayExpireFlag() {
        return dayExpireFlag;
    }

    public int getDefaultOpenFlag() {
        return defaultOpenFlag;
    }

    public List<String> getDeviceList() {
        return deviceList;
    }

    public int getDuration() {
        return duration;
    }

    public int getEventExpireFlag() {
        return eventExpireFlag;
    }

    public List<EventIdBean> getEventIdList() {
        return eventIdList;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getHistory() {
        return history;
    }

    public List<ModuleServiceBean> getModuleServiceBeanList() {
        return moduleServiceBeanList;
    }

    public int getOpenSrcType() {
        return openSrcType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageBuyAccout() {
        return packageBuyAccout;
    }

    public String getPackageBuyUID() {
        return packageBuyUID;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPayMode() {
        return payMode;
    }

    public int getPckType() {
        return pckType;
    }

    public int getPoId() {
        return poId;
    }

    /**
     * Any nonzero autoPayFlag counts as true, so 2 or -1 read the same as 1.
     */
    public boolean isAutoPayFlag() {
        return this.autoPayFlag != 0;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setAutoPayFlag(int autoPayFlag) {
        this.autoPayFlag = autoPayFlag;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public void setDeviceList(List<String> deviceList) {
        this.deviceList = deviceList;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEventIdList(List<EventIdBean> eventIdList) {
        this.eventIdList = eventIdList;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setOpenSrcType(int openSrcType) {
        this.openSrcType = openSrcType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public void setPckType(int pckType) {
        this.pckType = pckType;
    }

    public void setPoId(int poId) {
        this.poId = poId;
    }

    /**
     * Writes the raw code without checking it against ChargeStatusEnum; getStatus converts
     * whatever is stored.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
