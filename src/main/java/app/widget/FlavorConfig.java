/*
 * Release build constants for the foreign flavor; LOGGING_ENABLED is true even though DEBUG is
 * false, so the two flags vary independently.
 */
package app.widget;

public final class FlavorConfig {
    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.torrelia.framwork";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "foreign";

    public static final String VENDOR_TAG = "HAOMI.ZEJIN";

    public static final String SHOP_PACKAGE_NAME = "com.sqcom.shangqing";

    public static final boolean LOGGING_ENABLED = true;
}
