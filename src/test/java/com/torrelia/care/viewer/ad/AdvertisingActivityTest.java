/*
 * Two launches through the package's launch intent check where the splash screen leads. The first
 * starts from reset user state; the second has the privacy agreement stored, notifications granted
 * and a user signed in. Both build the activity from the real launch intent, so the manifest's
 * launcher entry is tested along with the activity. Both read the next started activity to see
 * which screen was opened.
 */
package com.torrelia.care.viewer.ad;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeUser;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.CareViewerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.util3.PrefsHelper;

/**
 * The app starts at the manifest's launcher: on a fresh install it shows the privacy panel and
 * moves on only after the user agrees, then asks about notifications and opens the sign-in screen;
 * once agreed and signed in, a launch goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingActivityTest {

    @Test
    public void freshInstallAgreesThenSignsIn() {
        // Starts from reset user state, so this launch is not taken as signed in.
        ShadowNativeUser.reset();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CareViewerApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Pins the manifest's launcher to the splash screen, so the test fails if the entry point
        // moves.
        assertEquals(AdvertisingActivity.class.getName(), launch.getComponent().getClassName());

        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class, launch).setup().get();
        idle(1);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.privacy_layout).getVisibility());
        // Nothing may start while the privacy panel is up, since the user has not agreed yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash.findViewById(R.id.agree_btn).performClick();
        idle(1);
        assertEquals(View.GONE, splash.findViewById(R.id.privacy_layout).getVisibility());
        // Agreeing is what initialises the SDK, checked through the application's static flag.
        assertTrue(CareViewerApplication.hasInitSDK);
        // the notification prompt: not allowed
        ShadowDialog.getLatestDialog().findViewById(R.id.left_btn).performClick();
        idle(10);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.torrelia.care.viewer.prologin.MainLoginActivity", next.getComponent().getClassName());
        // The splash finishes itself, so going back from sign-in does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signedInLaunchGoesToMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Stores the agreement under the key the splash reads, so the privacy panel is expected to
        // stay hidden.
        PrefsHelper.getInstanceForName(app, "file_common").putBoolean("agree_privacy", true);
        // With POST_NOTIFICATIONS already granted, no notification prompt stands between the
        // splash and the main screen.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SdkTestSupport.startSignedIn(new ArrayList<>());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class, launch).setup().get();
        idle(10);
        assertEquals(View.GONE, splash.findViewById(R.id.privacy_layout).getVisibility());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.torrelia.care.viewer.main.CareMainActivity", next.getComponent().getClassName());
    }
}
