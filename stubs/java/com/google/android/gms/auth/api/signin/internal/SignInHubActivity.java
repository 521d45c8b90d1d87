// Stand-in for Google Sign-In's sign-in screen (play-services-auth's SignInHubActivity, which Maven Central does
// not serve): Google's account picker is not rebuilt. It signs in with the phone's Google account, the first
// "com.google" account in AccountManager, and cancels when the phone holds none.
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the first visible Google account without asking, unlike Google Sign-In's account
        // chooser.
        Account[] accounts = AccountManager.get(getApplicationContext()).getAccountsByType("com.google");
        if (accounts.length > 0) {
            setResult(RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, accounts[0].name));
        }
        finish();
    }
}
