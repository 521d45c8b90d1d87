/*
 * Inflates the scanner layout into itself, keeps its MyBarcodeView surface, and forwards the
 * decoding, lifecycle and torch calls to that surface unchanged.
 */
package com.torrelia.care.zxing.scanView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.torrelia.care.viewer.R;

/**
 * The scan area of the QR screen: holds the decoding camera preview (zxing_barcode_scanner) and
 * passes the screen's calls on to it; the screen draws its own viewfinder on top.
 */
public class DecoratedBarcodeView extends FrameLayout {
    private final MyBarcodeView barcodeView;

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.zxing_barcode_scanner, this);
        // The layout must contain zxing_barcode_surface; without it barcodeView is null and every
        // forwarded call fails.
        barcodeView = findViewById(R.id.zxing_barcode_surface);
    }

    public void decodeContinuous(BarcodeCallback callback) {
        barcodeView.decodeContinuous(callback);
    }

    public void resume() {
        barcodeView.resume();
    }

    public void pause() {
        barcodeView.pause();
    }

    public void setTorchOn() {
        // Torch on and torch off are separate methods, each setting the surface's torch flag.
        barcodeView.setTorch(true);
    }

    public void setTorchOff() {
        barcodeView.setTorch(false);
    }
}
