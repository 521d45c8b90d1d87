package com.torrelia.custommodule.model;

import kotlin.Metadata;

import androidx.annotation.NonNull;

@Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\bW\n\u0002\u0010\b\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003R\u000e\u0010\u0004\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001d\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001e\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001f\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010 \u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010!\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\"\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010#\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010$\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010%\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010&\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010'\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010(\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010)\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010*\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010+\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010,\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010-\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010.\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010/\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00100\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00101\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00102\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00103\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00104\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00105\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00106\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00107\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00108\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00109\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010:\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010;\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010<\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010=\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010>\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010?\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010@\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010A\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010B\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010C\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010D\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010E\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010F\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010G\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010H\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010I\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010J\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010K\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010L\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010M\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010N\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010O\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010P\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010Q\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010R\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010S\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010T\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010U\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010V\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010W\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010X\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010Y\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010Z\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010[\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\\\u001a\u00020]X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010^\u001a\u00020]X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010_\u001a\u00020]X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010`\u001a\u00020]X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006a", d2 = {"Lcom/torrelia/custommodule/model/AdConstant;", "", "<init>", "()V", "AD_TOP_ON_APP_ID", "", "AD_TOP_ON_APP_KEY", "AD_CSJ_APP_ID", "AD_QQ_APP_ID", "AD_ADMOB_APP_ID", "AD_MAX_APP_KEY", "AD_YFAN_APP_ID", "AD_F_MEDIATOM_APP_ID", "AD_MEDIATOM_APP_ID", "TEST_QQ_SPLASH_CODE", "TEST_QQ_BANNER_CODE", "TEST_QQ_FEED_CODE", "TEST_QQ_REWARD_CODE", "TEST_QQ_INTERSTITIAL_CODE", "AD_TT", "AD_GRO_MORE", "AD_TOPON", "AD_YFAN_ADS", "AD_TENCENT", "AD_ADMOB", "AD_APPLOVIN", "AD_MEDIATOM", "AD_MEDIATOM_EN", "AD_HM", "AD_ALL", "UID", "U_TAG", "AD_LAUNCH_CODE", "AD_DEVICE_LIST_CODE", "AD_FULI_REWARD_CODE", "AD_FULI_INTERSTITIAL_CODE", "AD_ALERT_CODE", "AD_LIVE_INTERSTITIAL_CODE", "AD_EXIT_LIVE_INTERSTITIAL_CODE", "AD_HOME_INTERSTITIAL_CODE", "AD_USER_CODE", "HM_AD_CLOUD_BACK_CODE", "CN_LAUNCH_SCREEN3", "CN_NATIVE1", "CN_JILI", "CN_ALERT_BANNER", "CN_LIVE_INTERSTITIAL", "CN_EXIT_LIVE_INTERSTITIAL", "CN_FULI_INTERSTITIAL", "CN_LIST_INTERSTITIAL", "CN_ME", "CN_QIANDAO", "CN_NATIVE2", "CN_ME_BANNER4", "CN_LIST_BANNER", "CN_ME_FULL_BANNER", "CN_ME_LEFT_HALF_BANNER", "CN_ME_RIGHT_HALF_BANNER", "CN_PLAYBACK_DEFAULT_AD", "CN_RIGHT_SIDEBAR", "CN_LIVE_MID_BAR", "CN_RECORDING_AD_PIC", "CN_MESSAGE_DETAIL_AD", "CN_SALE_WINDOW", "CN_SALE_WINDOW_REALTIME", "CN_SALE_WINDOW_CLOUD", "CN_CLOUD_BACK", "EN_LAUNCH_SCREEN3", "EN_NATIVE1", "EN_JILI", "EN_ALERT_BANNER", "EN_LIVE_INTERSTITIAL", "EN_EXIT_LIVE_INTERSTITIAL", "EN_FULI_INTERSTITIAL", "EN_LIST_INTERSTITIAL", "EN_LIST_BANNER", "EN_ME", "EN_QIANDAO", "EN_NATIVE2", "EN_ME_BANNER4", "EN_ME_FULL_BANNER", "EN_ME_LEFT_HALF_BANNER", "EN_ME_RIGHT_HALF_BANNER", "EN_PLAYBACK_DEFAULT_AD", "EN_RIGHT_SIDEBAR", "EN_LIVE_MID_BAR", "EN_RECORDING_AD_PIC", "EN_MESSAGE_DETAIL_AD", "EN_SALE_WINDOW", "EN_SALE_WINDOW_REALTIME", "EN_SALE_WINDOW_CLOUD", "EN_CLOUD_BACK", "LIST_AD_ONE_TYPE", "", "LIST_AD_TWO_TYPE", "OTHER_AD_TYPE", "HOME_AD_TYPE", "customModule_release"}, k = 1, mv = {2, 1, 0}, xi = 48)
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
