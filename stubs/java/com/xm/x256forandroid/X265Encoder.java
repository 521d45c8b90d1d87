// Stand-in for the X265 video encoder (com.xm.x256forandroid), a native H.265 engine that Maven Central does
// not serve. The engine is not rebuilt: this one checks the frame size it is set up with and takes frames of
// that size (YUV 4:2:0, width*height*3/2 bytes), but has no encoder behind it, so it hands no encoded frame to
// its callback.
package com.xm.x256forandroid;

public class X265Encoder {

    public interface EncodeCallback {
        void onEncoded(byte[] dst_buf, boolean isI);
    }

    private final EncodeCallback callback;
    private int frameBytes = -1;
    private long framesTaken;

    public X265Encoder(EncodeCallback callback) {
        this.callback = callback;
    }

    public void initEncoder(int width, int height, int bitrate, int fps) {
        if (width <= 0 || height <= 0 || fps <= 0) {
            throw new IllegalArgumentException("bad encoder size or rate: " + width + "x" + height + "@" + fps);
        }
        frameBytes = width * height * 3 / 2;
        framesTaken = 0;
    }

    public void encode265(byte[] yuv) {
        if (frameBytes < 0) {
            throw new IllegalStateException("initEncoder was not called");
        }
        if (yuv == null || yuv.length < frameBytes) {
            throw new IllegalArgumentException("a frame needs " + frameBytes + " bytes");
        }
        framesTaken++;
    }

    public void destoryEncoder() {
        frameBytes = -1;
    }
}
