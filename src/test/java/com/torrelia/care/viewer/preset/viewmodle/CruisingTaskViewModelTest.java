/*
 * Checks CruisingTaskViewModel.isCruisingNow against cruise tasks that each have one time policy,
 * set as windows of seconds around the current minute. Each check puts a fresh list into the
 * shared cruiseLiveData, builds a new view model and reads its answer. The shared LiveData is
 * cleared after the test so no tasks carry over.
 */
package com.torrelia.care.viewer.preset.viewmodle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import app.util3.WeekFlagUtils;

/** When a cruise task counts as running: its time policies against the clock, its day and its switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CruisingTaskViewModelTest {

    /**
     * Sets the low seven bits; clearing today's bit from it gives a mask that lacks only today.
     */
    private static final int EVERY_DAY = 0x7F;

    /**
     * The LiveData sits on the companion object, so without this it would outlive the test.
     */
    @After
    public void clear() {
        CruisingTaskViewModel.Companion.getCruiseLiveData().setValue(null);
    }

    /**
     * Seconds since midnight, cut to the minute: 14:37:40 gives 14*3600 + 37*60 = 52,620. Sleeping
     * 6 s when the second is 55 or later starts the checks early in a minute, so they all see the
     * same minute.
     */
    private static int nowSeconds() throws InterruptedException {
        // The rules read the clock to the minute; keep clear of a minute's turn.
        if (Calendar.getInstance().get(Calendar.SECOND) >= 55) {
            Thread.sleep(6000);
        }
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60;
    }

    /**
     * The policy's own open flag is always true, so only the task's switch varies between cases.
     * The list is copied into an ArrayList so it can be changed.
     */
    private static IntelligentCruiseModel cruise(boolean open, int loopType, int weekFlag, int start, int end) {
        TimePolicyBean time = new TimePolicyBean();
        time.setOpenFlag(true);
        time.setLoopType(loopType);
        time.setWeekFlag(weekFlag);
        time.setStartTime(start);
        time.setEndTime(end);
        IntelligentCruiseModel model = new IntelligentCruiseModel();
        model.setOpen(open);
        model.setTimePolicyList(new ArrayList<>(Collections.singletonList(time)));
        return model;
    }

    /**
     * Replaces the whole shared list on each call; Robolectric runs the test on the main thread,
     * which LiveData.setValue requires.
     */
    private static boolean cruisingWith(IntelligentCruiseModel... models) {
        CruisingTaskViewModel.Companion.getCruiseLiveData().setValue(new ArrayList<>(Arrays.asList(models)));
        return new CruisingTaskViewModel().isCruisingNow();
    }

    @Test
    public void cruiseTimes() throws InterruptedException {
        // The rules compare plain second counts, so windows set around now hold at any hour,
        // also where they reach past midnight.
        int now = nowSeconds();

        // A daily period that has begun and not ended.
        assertTrue(cruisingWith(cruise(true, 0, EVERY_DAY, now - 600, now + 600)));
        // Ended a minute ago, or starting in two minutes: not running.
        assertFalse(cruisingWith(cruise(true, 0, EVERY_DAY, now - 1200, now - 60)));
        // A daily window that starts 120 s ahead is not running yet.
        assertFalse(cruisingWith(cruise(true, 0, EVERY_DAY, now + 120, now + 1200)));
        // A one-off start is taken a minute early: one starting next minute is already running.
        assertTrue(cruisingWith(cruise(true, 2, EVERY_DAY, now + 60, now + 1200)));
        assertFalse(cruisingWith(cruise(true, 2, EVERY_DAY, now + 180, now + 1200)));
        // Over midnight (end before start): running unless now lies between the end and the start.
        assertTrue(cruisingWith(cruise(true, 0, EVERY_DAY, now + 1200, now + 600)));
        // Now falls in the gap between the end at now-600 and the start at now+600.
        assertFalse(cruisingWith(cruise(true, 0, EVERY_DAY, now + 600, now - 600)));
        // Not on today's weekday.
        int otherDays = EVERY_DAY & ~WeekFlagUtils.todayWeekFlag();
        // The window itself is open; only the weekday keeps it from running.
        assertFalse(cruisingWith(cruise(true, 0, otherDays, now - 600, now + 600)));
        // A switched-off task never runs, and a switched-off first task hides the ones after it.
        assertFalse(cruisingWith(cruise(false, 0, EVERY_DAY, now - 600, now + 600)));
        assertFalse(cruisingWith(cruise(false, 0, EVERY_DAY, now - 600, now + 600),
                cruise(true, 0, EVERY_DAY, now - 600, now + 600)));
    }
}
