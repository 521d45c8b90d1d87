/*
 * Opens the sign-in country picker and lays out its letter index bar at 720 by 1080. It then
 * presses the middle of the bar's last letter slot. The picker must not finish, so the touch must
 * not count as picking a country.
 */
package com.torrelia.login.tools;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.hm.base.BaseApplication;
import com.torrelia.login.R;
import com.torrelia.login.countryView.SortListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The country picker of sign-in: touching a letter of the index bar that no country starts with
 * leaves the list where it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CareCountryPickerActivityTest {

    @Test
    public void letterWithNoCountryKeepsTheList() {
        // Built without an intent, as the picker needs no extras.
        CareCountryPickerActivity picker = Robolectric.buildActivity(CareCountryPickerActivity.class).setup().get();
        idle(1);
        SortListView bar = picker.findViewById(R.id.sortList);
        bar.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 720, 1080);

        // "Z", the last letter of the bar: no country of the list starts with it.
        float slot = 1080 / bar.letters.length;
        long now = SystemClock.uptimeMillis();
        // x = 360 is the middle of the bar's width, and the zero meta state means no modifier
        // keys.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 360, slot * 26 + slot / 2, 0);
        bar.dispatchTouchEvent(down);
        // Returned to the pool once dispatched, as MotionEvent.obtain hands out pooled events.
        down.recycle();
        idle(1);

        assertFalse(picker.isFinishing());
    }
}
