/*
 * Simulates Alexa opening the app through an app link whose query carries a redirect URI and a
 * state value. The linking screen is built from that intent for a signed-in user. The test waits
 * for the loading dialog to close, taps confirm, and checks that the screen finishes by starting a
 * VIEW intent back to the redirect host. That intent must carry the same state and a non-empty
 * code.
 */
package com.torrelia.framwork.activity.alexa;

import static com.evlevio.smarthome.viewer.SdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.torrelia.framwork.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Alexa account linking: the app link Alexa opens carries its return address and state; the
 * signed-in user's authorisation goes to the platform server, and "allow" sends the user back to
 * Alexa with the code the server issued for that state.
 */
@RunWith(RobolectricTestRunner.class)
public class AlexaGemagtigActivityTest {

    @Test
    public void linkReturnsToAlexaWithServerCode() {
        // A signed-in user must exist before the screen opens, since its authorisation is what
        // goes to the server.
        SdkTestSupport.startSignedIn(new ArrayList<>());
        // as the main screen hands on an app link whose path is "/applink/"
        Uri link = Uri.parse("https://app.example/applink/?redirect_uri="
                + Uri.encode("https://alexa.example/link") + "&state=s-42");
        // The link is set as the intent's data, which is how an app link arrives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlexaGemagtigActivity.class).setData(link);
        AlexaGemagtigActivity screen = Robolectric.buildActivity(AlexaGemagtigActivity.class, intent).setup().get();
        // the page waits for the server's answer
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());

        screen.findViewById(R.id.confirm_authorization).performClick();
        waitFor(() -> screen.isFinishing());
        assertTrue(screen.isFinishing());
        // Robolectric does not follow the VIEW intent; only its action and URI are checked.
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, back.getAction());
        Uri to = back.getData();
        assertEquals("alexa.example", to.getHost());
        assertEquals("s-42", to.getQueryParameter("state"));
        // The code's value is not fixed here, only that one is present.
        assertTrue(to.getQueryParameter("code").length() > 0);
    }
}
