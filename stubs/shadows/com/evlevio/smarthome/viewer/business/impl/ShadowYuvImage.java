/*
 * Stand-in for YuvImage's JPEG encoder, a native library of the platform that Robolectric's graphics
 * lack (there the encoder writes nothing, so a picture taken of the video decodes to no bitmap). The
 * SDK's renderers take a snapshot or a preset's picture by encoding the shown NV21 frame: this turns
 * the frame into a bitmap and lets the bitmap's own JPEG encoder write it.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;

/**
 * Converts the NV21 crop to ARGB and lets Bitmap's JPEG encoder write it.
 */
@Implements(YuvImage.class)
public class ShadowYuvImage {
    @RealObject
    private YuvImage real;

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        // YUY2, which YuvImage also encodes, gets false here.
        if (real.getYuvFormat() != ImageFormat.NV21) {
            return false;
        }
        byte[] yuv = real.getYuvData();
        int width = real.getWidth();
        int height = real.getHeight();
        int[] colors = new int[rect.width() * rect.height()];
        int i = 0;
        for (int y = rect.top; y < rect.bottom; y++) {
            for (int x = rect.left; x < rect.right; x++) {
                // Rows step by width, ignoring the strides the platform encoder honours.
                int luma = yuv[y * width + x] & 0xff;
                int uv = width * height + (y / 2) * width + (x & ~1);
                int v = (yuv[uv] & 0xff) - 128;
                int u = (yuv[uv + 1] & 0xff) - 128;
                colors[i++] = 0xff000000 | clamp(luma + 1.402f * v) << 16
                        | clamp(luma - 0.344f * u - 0.714f * v) << 8 | clamp(luma + 1.772f * u);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(colors, rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
