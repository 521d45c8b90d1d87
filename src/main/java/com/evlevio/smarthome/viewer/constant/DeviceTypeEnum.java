/*
 * Maps numeric device-type codes to device kinds and back: valueOfInt decodes a code, and intValue
 * returns it. Codes 1 to 10 are core device kinds, while four-digit codes from 3103 name further
 * products. Every declared constant has its own case, so decoding a constant's code always returns
 * that constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 设备类型
 */
public enum DeviceTypeEnum {
    //摄像机
    CAMERA(1),
    //猫眼拆分式
    DOORBELL_SPLIT(2),
    //猫眼单机型
    DOORBELL_SINGLE(3),
    //NVR
    NVR(4),
    //随身wifi
    EDR(5),
    //太阳伞
    SOLAR_PANEL(6),
    //网关
    GATEWAY(7),
    //图传猫眼
    PICTURE_DOORBELL(9),
    //AI机器狗
    AI_DOG(10),
    //3103,AI盒子
    AI_BOX(3103),
    //随身wifi编号
    MIFI_DEV(3111),
    //3106 AI养老手环
    AI_ELDERLY_WATCH(3106),
    //NAS硬盘
    NAS_PRODUCT(3104),
    //3105 AI鼠标
    AI_MOUSE(3105),
    //3110 数字相框
    PHOTO_FRAME(3110);


    private int value = 0;

    private DeviceTypeEnum(int value) {    //    必须是private的，否则编译错误
        this.value = value;
    }

    public static DeviceTypeEnum valueOfInt(int value) {
        switch (value) {
            case 1:
                return CAMERA;
            case 2:
                return DOORBELL_SPLIT;
            case 3:
                return DOORBELL_SINGLE;
            case 4:
                return NVR;
            case 5:
                return EDR;
            case 6:
                return SOLAR_PANEL;
            case 7:
                return GATEWAY;
            case 9:
                return PICTURE_DOORBELL;
            //AI机器狗
            case 10:
                return AI_DOG;
            //AI盒子
            case 3103:
                return AI_BOX;
            //NAS硬盘
            case 3104:
                return NAS_PRODUCT;
            //AI鼠标
            case 3105:
                return AI_MOUSE;
            //养老手环
            case 3106:
                return AI_ELDERLY_WATCH;
            //数字相框
            case 3110:
                return PHOTO_FRAME;
            //随身wifi
            case 3111:
                return MIFI_DEV;
            // There is no unknown constant, so any unmatched code, such as 8 or 3107, is decoded
            // as CAMERA. After decoding, callers cannot tell a real camera (code 1) from a code
            // that was not recognised.
            default:
                return CAMERA;
        }
    }

    public int intValue() {
        return value;
    }
}
