/*
 * Rearranges decoder output into one contiguous NV21 buffer for the renderers.
 */
package com.evlevio.smarthome.viewer.util.gl

/**
 * YUV frame conversions of the video renderers.
 */
object YUVOperation {

    /**
     * One NV21 frame (Y, then V and U interleaved) from the decoder's planes: separate U and V
     * planes (I420), or the interleaved UV plane of a semi-planar (NV12) frame.
     */
    fun yuvSplitByteArrayToYUV(
        isSemiPlanar: Boolean, y: ByteArray, u: ByteArray, v: ByteArray, uv: ByteArray,
        width: Int, height: Int
    ): ByteArray {
        // The output is always ySize plus two quarters. For a 4×2 frame, ySize is 8, quarter is 2
        // and out holds 12 bytes. Semi-planar input swaps each pair, uv[1] before uv[0], to put V
        // first. Any source shorter than needed leaves zeros in the rest.
        val ySize = width * height
        val quarter = ySize / 4
        val out = ByteArray(ySize + quarter * 2)
        System.arraycopy(y, 0, out, 0, minOf(ySize, y.size))
        var o = ySize
        for (i in 0 until quarter) {
            if (isSemiPlanar) {
                out[o++] = if (2 * i + 1 < uv.size) uv[2 * i + 1] else 0
                out[o++] = if (2 * i < uv.size) uv[2 * i] else 0
            } else {
                out[o++] = if (i < v.size) v[i] else 0
                out[o++] = if (i < u.size) u[i] else 0
            }
        }
        return out
    }
}
