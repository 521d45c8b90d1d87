/*
 * Holds a set of domain strings and one nested group of page addresses as mutable plain values,
 * with no logic beyond getting and setting. A URLModel keeps its domain strings directly and
 * refers to one WebAddressBean through the WebAddress field, and that nested bean holds the page
 * addresses. Nothing here validates, combines or chooses between values, so callers pick whichever
 * domain or address they need. Every field starts as null and stays null until something assigns
 * it, so any getter here can return null.
 */
package com.torrelia.custommodule.model;

public class URLModel {

    /**
     * Domain fields come in pairs of a base value and a Test-suffixed value, such as
     * DomesticDomain and DomesticDomainTest. The class keeps each pair independent, so setting one
     * never changes the other, and no getter falls back to its partner when its own value is null.
     */
    private String DomesticDomain;
    private String ForeignDomain;
    private String DomesticGODomain;
    private String ForeignGODomain;
    private String ForeignDomainTest;
    private String DomesticDomainTest;
    private String DomesticGODomainTest;
    private String ForeignGODomainTest;
    /**
     * Reference to the nested address group. It is null until setWebAddress runs, so code that
     * chains getWebAddress() into a WebAddressBean getter must check for null first.
     */
    private WebAddressBean WebAddress;
    private String ConsoleDomain;
    private String ConsoleDomainTest;
    /**
     * A third console variant beside ConsoleDomain and ConsoleDomainTest. The three are separate
     * fields with no fallback between them, so an unset one reads as null even when the other two
     * are set.
     */
    private String ConsoleDomainTestNew;
    private String AttentionWechatUrl;
    /**
     * DomesticConsoleDomainNew and ForeignConsoleDomainNew form their own pair, separate from the
     * three ConsoleDomain fields above. Reading one of them never consults the others.
     */
    private String DomesticConsoleDomainNew;
    private String ForeignConsoleDomainNew;


    public String getDomesticDomain() {
        return DomesticDomain;
    }

    /**
     * The parameter has exactly the same name as the field and so shadows it inside the method.
     * The this. prefix is what makes the assignment reach the field, and without it the field
     * would stay unchanged.
     */
    public void setDomesticDomain(String DomesticDomain) {
        this.DomesticDomain = DomesticDomain;
    }

    public String getForeignDomain() {
        return ForeignDomain;
    }

    public void setForeignDomain(String ForeignDomain) {
        this.ForeignDomain = ForeignDomain;
    }

    public String getDomesticGODomain() {
        return DomesticGODomain;
    }


    public String getForeignGODomain() {
        return ForeignGODomain;
    }


    public String getForeignDomainTest() {
        return ForeignDomainTest;
    }

    public void setForeignDomainTest(String ForeignDomainTest) {
        this.ForeignDomainTest = ForeignDomainTest;
    }

    public String getDomesticDomainTest() {
        return DomesticDomainTest;
    }

    public void setDomesticDomainTest(String DomesticDomainTest) {
        this.DomesticDomainTest = DomesticDomainTest;
    }

    public String getDomesticGODomainTest() {
        return DomesticGODomainTest;
    }

    public void setDomesticGODomainTest(String DomesticGODomainTest) {
        this.DomesticGODomainTest = DomesticGODomainTest;
    }

    public String getForeignGODomainTest() {
        return ForeignGODomainTest;
    }

    public void setForeignGODomainTest(String ForeignGODomainTest) {
        this.ForeignGODomainTest = ForeignGODomainTest;
    }

    /**
     * Returns the held WebAddressBean itself, not a copy. Setters called on the result therefore
     * change what this URLModel holds.
     */
    public WebAddressBean getWebAddress() {
        return WebAddress;
    }

    /**
     * Stores the reference exactly as given. Passing null clears the address group, and later
     * edits made through the passed bean show up through getWebAddress.
     */
    public void setWebAddress(WebAddressBean WebAddress) {
        this.WebAddress = WebAddress;
    }

    public String getConsoleDomain() {
        return ConsoleDomain;
    }

    public void setConsoleDomain(String ConsoleDomain) {
        this.ConsoleDomain = ConsoleDomain;
    }

    public String getConsoleDomainTest() {
        return ConsoleDomainTest;
    }

    public void setConsoleDomainTest(String ConsoleDomainTest) {
        this.ConsoleDomainTest = ConsoleDomainTest;
    }

    public String getConsoleDomainTestNew() {
        return ConsoleDomainTestNew;
    }

    public void setConsoleDomainTestNew(String consoleDomainTestNew) {
        // The parameter begins in lowercase while the field begins in uppercase. Java treats these
        // as different names, so the plain assignment reaches the field without needing this.
        ConsoleDomainTestNew = consoleDomainTestNew;
    }

    public String getDomesticConsoleDomainNew() {
        return DomesticConsoleDomainNew;
    }

    public void setDomesticConsoleDomainNew(String domesticConsoleDomainNew) {
        DomesticConsoleDomainNew = domesticConsoleDomainNew;
    }

    public String getForeignConsoleDomainNew() {
        return ForeignConsoleDomainNew;
    }

    public void setForeignConsoleDomainNew(String foreignConsoleDomainNew) {
        ForeignConsoleDomainNew = foreignConsoleDomainNew;
    }

    public String getAttentionWechatUrl() {
        return AttentionWechatUrl;
    }

    public void setAttentionWechatUrl(String attentionWechatUrl) {
        AttentionWechatUrl = attentionWechatUrl;
    }


    /**
     * Static nested class, so it needs no enclosing URLModel instance and can be built on its own
     * before it is handed to setWebAddress. Each field is one independent string, and none is
     * derived from another field or from the enclosing class's domains.
     */
    public static class WebAddressBean {

        /**
         * The order of these fields differs from the order of the accessors below, so find an
         * accessor by name rather than by position.
         */
        private String AboutUrl;
        private String AIPurchaseUrl;
        private String NVREventStatisticsUrl;
        private String BirdDetailInfoUrl;
        private String Charge4GUrl;
        private String ChargeBlockAdUrl;
        private String FAQUrl;
        private String CloudPurchaseUrl;
        private String AIServiceAlarmPage;
        private String MainTelteVik;
        private String OnlineStoreUrl;
        private String PrivacyPolicyUrl;
        private String SMSPurchaseUrl;
        private String UserAgreementUrl;
        private String WhatIsCloudPlayback;
        private String CloudServiceAgreement;
        private String UserCloudPurchaseUrl;
        private String UserCharge4GUrl;
        private String UserAIPurchaseUrl;
        private String ElectricityCount;
        private String CancelAutomaticRenewalsUrl;
        private String OrderListUrl;
        private String IoTSuitUrl;
        private String IndividualCenterBirdSetMeal;
        private String SettingTelteVik;
        private String SettingBirdSetMeal;
        private String ThirdSdkManifest;
        private String VoiceAssistantService;
        private String DevAlbumPackageBuy;
        private String No4GDeviceUrl;
        private String Query4GUrl;
        private String FirstCharge4GUrl;
        private String ChargeHistory4GUrl;
        private String CloudPurchaseManagerUrl;
        private String CloudServiceOrderSetails;
        private String FacebookLogin;
        private String TwitterLogin;
        private String CarDetection;
        private String PetDetection;
        private String SoundDetection;

        /**
         * EventStatisticsUrl and NVREventStatisticsUrl are kept as two fields. Neither getter
         * falls back to the other when its own value is null.
         */
        private String EventStatisticsUrl;
        private String DistributionNetworkTutorial;
        private String ContactUsUrl;

        public String getDistributionNetworkTutorial() {
            return DistributionNetworkTutorial;
        }

        /**
         * Like the other setters whose parameter starts in lowercase, this one assigns the
         * capitalised field directly. Any string is accepted, including null or empty.
         */
        public void setDistributionNetworkTutorial(String distributionNetworkTutorial) {
            DistributionNetworkTutorial = distributionNetworkTutorial;
        }

        public String getContactUsUrl() {
            return ContactUsUrl;
        }

        public void setContactUsUrl(String contactUsUrl) {
            ContactUsUrl = contactUsUrl;
        }

        public String getEventStatisticsUrl() {
            return EventStatisticsUrl;
        }

        public String getNVREventStatisticsUrl() {
            return NVREventStatisticsUrl;
        }

        public void setNVREventStatisticsUrl(String NVREventStatisticsUrl) {
            this.NVREventStatisticsUrl = NVREventStatisticsUrl;
        }

        public void setEventStatisticsUrl(String eventStatisticsUrl) {
            EventStatisticsUrl = eventStatisticsUrl;
        }

        /**
         * One of several 4G-related addresses, alongside Charge4GUrl, FirstCharge4GUrl,
         * ChargeHistory4GUrl, UserCharge4GUrl and No4GDeviceUrl. Each is stored separately, and
         * none is built from another.
         */
        public String getQuery4GUrl() {
            return Query4GUrl;
        }

        public void setQuery4GUrl(String query4GUrl) {
            Query4GUrl = query4GUrl;
        }

        /**
         * PetDetection, SoundDetection and CarDetection are plain strings like the rest. The bean
         * does not parse or check them, so their format is whatever the assigning code supplies.
         */
        public String getPetDetection() {
            return PetDetection;
        }

        public void setPetDetection(String petDetection) {
            PetDetection = petDetection;
        }

        public String getSoundDetection() {
            return SoundDetection;
        }

        public void setSoundDetection(String soundDetection) {
            SoundDetection = soundDetection;
        }

        public String getFirstCharge4GUrl() {
            return FirstCharge4GUrl;
        }

        public void setFirstCharge4GUrl(String firstCharge4GUrl) {
            FirstCharge4GUrl = firstCharge4GUrl;
        }

        public String getChargeHistory4GUrl() {
            return ChargeHistory4GUrl;
        }

        public void setChargeHistory4GUrl(String chargeHistory4GUrl) {
            ChargeHistory4GUrl = chargeHistory4GUrl;
        }

        public String getCarDetection() {
            return CarDetection;
        }

        public void setCarDetection(String carDetection) {
            CarDetection = carDetection;
        }

        /**
         * The two login-address accessors work like every other pair here: the getter returns the
         * stored string as is, and the setter overwrites it with no checks.
         */
        public String getTwitterLogin() {
            return TwitterLogin;
        }

        public void setTwitterLogin(String twitterLogin) {
            TwitterLogin = twitterLogin;
        }

        public String getFacebookLogin() {
            return FacebookLogin;
        }

        public void setFacebookLogin(String facebookLogin) {
            FacebookLogin = facebookLogin;
        }

        public String getNo4GDeviceUrl() {
            return No4GDeviceUrl;
        }

        public void setNo4GDeviceUrl(String no4GDeviceUrl) {
            No4GDeviceUrl = no4GDeviceUrl;
        }

        public String getDevAlbumPackageBuy() {
            return DevAlbumPackageBuy;
        }

        public void setDevAlbumPackageBuy(String devAlbumPackageBuy) {
            DevAlbumPackageBuy = devAlbumPackageBuy;
        }

        public String getVoiceAssistantService() {
            return VoiceAssistantService;
        }

        /**
         * Callers reach the ThirdSdkManifest field through this getter, whose name capitalises SDK
         * differently from the field's name.
         */
        public String getThirdSDKManifest() {
            return ThirdSdkManifest;
        }

        /**
         * SettingBirdSetMeal and IndividualCenterBirdSetMeal are distinct fields, so one can be
         * set while the other stays null.
         */
        public String getSettingBirdSetMeal() {
            return SettingBirdSetMeal;
        }

        public void setSettingBirdSetMeal(String settingBirdSetMeal) {
            SettingBirdSetMeal = settingBirdSetMeal;
        }

        /**
         * SettingTelteVik is separate from MainTelteVik further down. Updating one leaves the
         * other as it was.
         */
        public String getSettingTelteVik() {
            return SettingTelteVik;
        }

        public void setSettingTelteVik(String settingTelteVik) {
            SettingTelteVik = settingTelteVik;
        }


        public String getIndividualCenterBirdSetMeal() {
            return IndividualCenterBirdSetMeal;
        }

        public void setIndividualCenterBirdSetMeal(String individualCenterBirdSetMeal) {
            IndividualCenterBirdSetMeal = individualCenterBirdSetMeal;
        }


        public String getIoTSuitUrl() {
            return IoTSuitUrl;
        }

        public void setIoTSuitUrl(String ioTSuitUrl) {
            IoTSuitUrl = ioTSuitUrl;
        }

        public String getOrderListUrl() {
            return OrderListUrl;
        }

        public void setOrderListUrl(String orderListUrl) {
            OrderListUrl = orderListUrl;
        }

        public String getCancelAutomaticRenewalsUrl() {
            return CancelAutomaticRenewalsUrl;
        }

        public String getElectricityCount() {
            return ElectricityCount;
        }

        public void setElectricityCount(String electricityCount) {
            ElectricityCount = electricityCount;
        }

        /**
         * UserCharge4GUrl, UserAIPurchaseUrl and UserCloudPurchaseUrl each sit beside an
         * unprefixed counterpart: Charge4GUrl, AIPurchaseUrl and CloudPurchaseUrl. Setting one
         * member of a pair leaves its partner untouched.
         */
        public String getUserCharge4GUrl() {
            return UserCharge4GUrl;
        }

        public void setUserCharge4GUrl(String userCharge4GUrl) {
            UserCharge4GUrl = userCharge4GUrl;
        }

        public String getUserAIPurchaseUrl() {
            return UserAIPurchaseUrl;
        }

        public void setUserAIPurchaseUrl(String userAIPurchaseUrl) {
            UserAIPurchaseUrl = userAIPurchaseUrl;
        }

        public String getUserCloudPurchaseUrl() {
            return UserCloudPurchaseUrl;
        }

        public void setUserCloudPurchaseUrl(String userCloudPurchaseUrl) {
            UserCloudPurchaseUrl = userCloudPurchaseUrl;
        }

        public String getCloudServiceAgreement() {
            return CloudServiceAgreement;
        }

        public void setCloudServiceAgreement(String cloudServiceAgreement) {
            CloudServiceAgreement = cloudServiceAgreement;
        }

        public String getWhatIsCloudPlayback() {
            return WhatIsCloudPlayback;
        }

        public void setWhatIsCloudPlayback(String whatIsCloudPlayback) {
            WhatIsCloudPlayback = whatIsCloudPlayback;
        }

        public String getAboutUrl() {
            return AboutUrl;
        }

        /**
         * The parameter shadows the field of the same name, so this. is required. Without it, the
         * value would only be assigned back to the parameter.
         */
        public void setAboutUrl(String AboutUrl) {
            this.AboutUrl = AboutUrl;
        }

        public String getAIPurchaseUrl() {
            return AIPurchaseUrl;
        }

        /**
         * Same shadowing rule as setAboutUrl. Removing this. here would silently keep the old
         * AIPurchaseUrl.
         */
        public void setAIPurchaseUrl(String AIPurchaseUrl) {
            this.AIPurchaseUrl = AIPurchaseUrl;
        }

        public String getBirdDetailInfoUrl() {
            return BirdDetailInfoUrl;
        }

        public void setBirdDetailInfoUrl(String BirdDetailInfoUrl) {
            this.BirdDetailInfoUrl = BirdDetailInfoUrl;
        }

        public String getCharge4GUrl() {
            return Charge4GUrl;
        }

        public void setCharge4GUrl(String Charge4GUrl) {
            this.Charge4GUrl = Charge4GUrl;
        }

        public String getChargeBlockAdUrl() {
            return ChargeBlockAdUrl;
        }

        public void setChargeBlockAdUrl(String ChargeBlockAdUrl) {
            this.ChargeBlockAdUrl = ChargeBlockAdUrl;
        }

        public String getFAQUrl() {
            return FAQUrl;
        }

        public void setFAQUrl(String FAQUrl) {
            this.FAQUrl = FAQUrl;
        }

        /**
         * CloudPurchaseUrl, UserCloudPurchaseUrl and CloudPurchaseManagerUrl are three separate
         * values with no link between them.
         */
        public String getCloudPurchaseUrl() {
            return CloudPurchaseUrl;
        }

        public void setCloudPurchaseUrl(String CloudPurchaseUrl) {
            this.CloudPurchaseUrl = CloudPurchaseUrl;
        }

        public String getAIServiceAlarmPage() {
            return AIServiceAlarmPage;
        }

        public String getMainTelteVik() {
            return MainTelteVik;
        }

        /**
         * MainTelteVik is set independently of SettingTelteVik, and no value is copied between the
         * two.
         */
        public void setMainTelteVik(String MainTelteVik) {
            this.MainTelteVik = MainTelteVik;
        }

        public String getOnlineStoreUrl() {
            return OnlineStoreUrl;
        }

        public void setOnlineStoreUrl(String OnlineStoreUrl) {
            this.OnlineStoreUrl = OnlineStoreUrl;
        }

        public String getPrivacyPolicyUrl() {
            return PrivacyPolicyUrl;
        }

        public void setPrivacyPolicyUrl(String PrivacyPolicyUrl) {
            this.PrivacyPolicyUrl = PrivacyPolicyUrl;
        }

        public String getSMSPurchaseUrl() {
            return SMSPurchaseUrl;
        }

        public void setSMSPurchaseUrl(String SMSPurchaseUrl) {
            this.SMSPurchaseUrl = SMSPurchaseUrl;
        }

        public String getUserAgreementUrl() {
            return UserAgreementUrl;
        }

        public void setUserAgreementUrl(String UserAgreementUrl) {
            this.UserAgreementUrl = UserAgreementUrl;
        }

        public String getCloudPurchaseManagerUrl() {
            return CloudPurchaseManagerUrl;
        }

        public String getCloudServiceOrderSetails() {
            return CloudServiceOrderSetails;
        }

        /**
         * Assigns the field under the name exactly as spelled here. Callers must use this
         * accessor's spelling to reach the stored value.
         */
        public void setCloudServiceOrderSetails(String cloudServiceOrderSetails) {
            CloudServiceOrderSetails = cloudServiceOrderSetails;
        }


    }
}
