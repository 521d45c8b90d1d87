package com.torrelia.care.network.repository;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.torrelia.framwork.network.model.RecordingPackageResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.network.server.PlatformServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/** A device's recording packages, as the video settings' cloud page asks the store for them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChargePackageRepositoryTest {

    @Test
    public void recordingPackagesOfADevice() throws InterruptedException {
        PlatformServer.start();
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice("0400000100000000", record(results, "add"));
        idle(1);

        RecordingPackageResponse packages = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
                FlowKt.first(ChargePackageRepository.Companion.getInstance().getRecordingPackage("0400000100000000"), done));

        assertEquals("1000", packages.getCode());
        assertEquals("30-day all-day cloud", packages.getData().getDayPkg().getName());
        assertEquals("1001", packages.getData().getEventPkg().getPoid());
        assertEquals("2.99", packages.getData().getEventPkg().getPrice());
    }
}
