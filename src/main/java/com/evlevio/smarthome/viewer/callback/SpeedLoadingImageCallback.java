package com.evlevio.smarthome.viewer.callback;

import kotlin.Metadata;

/**
 * 加载图片callback
 */
@Metadata(d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006", d2 = {"Lcom/evlevio/smarthome/viewer/callback/SpeedLoadingImageCallback;",
        "", "onProgress", "", "progress", "", "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
public interface SpeedLoadingImageCallback {
    /**
     * 加载进度
     *
     * @param progress 进度
     */
    void onProgress(int progress);
}
