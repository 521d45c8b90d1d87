/*
 * Holds compile-time constants for the build identity, the service endpoint, client keys and
 * identification, logging and test switches, and help and support details. Every field is a static
 * final primitive or String initialised with a literal. Java therefore inlines each one into the
 * classes that read it, so changing a value means those classes must be recompiled too.
 */
package app.config;

public final class AppConfig {
    /**
     * DEBUG is false while LOGGING_ENABLED is true. The two switches are separate, so code gated
     * on one does not follow the other.
     */
    public static final boolean DEBUG = false;
    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "com.example.viewer";
    /**
     * 编译类型
     */
    public static final String BUILD_TYPE = "release";
    /**
     * 渠道名称
     */
    public static final java.lang.String FLAVOR = "foreign";
    /**
     * 内部代码版本
     */
    public static final int VERSION_CODE = 1000040;
    /**
     * 公布版本号
     */
    public static final String VERSION_NAME = "1.0.4";
    /**
     * API KEY
     */
    public static final String API_KEY = "YOUR_API_KEY";
    /**
     * APP名称
     */
    public static final String APP_NAME = "Care";
    /**
     * API 接口
     */
    public static final String BASE_URL = "https://webservice.example/";
    /**
     * 客户端渠道
     */
    public static final String CHANNEL = "googleplay";
    public static final java.lang.String AUTH_KEY = "YOUR_AUTH_KEY";
    /**
     * 客户端类型
     */
    public static final String CLIENT_TYPE = "1";

    public static final String GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID";
    /**
     * 是否打印日志
     */
    public static final boolean LOGGING_ENABLED = true;

    /**
     * 推送消息体内容标识
     */
    public static final String PUSH_CHANNEL = "push";

    /**
     * 门铃使用的类型
     */
    public static final String DOORBELL_TYPE = "doorbell";
    /**
     * app名字
     */
    public static final String APP_LABEL = "Care";

    /**
     * 服务名称
     */
    public static final String SERVICE_NAME = "doorbell";

    /*
     * 客服电话
     */
    public static final String SUPPORT_PHONE = "10000000000";

    /**
     * sdk库版本
     */
    public static final String SDK_VERSION = "6.13.0.300";

    /**
     * 测试环境
     */
    public static final boolean IS_TEST = false;

    /**
     * 帮助视频的网址
     */
    public static final String HELP_VIDEO_URL = "https://video.example/help";

}
