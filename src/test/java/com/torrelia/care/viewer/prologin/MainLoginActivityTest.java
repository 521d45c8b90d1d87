/*
 * Drives MainLoginActivity from the account page through the password, registration and reset
 * pages. An account exists before each test, and the SDK is started but not signed in. Views are
 * found by id, and ids from the login module only exist once the screen has moved past the account
 * page. Outcomes are read from the latest toast's text and from the next activity the screen
 * started, which Robolectric records but does not launch.
 */
package com.torrelia.care.viewer.prologin;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeUser;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.torrelia.care.viewer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Signing in from the screen the launcher opens for a user who is not signed in. */
@RunWith(RobolectricTestRunner.class)
public class MainLoginActivityTest {
    /**
     * The application context, used for resource strings and the package name.
     */
    private Application app;

    @Before
    public void anAccountExists() {
        app = RuntimeEnvironment.getApplication();
        // The SDK is started without signing in, so the login screen has a registered account to
        // work with.
        IZJViewerSdk sdk = SdkTestSupport.startSdk();
        List<String> results = new ArrayList<>();
        sdk.getUserInstance().registerByEmail("owner@example.com", "secret", SdkTestSupport.record(results, "register"));
        idle(1);
        // Registration has to succeed, and only once, before any test runs.
        assertEquals("[register:ok]", results.toString());
    }

    /**
     * The app's toasts use a custom view, so the text comes from its toast_text view rather than
     * the toast's own text.
     */
    private static String toast() {
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        return text.getText().toString();
    }

    private MainLoginActivity open() {
        Intent intent = new Intent();
        // An explicit component on the app's package, the same way the launcher would target the
        // screen.
        intent.setComponent(new ComponentName(app.getPackageName(), MainLoginActivity.class.getName()));
        MainLoginActivity activity = Robolectric.buildActivity(MainLoginActivity.class, intent).setup().get();
        idle(1);
        return activity;
    }

    @Test
    public void signInWithAccountAndPassword() {
        MainLoginActivity login = open();
        ((CheckBox) login.findViewById(R.id.checkbox_user_agreenment)).setChecked(true);

        // an empty account is refused on the screen: no account lookup starts
        login.findViewById(R.id.login_but).performClick();
        idle(1);
        assertEquals(app.getString(com.hm.base.R.string.incorrect_format), toast());
        // No password field means the screen stayed on the account page.
        assertNull(login.findViewById(R.id.password_et));

        ((EditText) login.findViewById(R.id.login_account_et)).setText("owner@example.com");
        // A known account moves the screen to its password page, where password_et appears.
        login.findViewById(R.id.login_but).performClick();
        idle(2);
        EditText password = login.findViewById(R.id.password_et);

        password.setText("wrong");
        // On the password page, register_but is the sign-in button.
        login.findViewById(com.torrelia.login.R.id.register_but).performClick();
        idle(2);
        assertEquals(app.getString(com.torrelia.login.R.string.warnning_wrong_password_tips),
                toast());
        // A wrong password starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());

        password.setText("secret");
        login.findViewById(com.torrelia.login.R.id.register_but).performClick();
        idle(2);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals("com.torrelia.care.viewer.main.CareMainActivity", next.getComponent().getClassName());
    }

    private void type(MainLoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void tap(MainLoginActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle(2);
    }

    /** A new account registers with the code sent to it (not another), then sets a new password with a second code. */
    @Test
    public void registerAndResetPassword() {
        MainLoginActivity login = open();
        ((CheckBox) login.findViewById(R.id.checkbox_user_agreenment)).setChecked(true);
        type(login, R.id.login_account_et, "new@example.com");
        tap(login, R.id.login_but);

        // the account is new: the registration page asks for the code sent to it and a password
        tap(login, com.torrelia.login.R.id.send_area_code_tv);
        // "12345" is not the code that was sent, so registration is refused with the invalid-code
        // toast.
        type(login, com.torrelia.login.R.id.verify_code, "12345");
        type(login, com.torrelia.login.R.id.password_et, "first123");
        ((CheckBox) login.findViewById(com.torrelia.login.R.id.checkbox_user_agreenment)).setChecked(true);
        tap(login, com.torrelia.login.R.id.register_but);
        assertEquals(app.getString(com.torrelia.login.R.string.send_verify_code_failed_invaild), toast());
        type(login, com.torrelia.login.R.id.verify_code, ShadowNativeUser.sentCode("new@example.com"));
        tap(login, com.torrelia.login.R.id.register_but);
        assertEquals("com.torrelia.care.viewer.main.CareMainActivity",
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // signed out, the user forgets the password
        ZJViewerSdk.getInstance().getUserInstance().logout(SdkTestSupport.record(new ArrayList<>(), "logout"));
        idle(1);
        login = open();
        ((CheckBox) login.findViewById(R.id.checkbox_user_agreenment)).setChecked(true);
        type(login, R.id.login_account_et, "new@example.com");
        tap(login, R.id.login_but);
        // Opens the reset page from the password page.
        tap(login, com.torrelia.login.R.id.forget_password);
        tap(login, com.torrelia.login.R.id.send_area_code_tv);
        type(login, com.torrelia.login.R.id.password_et, "second123");
        // Uses the code sent by this second send, not the one used for registration.
        type(login, com.torrelia.login.R.id.verify_code, ShadowNativeUser.sentCode("new@example.com"));
        tap(login, com.torrelia.login.R.id.register_but);
        assertEquals(app.getString(com.torrelia.login.R.string.reset_pwd_success), toast());

        // back on the password page: the new password signs in
        type(login, com.torrelia.login.R.id.password_et, "second123");
        tap(login, com.torrelia.login.R.id.register_but);
        assertEquals("com.torrelia.care.viewer.main.CareMainActivity",
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Google sign-in answers with the phone's Google account; its result signs the user in. */
    @Test
    public void signInWithGoogle() {
        // Gives the shadow AccountManager a Google account for the sign-in flow to return.
        shadowOf(AccountManager.get(app)).addAccount(new Account("user@gmail.com", "com.google"));
        MainLoginActivity login = open();
        ((CheckBox) login.findViewById(R.id.checkbox_user_agreenment)).setChecked(true);
        login.findViewById(R.id.google_login).performClick();
        // Google sign-in starts SignInHubActivity; it is built from that intent, and its result is
        // fed back as the system would.
        Intent signIn = shadowOf(login).getNextStartedActivity();
        SignInHubActivity google = Robolectric.buildActivity(SignInHubActivity.class, signIn).setup().get();
        shadowOf(login).receiveResult(signIn, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
        idle(2);
        assertEquals("com.torrelia.care.viewer.main.CareMainActivity",
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Accounts that are neither an email nor allowed as a phone number, and passwords outside the rules, are refused. */
    @Test
    public void accountAndPasswordRules() {
        MainLoginActivity login = open();
        ((CheckBox) login.findViewById(R.id.checkbox_user_agreenment)).setChecked(true);
        // "owner" is not an email, and the digit string is not allowed as a phone number, so both
        // are refused on the account page.
        for (String account : new String[] {"owner", "13812345678"}) {
            type(login, R.id.login_account_et, account);
            tap(login, R.id.login_but);
            // The account is the assertion message, so a failure shows which input got through.
            assertEquals(account, app.getString(com.hm.base.R.string.incorrect_format), toast());
            // No register_but means the screen never moved past the account page.
            assertNull(login.findViewById(com.torrelia.login.R.id.register_but));
        }

        type(login, R.id.login_account_et, "new@example.com");
        tap(login, R.id.login_but);
        tap(login, com.torrelia.login.R.id.send_area_code_tv);
        // A valid code is entered, so only the password can cause the refusals below.
        type(login, com.torrelia.login.R.id.verify_code, ShadowNativeUser.sentCode("new@example.com"));
        ((CheckBox) login.findViewById(com.torrelia.login.R.id.checkbox_user_agreenment)).setChecked(true);
        // Too short, containing a space, and containing a non-ASCII letter: each gets the
        // invalid-password toast.
        for (String password : new String[] {"12345", "pass word", "pässword"}) {
            type(login, com.torrelia.login.R.id.password_et, password);
            tap(login, com.torrelia.login.R.id.register_but);
            assertEquals(password, app.getString(com.torrelia.login.R.string.register_password_invalid_tips), toast());
        }
        // None of the refused inputs started an activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
