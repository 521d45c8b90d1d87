/*
 * One shared instance reads the flag through PrefsHelper on every call. No value is cached, so a
 * change stored elsewhere shows at the next isEnabled call.
 */
package common;

import com.hm.base.BaseApplication;

import app.util3.PrefsHelper;

/**
 * The user's preference for keeping the last live picture of each camera as its cover; on unless
 * it has been turned off.
 */
public class PreferenceUtils {
    /**
     * The stored name of the flag; renaming it reads a different entry than the one users already
     * saved.
     */
    private static final String KEY_LIVE_IMAGE = "live_image_cover_enabled";
    private static final PreferenceUtils INSTANCE = new PreferenceUtils();

    private PreferenceUtils() {
    }

    public static PreferenceUtils getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        // The true passed here is the value used while the key has no stored value.
        return PrefsHelper.getInstance(BaseApplication.getInstance()).getBooleanOrDefault(KEY_LIVE_IMAGE, true);
    }
}
