package com.evlevio.smarthome.viewer.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's time rules that the timers, timeline and playback read times with. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void clockTextAndSeconds() throws Exception {
        assertEquals("00:00:00", DateUtils.Companion.secondToTime(0));
        assertEquals("13:05:09", DateUtils.Companion.secondToTime(13 * 3600 + 5 * 60 + 9));
        assertEquals(5400L, DateUtils.Companion.timeToMin("01:30"));
        assertEquals(5400000L, DateUtils.Companion.hourToMillis("01:30"));
        assertEquals("01:30", DateUtils.Companion.getTimeAddHour("22:30", 3));
        assertEquals("00:00", DateUtils.Companion.getTimeAddHour("2230", 3));
        assertEquals("02", DateUtils.Companion.turnSecondHour(7200));
    }

    @Test
    public void distancesBetweenDates() throws Exception {
        assertArrayEquals(new long[]{1, 1, 1, 1},
                DateUtils.Companion.getDistanceTimes("2024-03-02 01:01:01", "2024-03-01 00:00:00"));
        assertEquals(30, DateUtils.Companion.daysBetween("2024-02-01", "2024-03-02"));
        assertEquals(2L, (long) DateUtils.Companion.getDistanceTimes(0L, 7300L));
        assertEquals(true, DateUtils.Companion.isMoreThanDay(86400));
        assertEquals(false, DateUtils.Companion.isMoreThanDay(86399));
    }
}
