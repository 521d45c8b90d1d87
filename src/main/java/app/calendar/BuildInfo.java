/*
 * Compile-time constants describing this module's build: a release type with debugging off, plus
 * build time, flavor and commit identifiers.
 */
package app.calendar;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.github.gzuliyujiang.calendarpicker";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_TIME = "2021-07-30 08:51";
  public static final String BUILD_FLAVOR = "unknown";
  public static final String COMMIT_ID = "382c97f";
}
