package com.torrelia.custommodule.model;


import androidx.annotation.NonNull;

public final class AdConstant {
    @NonNull
    public static final String AD_ADMOB = "AdMob";
    @NonNull
    public static final String AD_ADMOB_APP_ID = "";
    @NonNull
    public static final String AD_ALERT_CODE = "alert";
    @NonNull
    public static final String AD_ALL = "all";
    @NonNull
    public static final String AD_APPLOVIN = "applovin";
    @NonNull
    public static final String AD_CSJ_APP_ID = "YOUR_CSJ_APP_ID";
    @NonNull
    public static final String AD_DEVICE_LIST_CODE = "device_list";
    @NonNull
    public static final String AD_EXIT_LIVE_INTERSTITIAL_CODE = "exit_live_interstitial";
    @NonNull
    public static final String AD_FULI_INTERSTITIAL_CODE = "fuli_interstitial";
    @NonNull
    public static final String AD_FULI_REWARD_CODE = "fuli_reward";
    @NonNull
    public static final String AD_F_MEDIATOM_APP_ID = "YOUR_F_MEDIATOM_APP_ID";
    @NonNull
    public static final String AD_GRO_MORE = "GroMore";
    @NonNull
    public static final String AD_HM = "zzy";
    @NonNull
    public static final String AD_HOME_INTERSTITIAL_CODE = "home_interstitial";
    @NonNull
    public static final String AD_LAUNCH_CODE = "launch";
    @NonNull
    public static final String AD_LIVE_INTERSTITIAL_CODE = "live_interstitial";
    @NonNull
    public static final String AD_MAX_APP_KEY = "YOUR_MAX_APP_KEY";
    @NonNull
    public static final String AD_MEDIATOM = "mediatom";
    @NonNull
    public static final String AD_MEDIATOM_APP_ID = "YOUR_MEDIATOM_APP_ID";
    @NonNull
    public static final String AD_MEDIATOM_EN = "mediatomen";
    @NonNull
    public static final String AD_QQ_APP_ID = "YOUR_QQ_APP_ID";
    @NonNull
    public static final String AD_TENCENT = "tencent";
    @NonNull
    public static final String AD_TOPON = "Topon";
    @NonNull
    public static final String AD_TOP_ON_APP_ID = "YOUR_TOP_ON_APP_ID";
    @NonNull
    public static final String AD_TOP_ON_APP_KEY = "YOUR_TOP_ON_APP_KEY";
    @NonNull
    public static final String AD_TT = "csj";
    @NonNull
    public static final String AD_USER_CODE = "user_banner";
    @NonNull
    public static final String AD_YFAN_ADS = "fengchuan";
    @NonNull
    public static final String AD_YFAN_APP_ID = "YOUR_YFAN_APP_ID";
    @NonNull
    public static final String CN_ALERT_BANNER = "pro_Android_cn_alert_banner";
    @NonNull
    public static final String CN_CLOUD_BACK = "Android_CN_CloudBack";
    @NonNull
    public static final String CN_EXIT_LIVE_INTERSTITIAL = "pro_Android_cn_Exit_Live_Interstitial";
    @NonNull
    public static final String CN_FULI_INTERSTITIAL = "pro_Android_cn_Fuli_Interstitial";
    @NonNull
    public static final String CN_JILI = "pro_Android_cn_jili";
    @NonNull
    public static final String CN_LAUNCH_SCREEN3 = "pro_Android_cn_launch_screen3";
    @NonNull
    public static final String CN_LIST_BANNER = "pro_Android_cn_list_banner";
    @NonNull
    public static final String CN_LIST_INTERSTITIAL = "pro_Android_cn_List_Interstitial";
    @NonNull
    public static final String CN_LIVE_INTERSTITIAL = "pro_Android_cn_Live_Interstitial";
    @NonNull
    public static final String CN_LIVE_MID_BAR = "pro_Android_cn_live_mid_bar";
    @NonNull
    public static final String CN_ME = "pro_Android_cn_Me";
    @NonNull
    public static final String CN_MESSAGE_DETAIL_AD = "pro_Android_cn_Mes_Mid_banner";
    @NonNull
    public static final String CN_ME_BANNER4 = "pro_Android_cn_Me_banner4";
    @NonNull
    public static final String CN_ME_FULL_BANNER = "pro_Android_cn_Me_Full_banner";
    @NonNull
    public static final String CN_ME_LEFT_HALF_BANNER = "pro_Android_cn_Me_left_half_banner";
    @NonNull
    public static final String CN_ME_RIGHT_HALF_BANNER = "pro_Android_cn_Me_right_half_banner";
    @NonNull
    public static final String CN_NATIVE1 = "pro_Android_cn_Native1";
    @NonNull
    public static final String CN_NATIVE2 = "pro_Android_cn_Native2";
    @NonNull
    public static final String CN_PLAYBACK_DEFAULT_AD = "pro_Android_cn_cloud_Native2";
    @NonNull
    public static final String CN_QIANDAO = "pro_Android_cn_qiandao";
    @NonNull
    public static final String CN_RECORDING_AD_PIC = "pro_Android_cn_Recording";
    @NonNull
    public static final String CN_RIGHT_SIDEBAR = "pro_Android_cn_right_sidebar";
    @NonNull
    public static final String CN_SALE_WINDOW = "Android_cn_sale_window";
    @NonNull
    public static final String CN_SALE_WINDOW_CLOUD = "Android_cn_sale_window_cloud";
    @NonNull
    public static final String CN_SALE_WINDOW_REALTIME = "Android_cn_sale_window_realtime";
    @NonNull
    public static final String EN_ALERT_BANNER = "pro_Android_en_alert_banner";
    @NonNull
    public static final String EN_CLOUD_BACK = "Android_EN_CloudBack";
    @NonNull
    public static final String EN_EXIT_LIVE_INTERSTITIAL = "pro_Android_en_Exit_Live_Interstitial";
    @NonNull
    public static final String EN_FULI_INTERSTITIAL = "pro_Android_en_Fuli_Interstitial";
    @NonNull
    public static final String EN_JILI = "pro_Android_en_jili";
    @NonNull
    public static final String EN_LAUNCH_SCREEN3 = "pro_Android_en_launch_screen3";
    @NonNull
    public static final String EN_LIST_BANNER = "pro_Android_en_list_banner";
    @NonNull
    public static final String EN_LIST_INTERSTITIAL = "pro_Android_en_List_Interstitial";
    @NonNull
    public static final String EN_LIVE_INTERSTITIAL = "pro_Android_en_Live_Interstitial";
    @NonNull
    public static final String EN_LIVE_MID_BAR = "pro_Android_en_live_mid_bar";
    @NonNull
    public static final String EN_ME = "pro_Android_en_Me";
    @NonNull
    public static final String EN_MESSAGE_DETAIL_AD = "pro_Android_en_Mes_Mid_banner";
    @NonNull
    public static final String EN_ME_BANNER4 = "pro_Android_en_Me_banner4";
    @NonNull
    public static final String EN_ME_FULL_BANNER = "pro_Android_en_Me_Full_banner";
    @NonNull
    public static final String EN_ME_LEFT_HALF_BANNER = "pro_Android_en_Me_left_half_banner";
    @NonNull
    public static final String EN_ME_RIGHT_HALF_BANNER = "pro_Android_en_Me_right_half_banner";
    @NonNull
    public static final String EN_NATIVE1 = "pro_Android_en_Native1";
    @NonNull
    public static final String EN_NATIVE2 = "pro_Android_en_Native2";
    @NonNull
    public static final String EN_PLAYBACK_DEFAULT_AD = "pro_Android_en_cloud_Native2";
    @NonNull
    public static final String EN_QIANDAO = "pro_Android_en_qiandao";
    @NonNull
    public static final String EN_RECORDING_AD_PIC = "pro_Android_en_Recording";
    @NonNull
    public static final String EN_RIGHT_SIDEBAR = "pro_Android_en_right_sidebar";
    @NonNull
    public static final String EN_SALE_WINDOW = "Android_en_sale_window";
    @NonNull
    public static final String EN_SALE_WINDOW_CLOUD = "Android_en_sale_window_cloud";
    @NonNull
    public static final String EN_SALE_WINDOW_REALTIME = "Android_en_sale_window_realtime";
    @NonNull
    public static final String HM_AD_CLOUD_BACK_CODE = "cloud_back";

    @NonNull
    public static final String TEST_QQ_BANNER_CODE = "YOUR_QQ_BANNER_CODE";

    @NonNull
    public static final String TEST_QQ_FEED_CODE = "YOUR_QQ_FEED_CODE";

    @NonNull
    public static final String TEST_QQ_INTERSTITIAL_CODE = "YOUR_QQ_INTERSTITIAL_CODE";

    @NonNull
    public static final String TEST_QQ_REWARD_CODE = "YOUR_QQ_REWARD_CODE";

    @NonNull
    public static final String TEST_QQ_SPLASH_CODE = "YOUR_QQ_SPLASH_CODE";

    @NonNull
    public static final String UID = "UserID";

    @NonNull
    public static final String U_TAG = "u_tag";

    @NonNull
    public static final AdConstant INSTANCE = new AdConstant();
    public static final int LIST_AD_ONE_TYPE = 1;
    public static final int LIST_AD_TWO_TYPE = 2;
    public static final int OTHER_AD_TYPE = 6032;
    public static final int HOME_AD_TYPE = 6033;

    private AdConstant() {
    }
}
