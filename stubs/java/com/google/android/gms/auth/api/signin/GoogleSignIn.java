// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin), which Maven Central does not serve.
// Sign-in is a Google service and is not rebuilt: the sign-in intent opens the stand-in's SignInHubActivity, whose
// result carries the phone's Google account; a result with no data counts as cancelled.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Task.forException(new ApiException(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, "sign-in cancelled"));
        }
        String name = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        // Id and display name are both the account name and the ID token is empty, unlike real
        // Google Sign-In.
        return Task.forResult(new GoogleSignInAccount(name, "", name, null));
    }
}
