/*
 * Holds release build flags and a library package name as compile-time constants.
 */
package app.buildinfo.facebook;

public final class FacebookBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.facebook.core";
  public static final String BUILD_TYPE = "release";
}
