/*
 * Renders text as a black-and-white QR code bitmap of the requested size and optionally stamps a
 * scaled logo over its centre. The logo is scaled to fit one fifth of each side and its top-left
 * corner is computed to centre it. ZXing then encodes the text with the highest error correction
 * and no margin. Each output pixel comes from the logo where the logo covers it and is not the
 * value 0, otherwise from the encoded module.
 */
package qrcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeGenerator {
    /**
     * 二维码生成器
     *
     * @param text      二维码内容
     * @param width     宽度
     * @param height    高度
     * @param logoImage 中心logo
     * @return 二维码图片，内容为空或生成失败时返回null
     */
    public static Bitmap createQrCode(String text, int width, int height, Bitmap logoImage) {

        if (TextUtils.isEmpty(text)) {
            return null;
        }
        int logoX = width / 2, logoY = height / 2;
        Bitmap logoBitmap = null;
        if (logoImage != null) {

            Matrix m = new Matrix();
            // Example: a 500x500 code with a 200x100 logo gives sx 0.5 and sy 1.0; the smaller
            // scale keeps the aspect ratio, so the logo becomes 100x50.
            float sx = width * 1.0F / 5 / logoImage.getWidth();
            float sy = height * 1.0F / 5 / logoImage.getHeight();
            float scale = Math.min(sx, sy);
            m.postScale(scale, scale);  //长和宽放大缩小的比例
            logoBitmap = Bitmap.createBitmap(logoImage, 0, 0, logoImage.getWidth(), logoImage.getHeight(), m, true);
        }
        // With no logo these stay zero, so the logo test in the pixel loop is always false and
        // logoBitmap is never read while null.
        int logoWidth = 0, logoHeight = 0;
        if (logoBitmap != null) {
            logoWidth = logoBitmap.getWidth();
            logoHeight = logoBitmap.getHeight();
            // Continuing the example, logoX = (500-100)/2 = 200 and logoY = (500-50)/2 = 225.
            logoX = (width - logoWidth) / 2;
            logoY = (height - logoHeight) / 2;
        }
        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 指定生成的二维码的字符编码
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);// L7% M15% Q25% "H"30%
        hst.put(EncodeHintType.MARGIN, 0);// 二维码周围的白边，0-4
        try {

            // A WriterException here is caught below and the method returns null.
            BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hst);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {

                    // 当检测到二维码上有logo时，获取二维码对应的logo对的像素点替换二维码
                    if ((x >= logoX) && (x < logoX + logoWidth) && (y >= logoY) && (y < logoY + logoHeight)) {
                        int includeColor = logoBitmap.getPixel(x - logoX, y - logoY);

                        //logo像素为透明色时使用二维码的颜色
                        if (includeColor == 0) {
                            // Only the value 0, transparent black, falls back to the module
                            // colour; any other logo pixel, partly transparent ones included, is
                            // copied as is.
                            if (matrix.get(x, y)) {
                                includeColor = 0XFF000000;
                            } else {
                                includeColor = 0XFFFFFFFF;
                            }
                        }
                        // Pixels are stored row by row, so (x, y) maps to y * width + x, matching
                        // setPixels with stride width.
                        pixels[y * width + x] = includeColor;
                    } else {
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
            }
            Bitmap bitmap;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            System.out.print(e);
        }
        return null;
    }
}
