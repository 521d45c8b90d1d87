/*
 * Keeps one boolean per user in the app's preferences, under the prefix joined to the signed-in
 * user's id. The key is built again on every call, so signing in as another user switches which
 * flag is read. getInstance makes a new object each time, but all of them share the stored value.
 */
package purchase;

import android.content.Context;

import app.util3.PrefsHelper;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;

/**
 * Remembers, per signed-in user, whether a cloud purchase was ever paid on this phone.
 */
public final class FirstPurchaseRecorder {
    private static final String KEY = "cloud_purchased_";
    private final Context context;

    private FirstPurchaseRecorder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FirstPurchaseRecorder getInstance(Context context) {
        return new FirstPurchaseRecorder(context);
    }

    private String key() {
        return KEY + ZJViewerSdk.getInstance().getUserInstance().getUserId();
    }

    public boolean isFirstPurchase() {
        // With nothing stored, the default false makes this return true.
        return !PrefsHelper.getInstance(context).getBooleanOrDefault(key(), false);
    }

    public void markPurchased() {
        PrefsHelper.getInstance(context).putBoolean(key(), true);
    }
}
