/*
 * Lists the kinds of account or identity used for sign-in and binding, each tied to a fixed
 * integer code. valueOfInt turns a code into its constant and intValue gives the code back, so the
 * two round-trip for every constant.
 */
package com.evlevio.smarthome.viewer.constant;

public enum AccountTypeEnum {
    /**
     * Returned for -1 and also for any code without a constant, such as 12, 16, 18 or anything
     * from 21 to 98.
     */
    UNKNOWN(-1),
    //邮箱
    EMAIL(1),
    //手机号
    PHONE(2),
    //支付宝
    ALIPAY(3),
    //微信
    WEIXIN(4),
    QQ(5),
    //身份证
    SFZ(6),
    //淘宝账号
    TAOBAO(7),
    //FB
    FB(8),
    //Twitter
    TWITER(9),
    //Google
    GOOGLE(10),
    //Weibo
    WEIBO(11),
    //apple
    APPLE(13),
    //微信公众号绑定
    WECHAT_PLATFORM(14),
    //pub baidu
    BAIDU(15),
    //phone-id（使用移动认证服务）
    PHONE_ID(17),
    //USRMNG
    USRMNG(20),
    //默认（不使用）
    DEFAULT(99),
    //平台独立生成的双因子key及获取方式
    PLATFORM_VERIFICATION(100);
    private int value = 0;

    private AccountTypeEnum(int value) {    //    必须是private的，否则编译错误
        this.value = value;
    }

    /**
     * Every declared constant has a case here. DEFAULT (99) is a real constant, so decoding 99
     * gives DEFAULT and not the UNKNOWN fallback.
     */
    public static AccountTypeEnum valueOfInt(int value) {
        switch (value) {
            case -1:
                return UNKNOWN;
            case 1:
                return EMAIL;
            case 2:
                return PHONE;
            case 3:
                return ALIPAY;
            case 4:
                return WEIXIN;
            case 5:
                return QQ;
            case 6:
                return SFZ;
            case 7:
                return TAOBAO;
            case 8:
                return FB;
            case 9:
                return TWITER;
            case 10:
                return GOOGLE;
            case 11:
                return WEIBO;
            case 13:
                return APPLE;
            case 14:
                return WECHAT_PLATFORM;
            case 15:
                return BAIDU;
            case 17:
                return PHONE_ID;
            case 20:
                return USRMNG;
            case 99:
                return DEFAULT;
            case 100:
                return PLATFORM_VERIFICATION;
            default:
                return UNKNOWN;
        }
    }

    public int intValue() {
        return value;
    }
}
