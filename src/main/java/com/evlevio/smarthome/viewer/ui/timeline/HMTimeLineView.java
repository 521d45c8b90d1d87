/*
 * Public timeline view that adds the recorder and cloud mode constants, a download callback
 * contract and startTimeLine shortcuts on top of HMTimeLineViewBase. Each shortcut fills in
 * defaults (an empty time, recorder mode, select index 0) and calls the four-argument
 * startTimeLine. Every override here passes straight to the base class, so all behaviour lives
 * there.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentManager;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

import java.util.List;

public final class HMTimeLineView extends HMTimeLineViewBase {
    /**
     * Mode values passed to startTimeLine; EventRecyclerAdapter compares against the cloud value
     * to choose cloud thumbnails and treats any other value as recorder.
     */
    public static final int TIME_LINE_MODE_RECORD = 1002;
    public static final int TIME_LINE_MODE_CLOUD = 1003;

    @Keep
    public interface DownloadVideoCallback {
        /**
         * This overload declares ClassNotFoundException, so code that calls it must catch or
         * declare that exception.
         */
        void onDownloadByTime(String time) throws ClassNotFoundException;
        void onDownloadByTime(List<EventBean> eventBeans);
        void onPurchaseCloud(String deviceId);
        void onDownloadByRange(String startTime,String endTime);
    }

    public HMTimeLineView(Context context) {
        super(context);
    }

    public HMTimeLineView(Context context, String deviceId) {
        super(context, deviceId);
    }

    public HMTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HMTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startTimeLine(String deviceId) {
        super.startTimeLine(deviceId, "", TIME_LINE_MODE_RECORD, 0);
    }

    public void startTimeLine(String deviceId, String time) {
        super.startTimeLine(deviceId, time, TIME_LINE_MODE_RECORD,0);
    }

    public void startTimeLine(String deviceId, int mode) {
        super.startTimeLine(deviceId, "", mode, 0);
    }

    public void startTimeLine(String deviceId, String time, int mode) {
        super.startTimeLine(deviceId, time, mode,0);
    }

    @Override
    public void startTimeLine(String deviceId, String time, int mode, int selectIndex) {
        super.startTimeLine(deviceId, time, mode, selectIndex);
    }

    @Override
    public void clearDataAndCallback() {
        super.clearDataAndCallback();
    }

    @Override
    public void continueStream() {
        super.continueStream();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void enableFilterEvent(boolean switch1, boolean switch2, boolean switch3, boolean switch4) {
        super.enableFilterEvent(switch1, switch2, switch3, switch4);
    }

    @Override
    public void setDeviceName(String deviceName) {
        super.setDeviceName(deviceName);
    }

    @Override
    public void setDownloadVideoCallback(HMTimeLineView.DownloadVideoCallback callback) {
        super.setDownloadVideoCallback(callback);
    }

    @Override
    public void setFragmentManager(FragmentManager manager) {
        super.setFragmentManager(manager);
    }

    @Override
    public void showFaceImage(boolean show) {
        super.showFaceImage(show);
    }

    @Override
    public void showNavigationBar(boolean show) {
        super.showNavigationBar(show);
    }

    @Override
    public void stopStream() {
        super.stopStream();
    }
}
