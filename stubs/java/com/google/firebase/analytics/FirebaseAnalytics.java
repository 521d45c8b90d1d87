// Stand-in for Firebase Analytics (com.google.firebase.analytics), which Maven Central does not serve in a form
// that runs here. Nothing is sent anywhere: logged events are dropped.
package com.google.firebase.analytics;

import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    /**
     * Takes no Context, unlike Firebase's getInstance(Context).
     */
    public static FirebaseAnalytics getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
    }
}
