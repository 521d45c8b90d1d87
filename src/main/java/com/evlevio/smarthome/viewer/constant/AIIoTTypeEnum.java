/*
 * Assigns each IoT device category, built-in device capability and event type a fixed integer
 * code. valueOfInt decodes a received code through a switch, and intValue returns the code of a
 * constant, so the two are inverses for every declared constant. The codes are sparse and declared
 * out of numeric order (1033 after 1037, 1050 after 1094), so neither a constant's position in
 * values() nor its ordinal() can stand in for its code.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Going by the constants' comments, codes below 1000 name standalone IoT device categories, and
 * codes from 1000 up name capabilities and events of the device itself. Gaps such as 14 to 19 and
 * 26 to 31 have no constant, so those codes decode to UNKNOWN.
 */
public enum AIIoTTypeEnum {
    /*******IoT品类抽象能力类型*************/
    UNKNOWN(-1),
    //公版remoteCtrl设备类型
    REMOTE_CTRLER(0),
    //门磁
    DOOR_SWITCH(1),
    //烟感
    SMOKE_TRANSDUCER(2),
    //可燃气体
    GAS_SENSOR(3),
    //光照开关
    LIGHT_SWITCH(4),
    //窗帘
    CURTAIN(5),
    //插座
    JACK(6),
    //人体雷达
    PIR(7),
    //水浸
    WATER(8),
    //擦玻璃机
    ERG(9),
    //告警器
    ALARM_BEER(10),
    //中央空调
    JCAK_HVAC(11),
    //多联开关
    MULTI_SWITCH(12),
    //伸缩晾衣架
    SHUTTER_MOTOR(13),
    //玻璃破碎传感器
    GLASS_BROKEN_SENSOR(20),
    //红外幕
    INFRARED_SENSOR(23),
    //水阀
    BATTERY_VALVE(24),
    //新风传感器
    AIRFLOW_SENSOR(25),
    //多功能控制器
    MULTI_CTR(32),
    //智能门锁
    INTEL_LOCK(33),
    //门铃
    DOORBELL(34),
    //CO
    CO_SENSOR(40),
    //温湿度
    TEMP_HUMI(41),
    //自定义事件
    MOTION(1000),
    //门铃事件类型,内置门铃
    INNER_DOORBELL(1001),
    //录像
    RECORD(1002),
    //内置人体感应（猫眼报警事件上报）
    INNER_PIR(1003),
    //语音报警检测
    VOICE_ALARM_DETECT(1004),
    //抓拍
    SNAP_SHORT(1005),
    //制动
    PTZ(1006),
    //照明灯
    INNER_LAMP(1007),
    //状态灯
    INNER_STATE_LAMP(1008),
    //蜂鸣器
    BUZZER(1009),
    //云录
    CLOUD_RECORD(1010),
    //云抓拍
    CLOUD_SNAP(1011),
    //摄像头
    CAMERA(1012),
    //门磁、猫眼两用
    EVENT(1013),
    //勿扰模式
    DNSET(1014),
    //强制移除告警
    FORCE_REMOVE(1015),
    //离家模式
    STAY(1016),
    /**
     * 1029 follows a gap: codes 1017 to 1028, and also 1031, have no constant and decode to
     * UNKNOWN.
     */
    PETS(1029),
    //白光灯
    ALARM_LAMP(1030),
    //ptz巡航设置
    PTZ_CRUISE_GARRISON(1032),
    //手语功能开启,灯语 拍摄
    SIGNLANGUAGE(1034),
    //温度
    TEMPERATURE(1035),
    //湿度
    HUMIDITY(1036),
    //接口新建默认给音箱指令
    TOUCHCALL(1037),
    //ptz巡航拍摄
    PTZ_CRUISE_CAPTURE(1033),
    //红外模式设置
    INFRARED_MODE(1038),
    //WEBRTC点播拍摄
    AIIOT_TYPE_WEBRTC(1063),
    //回看画面生成视频
    AIIOT_TYPE_RVSVIDEO(1064),
    //车辆检测
    AIIOT_TYPE_VEHICLE_DETECTOR(1083),

    //告警状态云端上报
    AIIOT_TYPE_DEVICE_STATUS_ALARM(1093),
    //狗电机控制
    AIIOT_TYPE_DOG_MOTOR(1095),

    //狗灯灯控制
    AIIOT_TYPE_DOG_RBG_LIGHT(1094),
    //一键狗展事件
    AIIOT_TYPE_DOG_ONE_SHOW(1050),
    //video/photo property regroup 用作我的相册开关判断
    AIIOT_TYPE_INTELLIGENT_ALARM(1098),
    //反欺凌
    ANTI_BULLYING(1099),
    //智能相册
    AIIOT_TYPE_ALBUM(1100),

    //事件 填光灯
    AIIOT_TYPE_FILL_LIGHT(1107);
    /**
     * Holds the code for the constant; the initial 0 is always replaced by the constructor, so
     * every constant carries the code written in its declaration.
     */
    private int value = 0;

    /**
     * Runs once for each constant when the enum class is initialised and stores that constant's
     * code.
     */
    private AIIoTTypeEnum(int value) {    //    必须是private的，否则编译错误
        this.value = value;
    }

    /**
     * Decodes a code with an explicit switch that has one case for each declared constant, so
     * valueOfInt(x.intValue()) returns x for every constant; for example, 1107 gives
     * AIIOT_TYPE_FILL_LIGHT and 41 gives TEMP_HUMI.
     */
    public static AIIoTTypeEnum valueOfInt(int value) {
        switch (value) {
            // UNKNOWN's own code -1 has an explicit case, so it round-trips like any other
            // constant, although the default branch also yields UNKNOWN.
            case -1:
                return UNKNOWN;
            case 0:
                return REMOTE_CTRLER;
            case 1:
                return DOOR_SWITCH;
            case 2:
                return SMOKE_TRANSDUCER;
            case 3:
                return GAS_SENSOR;
            case 4:
                return LIGHT_SWITCH;
            case 5:
                return CURTAIN;
            case 6:
                return JACK;
            case 7:
                return PIR;
            case 8:
                return WATER;
            case 9:
                return ERG;
            case 10:
                return ALARM_BEER;
            case 11:
                return JCAK_HVAC;
            case 12:
                return MULTI_SWITCH;
            case 13:
                return SHUTTER_MOTOR;
            case 20:
                return GLASS_BROKEN_SENSOR;
            case 23:
                return INFRARED_SENSOR;
            case 24:
                return BATTERY_VALVE;
            case 25:
                return AIRFLOW_SENSOR;
            case 32:
                return MULTI_CTR;
            case 33:
                return INTEL_LOCK;
            case 34:
                return DOORBELL;
            case 41:
                return TEMP_HUMI;
            case 40:
                return CO_SENSOR;
            case 1000:
                return MOTION;
            case 1001:
                return INNER_DOORBELL;
            case 1002:
                return RECORD;
            case 1003:
                return INNER_PIR;
            case 1004:
                return VOICE_ALARM_DETECT;
            case 1006:
                return PTZ;
            case 1007:
                return INNER_LAMP;
            case 1005:
                return SNAP_SHORT;
            case 1008:
                return INNER_STATE_LAMP;
            case 1009:
                return BUZZER;
            case 1010:
                return CLOUD_RECORD;
            case 1011:
                return CLOUD_SNAP;
            case 1012:
                return CAMERA;
            case 1013:
                return EVENT;
            case 1014:
                return DNSET;
            case 1015:
                return FORCE_REMOVE;
            case 1016:
                return STAY;
            case 1032:
                return PTZ_CRUISE_GARRISON;
            case 1033:
                return PTZ_CRUISE_CAPTURE;
            case 1029:
                return PETS;
            case 1030:
                return ALARM_LAMP;
            case 1034:
                return SIGNLANGUAGE;
            case 1035:
                return TEMPERATURE;
            case 1036:
                return HUMIDITY;
            case 1037:
                return TOUCHCALL;
            case 1038:
                return INFRARED_MODE;
            case 1063:
                return AIIOT_TYPE_WEBRTC;
            case 1064:
                return AIIOT_TYPE_RVSVIDEO;
            case 1083:
                return AIIOT_TYPE_VEHICLE_DETECTOR;
            case 1093:
                return AIIOT_TYPE_DEVICE_STATUS_ALARM;
            case 1094:
                return AIIOT_TYPE_DOG_RBG_LIGHT;
            case 1095:
                return AIIOT_TYPE_DOG_MOTOR;
            case 1050:
                return AIIOT_TYPE_DOG_ONE_SHOW;
            case 1098:
                return AIIOT_TYPE_INTELLIGENT_ALARM;
            case 1099:
                return ANTI_BULLYING;
            case 1100:
                return AIIOT_TYPE_ALBUM;
            case 1107:
                return AIIOT_TYPE_FILL_LIGHT;
            // A code with no constant, such as 14 or 1031, returns UNKNOWN instead of throwing, so
            // callers must check for UNKNOWN before acting on the result.
            default:
                return UNKNOWN;
        }
    }

    /**
     * Returns the code to send or store, which is the value valueOfInt expects back.
     */
    public int intValue() {
        return value;
    }
}
