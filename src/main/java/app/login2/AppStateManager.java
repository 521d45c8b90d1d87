/*
 * Central point for third-party login. It configures Google sign-in once, when the singleton is
 * built, and turns a Google sign-in result intent into either an account or an error code. It then
 * hands account details to a LoginCallback. Quick login uses the device's phone id as the open id.
 * getInstance creates the instance lazily without synchronization.
 */
package app.login2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Consumer;

import analytics.tracking.EventReporter;

import app.common.DeviceId;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class AppStateManager {
    public static AppStateManager instance;
    public final String tag = AppStateManager.class.getSimpleName();


    public static final String PLATFORM_SINA_WEIBO = "SinaWeibo";
    public static final String PLATFORM_QQ = "QQ";
    public static final String PLATFORM_WECHAT = "Wechat";
    public static final String PLATFORM_FACEBOOK = "Facebook";
    public static final String PLATFORM_TWITTER = "Twitter";
    public static final String PLATFORM_GOOGLE = "Google";
    public static final String PLATFORM_QUICK = "Quick";

    public GoogleSignInClient googleSignInClient;


    public static AppStateManager getInstance() {
        if (instance == null) {
            instance = new AppStateManager();
        }

        return instance;
    }

    /**
     * On success, the GoogleSignInAccount is passed as a plain Object, which
     * loginWithGoogleAccount accepts. On an ApiException, backError runs only for codes other than
     * the two cancel codes, and whenError always receives the code afterwards, so a real failure
     * triggers both.
     */
    public void handleSignInResult(Intent data, Consumer<Object> whenSuccess, Consumer<Integer> whenError, Runnable backError) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            whenSuccess.accept(account);

        } catch (ApiException e) {
            e.printStackTrace();
            int errorCode = e.getStatusCode();
            // Sign in failed, log the error code
            ZJLog.e("MainLoginFragment", "signInResult failed code = " + errorCode);
            if (errorCode != GoogleSignInStatusCodes.CANCELED && errorCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                backError.run();
            }

            whenError.accept(errorCode);
        }
    }

    /**
     * Construction configures the Google client immediately, using EventReporter.application as
     * its context.
     */
    public AppStateManager() {
        init();
    }

    public void init() {
        configureGoogleClient();
    }

    /**
     * Requests an ID token for the server client id and the account email, which
     * loginWithGoogleAccount reads later.
     */
    public final void configureGoogleClient() {
        String server_client_id = "YOUR_SERVER_CLIENT_ID";
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(server_client_id)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(EventReporter.application, options);
    }


    public void signOut() {
        if (googleSignInClient != null) {
            googleSignInClient.signOut();
        }
    }

    /**
     * The result comes back to the activity with requestCode, and its data intent is meant for
     * handleSignInResult.
     */
    public void startGoogleSignIn(Activity activity, int requestCode) {
        activity.startActivityForResult(googleSignInClient.getSignInIntent(), requestCode);
    }


    /**
     * Completes synchronously with a fixed token string and an empty name and head URL.
     */
    public void loginByQuick(Context context, LoginCallback callback) {

        String openId = DeviceId.INSTANCE.getPhoneId(context);          //手机的唯一编号
        callback.onLoginSuccess(PLATFORM_QUICK, openId, "AndroidHmPasswd", "", "");
    }

    public interface LoginCallback {
        void onLoginSuccess(String platform, String id, String token, String name, String headUrl);

        void onCancel();
    }

    public final void loginByFacebook(Context context, String appId, LoginCallback callback) {

    }

    public void loginByTwitter(Context context, String appId, LoginCallback callback) {

    }

    public void loginBySinaWeibo(Context context, String appId, LoginCallback callback) {

    }

    /**
     * QQ and WeChat login SDKs are not part of this build, so these report a cancel at once and
     * the caller can close its loading dialog.
     */
    public void loginByQQ(Context context, String appId, LoginCallback callback) {
        callback.onCancel();
    }

    public void loginByWechat(Context context, String appId, LoginCallback callback) {
        callback.onCancel();
    }

    /**
     * Does nothing, not even a callback, when account is not a GoogleSignInAccount. A missing
     * photo URL becomes an empty string.
     */
    public void loginWithGoogleAccount(Object account, LoginCallback callback) {

        if (account instanceof GoogleSignInAccount) {
            GoogleSignInAccount googleAccount = (GoogleSignInAccount) account;
            String thirdUid = googleAccount.getId();
            String token = googleAccount.getIdToken();
            String name = googleAccount.getDisplayName();
            Uri imgUrl = googleAccount.getPhotoUrl();

            EventReporter.report(tag, "loginByGoogle thirdUid:" + thirdUid);
            callback.onLoginSuccess(AppStateManager.PLATFORM_GOOGLE, thirdUid, token, name, imgUrl == null ? "" : imgUrl.toString());
        }
    }
}
