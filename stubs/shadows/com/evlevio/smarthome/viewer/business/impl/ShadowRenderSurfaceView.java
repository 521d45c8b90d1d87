/*
 * Stand-in for GLSurfaceView's render thread, which needs a GPU: each requested render draws the
 * renderer's frame on the main looper (GL calls themselves do nothing under Robolectric), so the
 * SDK's renderers read the decoded frames from the native stand-in and report their first frame.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Draws on the main looper, not a GL thread, on a fixed 640 by 360 surface with null GL10.
 */
@Implements(GLSurfaceView.class)
public class ShadowRenderSurfaceView extends ShadowSurfaceView {
    private GLSurfaceView.Renderer renderer;
    private boolean surfaceReady;
    private volatile boolean drawPending;
    private final Handler main = new Handler(Looper.getMainLooper());

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    @Implementation
    protected void requestRender() {
        if (renderer == null || drawPending) {
            return;
        }
        drawPending = true;
        main.post(() -> {
            drawPending = false;
            if (!surfaceReady) {
                surfaceReady = true;
                renderer.onSurfaceCreated(null, null);
                renderer.onSurfaceChanged(null, 640, 360);
            }
            renderer.onDrawFrame(null);
        });
    }

    /**
     * Ignored: frames come only from requestRender.
     */
    @Implementation
    protected void setRenderMode(int renderMode) {
    }

    @Implementation
    protected void queueEvent(Runnable r) {
        main.post(r);
    }

    @Implementation
    protected void onPause() {
    }

    @Implementation
    protected void onResume() {
    }
}
