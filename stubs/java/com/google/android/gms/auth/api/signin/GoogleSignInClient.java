// Stand-in for Google Sign-In's client (see GoogleSignIn in this folder): its sign-in intent opens SignInHubActivity.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class);
    }

    /**
     * Completes at once and clears nothing, whereas Google Sign-In's signOut forgets the signed-in
     * account.
     */
    public Task<Void> signOut() {
        return Task.forResult(null);
    }
}
