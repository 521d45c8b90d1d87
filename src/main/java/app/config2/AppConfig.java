package app.config2;

/**
 * App 配置类
 */
public final class AppConfig {

    // Debug开关
    public static final boolean DEBUG_MODE = false;
    /**
     * Application id string kept as a constant; a change here alters no package name at build
     * time.
     */
    public static final String APPLICATION_ID = "com.torrelia.custommodule";
    // APP构建类型 debug / release
    public static final String BUILD_TYPE = "release";

    // Google 登录谷歌Web Client ID
    public static final String GOOGLE_WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";
}
