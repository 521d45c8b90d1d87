/*
 * Sends one request through ApiRequestManager with a timeout argument of 50 and a callback whose
 * only effect is counting down a latch in onTimeout. It checks that the timeout fires and that the
 * returned command id is no longer a key in responseCallbacks.
 */
package app.base;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import smarthome.request.RequestCallback;

/** A camera command that gets no answer in time is told so and forgotten. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestManagerTest {

    @Test
    public void unansweredRequestTimesOut() throws Exception {
        final CountDownLatch timedOut = new CountDownLatch(1);
        ApiRequestManager manager = new ApiRequestManager();
        int cmd = manager.sendRequest("get_sdcard_info", null, 50, new RequestCallback() {
            @Override public void onTimeout() { timedOut.countDown(); }
            @Override public void onResponse(Map result) { }
        });
        // await returns false if onTimeout has not run within five seconds.
        assertTrue(timedOut.await(5, TimeUnit.SECONDS));
        // Checked after the timeout has fired, so the entry must be gone once the timeout path has
        // finished.
        assertTrue(!manager.responseCallbacks.containsKey(cmd));
    }
}
