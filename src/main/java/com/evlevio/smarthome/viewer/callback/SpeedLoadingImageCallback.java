package com.evlevio.smarthome.viewer.callback;


/**
 * 加载图片callback
 */
public interface SpeedLoadingImageCallback {
    /**
     * 加载进度
     *
     * @param progress 进度
     */
    void onProgress(int progress);
}
