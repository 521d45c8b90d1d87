/*
 * Decodes a bar code or QR code from a still image on its own thread and reports the outcome
 * through a DecodeCallback. run loads the image from the path field, downsampled for a 400 by 400
 * request, or else from the content uri at full size. It then turns the image into a
 * one-byte-per-pixel luminance source and decodes it against all three format groups. Any
 * exception, including finding no code, ends in onDecodeFailed plus a log line. With no callback,
 * nothing is done.
 */
package barcode.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.hm.base.BaseApplication;

import app.model.defaults.SdkLogger;

import java.util.Hashtable;
import java.util.Vector;

public class QrImageDecodeTask extends Thread {

    /**
     * Picks the largest power of two that keeps both sides at or above the request. Each pass
     * halves both sides and doubles the size while both halves still fit. For 1600x1200 with a
     * 400x400 request: the first pass gives 800x600 and size 2; the next gives 400 by 300, and 300
     * fails on height, so the result is 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;

        while ((width >>= 1) >= reqWidth
                && (height >>= 1) >= reqHeight) {
            inSampleSize <<= 1;
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(String path,
                                             int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions into options, so the sample size is known
        // before any pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(path, options);

    }

    /**
     * The constructor fills only uri; path is set by direct field access, and it wins whenever it
     * is non-empty.
     */
    public Uri uri;
    public String path;
    public DecodeCallback callback;


    public QrImageDecodeTask(Uri uri,DecodeCallback callback) {
        this.uri = uri;
        this.callback = callback;
    }


    @Override
    public void run() {
        super.run();
        if(callback == null)
            return;
        try {
            MultiFormatReader multiFormatReader = new MultiFormatReader();

            // 解码的参数
            Hashtable<DecodeHintType, Object> hints =
                    new Hashtable<DecodeHintType, Object>(2);
            Vector<BarcodeFormat> formats = new Vector<BarcodeFormat>();
            formats.addAll(DecodeFormats.BAR_CODE_FORMATS);
            formats.addAll(DecodeFormats.QR_CODE_FORMATS);
            formats.addAll(DecodeFormats.DATA_MATRIX_FORMATS);


            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
            multiFormatReader.setHints(hints);


            Bitmap bitmap = null;
            if (!TextUtils.isEmpty(path)) {
                bitmap = decodeSampledBitmap(path, 400, 400);
            } else
                bitmap = MediaStore.Images.Media.getBitmap(BaseApplication.getInstance().getContentResolver(), uri);

            LuminanceSource source = new BitmapLuminanceSource(bitmap);
            BinaryBitmap binaryBitmap = new BinaryBitmap(
                    new HybridBinarizer(source));

            Result rawResult = multiFormatReader
                    .decodeWithState(binaryBitmap);


            String msg = rawResult.getText();

            callback.onDecoded(rawResult);

        } catch (Exception e) {
            // Also reached when the reader finds no code, because its exception is caught here as
            // a plain Exception.
            callback.onDecodeFailed();
            e.printStackTrace();
            SdkLogger.instance.debugWithTag("DecodeImgThread", "error:" + e.toString());

        }

    }

}
