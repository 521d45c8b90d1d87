/*
 * Holds string and int constants in loose runs: short letter-and-digit codes, numbers written as
 * strings, small integers, mixed-language labels, P-prefixed page codes, three-digit numeric
 * strings and mixed-case identifier names. Every field is public static final and set from a
 * literal, so the Java compiler copies each value into any code that reads it. Changing a value
 * therefore means recompiling those readers, not just this class. Many fields with different names
 * hold equal strings, so an equality check on the value cannot tell which field supplied it. There
 * are no methods and no mutable state.
 */
package app.common;

import androidx.annotation.NonNull;

/**
 * Final, so no subclass can add or shadow constants; readers reach every member statically by
 * name.
 */
public final class AnalyticsIds {

    /**
     * Created eagerly when the class initialises, and the only instance possible because the
     * constructor at the end is private; it has no instance fields of its own.
     */
    @NonNull
    public static final AnalyticsIds INSTANCE = new AnalyticsIds();
    @NonNull
    public static final String codeA01 = "A01";
    @NonNull
    public static final String codeA0n = "A0n";
    @NonNull
    public static final String codeB01 = "B01";
    @NonNull
    public static final String codeB0n = "B0n";
    @NonNull
    public static final String codeC01 = "C01";
    @NonNull
    public static final String codeC0n = "C0n";
    @NonNull
    public static final String codeD01 = "D01";
    @NonNull
    public static final String codeD0n = "D0n";
    @NonNull
    public static final String codeE01 = "E01";
    @NonNull
    public static final String codeE0n = "E0n";
    @NonNull
    public static final String codeF01 = "F01";
    @NonNull
    public static final String codeF0n = "F0n";
    @NonNull
    public static final String codeG01 = "G01";
    @NonNull
    public static final String codeG0n = "G0n";
    @NonNull
    public static final String codeH01 = "H01";
    @NonNull
    public static final String codeH0n = "H0n";
    @NonNull
    public static final String codeI01 = "I01";
    @NonNull
    public static final String codeI02 = "I02";

    /**
     * codeB01_1 holds B01_1, but codeB01_2 through codeB01_6 all hold plain B01, the same string
     * as codeB01. A numeric suffix on a field name does not reliably appear in its value.
     */
    @NonNull
    public static final String codeB01_1 = "B01_1";
    @NonNull
    public static final String codeB01_2 = "B01";
    @NonNull
    public static final String codeB01_3 = "B01";
    @NonNull
    public static final String codeB01_4 = "B01";
    @NonNull
    public static final String codeB01_5 = "B01";
    @NonNull
    public static final String codeB01_6 = "B01";
    /**
     * The value ends in a lowercase _n while the field name ends in an uppercase N; matching is
     * case-sensitive, so use the value as written.
     */
    @NonNull
    public static final String codeB01N = "B01_n";
    /**
     * codeC01_2 through codeC01_5 all equal codeC01, whereas codeC02 is a distinct value.
     */
    @NonNull
    public static final String codeC01_2 = "C01";
    @NonNull
    public static final String codeC01_3 = "C01";
    @NonNull
    public static final String codeC01_4 = "C01";
    @NonNull
    public static final String codeC01_5 = "C01";
    @NonNull
    public static final String codeC02 = "C02";
    /**
     * codeA01_2 through codeA01_8 are seven more fields that each hold A01, identical to codeA01.
     */
    @NonNull
    public static final String codeA01_2 = "A01";
    @NonNull
    public static final String codeA01_3 = "A01";
    @NonNull
    public static final String codeA01_4 = "A01";
    @NonNull
    public static final String codeA01_5 = "A01";
    @NonNull
    public static final String codeA01_6 = "A01";
    @NonNull
    public static final String codeA01_7 = "A01";
    @NonNull
    public static final String codeA01_8 = "A01";
    /**
     * The E01 variants mix both patterns. codeE01_1 and codeE01_3 to codeE01_6 hold suffixed
     * values, and codeE01_2_2 holds E01_2 with a single suffix. codeE01_7 holds plain E01,
     * codeE01_1_2 repeats E01_1, and codeE01N holds E01_n.
     */
    @NonNull
    public static final String codeE01_1 = "E01_1";
    @NonNull
    public static final String codeE01_2_2 = "E01_2";
    @NonNull
    public static final String codeE01_3 = "E01_3";
    @NonNull
    public static final String codeE01_4 = "E01_4";
    @NonNull
    public static final String codeE01_5 = "E01_5";
    @NonNull
    public static final String codeE01_6 = "E01_6";
    @NonNull
    public static final String codeE01_7 = "E01";
    @NonNull
    public static final String codeE01_1_2 = "E01_1";
    @NonNull
    public static final String codeE01N = "E01_n";
    /**
     * codeD01_2 and codeD01_3 equal codeD01, and codeD0n_2 and codeD0n_3 equal codeD0n.
     */
    @NonNull
    public static final String codeD01_2 = "D01";
    @NonNull
    public static final String codeD01_3 = "D01";
    @NonNull
    public static final String codeD0n_2 = "D0n";
    @NonNull
    public static final String codeD0n_3 = "D0n";
    /**
     * codeF01_2 and codeF01_3 repeat F01, while F02 through F05 are each distinct values.
     */
    @NonNull
    public static final String codeF01_2 = "F01";
    @NonNull
    public static final String codeF01_3 = "F01";
    @NonNull
    public static final String codeF02 = "F02";
    @NonNull
    public static final String codeF03 = "F03";
    @NonNull
    public static final String codeF04 = "F04";
    @NonNull
    public static final String codeF05 = "F05";
    /**
     * codeG01_2, codeH01_2 and codeH0n_2 each repeat the value of the field without the suffix.
     */
    @NonNull
    public static final String codeG01_2 = "G01";
    @NonNull
    public static final String codeH01_2 = "H01";
    @NonNull
    public static final String codeH0n_2 = "H0n";
    /**
     * codeA0n_2 and codeA0n_3 repeat A0n, whereas codeA02 and codeA03 are distinct values.
     */
    @NonNull
    public static final String codeA0n_2 = "A0n";
    @NonNull
    public static final String codeA0n_3 = "A0n";
    @NonNull
    public static final String codeA02 = "A02";
    @NonNull
    public static final String codeA03 = "A03";
    @NonNull
    public static final String codeB0n_2 = "B0n";
    @NonNull
    public static final String codeB0n_3 = "B0n";
    @NonNull
    public static final String codeC0n_2 = "C0n";
    @NonNull
    public static final String codeC0n_3 = "C0n";
    /**
     * C and D are the only codes here without digits, and they are prefixes of other codes. For
     * example, value.startsWith(codeC) is true for C01, C0n and C02 as well as for C itself.
     */
    @NonNull
    public static final String codeC = "C";
    @NonNull
    public static final String codeD = "D";
    /**
     * codeE01_8 is another field holding E01; codeE0n_2, codeE0n_3 and codeG0n_2 also repeat their
     * base values.
     */
    @NonNull
    public static final String codeE01_8 = "E01";
    @NonNull
    public static final String codeE0n_2 = "E0n";
    @NonNull
    public static final String codeE0n_3 = "E0n";
    @NonNull
    public static final String codeG0n_2 = "G0n";

    /**
     * These numbers are stored as strings, not ints. valueOne.equals(1) is false because an
     * Integer never equals a String, so compare against another string or parse first.
     */
    @NonNull
    public static final String valueOne = "1";
    @NonNull
    public static final String valueTwo = "2";
    @NonNull
    public static final String valueThree = "3";
    /**
     * valueThree_2 through valueThree_4 equal valueThree. Further down, the suffixed One, Two,
     * Four, Five and Zero fields likewise repeat their base values.
     */
    @NonNull
    public static final String valueThree_2 = "3";
    @NonNull
    public static final String valueThree_3 = "3";
    @NonNull
    public static final String valueThree_4 = "3";
    @NonNull
    public static final String valueFour = "4";
    @NonNull
    public static final String valueFive = "5";
    @NonNull
    public static final String valueOne_2 = "1";
    @NonNull
    public static final String valueOne_3 = "1";
    @NonNull
    public static final String valueOne_4 = "1";
    @NonNull
    public static final String valueOne_5 = "1";
    @NonNull
    public static final String valueOne_6 = "1";
    @NonNull
    public static final String valueOne_7 = "1";
    @NonNull
    public static final String valueTwo_2 = "2";
    @NonNull
    public static final String valueTwo_3 = "2";
    @NonNull
    public static final String valueFour_2 = "4";
    @NonNull
    public static final String valueFour_3 = "4";
    @NonNull
    public static final String valueFive_2 = "5";
    @NonNull
    public static final String valueZero = "0";
    @NonNull
    public static final String valueZero_2 = "0";
    @NonNull
    public static final String valueZero_3 = "0";
    /**
     * valueTwentyTwo and valueEleven have two characters, so string order differs from numeric
     * order. For example, "11".compareTo("9") is negative even though 11 is greater than 9.
     */
    @NonNull
    public static final String valueTwentyTwo = "22";
    @NonNull
    public static final String valueEight = "8";
    @NonNull
    public static final String valueNine = "9";
    @NonNull
    public static final String valueEleven = "11";
    /**
     * intZero_2 is declared before intZero and both are 0. These int constants are inlined into
     * callers just like the strings.
     */
    public static final int intZero_2 = 0;
    public static final int intZero = 0;


    public static final int intOne = 1;
    /**
     * The integers from fiveHundred to threeHundred are not in sorted order: 500, 1000, 800, 600,
     * 100, 200, 300.
     */
    public static final int fiveHundred = 500;
    public static final int thousand = 1000;
    public static final int eightHundred = 800;
    public static final int sixHundred = 600;
    public static final int hundred = 100;
    public static final int twoHundred = 200;
    public static final int threeHundred = 300;


    /**
     * thirdParty and selfOperated consist only of Chinese characters, and homePage4gTraffic mixes
     * them with ASCII. The other five HomePage_2821_01 labels are ASCII only. Writing the
     * non-ASCII ones to bytes needs an explicit charset, because String.getBytes() with no
     * argument uses the platform default.
     */
    @NonNull
    public static final String thirdParty = "三方";
    @NonNull
    public static final String homePage4gTraffic = "HomePage_2821_01_4G流量";
    @NonNull
    public static final String selfOperated = "自营";
    @NonNull
    public static final String homePageAdv = "HomePage_2821_01_adv";
    @NonNull
    public static final String homePageCloud = "HomePage_2821_01_Cloud";
    @NonNull
    public static final String homePageTimeAlbum = "HomePage_2821_01_Timealbum";
    @NonNull
    public static final String homePageMultiscreen = "HomePage_2821_01_multiscreen";
    @NonNull
    public static final String homePageLifetime = "HomePage_2821_01_Lifetime";


    /**
     * pageCodeP2, pageCodeP2_2 and pageCodeP2_3 all hold P2. Suffixed values such as P3_1 and P5_1
     * are strings distinct from P3 and P5.
     */
    @NonNull
    public static final String pageCodeP1 = "P1";
    @NonNull
    public static final String pageCodeP2 = "P2";
    @NonNull
    public static final String pageCodeP2_2 = "P2";
    @NonNull
    public static final String pageCodeP2_3 = "P2";
    @NonNull
    public static final String pageCodeP3 = "P3";
    @NonNull
    public static final String pageCodeP3_1 = "P3_1";
    @NonNull
    public static final String pageCodeP4 = "P4";
    @NonNull
    public static final String pageCodeP5 = "P5";
    @NonNull
    public static final String pageCodeP5_1 = "P5_1";
    @NonNull
    public static final String pageCodeP6 = "P6";
    @NonNull
    public static final String pageCodeP7 = "P7";
    @NonNull
    public static final String pageCodeP8 = "P8";
    @NonNull
    public static final String pageCodeP9 = "P9";
    @NonNull
    public static final String pageCodeP10 = "P10";
    @NonNull
    public static final String pageCodeP15 = "P15";
    @NonNull
    public static final String pageCodeP16 = "P16";
    @NonNull
    public static final String pageCodeP19 = "P19";
    @NonNull
    public static final String pageCodeP20 = "P20";
    @NonNull
    public static final String pageCodeP21 = "P21";
    @NonNull
    public static final String pageCodeP23 = "P23";
    @NonNull
    public static final String pageCodeP28 = "P28";
    @NonNull
    public static final String pageCodeP29 = "P29";
    @NonNull
    public static final String pageCodeP30 = "P30";
    @NonNull
    public static final String pageCodeP31 = "P31";
    @NonNull
    public static final String pageCodeP32 = "P32";
    @NonNull
    public static final String pageCodeP33 = "P33";
    @NonNull
    public static final String pageCodeP35 = "P35";
    @NonNull
    public static final String pageCodeP36 = "P36";
    @NonNull
    public static final String pageCodeP37 = "P37";
    @NonNull
    public static final String pageCodeP38 = "P38";
    /**
     * P100 and P100_1 through P100_5 are six separate strings. A startsWith("P10") check would
     * match pageCodeP10 and all six of them.
     */
    @NonNull
    public static final String pageCodeP100 = "P100";
    @NonNull
    public static final String pageCodeP100_1 = "P100_1";
    @NonNull
    public static final String pageCodeP100_2 = "P100_2";
    @NonNull
    public static final String pageCodeP100_3 = "P100_3";
    @NonNull
    public static final String pageCodeP100_4 = "P100_4";
    @NonNull
    public static final String pageCodeP100_5 = "P100_5";

    /**
     * The only code in the class that starts with T.
     */
    @NonNull
    public static final String pageCodeT1 = "T1";


    /**
     * cIndexPage starts with a lowercase c and lIndexPage with an uppercase L. String.equals is
     * case-sensitive, so match them exactly as written.
     */
    @NonNull
    public static final String cIndexPage = "c_index";
    @NonNull
    public static final String lIndexPage = "L_index";
    /**
     * Numeric strings grouped by leading digit: 101 to 107, 201 to 204, 501 to 504, 601 to 603,
     * and a lone 100. value1001 and value9999 are declared inside the 5xx run, and order501_2
     * equals order501.
     */
    @NonNull
    public static final String order101 = "101";
    @NonNull
    public static final String order102 = "102";
    @NonNull
    public static final String order103 = "103";
    @NonNull
    public static final String order104 = "104";
    @NonNull
    public static final String order105 = "105";
    @NonNull
    public static final String order106 = "106";
    @NonNull
    public static final String order107 = "107";
    @NonNull
    public static final String order201 = "201";
    @NonNull
    public static final String order202 = "202";
    @NonNull
    public static final String order203 = "203";
    @NonNull
    public static final String order204 = "204";
    @NonNull
    public static final String order501 = "501";
    @NonNull
    public static final String value1001 = "1001";
    @NonNull
    public static final String order501_2 = "501";
    @NonNull
    public static final String order502 = "502";
    @NonNull
    public static final String order503 = "503";
    @NonNull
    public static final String value9999 = "9999";
    @NonNull
    public static final String order504 = "504";
    @NonNull
    public static final String order601 = "601";
    @NonNull
    public static final String order602 = "602";
    @NonNull
    public static final String order603 = "603";
    @NonNull
    public static final String order100 = "100";

    /**
     * Mixed-case identifier strings. Several hold names ending in Activity, but they are plain
     * literals with no link to any class, so renaming a class with such a name leaves these values
     * unchanged.
     */
    @NonNull
    public static final String userId = "uID";
    @NonNull
    public static final String appId = "AppID";
    @NonNull
    public static final String sessionId = "SessionID";
    @NonNull
    public static final String deviceBrand = "DeviceBrand";
    @NonNull
    public static final String country = "Country";
    @NonNull
    public static final String appVersion = "AppVersion";
    @NonNull
    public static final String companyId = "CompanyID";
    @NonNull
    public static final String deviceLanguage = "DeviceLanguage";
    @NonNull
    public static final String businessId = "BusinessID";
    @NonNull
    public static final String optId = "OptID";
    @NonNull
    public static final String messageDetailActivityV3 = "MessageDetailActivityV3";
    /**
     * Holds the same string as moreScreenGroupActivity.
     */
    @NonNull
    public static final String moreScreenGroupActivity = "MoreScreenGroupActivity";
    @NonNull
    public static final String moreScreenGroupActivity_2 = "MoreScreenGroupActivity";
    /**
     * adPostId holds AdPstID and adPlatform holds AdPlatForm, spellings that differ from the field
     * names; anything matching them must use the value.
     */
    @NonNull
    public static final String adId = "Ad_ID";
    @NonNull
    public static final String adType = "AdType";
    @NonNull
    public static final String adPostId = "AdPstID";
    @NonNull
    public static final String adSourceId = "AdSrcID";
    @NonNull
    public static final String advertiserId = "AdvertiserID";
    @NonNull
    public static final String adPlatform = "AdPlatForm";
    @NonNull
    public static final String income = "InCome";
    @NonNull
    public static final String currency = "Currency";
    @NonNull
    public static final String eventTime = "EventTime";
    @NonNull
    public static final String optionType = "OptionType";
    @NonNull
    public static final String successFlag = "SuccessFlag";
    @NonNull
    public static final String userInfoActivity = "UserInfoActivity";
    @NonNull
    public static final String waitTime = "WaitTime";
    @NonNull
    public static final String messageDetailsActivity = "MessageDetailsActivity";
    @NonNull
    public static final String payStatus = "PayStatus";
    @NonNull
    public static final String timerLineActivity = "TimerLineActivity";
    /**
     * eventDetail holds EDetail, not the spelled-out field name.
     */
    @NonNull
    public static final String eventDetail = "EDetail";
    @NonNull
    public static final String consumptionStatus = "ConsumptionStatus";
    @NonNull
    public static final String orderId = "OrderID";
    @NonNull
    public static final String thirdOrderId = "ThirdOrderID";
    @NonNull
    public static final String poId = "PoID";
    @NonNull
    public static final String payMentId = "PayMentID";
    @NonNull
    public static final String localAlbumActivity = "LocalAlbumActivity";
    @NonNull
    public static final String relationDid = "RelationDID";
    @NonNull
    public static final String aboutActivity = "AboutActivity";
    @NonNull
    public static final String referrerName = "ReferrerName";
    @NonNull
    public static final String pageName = "PageName";
    @NonNull
    public static final String elementId = "ElementID";
    @NonNull
    public static final String gprsWebViewActivity = "GPRSWebViewActivity";
    @NonNull
    public static final String otherWebPageActivity = "OtherWebPageActivity";
    @NonNull
    public static final String splashBaseActivity = "SplashBaseActivity";
    @NonNull
    public static final String cloudBuyActivity = "CloudBuyActivity";
    @NonNull
    public static final String smsBuyActivity = "SMSBuyActivity";
    @NonNull
    public static final String packageId = "PackageID";
    @NonNull
    public static final String eventMessageDetailsActivity = "EventMessageDetailsActivity";
    @NonNull
    public static final String careMainActivity = "CareMainActivity";
    @NonNull
    public static final String multiScreenActivity = "MultiScreenActivity";
    @NonNull
    public static final String successLoad = "SuccessLoad";
    @NonNull
    public static final String clickTime = "ClickTime";
    @NonNull
    public static final String liveVideoActivity = "LiveVideoActivity";
    /**
     * Both this value and the one in addSelectDeviceTypeActivity end with a digit 1 that their
     * field names lack.
     */
    @NonNull
    public static final String groupLiveVideoActivity = "GroupLiveVideoActivity1";
    @NonNull
    public static final String newDeviceSettingActivity = "NewDeviceSettingActivity";
    /**
     * videoListActivity_2 through videoListActivity_4 all equal videoListActivity.
     */
    @NonNull
    public static final String videoListActivity = "VideoListActivity";
    @NonNull
    public static final String videoListActivity_2 = "VideoListActivity";
    @NonNull
    public static final String videoListActivity_3 = "VideoListActivity";
    @NonNull
    public static final String videoListActivity_4 = "VideoListActivity";
    @NonNull
    public static final String helpActivity = "HelpActivity";
    @NonNull
    public static final String addedNewDeviceConfigActivity = "AddedNewDeviceConfigActivity";
    @NonNull
    public static final String addSelectDeviceTypeActivity = "AddSelectDeviceTypeActivity1";
    /**
     * Holds the same string as addedNewDeviceConfigActivity.
     */
    @NonNull
    public static final String addedNewDeviceConfigActivity_2 = "AddedNewDeviceConfigActivity";
    @NonNull
    public static final String mineZaConnectActivity = "MineZaConnectActivity";
    /**
     * value101, value102, value201 and value202 equal order101, order102, order201 and order202,
     * while value301 and value302 appear only here. The declarations are out of numeric order: 202
     * comes after 302.
     */
    @NonNull
    public static final String value101 = "101";
    @NonNull
    public static final String value102 = "102";
    @NonNull
    public static final String value201 = "201";
    @NonNull
    public static final String value301 = "301";
    @NonNull
    public static final String value302 = "302";
    @NonNull
    public static final String value202 = "202";
    @NonNull
    public static final String errorCode = "ErrorCode";
    @NonNull
    public static final String googleKey = "GoogleKey";
    /**
     * Pstart and Pend begin with P like the page codes, so a plain P-prefix check would match them
     * too.
     */
    @NonNull
    public static final String startPage = "Pstart";
    @NonNull
    public static final String endPage = "Pend";
    @NonNull
    public static final String indexKey = "index";
    @NonNull
    public static final String typeKey = "type";
    /**
     * This is the fourth field holding "2", after valueTwo, valueTwo_2 and valueTwo_3.
     */
    @NonNull
    public static final String value2 = "2";
    @NonNull
    public static final String url = "Url";


    /**
     * Private and empty, so no other class can create instances and INSTANCE stays the only one.
     */
    private AnalyticsIds() {
    }
}
