package com.evlevio.smarthome.viewer.bean.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** A copy of a group the account lists, whose users have no role and which has no child groups or roles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupBeanTest {

    @Test
    public void aListedGroupIsCopied() throws Exception {
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(new ArrayList<>());
        GroupBean group = sdk.getGroupManagerInstance().getGroupList().get(0);
        GroupBean copy = (GroupBean) group.clone();
        assertEquals(group.getUserList().size(), copy.getUserList().size());
        assertTrue(copy.getRoleList().isEmpty());
    }
}
