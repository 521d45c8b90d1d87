/*
 * Collects string route paths as constants, grouped by area: ad providers, foreign ad providers,
 * analytics, social login and distribution channel.
 */
package com.torrelia.custommodule.model;

public final class RouterConstant {


    /**
     * Private constructor keeps outside code from creating instances; the constants are static, so
     * no object is needed to read them.
     */
    private RouterConstant() {
    }

    /**
     * ad
     */
    public static final String AD_PRE_INIT = "/ad/preInit";
    public static final String AD_TT = "/ad/csj";
    public static final String AD_TOPON = "/ad/topon";
    public static final String AD_TENCENT = "/ad/tencent";
    public static final String AD_GRO_MORE = "/ad/gromore";

    public static final String AD_YFAN_ADS = "/ad/yfanads";
    public static final String AD_MEDIATOM = "/ad/mediatom";

    /**
     * ad foreign
     */
    public static final String AD_ADMOB = "/adforegin/admob";
    public static final String AD_APPLOVIN = "/adforegin/applovin";
    public static final String AD_FOREGIN_MEDIATOM = "/adforegin/mediatom";

    /**
     * analysis
     */
    public static final String ANALYSIS_UM = "/analysisd/umeng";
    public static final String ANALYSIS_FIREBASE = "/analysisf/firebase";
    /**
     * login
     */
    public static final String LOGIN_TWITTER = "/login/twitter";
    public static final String LOGIN_FB = "/login/fb";

    /**
     * channel
     */
    public static final String DOMESTIC_CHANNEL = "/domestic/channel";
    /**
     * Has the same value as DOMESTIC_CHANNEL, so a lookup by either constant reaches the same
     * route.
     */
    public static final String foreign_CHANNEL = "/domestic/channel";

    /**
     * Single instance built through the private constructor; the class declares no instance
     * fields, so it carries no state.
     */
    public static final RouterConstant INSTANCE = new RouterConstant();


}
