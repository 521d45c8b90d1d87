/*
 * Applies digital zoom changes to LiveVideoActivity. It scales the render view, sets ctrlPtzSpeed
 * from the zoom level, schedules or cancels scaleResetRunnable, and shows the scale as text in the
 * normal and immersion views.
 */
package com.torrelia.care.viewer.main;

import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;

public class DigitalZoomListener extends LiveVideoActivity.DeviceZoomListener {
    public final LiveVideoActivity liveActivity;

    public DigitalZoomListener(LiveVideoActivity liveActivity) {
        liveActivity.super();
        this.liveActivity = liveActivity;
    }

    @Override
    public void onZoomChanged(double currentScale, int zoomfactor) {
        liveActivity.currVideoZoomScale = currentScale;
        // Outside single-screen mode the view is scaled with the flag true; in single-screen mode
        // it is scaled, with false, only when getScaleType returns 1.
        if (liveActivity.currentMode != VideoPlayModeSelector.getSingleScreenMode()) {
            liveActivity.hmMediaRenderView.setZoomScale(true, currentScale);
        } else if (liveActivity.currentMode == VideoPlayModeSelector.getSingleScreenMode()) {
            if (liveActivity.getScaleType() == 1) {
                liveActivity.hmMediaRenderView.setZoomScale(false, currentScale);
            }
        }
        // At exactly 1x the speed goes back to 10 and the reset runnable is posted after 2000 ms;
        // a later zoom above 1 removes that pending reset. Scales below 1 change neither.
        if (currentScale == 1) {
            liveActivity.ctrlPtzSpeed = 10;
            if (liveActivity.mHandler != null) {
                liveActivity.mHandler.postDelayed(liveActivity.scaleResetRunnable, 2000);
            }

        } else if (currentScale > 1) {
            // Speed falls as zoom grows and uses only the integer part of the scale: 1.5 gives
            // (11-1)/2 = 5, 4.0 gives 3 and 9.0 gives 1.
            liveActivity.ctrlPtzSpeed = (11 - (int) currentScale) / 2;
            if (liveActivity.mHandler != null) {
                liveActivity.mHandler.removeCallbacks(liveActivity.scaleResetRunnable);
            }
        }
        if (liveActivity.mLiveVideoLenText != null) {
            // Shown as the double value plus "x", for example 2.5 becomes "2.5x" and 1 becomes
            // "1.0x".
            liveActivity.mLiveVideoLenText.setText(String.valueOf(currentScale) + "x");
        }
        if (liveActivity.immersionModeFragment != null && liveActivity.immersionModeFragment.getZoomTextView() != null) {
            liveActivity.immersionModeFragment.getZoomTextView().setText(String.valueOf(currentScale) + "x");
            liveActivity.immersionModeFragment.updateZoomText(currentScale);
        }
    }
}
