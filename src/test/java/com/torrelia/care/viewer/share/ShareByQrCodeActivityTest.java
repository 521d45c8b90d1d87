/*
 * Starts the platform server and signs in with one device. It then opens the QR share page for
 * either a real group or an unknown one. For the real group, the test decodes the QR image with
 * ZXing and checks the link's form, then joins through the SDK with that link. For the unknown
 * group, it checks the toast that carries the platform's error.
 */
package com.torrelia.care.viewer.share;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static com.evlevio.smarthome.viewer.SdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.manager.DeviceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.network.server.PlatformServer;

/** Sharing a device by QR code: the page shows the share link the platform makes, or the platform's refusal. */
@RunWith(RobolectricTestRunner.class)
public class ShareByQrCodeActivityTest {
    private static final String DEVICE = "0400000100000000";
    private IZJViewerSdk sdk;
    private String groupId;

    @Before
    public void signInWithADevice() {
        // The platform server is started before sign-in, because both tests depend on it answering
        // the QR page's requests.
        PlatformServer.start();
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        List<String> results = new ArrayList<>();
        sdk = SdkTestSupport.startSignedIn(results);
        groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        // The device's share page lists who shares it, which refreshes the groups the QR page takes the token from.
        DeviceManager.getInstance().getSharedUsers(DEVICE);
    }

    /**
     * Opens the QR page for any group id, so the same helper serves both the real group and an
     * unknown one.
     */
    private ShareByQrCodeActivity open(String group) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareByQrCodeActivity.class)
                .putExtra("groupId", group).putExtra("deviceId", DEVICE);
        return Robolectric.buildActivity(ShareByQrCodeActivity.class, intent).setup().get();
    }

    @Test
    public void showsAShareCodeThatAnotherPhoneTakes() throws Exception {
        ImageView code = open(groupId).findViewById(R.id.qrcode_iv);
        // The code arrives later than setup, so the test waits until the ImageView holds a bitmap.
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap image = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels become a luminance source, which ZXing binarizes before
        // decoding the QR code back to text.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        // The platform's http link is shown as the public https share address of the app's flavour.
        String host = BaseApplication.isGooglePlayVersion() ? "intl-share" : "share";
        // The link must be https on the flavour's share host, with a numeric path id and flag=20;
        // the link is printed if the match fails.
        assertTrue(link, link.matches("https://" + host + "\\.example/temp/links/\\d+\\?flag=20"));

        List<String> results = new ArrayList<>();
        // Using the decoded link to join has to report exactly one result, join:ok.
        sdk.getUserInstance().shareDeviceByQR(link, record(results, "join"));
        waitFor(() -> !results.isEmpty());
        assertEquals(Collections.singletonList("join:ok"), results);
    }

    @Test
    public void showsThePlatformsRefusal() {
        // "100999" is not the signed-in group, so the platform refuses, and its error code appears
        // in the toast text.
        open("100999");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("unknown groupErrCode:4001", text.getText().toString());
    }
}
