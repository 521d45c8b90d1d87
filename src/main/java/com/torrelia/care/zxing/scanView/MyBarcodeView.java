/*
 * Subclasses the ZXing embedded scanner's BarcodeView and adds only the two-argument constructor
 * that layout inflation calls.
 */
package com.torrelia.care.zxing.scanView;

import android.content.Context;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.BarcodeView;

/**
 * The camera preview that decodes codes, as laid out in zxing_barcode_scanner.
 */
public class MyBarcodeView extends BarcodeView {
    public MyBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
