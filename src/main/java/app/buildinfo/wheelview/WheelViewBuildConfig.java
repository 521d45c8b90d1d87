/*
 * Holds release build constants for a wheel-view library as compile-time strings and flags:
 * package name, build type, flavor, build time and commit id.
 */
package app.buildinfo.wheelview;

public final class WheelViewBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.github.gzuliyujiang.wheelview";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_TIME = "2021-07-30 08:51";
  public static final String BUILD_FLAVOR = "unknown";
  public static final String GIT_COMMIT = "382c97f";
}
