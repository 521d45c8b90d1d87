/*
 * Fixed build constants: debug flag off, an application identifier and a release build type.
 */
package app.config4;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torrelia.hrouter.test";
  public static final String BUILD_TYPE = "release";
}
