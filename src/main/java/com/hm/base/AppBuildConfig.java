/*
 * Compile-time build constants: a debug flag, application id, build type, an app key and secret,
 * and the version name and code, each a static final.
 */
package com.hm.base;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.hm.base";
    public static final String BUILD_TYPE = "release";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    public static final String VERSION_NAME = "1.0.4";
    public static final Integer VERSION_CODE = 1000040;
}
