/*
 * Compile-time build constants: release type, debugging off, flavor and package name.
 */
package config;

public final class AppConfig {

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String FLAVOR = "foreign";

    public static final String PACKAGE_NAME = "com.example.calrevel";

    public AppConfig() {
    }
}
