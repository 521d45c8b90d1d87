package com.evlevio.smarthome.viewer;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.callback.IQRActivatorListener;
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy;
import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The SDK starts under Robolectric with the stand-in for its native core, and its calls reach the
 * stand-in and come back through the SDK's own callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZJViewerSdkStartTest {

    @Test
    public void sdkStartsSignsInAndAddsADevice() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationProxy.Companion.setApplication(app);
        IZJViewerSdk sdk = ZJViewerSdkImpl.getInstance();
        assertTrue(sdk.init(app, app.getFilesDir().getPath(), app.getCacheDir().getPath(), "company", "app",
                "api.service.example", "https://web.service.example/"));
        assertTrue(ZJViewerSdkImpl.isInitSdk);

        List<String> results = new ArrayList<>();
        IZJViewerUser user = sdk.getUserInstance();
        assertFalse(user.isLogin());
        user.registerByEmail("user@example.com", "secret", record(results, "register"));
        idle(1);
        user.loginByEmail("user@example.com", "secret", record(results, "login"));
        idle(1);
        assertEquals(Arrays.asList("register:ok", "login:ok"), results);
        assertTrue(user.isLogin());
        assertEquals("user@example.com", user.getOwnerAccountInfo().getEmail());

        List<GroupBean> groups = sdk.getGroupManagerInstance().getGroupList();
        assertEquals(1, groups.size());
        assertEquals(0, groups.get(0).getDeviceList().size());

        // Adding a camera by QR code: the code is made, then the device joins the group.
        final List<String> added = new ArrayList<>();
        QRActivatorBuilder builder = new QRActivatorBuilder();
        builder.setContext(app);
        builder.setGroupId(groups.get(0).getGroupId());
        builder.setSsid("home-wifi");
        builder.setPassword("wifi-pass");
        builder.setListener(new IQRActivatorListener() {
            @Override
            public void onQRCodeSuccess(String qrCode) {
                added.add("qr");
            }

            @Override
            public void onConnectWiFi(String deviceId, String license) {
            }

            @Override
            public void onActiveSuccess(String deviceId) {
                added.add(deviceId);
            }

            @Override
            public void onAddedBySelf(String deviceId, String ownerId) {
            }

            @Override
            public void onAddedByOther(String deviceId, String ownerId) {
            }

            @Override
            public void onError(int errorCode) {
                added.add("error " + errorCode);
            }
        });
        IZJQRActivator activator = sdk.getActivatorFactory().newQRActivator(builder);
        activator.createQRCode();
        activator.startConfig();
        idle(5);
        activator.stopConfig();

        assertEquals(2, added.size());
        assertEquals("qr", added.get(0));
        String deviceId = added.get(1);
        groups = sdk.getGroupManagerInstance().getGroupList();
        assertEquals(deviceId, groups.get(0).getDeviceList().get(0).getDeviceId());
        assertEquals(deviceId, sdk.newDeviceInstance(deviceId).getDeviceInfo().getDeviceId());
    }
}
