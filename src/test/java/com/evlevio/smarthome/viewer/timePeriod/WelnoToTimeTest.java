package com.evlevio.smarthome.viewer.timePeriod;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The light timer of a device, set and read back through the SDK: a period over midnight is split in
 * two policies (the second one's week flags moved a day on), all day replaces it, and deleting clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WelnoToTimeTest {

    private static final String DEVICE = "0400000200000000";

    private static List<TimePolicyBean> policies(IZJViewerSdk sdk) {
        List<TimePolicyBean> list = sdk.newPolicyInstance(DEVICE).getTimePolicyInfo();
        list.sort(Comparator.comparingInt(TimePolicyBean::getPolicyId));
        return list;
    }

    @Test
    public void periodOverMidnightAllDayAndDelete() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        sdk.newGroupInstance(sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId())
                .addDevice(DEVICE, record(results, "add"));
        idle(1);

        TimePolicyBean period = new TimePolicyBean();
        period.setStartTime(22 * 3600);
        period.setEndTime(2 * 3600);
        period.setWeekFlag(0x41); // Monday and Sunday
        period.setOpenFlag(true);
        new WelnoToTime(DEVICE, DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1).saveTimerPolicy(period, record(results, "period"));
        idle(1);
        List<TimePolicyBean> saved = policies(sdk);
        assertEquals(2, saved.size());
        assertEquals(Arrays.asList(20, 22 * 3600, 86400, 0x41),
                Arrays.asList(saved.get(0).getPolicyId(), saved.get(0).getStartTime(), saved.get(0).getEndTime(), saved.get(0).getWeekFlag()));
        assertEquals(Arrays.asList(21, 1, 2 * 3600, 0x03),
                Arrays.asList(saved.get(1).getPolicyId(), saved.get(1).getStartTime(), saved.get(1).getEndTime(), saved.get(1).getWeekFlag()));

        WelnoToTime lamp = new WelnoToTime(DEVICE, DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1);
        assertTrue(lamp.isTimePolicyOpen());
        assertTrue(lamp.isTimePeriod());
        assertFalse(lamp.isDayLong());
        lamp.saveDayLong(record(results, "allDay"));
        idle(1);
        assertEquals(1, policies(sdk).size());
        assertTrue(new WelnoToTime(DEVICE, DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1).isDayLong());

        new WelnoToTime(DEVICE, DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1).saveTimerPolicy(period, record(results, "period"));
        idle(1);
        new WelnoToTime(DEVICE, DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1).deleteTimerPolicy(record(results, "delete"));
        idle(1);
        assertEquals(0, policies(sdk).size());
        assertEquals(Arrays.asList("register:ok", "login:ok", "add:ok", "period:ok", "allDay:ok", "period:ok", "delete:ok"), results);
    }
}
