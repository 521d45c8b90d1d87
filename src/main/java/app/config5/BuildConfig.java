package app.config5;

/**
 * 常量配置
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.example.iotmodule";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "foreign";
}
