/*
 * Holds the single string constant phone_id, which AnalyticsKeys.phoneIdKey also uses.
 */
package app.common;

import androidx.annotation.NonNull;

public final class PhoneIdKeys {

    @NonNull
    public static final PhoneIdKeys INSTANCE = new PhoneIdKeys();
    @NonNull
    public static final String phoneIdKey = "phone_id";

    private PhoneIdKeys() {
    }
}
