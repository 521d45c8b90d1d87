/*
 * Checks that once GatewayIotMsgManager has fetched today's messages for one accessory id,
 * needsRefresh reports that today needs no further fetch. The callback ignores the result; only
 * the manager's own record of the fetched day is checked.
 */
package com.torrelia.care.viewer.gateway.manager;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static org.junit.Assert.assertFalse;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.hm.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** A gateway accessory's messages of a day, fetched from the cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GatewayIotMsgManagerTest {

    @Test
    public void aDayFetchedNeedsNoRefresh() {
        SdkTestSupport.startSignedIn(new ArrayList<>());
        GatewayIotMsgManager manager = new GatewayIotMsgManager();
        manager.getMessageListByDay("0400000100000007", 1, manager.getToday(), result -> { });
        // One idle step lets the fetch's result land on the main looper before needsRefresh is
        // asked.
        idle(1);
        assertFalse(manager.needsRefresh(manager.getToday()));
    }
}
