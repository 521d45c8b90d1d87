/*
 * Shared setup for the SDK tests. startSdk and startSignedIn give a ready SDK, and record turns
 * each callback into a "name:ok" or "name:code" entry in a list. idle and waitFor run the
 * Robolectric main looper so that posted callbacks fire. Tests call the SDK, run the looper, then
 * assert on the list, whose order is the order the callbacks ran in.
 */
package com.evlevio.smarthome.viewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy;
import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeUser;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the SDK on an empty native core and records the results of its calls. */
public final class SdkTestSupport {

    /**
     * Only static helpers, so no instance is made.
     */
    private SdkTestSupport() {
    }

    public static IZJViewerSdk startSdk() {
        // Runs before init, so each test starts on the empty core rather than on accounts an
        // earlier test left behind.
        ShadowNativeUser.reset();
        Application app = RuntimeEnvironment.getApplication();
        ApplicationProxy.Companion.setApplication(app);
        IZJViewerSdk sdk = ZJViewerSdkImpl.getInstance();
        // Files and cache go under the test application's own directories.
        sdk.init(app, app.getFilesDir().getPath(), app.getCacheDir().getPath(), "company", "app",
                "api.service.example", "https://web.service.example/");
        return sdk;
    }

    /** Registers and signs in an account. */
    public static IZJViewerSdk startSignedIn(List<String> results) {
        IZJViewerSdk sdk = startSdk();
        // Each call answers through the main looper, so one second of it runs before the next
        // call; results then begins with the register and login entries.
        sdk.getUserInstance().registerByEmail("owner@example.com", "secret", record(results, "register"));
        idle(1);
        sdk.getUserInstance().loginByEmail("owner@example.com", "secret", record(results, "login"));
        idle(1);
        return sdk;
    }

    /** The time (ms, whole seconds) that long before now, or today's midnight if that falls on yesterday. */
    public static long earlierToday(long ago) {
        Calendar day = Calendar.getInstance();
        // Milliseconds are cleared first, so both now and midnight are whole seconds.
        day.set(Calendar.MILLISECOND, 0);
        long now = day.getTimeInMillis();
        // Setting the hour, minute and second keeps the date, so the same Calendar now holds
        // today's midnight.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        // Takes the later of the two. At 10:00:00 with ago 3600000 this gives 09:00:00. At
        // 00:00:30 with ago 60000 the difference would be 23:59:30 yesterday, so today's 00:00:00
        // is returned instead.
        return Math.max(now - ago, day.getTimeInMillis());
    }

    public static IResultCallback record(final List<String> results, final String name) {
        return new IResultCallback() {
            @Override
            public void onSuccess() {
                results.add(name + ":ok");
            }

            @Override
            public void onError(int errorCode) {
                // The code is written as a number, so error 5 on add gives "add:5".
                results.add(name + ":" + errorCode);
            }
        };
    }

    public static void idle(int seconds) {
        // Moves the looper's clock forward that many seconds and runs every task due by then,
        // within the call and without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Runs the main looper, 100 ms of its clock for each 10 ms of real time, until the condition
     * holds (an answer from a server comes on another thread) or 20 s of real time have passed.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The 20 s limit is real time. At 10 ms real and 100 ms of looper time per round, the
        // looper clock can move about 200 s before the loop gives up. On timeout it returns
        // without failing, and the caller's assertions show the result.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait with an unchecked exception, so the test fails
                // instead of looping on.
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
