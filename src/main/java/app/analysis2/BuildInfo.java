/*
 * Compile-time constants for a release build with debugging turned off.
 */
package app.analysis2;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.example.analysisforeign";
  public static final String BUILD_TYPE = "release";
}
