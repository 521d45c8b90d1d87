package com.evlevio.smarthome.viewer.internal;

import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static com.evlevio.smarthome.viewer.SdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.callback.IDeviceShareQRCallback;
import com.evlevio.smarthome.viewer.callback.IOwnerChangeQRCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.server.PlatformServer;

/** Share and owner-change codes made on the platform's web API and taken up through it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrLinkHandlersTest {

    private static final class Link implements IDeviceShareQRCallback, IOwnerChangeQRCallback {
        String url;
        int error;

        @Override
        public void onSuccess(String url) {
            this.url = url;
        }

        @Override
        public void onError(int errorCode) {
            error = errorCode;
        }
    }

    @Test
    public void shareCodeIsTakenAndAnOwnerChangeCodeOnlyOnce() {
        PlatformServer.start();
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        IZJViewerUser user = sdk.getUserInstance();
        GroupBean group = sdk.getGroupManagerInstance().getGroupList().get(0);

        Link share = new Link();
        user.createDeviceShareQR(group.getGroupId(), group.getGroupToken(), share);
        waitFor(() -> share.url != null);
        assertTrue(share.url, share.url.endsWith("?flag=20"));
        user.shareDeviceByQR(share.url, record(results, "share"));
        waitFor(() -> results.size() == 3);

        Link owner = new Link();
        user.createOwnerChangeQR(group.getGroupId(), "0400000000000001", owner);
        waitFor(() -> owner.url != null);
        assertTrue(owner.url, owner.url.endsWith("?flag=30"));
        user.changeDeviceOwner(owner.url, group.getGroupId(), record(results, "owner"));
        waitFor(() -> results.size() == 4);
        user.changeDeviceOwner(owner.url, group.getGroupId(), record(results, "again"));
        waitFor(() -> results.size() == 5);

        assertEquals(Arrays.asList("register:ok", "login:ok", "share:ok", "owner:ok", "again:2202"), results);
    }
}
