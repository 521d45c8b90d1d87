/*
 * Tests ChangeVideoZoomView with a listener that stores each onZoomChanged value in shown, and
 * logs each onUpZoomChanged as the value followed by up or down. The first test sets a range of 1
 * to 4, mixes setZoom calls with plus and minus presses, and checks both the stepped and the
 * clamped results. The second test calls setZoom as the camera would and checks the label, the
 * reported value and the thread the listener runs on. settle runs the main looper after each
 * action so that posted updates arrive before the asserts.
 */
package com.torrelia.care.view.zoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.hm.base.BaseApplication;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The live video's zoom control: whole steps up and down, held inside the device's zoom range. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ChangeVideoZoomViewTest {

    private final List<String> released = new ArrayList<>();
    /**
     * A field, since the anonymous listener cannot assign a local variable; it holds the last
     * value reported.
     */
    private double shown;

    private void settle() {
        // idleFor runs every task queued on the main looper up to one second ahead, delayed ones
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void zoomStepsAndBounds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChangeVideoZoomView zoom = new ChangeVideoZoomView(activity);
        zoom.setChangeVideoZoomListener(new ChangeVideoZoomView.ChangeVideoZoomListener() {
            @Override
            public void onUpZoomChanged(double value, int isTouch) {
                released.add(value + (isTouch == 1 ? " up" : " down"));
            }

            @Override
            public void onZoomChanged(double value, int isTouch) {
                shown = value;
            }

            @Override
            public void onClickOutSide() {
            }
        });
        // Range 1 to 4, starting at 1x, so minus begins disabled and plus enabled, as the next
        // lines check.
        zoom.setZoomInfo(1, 4, true);
        TextView label = zoom.findViewById(com.torrelia.care.R.id.current_video_zoom_tv);
        assertEquals("1x", label.getText().toString());
        assertFalse(zoom.findViewById(com.torrelia.care.R.id.minus_video_zoom_btn).isEnabled());
        assertTrue(zoom.findViewById(com.torrelia.care.R.id.add_video_zoom_btn).isEnabled());

        // Plus and minus move to the next whole zoom: 1 -> 2, 2.5 -> 2, then 2 -> 3.
        zoom.findViewById(com.torrelia.care.R.id.add_video_zoom_btn).performClick();
        settle();
        assertEquals(2.0, shown, 0);
        // Sets 2.5 without any press; the minus press that follows must land on the whole value
        // below it.
        zoom.setZoom(2.5);
        zoom.findViewById(com.torrelia.care.R.id.minus_video_zoom_btn).performClick();
        settle();
        assertEquals(2.0, shown, 0);
        zoom.findViewById(com.torrelia.care.R.id.add_video_zoom_btn).performClick();
        settle();
        assertEquals(3.0, shown, 0);

        // Values outside the range are held at its ends: below 1 stays 1, beyond 4 stops at 4.
        zoom.setZoom(0.5);
        zoom.findViewById(com.torrelia.care.R.id.minus_video_zoom_btn).performClick();
        settle();
        assertEquals(1.0, shown, 0);
        zoom.setZoom(9);
        zoom.findViewById(com.torrelia.care.R.id.add_video_zoom_btn).performClick();
        settle();
        assertEquals(4.0, shown, 0);

        List<String> expected = new ArrayList<>();
        expected.add("2.0 up");
        expected.add("2.0 down");
        expected.add("3.0 up");
        expected.add("1.0 down");
        // Only the first four entries are compared, so an entry from the clamped press to 4 does
        // not matter. The suffix comes from isTouch: plus presses are expected with 1, minus
        // presses with another value, and the press from 0.5 gives "1.0 down".
        assertEquals(expected, released.subList(0, 4));
    }

    @Test
    public void zoomFromTheVideoShowsOnTheScreen() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChangeVideoZoomView zoom = new ChangeVideoZoomView(activity);
        // Unlike the first test, the view is the activity's content, so it is on screen when the
        // camera's value comes in.
        activity.setContentView(zoom);
        List<Boolean> onMainThread = new ArrayList<>();
        zoom.setChangeVideoZoomListener(new ChangeVideoZoomView.ChangeVideoZoomListener() {
            @Override
            public void onUpZoomChanged(double value, int isTouch) {
            }

            @Override
            public void onZoomChanged(double value, int isTouch) {
                shown = value;
                onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
            }

            @Override
            public void onClickOutSide() {
            }
        });
        zoom.setZoomInfo(1, 4, true);
        // Clears any call that setZoomInfo itself made, so only the setZoom below is counted.
        onMainThread.clear();

        // The camera reports its zoom: the scale and the label follow it, on the screen's thread.
        zoom.setZoom(2.5);
        // A real half-second sleep lets any work outside the main looper finish before settle runs
        // the looper's queue.
        Thread.sleep(500);
        settle();
        TextView label = zoom.findViewById(com.torrelia.care.R.id.current_video_zoom_tv);
        assertEquals("2.5x", label.getText().toString());
        assertEquals(2.5, shown, 0);
        // Exactly one call, made on the main looper; a second call, or a call from another thread,
        // fails this.
        assertEquals(Collections.singletonList(true), onMainThread);
    }
}
