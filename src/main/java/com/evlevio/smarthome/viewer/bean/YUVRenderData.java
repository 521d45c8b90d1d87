/*
 * Bundles one frame for drawing. There are no setters, so values can be set only through the full
 * constructor, and the no-argument constructor leaves both sizes at 0 and every buffer null. The
 * constructor keeps the very ByteBuffer objects passed in, without copying, so positions moved by
 * a reader are shared with whoever made the buffers.
 */
package com.evlevio.smarthome.viewer.bean;

import java.nio.ByteBuffer;

/**
 * One YUV frame to draw: its size and its planes (Y, U, V, or the interleaved UV plane).
 */
public class YUVRenderData {
    private int renderWidth;
    private int renderHeight;
    private ByteBuffer yBuffer;
    private ByteBuffer uBuffer;
    private ByteBuffer vBuffer;
    private ByteBuffer uvBuffer;

    public YUVRenderData() {
    }

    public YUVRenderData(int renderWidth, int renderHeight, ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, ByteBuffer uvBuffer) {
        this.renderWidth = renderWidth;
        this.renderHeight = renderHeight;
        this.yBuffer = yBuffer;
        this.uBuffer = uBuffer;
        this.vBuffer = vBuffer;
        this.uvBuffer = uvBuffer;
    }

    public int getRenderWidth() {
        return renderWidth;
    }

    public int getRenderHeight() {
        return renderHeight;
    }

    public ByteBuffer getYBuffer() {
        return yBuffer;
    }

    public ByteBuffer getUBuffer() {
        return uBuffer;
    }

    public ByteBuffer getVBuffer() {
        return vBuffer;
    }

    public ByteBuffer getUvBuffer() {
        return uvBuffer;
    }
}
