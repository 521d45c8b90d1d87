/*
 * Holds release build flags and a library package name as compile-time constants.
 */
package app.buildinfo.unpeeklivedata;

public final class UnpeekLiveDataBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.kunminx.unpeeklivedata";
  public static final String BUILD_TYPE = "release";
}
