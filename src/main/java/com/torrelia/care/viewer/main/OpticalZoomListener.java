/*
 * Turns optical zoom changes in LiveVideoActivity into a focal-length command on the render view
 * for the device's camera lens.
 */
package com.torrelia.care.viewer.main;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;

public class OpticalZoomListener extends LiveVideoActivity.DeviceZoomListener {
    public final LiveVideoActivity liveActivity;

    public OpticalZoomListener(LiveVideoActivity liveActivity) {
        liveActivity.super();
        this.liveActivity = liveActivity;
    }

    @Override
    public void onZoomChanged(double value, int zoomfactor) {
        new StringBuilder().append("onZoomChanged zoomValue : ").append(value).append("   direction : ").append(zoomfactor);
        // 设置焦距
        CameraBean cameraBean = ZJViewerSdk.getInstance().newDeviceInstance(liveActivity.mDeviceId).getCameraBean(true);
        if (cameraBean != null) {
            liveActivity.hmMediaRenderView.setLenFocalLenth(liveActivity.deviceInfo.getDeviceId(), cameraBean.getCamid(),
                    cameraBean.getZoomLensId(), 1, zoomfactor, value);
        }
    }
}
