package com.evlevio.smarthome.viewer.business.impl.frame

/**
 * One decoded frame of a camera, as MediaRenderYUVHelper hands it on: the YUV planes (or the
 * interleaved UV plane of a semi-planar frame), the frame info and size from the decoder, and the
 * frame's timestamp.
 */
class RenderData(
    val camId: Int,
    val bytes_y: ByteArray,
    val bytes_u: ByteArray,
    val bytes_v: ByteArray,
    val bytes_uv: ByteArray,
    val frameInfo: IntArray,
    val is420SP: Boolean,
    val timeStamp: Long,
    val getWH: IntArray
)
