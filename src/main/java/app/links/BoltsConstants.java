/*
 * Fixed build settings: a release build type, debugging off, and a package name.
 */
package app.links;

public final class BoltsConstants {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.facebook.bolts";

}
