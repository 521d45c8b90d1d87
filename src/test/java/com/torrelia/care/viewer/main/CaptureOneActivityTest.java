package com.torrelia.care.viewer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torrelia.care.viewer.login.QRLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import barcode.scan.DecoderThread;

/** The code scanner: a camera frame that holds a code is read and the code acted on. */
@RunWith(RobolectricTestRunner.class)
public class CaptureOneActivityTest {

    /** A w by h camera frame (NV21) showing the code, turned as the camera's sensor sees it. */
    private static byte[] frame(String text, int w, int h) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, h, w);
        byte[] data = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // the frame is turned back by the decoder: its pixel (x, y) is the upright code's (h - 1 - y, x)
                data[x + y * w] = (byte) (code.get(h - 1 - y, x) ? 0 : 255);
            }
        }
        return data;
    }

    @Test
    public void cameraFrameWithSignInCodeOpensSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the phone plays the scanner's beep (Robolectric's player knows no sound of its own)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        CaptureOneActivity scan = Robolectric.buildActivity(CaptureOneActivity.class,
                new Intent(app, CaptureOneActivity.class)).create().get();
        DecoderThread decoder = new DecoderThread(scan, point -> { });
        decoder.start();
        decoder.getHandler().obtainMessage(1, 320, 240, frame("https://qr.example/?auth=abc123&flag=50", 320, 240))
                .sendToTarget();

        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(scan).getNextStartedActivity();
        }
        decoder.getHandler().obtainMessage(5).sendToTarget();
        assertNotNull(next);
        assertEquals(QRLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("abc123", next.getStringExtra("qr_login_url"));
    }
}
