/*
 * Holds a device id, a gesture-detection flag that starts true, an optional gesture listener and a
 * failure listener.
 */
package com.evlevio.smarthome.viewer.api.event;

import android.view.GestureDetector;

import com.evlevio.smarthome.viewer.callback.IFailureLisener;

public class ScrrenMotionEvent {
    private String deviceid;
    private boolean isGestureDetector = true;
    private GestureDetector.OnGestureListener gestureListener = null;// 全部手势控制
    private IFailureLisener cruiseLisener;
}
