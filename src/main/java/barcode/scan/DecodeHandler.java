/*
 * Decodes camera frames on a looper thread. Each message of kind 1 carries a luminance frame with
 * its width and height. The frame is turned a quarter turn and decoded with the reader's preset
 * hints. A found result goes to the capture activity on its UI thread, and a frame without a code
 * is dropped silently. A message of kind 5 stops all further handling and quits the looper.
 */
package barcode.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.torrelia.care.viewer.main.CaptureOneActivity;

import java.util.Map;

public final class DecodeHandler extends Handler {

    public final CaptureOneActivity activity;
    public boolean running = true;
    public final MultiFormatReader reader;


    public DecodeHandler(CaptureOneActivity activity,
                  Map<DecodeHintType, Object> hints) {
        reader = new MultiFormatReader();
        reader.setHints(hints);
        this.activity = activity;
    }

    /**
     * Turns the w by h frame clockwise: pixel (x, y) lands at row x, column h-1-y of a frame h
     * wide. For example, with w=4 and h=3, pixel (0,0) goes to index 2. Only the first w*h bytes,
     * the luminance plane, are moved.
     */
    public final void rotateFrame(byte[] data, int w, int h) {
        byte[] rotatedData = new byte[data.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++)
                rotatedData[x * h + h - y - 1] = data[x + y * w];
        }
        // The turned frame is h wide and w high; a code found in it goes to the screen's thread.
        try {
            final Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(rotatedData, h, w, 0, 0, h, w, false))));
            activity.runOnUiThread(() -> activity.handleDecode(result));
        } catch (ReaderException e) {
            // No code in this frame.
        }
    }
    @Override
    public void handleMessage(Message message) {
        // Once stopped, frames still queued are ignored.
        if (!running) {
            return;
        }
        // 1: 解码一帧, 5: 退出
        switch (message.what) {
            case 1:
                rotateFrame((byte[]) message.obj,message.arg1,message.arg2);
                break;

            case 5:
                running = false;
                // Quits the looper of the thread running this handler, which lets DecoderThread's
                // run return.
                Looper.myLooper().quit();
                break;

        }
    }


}
