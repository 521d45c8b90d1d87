/*
 * Receives the outcome of decoding an image: a result, or failure.
 */
package barcode.scan;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
    void onDecodeFailed();
}
