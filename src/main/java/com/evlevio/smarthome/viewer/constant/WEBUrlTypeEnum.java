/*
 * Each page type holds a code from 1 to 31 in unbroken order. intValue is the number used when the
 * native core is asked for a page's address, and there is no reverse lookup. The pages cover cloud
 * recording, orders, agreements, shops, detection add-ons, social login, 4G data and the about
 * page.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Web pages whose address the native core gives by type.
 */
public enum WEBUrlTypeEnum {
    ZJ_URL_CLOUDRECORD(1),
    ZJ_URL_ORDERLIST(2),
    ZJ_URL_USRAGREEMENT(3),
    ZJ_URL_PRIVACYSTATEMENT(4),
    ZJ_URL_ONLINESHOP(5),
    ZJ_URL_AIIOTSHOP(6),
    ZJ_URL_ALGORITHMSTORE(7),
    ZJ_URL_ALGORITHMSETTINGPAGE(8),
    ZJ_URL_EVENTSTATS(9),
    ZJ_URL_SMSPACKAGE(10),
    ZJ_URL_FACEPACKAGE(11),
    ZJ_URL_BIRDPACKAGE(12),
    ZJ_URL_BIRDDETAIL(13),
    ZJ_URL_PET_DETECTION(14),
    ZJ_URL_CAR_DETECTION(15),
    ZJ_URL_SOUND_DETECTION(16),
    ZJ_URL_FOLLOWWECHR(17),
    ZJ_URL_FACEBOOK_LOGIN(18),
    ZJ_URL_TWITTER_LOGIN(19),
    ZJ_URL_INIT4GPACKGE(20),
    ZJ_URL_NO4GDEVSETTINGPAGE(21),
    ZJ_URL_DATA_RECHARGE(22),
    ZJ_URL_4GFLOWHISTORY(23),
    ZJ_URL_CT_QUERY4GFLOW(24),
    ZJ_URL_CT_MANAGER(25),
    ZJ_URL_CT_CANCEL_AUTO_CT(26),
    ZJ_URL_VOICE_ASSISTANT(27),
    ZJ_URL_ABOUT_PAGE(28),
    ZJ_URL_REMOVE_AD_PACKAGES(29),
    ZJ_URL_DEV_PHOTO_BUY(30),
    ZJ_URL_NETWORKCOURSE(31);

    private int value;

    WEBUrlTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
