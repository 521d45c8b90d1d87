// Stand-in for Google Sign-In's status codes (see GoogleSignIn in this folder).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {
    public static final int CANCELED = 16;
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignInStatusCodes() {
    }
}
