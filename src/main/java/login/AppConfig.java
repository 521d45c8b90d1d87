/*
 * Fixed build constants naming a release, non-debug build and its package.
 */
package login;

public final class AppConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.hm.foreignauthlogin";
}
