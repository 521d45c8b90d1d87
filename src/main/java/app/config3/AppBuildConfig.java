/*
 * Release build constants: debugging off, the build type, and this module's package name.
 */
package app.config3;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.torrelia.care";

    public static final String BUILD_TYPE = "release";
}
