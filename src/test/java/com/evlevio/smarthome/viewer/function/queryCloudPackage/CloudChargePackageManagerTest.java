package com.evlevio.smarthome.viewer.function.queryCloudPackage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/** Which days a cloud package lets the event list be asked for: the package's days counting today. */
@RunWith(RobolectricTestRunner.class)
public class CloudChargePackageManagerTest {

    private static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    @Test
    public void eventDaysWithinThePackage() {
        CloudChargePackageManager m = CloudChargePackageManager.getInstance();
        assertTrue(m.canQueryEvent("dev", daysAgo(0), 7));
        assertTrue(m.canQueryEvent("dev", daysAgo(6), 7));
        assertFalse(m.canQueryEvent("dev", daysAgo(7), 7));
        assertTrue(m.canQueryEvent("dev", daysAgo(0), 0));
        assertFalse(m.canQueryEvent("dev", daysAgo(1), 0));
        assertFalse(m.canQueryEvent("dev", "", 7));
        assertFalse(m.canQueryEvent("dev", "not a day", 7));
        assertTrue(m.canQueryEvent("dev", "2024-05-01", Arrays.asList("2024-04-30", "2024-05-01")));
        assertFalse(m.canQueryEvent("dev", "2024-05-02", Arrays.asList("2024-04-30", "2024-05-01")));
        assertFalse(m.isPaidCloudService(""));
    }
}
