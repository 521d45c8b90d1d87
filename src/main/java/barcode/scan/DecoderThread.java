/*
 * Runs a background thread with its own looper, on which a DecodeHandler decodes frames. The
 * constructor builds the hints that handler uses: data-matrix and QR formats always,
 * one-dimensional bar codes only when the activity's config asks, UTF-8 text, and a callback for
 * found points. Callers start the thread and then call getHandler, which blocks on a one-count
 * latch until run has created the handler.
 */
package barcode.scan;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.torrelia.care.viewer.main.CaptureOneActivity;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * <p>
 * 解码线程
 */
public final class DecoderThread extends Thread {

    public final CaptureOneActivity activity;
    public final Hashtable<DecodeHintType, Object> hints;
    public Handler handler;
    public final CountDownLatch handlerReady;

    public DecoderThread(CaptureOneActivity activity,
                  ResultPointCallback resultPointCallback) {
        this.activity = activity;
        handlerReady = new CountDownLatch(1);
        hints = new Hashtable<DecodeHintType, Object>();
        Vector<BarcodeFormat> formats = new Vector<BarcodeFormat>();

        if (activity.config.isDecodeBarCode()) {
            formats.addAll(DecodeFormats.BAR_CODE_FORMATS);
        }
        formats.addAll(DecodeFormats.DATA_MATRIX_FORMATS);
        formats.addAll(DecodeFormats.QR_CODE_FORMATS);

        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK,
                resultPointCallback);

    }

    public Handler getHandler() {
        try {
            // If the wait is interrupted, the method returns at once and the handler may still be
            // null.
            handlerReady.await();
        } catch (InterruptedException e) {
        }
        return handler;
    }

    @Override
    public void run() {

        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        // Counts down only after the handler field is set, so a caller released by the latch sees
        // it assigned.
        handlerReady.countDown();
        Looper.loop();
    }
}
