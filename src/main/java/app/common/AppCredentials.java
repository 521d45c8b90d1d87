/*
 * Holds two app key strings and the int -10000 as static constants; the private constructor leaves
 * INSTANCE as the only instance.
 */
package app.common;

import androidx.annotation.NonNull;

public final class AppCredentials {

    @NonNull
    public static final AppCredentials INSTANCE = new AppCredentials();
    @NonNull
    public static final String appKeyOne = "YOUR_APP_KEY_ONE";
    @NonNull
    public static final String appKeyTwo = "YOUR_APP_KEY_TWO";


    public static final int sentinelCode = -10000;

    private AppCredentials() {
    }
}
