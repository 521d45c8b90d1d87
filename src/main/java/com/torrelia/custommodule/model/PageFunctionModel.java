/*
 * Holds a per-page feature-switch configuration and turns its string flags into booleans. The
 * top-level object groups sections for ads, home, live video, login, me, settings, tab bar,
 * device-adding methods and device types, and each section is a nested bean of String fields.
 * Every boolean accessor is true only when its field equals exactly "1", so null, empty, "0" or
 * any other text reads as off. Most section getters create an empty bean on first access, so
 * callers can chain calls such as getHome().getFeedback().isShow() without null checks. The two
 * device-adding sections are the exception and may return null.
 */
package com.torrelia.custommodule.model;

import android.text.TextUtils;

/**
 * 页面访问权限
 */
public class PageFunctionModel {

    private AdBean Ad;
    private HomeBean Home;
    private LiveVideoBean LiveVideo;
    private LoginBean Login;
    private MeBean Me;
    private SettingsBean Settings;
    private TabbarBean Tabbar;
    private AddDeviceFuncBean AddDeviceFunc;
    private DeviceTypeAddFuncBean DeviceTypeAddFunc;
    /**
     * Defaults to true, so getPay reports true until setPay supplies another value.
     */
    private Boolean isPay = true;
    /**
     * Creates an empty AdBean on first call and stores it, so the result is never null, repeated
     * calls return the same instance, and every ad flag on a fresh bean reads false.
     */
    public AdBean getAd() {
        if (Ad == null) {
            Ad = new AdBean();
        }
        return Ad;
    }

    /**
     * Same lazy creation as getAd; a created HomeBean itself creates its feedback section on
     * demand, so the whole chain below Home is non-null.
     */
    public HomeBean getHome() {
        if (Home == null) {
            Home = new HomeBean();
        }
        return Home;
    }

    public LiveVideoBean getLiveVideo() {
        if (LiveVideo == null) {
            LiveVideo = new LiveVideoBean();
        }
        return LiveVideo;
    }

    /**
     * The returned LoginBean is never null, but its domestic and foreign parts are not created on
     * demand and can still be null.
     */
    public LoginBean getLogin() {
        if (Login == null) {
            Login = new LoginBean();
        }
        return Login;
    }

    public MeBean getMe() {
        if (Me == null) {
            Me = new MeBean();
        }
        return Me;
    }

    public SettingsBean getSettings() {
        if (Settings == null) {
            Settings = new SettingsBean();
        }
        return Settings;
    }

    public TabbarBean getTabbar() {
        if (Tabbar == null) {
            Tabbar = new TabbarBean();
        }
        return Tabbar;
    }

    /**
     * Returns the stored section as is, with no lazy creation, so callers must handle null when
     * nothing was set.
     */
    public AddDeviceFuncBean getAddDeviceFunc() {
        return AddDeviceFunc;
    }

    /**
     * Like getAddDeviceFunc, this can return null; only the other sections are created on demand.
     */
    public DeviceTypeAddFuncBean getDeviceTypeAddFunc() {
        return DeviceTypeAddFunc;
    }

    /**
     * Returns the boxed value; unboxing it into a boolean throws NullPointerException if
     * setPay(null) was called, since the field is a Boolean.
     */
    public Boolean getPay() {
        return isPay;
    }

    /**
     * Passing null does not leave the section missing for readers: the next getAd call builds a
     * fresh empty AdBean with every flag off.
     */
    public void setAd(AdBean ad) {
        Ad = ad;
    }

    public void setAddDeviceFunc(AddDeviceFuncBean addDeviceFunc) {
        AddDeviceFunc = addDeviceFunc;
    }

    public void setDeviceTypeAddFunc(DeviceTypeAddFuncBean deviceTypeAddFunc) {
        DeviceTypeAddFunc = deviceTypeAddFunc;
    }

    public void setHome(HomeBean home) {
        Home = home;
    }

    public void setLiveVideo(LiveVideoBean liveVideo) {
        LiveVideo = liveVideo;
    }

    public void setLogin(LoginBean login) {
        Login = login;
    }

    public void setMe(MeBean me) {
        Me = me;
    }

    public void setPay(Boolean pay) {
        isPay = pay;
    }

    public void setSettings(SettingsBean settings) {
        Settings = settings;
    }

    public void setTabbar(TabbarBean tabbar) {
        Tabbar = tabbar;
    }

    /**
     * Ad placement switches, one String per placement, each on only when it equals "1".
     */
    public static class AdBean {

        private String HomeBannerBottom;
        private String HomeBannerTop;
        private String Launch;
        private String MineBanner;

        /**
         * True when either home banner slot is on; Launch and MineBanner are ignored. For example,
         * HomeBannerTop "0" and HomeBannerBottom "1" gives true.
         */
        public boolean isHomeShowAd() {
            return ("1".equals(HomeBannerTop) || "1".equals(HomeBannerBottom));
        }

        public boolean isLaunch() {
            // Only the exact string "1" counts: "true", "01" or " 1" all read as false, and a null
            // field gives false rather than throwing because the literal is the receiver.
            return "1".equals(Launch);
        }

        /**
         * True if any of the four placements is on, so it is false only when all four differ from
         * "1", as in a freshly created bean where all are null.
         */
        public boolean isShowAd() {
            return ("1".equals(Launch) || "1".equals(HomeBannerTop) || "1".equals(HomeBannerBottom) || "1".equals(MineBanner));
        }

        public boolean isShowHomeBannerBottom() {
            return "1".equals(HomeBannerBottom);
        }

        public boolean isShowHomeBannerTop() {
            return "1".equals(HomeBannerTop);
        }

        public boolean isShowMineBanner() {
            return "1".equals(MineBanner);
        }
    }

    /**
     * Splits sign-in options into a domestic and a foreign set; neither getter creates a default,
     * so both return null until set, even when reached through the never-null getLogin.
     */
    public static class LoginBean {

        private DomesticBean Domestic;
        private ForeignBean Foreign;

        public DomesticBean getDomestic() {
            return Domestic;
        }

        public ForeignBean getForeign() {
            return Foreign;
        }

        public void setDomestic(DomesticBean Domestic) {
            this.Domestic = Domestic;
        }

        public void setForeign(ForeignBean Foreign) {
            this.Foreign = Foreign;
        }

        /**
         * Sign-up and third-party sign-in switches for the domestic set, each on only for "1".
         */
        public static class DomesticBean {

            private String EmailSignUp;
            private String EmailVerifySignIn;
            private String PhoneSignUp;
            private String QQ;
            private String Sina;
            private String Wechat;

            public boolean isEmailSignUp() {
                return "1".equals(EmailSignUp);
            }

            public boolean isEmailVerifySignIn() {
                return "1".equals(EmailVerifySignIn);
            }

            public boolean isPhoneSignUp() {
                return "1".equals(PhoneSignUp);
            }

            public boolean isQQ() {
                return "1".equals(QQ);
            }

            public boolean isSina() {
                return "1".equals(Sina);
            }

            public boolean isWechat() {
                return "1".equals(Wechat);
            }

            public void setEmailSignUp(String EmailSignUp) {
                this.EmailSignUp = EmailSignUp;
            }

            public void setEmailVerifySignIn(String EmailVerifySignIn) {
                this.EmailVerifySignIn = EmailVerifySignIn;
            }

            public void setPhoneSignUp(String PhoneSignUp) {
                this.PhoneSignUp = PhoneSignUp;
            }

            public void setQQ(String QQ) {
                this.QQ = QQ;
            }

            public void setSina(String Sina) {
                this.Sina = Sina;
            }

            public void setWechat(String Wechat) {
                this.Wechat = Wechat;
            }
        }

        /**
         * Uses the same "1" convention as the domestic set with a different provider list; fields
         * sharing names with the domestic set, such as EmailSignUp, hold separate values.
         */
        public static class ForeignBean {

            private String EmailSignUp;
            private String EmailVerifySignIn;
            private String Facebook;
            private String Google;
            private String PhoneSignUp;
            private String Quick;
            private String Twitter;

            public boolean isEmailSignUp() {
                return "1".equals(EmailSignUp);
            }

            public boolean isEmailVerifySignIn() {
                return "1".equals(EmailVerifySignIn);
            }

            public boolean isFacebook() {
                return "1".equals(Facebook);
            }

            public boolean isGoogle() {
                return "1".equals(Google);
            }

            public boolean isPhoneSignUp() {
                return "1".equals(PhoneSignUp);
            }

            public boolean isQuick() {
                return "1".equals(Quick);
            }

            public boolean isTwitter() {
                return "1".equals(Twitter);
            }

            public void setEmailSignUp(String EmailSignUp) {
                this.EmailSignUp = EmailSignUp;
            }

            public void setEmailVerifySignIn(String EmailVerifySignIn) {
                this.EmailVerifySignIn = EmailVerifySignIn;
            }

            public void setFacebook(String Facebook) {
                this.Facebook = Facebook;
            }

            public void setGoogle(String Google) {
                this.Google = Google;
            }

            public void setPhoneSignUp(String PhoneSignUp) {
                this.PhoneSignUp = PhoneSignUp;
            }

            public void setQuick(String Quick) {
                this.Quick = Quick;
            }

            public void setTwitter(String Twitter) {
                this.Twitter = Twitter;
            }
        }
    }

    /**
     * Tab visibility switches, one String per tab.
     */
    public static class TabbarBean {

        private String Discover;
        private String Events;
        private String Home;
        private String Me;
        private String TelteVik;

        public boolean isDiscover() {
            return "1".equals(Discover);
        }

        public boolean isEvents() {
            return "1".equals(Events);
        }

        public boolean isHome() {
            return "1".equals(Home);
        }

        public boolean isTelteVik() {
            // TextUtils.equals gives the same answer as "1".equals here: true only for exactly
            // "1", and false for null.
            return TextUtils.equals("1", TelteVik);
        }

        public boolean isMe() {
            return "1".equals(Me);
        }

        public void setDiscover(String Discover) {
            this.Discover = Discover;
        }

        public void setEvents(String Events) {
            this.Events = Events;
        }

        public void setHome(String Home) {
            this.Home = Home;
        }

        public void setMe(String Me) {
            this.Me = Me;
        }
    }

    /**
     * Home page switches plus a nested feedback section.
     */
    public static class HomeBean {

        private FeedbackBean Feedback;
        private String LampFlag;

        public FeedbackBean getFeedback() {
            // Lazily creates an empty FeedbackBean so getHome().getFeedback() is always safe to
            // call; a fresh one reports every flag false.
            if (Feedback == null) {
                Feedback = new FeedbackBean();
            }
            return Feedback;
        }

        public boolean isLampFlag() {
            return "1".equals(LampFlag);
        }

        public void setFeedback(FeedbackBean Feedback) {
            this.Feedback = Feedback;
        }

        /**
         * Feedback entry switches on the home page; Show, Faq and SendLog are independent, so one
         * can be on while another is off.
         */
        public static class FeedbackBean {

            private String Faq;
            private String SendLog;
            private String Show;

            public boolean isFaq() {
                return "1".equals(Faq);
            }

            public boolean isSendLog() {
                return "1".equals(SendLog);
            }

            public boolean isShow() {
                return "1".equals(Show);
            }

            public void setFaq(String Faq) {
                this.Faq = Faq;
            }

            public void setSendLog(String SendLog) {
                this.SendLog = SendLog;
            }

            public void setShow(String Show) {
                this.Show = Show;
            }
        }
    }

    /**
     * Live video page switches.
     */
    public static class LiveVideoBean {

        private String IoTSuit;
        private String IrLedBtn;
        private String canChangePlayMode;

        public Boolean getCanChangePlayMode() {
            // Returns a boxed Boolean, but it is never null because TextUtils.equals yields a
            // primitive that is boxed; null or any text other than "1" gives false.
            return TextUtils.equals("1", canChangePlayMode);
        }

        public boolean getIrLedBtn() {
            // Named like a getter but returns the flag state, true only for "1".
            return "1".equals(IrLedBtn);
        }

        public boolean isIoTSuit() {
            return "1".equals(IoTSuit);
        }

        public void setIoTSuit(String IoTSuit) {
            this.IoTSuit = IoTSuit;
        }

        public void setIrLedBtn(String IrLedBtn) {
            this.IrLedBtn = IrLedBtn;
        }
    }

    /**
     * Switches for the personal-page entries, plus two nested sections, About and Help, that are
     * created empty on first access.
     */
    public static class MeBean {

        private String Album;
        private String CloudStorage;
        private String DataRefill;
        private String DataUsage;
        private String Discover;
        private String TelteVik;
        private String MyPoints;
        private AboutBean About;
        private HelpBean Help;
        private String Exchange;
        private String SubAI;
        private String SubSMS;


        private String VoiceAssistant;

        public AboutBean getAbout() {
            // Creates an empty AboutBean on first call, so its three flags then all read false.
            if (About == null) {
                About = new AboutBean();
            }
            return About;
        }

        /**
         * Get-prefixed like getMyPoints and getSubAI, yet each returns the "1" test rather than
         * the raw string.
         */
        public boolean getExchange() {
            return "1".equals(Exchange);
        }

        public HelpBean getHelp() {
            // Lazily creates an empty HelpBean; setHelp(null) only clears it until the next call
            // here recreates it.
            if (Help == null) {
                Help = new HelpBean();
            }
            return Help;
        }


        public boolean getMyPoints() {
            return "1".equals(MyPoints);
        }

        public boolean getSubAI() {
            return "1".equals(SubAI);
        }

        public boolean isAlbum() {
            return "1".equals(Album);
        }

        public boolean isCloudStorage() {
            return "1".equals(CloudStorage);
        }

        public boolean isDataRefill() {
            return "1".equals(DataRefill);
        }

        public boolean isDataUsage() {
            return "1".equals(DataUsage);
        }

        public boolean isDiscover() {
            return "1".equals(Discover);
        }

        public boolean isTelteVik() {
            return "1".equals(TelteVik);
        }


        public boolean isSubSMS() {
            return "1".equals(SubSMS);
        }

        public void setSubSMS(String subSMS) {
            SubSMS = subSMS;
        }

        public boolean isVoiceAssistant() {
            return "1".equals(VoiceAssistant);

        }

        public void setVoiceAssistant(String VoiceAssistant) {
            this.VoiceAssistant = VoiceAssistant;
        }

        public void setAlbum(String Album) {
            this.Album = Album;
        }

        public void setDataRefill(String DataRefill) {
            this.DataRefill = DataRefill;
        }

        public void setDataUsage(String DataUsage) {
            this.DataUsage = DataUsage;
        }

        public void setDiscover(String Discover) {
            this.Discover = Discover;
        }

        public void setExchange(String exchange) {
            Exchange = exchange;
        }

        public void setHelp(HelpBean help) {
            Help = help;
        }

        public void setTelteVik(String TelteVik) {
            this.TelteVik = TelteVik;
        }

        public void setMyPoints(String myPoints) {
            MyPoints = myPoints;
        }

        public void setSubAI(String subAI) {
            SubAI = subAI;
        }

        /**
         * About-page switches, read only through the is- accessors below.
         */
        public static class AboutBean {
            private String Show;
            private String NoUseBGPic;
            private String Website;

            public boolean isNotUseBGPic() {
                // Reads the NoUseBGPic field; true only when it is "1".
                return "1".equals(NoUseBGPic);
            }

            public boolean isShow() {
                return "1".equals(Show);
            }

            public boolean isWebsite() {
                return "1".equals(Website);
            }
        }

        /**
         * Help-page entry switches, each on only when its field is "1".
         */
        public static class HelpBean {

            private String ContactUs;
            private String DNetTutorial;
            private String Faq;
            private String Feedback;
            private String FollowWechat;
            private String SendLog;
            private String Show;

            public boolean getDNetTutorial() {
                // Reads DNetTutorial with a get- prefix but returns the "1" test, like the is-
                // accessors beside it.
                return "1".equals(DNetTutorial);
            }

            public boolean isContactUs() {
                return "1".equals(ContactUs);
            }

            public boolean isFaq() {
                return "1".equals(Faq);
            }

            public boolean isFeedback() {
                return "1".equals(Feedback);
            }

            public boolean isFollowWechat() {
                return "1".equals(FollowWechat);
            }

            public boolean isSendLog() {
                return "1".equals(SendLog);
            }

            public boolean isShow() {
                // isShow and getShow read the same field: isShow gives the "1" test, getShow the
                // raw string, which may be null or any text.
                return "1".equals(Show);
            }

            public String getShow() {
                return Show;
            }

            public void setContactUs(String ContactUs) {
                this.ContactUs = ContactUs;
            }

            public void setDNetTutorial(String DNetTutorial) {
                this.DNetTutorial = DNetTutorial;
            }

            public void setFaq(String Faq) {
                this.Faq = Faq;
            }

            public void setFeedback(String Feedback) {
                this.Feedback = Feedback;
            }

            public void setSendLog(String SendLog) {
                this.SendLog = SendLog;
            }

            public void setShow(String show) {
                Show = show;
            }
        }
    }

    /**
     * Settings page switches plus a nested notice section.
     */
    public static class SettingsBean {

        private String DataRefill;
        private NoticeBean Notice;
        private String Transfer;

        public NoticeBean getNotice() {
            // Lazily creates an empty NoticeBean, so getSettings().getNotice() is always non-null
            // and a fresh one reads every flag false.
            if (Notice == null) {
                Notice = new NoticeBean();
            }
            return Notice;
        }

        public boolean isDataRefill() {
            return "1".equals(DataRefill);
        }

        public boolean isTransfer() {
            return "1".equals(Transfer);
        }

        public void setDataRefill(String DataRefill) {
            this.DataRefill = DataRefill;
        }

        public void setNotice(NoticeBean notice) {
            Notice = notice;
        }

        public void setTransfer(String transfer) {
            Transfer = transfer;
        }

        /**
         * Notification channel switches under settings, each on only for "1".
         */
        public static class NoticeBean {

            private String EnhancedAlert;
            private String SMS;
            private String Wechat;

            public boolean isEnhancedAlert() {
                return "1".equals(EnhancedAlert);
            }


            public boolean isSMS() {
                return "1".equals(SMS);
            }

            public boolean isWechat() {
                return "1".equals(Wechat);
            }

            public void setEnhancedAlert(String EnhancedAlert) {
                this.EnhancedAlert = EnhancedAlert;
            }

            public void setSMS(String SMS) {
                this.SMS = SMS;
            }

            public void setWechat(String Wechat) {
                this.Wechat = Wechat;
            }
        }
    }

    /**
     * Switches for the ways a device can be added; this section is reached through
     * getAddDeviceFunc, which can return null, so check the section before reading these flags.
     */
    public static class AddDeviceFuncBean {

        private String APHot;
        private String LocalAreaNetwork;
        private String QrCode;
        private String Scan;

        public boolean getAPHot() {
            return "1".equals(APHot);
        }

        public boolean getLocalAreaNetwork() {
            return "1".equals(LocalAreaNetwork);
        }

        public boolean getQrCode() {
            return "1".equals(QrCode);
        }

        public boolean getScan() {
            return "1".equals(Scan);
        }

        public void setAPHot(String APHot) {
            this.APHot = APHot;
        }

        public void setLocalAreaNetwork(String LocalAreaNetwork) {
            this.LocalAreaNetwork = LocalAreaNetwork;
        }

        public void setQrCode(String QrCode) {
            this.QrCode = QrCode;
        }

        public void setScan(String Scan) {
            this.Scan = Scan;
        }
    }

    /**
     * Switches for which device types can be added, reached through getDeviceTypeAddFunc, which
     * can return null.
     */
    public static class DeviceTypeAddFuncBean {

        private String BluetoothDevice;
        private String DualFrequency;
        private String GprsDevice;
        private String LowPower;
        private String MultifunctionalGateway;
        private String NvrDevice;
        private String SmartDoorbell;
        private String WifiDevice;

        public Boolean getBluetoothDevice() {
            // Boxed return type but never null: "1" gives true and anything else, including null,
            // gives false.
            return "1".equals(BluetoothDevice);
        }

        public boolean getDualFrequency() {
            return "1".equals(DualFrequency);
        }

        public boolean getGprsDevice() {
            return "1".equals(GprsDevice);
        }

        public boolean getLowPower() {
            return "1".equals(LowPower);
        }


        public boolean getNvrDevice() {
            return "1".equals(NvrDevice);
        }

        public boolean getSmartDoorbell() {
            return "1".equals(SmartDoorbell);
        }

        public boolean getWifiDevice() {
            return "1".equals(WifiDevice);
        }

        public boolean isMultifunctionalGateway() {
            // Uses an is- prefix, unlike the get- accessors around it, but follows the same "1"
            // rule.
            return "1".equals(MultifunctionalGateway);
        }

        public void setBluetoothDevice(String BluetoothDevice) {
            this.BluetoothDevice = BluetoothDevice;
        }

        public void setDualFrequency(String DualFrequency) {
            this.DualFrequency = DualFrequency;
        }

        public void setGprsDevice(String GprsDevice) {
            this.GprsDevice = GprsDevice;
        }

        public void setLowPower(String LowPower) {
            this.LowPower = LowPower;
        }

        public void setNvrDevice(String NvrDevice) {
            this.NvrDevice = NvrDevice;
        }

        public void setSmartDoorbell(String SmartDoorbell) {
            this.SmartDoorbell = SmartDoorbell;
        }

        public void setWifiDevice(String WifiDevice) {
            this.WifiDevice = WifiDevice;
        }
    }
}
