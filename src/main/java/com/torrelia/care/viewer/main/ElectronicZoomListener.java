/*
 * Passes each electronic zoom value straight to the render view's setElectronicZoom; the
 * zoomfactor argument is not used.
 */
package com.torrelia.care.viewer.main;

public class ElectronicZoomListener extends LiveVideoActivity.DeviceZoomListener {
    public final LiveVideoActivity liveActivity;

    public ElectronicZoomListener(LiveVideoActivity liveActivity) {
        liveActivity.super();
        this.liveActivity = liveActivity;
    }

    @Override
    public void onZoomChanged(double value, int zoomfactor) {
        //设置电子变焦
        liveActivity.hmMediaRenderView.setElectronicZoom(value);
    }
}
