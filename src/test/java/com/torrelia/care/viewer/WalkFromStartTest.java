/*
 * Walks the app from a cold start through WALK's touch steps in order, each step acting on the
 * screen the one before it left. After the start and after every step, it gathers what
 * AppLauncher.offScreen() reports. Each report, except the swipe menus, becomes a fault tagged
 * with its step, and the test passes only if none is gathered.
 */
package com.torrelia.care.viewer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The way in from the first screen, by touch, on a phone of 360 by 740 dp: the privacy panel, the notification
 * prompt, sign-in and the password page, the main screen's device list and add menu, the tabs, and the sign-out
 * dialog. Each step's control must be shown, have a size, lie in the window and take the touch (AppLauncher's
 * steps fail otherwise), and each screen reached must leave no view with an id out of a finger's reach.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = AppLauncher.WebEngine.class)
public class WalkFromStartTest {
    /**
     * A type step carries its text after '='; 'back' names no view.
     */
    private static final String[] WALK = {"tap:agree_btn", "tap:left_btn",
            "type:login_account_et=owner@example.com", "tap:checkbox_user_agreenment", "tap:login_but",
            "type:password_et=secret", "tap:register_but", "tap:addIconIv", "back", "tap:playback_layout",
            "tap:message_layout", "tap:user_layout", "tap:logout_btn"};

    @Test
    public void everyScreenOnTheWayInIsInReachOfAFinger() throws Exception {
        AppLauncher phone = new AppLauncher();
        phone.start();
        List<String> faults = new ArrayList<>();
        // The first screen's faults carry no step prefix, since no step led there.
        faults.addAll(phone.offScreen());
        for (String step : WALK) {
            phone.step(step);
            for (String off : phone.offScreen()) {
                // a list row's swipe menus stay closed, out of the row, till the row is swiped
                if (!off.equals("swipe_left") && !off.equals("swipe_right")) {
                    faults.add(step + ": " + off);
                }
            }
        }
        // Comparing with an empty list lets a failure print every fault at once.
        assertEquals(new ArrayList<>(), faults);
    }
}
