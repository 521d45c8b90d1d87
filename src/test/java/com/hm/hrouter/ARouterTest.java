/*
 * Checks the router's path lookup on a started Activity. A known path starts its Activity for a
 * result, with the request code passed on. An unknown path makes navigation return null and starts
 * nothing.
 */
package com.hm.hrouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.hm.foreignauthlogin.FacebookLoginActivity;
import com.hm.hrouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The router starts the Activity a path names, and nothing for a path it doesn't know. */
@RunWith(RobolectricTestRunner.class)
public class ARouterTest {

    @Test
    public void startsTheRoutedActivityForResult() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/login/fb").navigation(from, 7);
        // Robolectric records the start instead of launching it, so the target class and request
        // code are read from the calling Activity's shadow.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(FacebookLoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(7, started.requestCode);
    }

    @Test
    public void unknownPathStartsNothing() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // -1 is passed as the request code, and the unknown path both returns null and leaves no
        // started intent of any kind.
        assertNull(ARouter.getInstance().build("/no/such/route").navigation(from, -1));
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
