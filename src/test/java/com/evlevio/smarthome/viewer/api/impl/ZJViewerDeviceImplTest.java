package com.evlevio.smarthome.viewer.api.impl;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A device joins the home's list, is renamed through the SDK and reads its new name back, then leaves the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZJViewerDeviceImplTest {

    @Test
    public void addRenameAndRemoveDevice() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        IZJViewerGroup group = sdk.newGroupInstance(groupId);
        group.addDevice("0400000100000000", record(results, "add"));
        idle(1);
        assertEquals("0400000100000000",
                sdk.getGroupManagerInstance().getGroupList().get(0).getDeviceList().get(0).getDeviceId());

        sdk.newDeviceInstance("0400000100000000").setDeviceName(RuntimeEnvironment.getApplication(), "Porch",
                record(results, "rename"));
        idle(6);
        assertEquals("Porch", sdk.newDeviceInstance("0400000100000000").getDeviceInfo().getDeviceName());

        group.removeDevice("0400000100000000", record(results, "remove"));
        idle(1);
        assertEquals(0, sdk.getGroupManagerInstance().getGroupList().get(0).getDeviceList().size());
        assertEquals(Arrays.asList("register:ok", "login:ok", "add:ok", "rename:ok", "remove:ok"), results);
    }
}
