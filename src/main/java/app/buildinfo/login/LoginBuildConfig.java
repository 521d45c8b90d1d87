/*
 * Holds release build flags, a library package name and a build flavor as compile-time constants.
 */
package app.buildinfo.login;

public final class LoginBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.torrelia.login";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_FLAVOR = "foreign";
}
