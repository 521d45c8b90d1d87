/*
 * Maps each default schedule policy to a fixed numeric ID, exposed only through intValue. There is
 * no decoder, so an ID read back cannot be turned into a constant here. Related policies take
 * consecutive IDs within one block.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 智能检测定时任务,默认定时策略Id
 */
public enum DefaultPolicyIDEnum {
    //录像定时
    TIME_RECORD_1(1),
    TIME_RECORD_2(2),
    TIME_RECORD_3(3),
    TIME_RECORD_4(4),
    //勿扰模式定时
    TIME_DNSET_1(10),
    TIME_DNSET_2(11),
    //白光灯控制（智能检测）
    TIME_WHITE_LAMP_CTRL_1(20),
    TIME_WHITE_LAMP_CTRL_2(21),
    TIME_WHITE_LAMP_CTRL_3(22),
    TIME_WHITE_LAMP_CTRL_4(23),
    //智能巡航(特殊)
    TIME_INTELLIGENT_CRUISE(100600),
    //猫眼广播周期(特殊)
    TIME_BROADCAST_PERIOD(100900),
    //移动侦测（智能检测）
    MOTION_ALARM(100);
    private int value = 0;

    private DefaultPolicyIDEnum(int value) {    //    必须是private的，否则编译错误
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
