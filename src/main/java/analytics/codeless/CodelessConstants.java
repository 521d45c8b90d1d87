/*
 * Holds string keys and two integer limits for the codeless analytics package as static final
 * constants. They fall into path-type values, a codeless flag key, platform and session keys, and
 * sampling and app-indexing keys. Nothing here has behavior, and a single INSTANCE object is
 * exposed alongside the static fields.
 */
package analytics.codeless;

import androidx.annotation.NonNull;

public final class CodelessConstants {

    @NonNull
    public static final CodelessConstants INSTANCE = new CodelessConstants();
    @NonNull
    public static final String RELATIVE = "relative";
    @NonNull
    public static final String ABSOLUTE = "absolute";
    @NonNull
    public static final String PATH_TYPE_KEY = "path_type";

    @NonNull
    public static final String CODELESS_FLAG_KEY = "_is_fb_codeless";

    @NonNull
    public static final String ANDROID = "android";
    @NonNull
    public static final String DEVICE_SESSION_ID_KEY = "device_session_id";
    @NonNull
    public static final String EXTINFO_KEY = "extinfo";
    @NonNull
    public static final String BUTTON_SAMPLING_KEY = "button_sampling";
    @NonNull
    public static final String APP_INDEXING_KEY = "app_indexing";
    @NonNull
    public static final String APP_INDEXING_ENABLED_KEY = "is_app_indexing_enabled";


    public static final int MAX_NODE_COUNT = 1000;

    public static final int MAX_PATH_DEPTH = 25;
}
