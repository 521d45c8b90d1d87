package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.business.impl.frame.RenderData;

import kotlin.Metadata;

import androidx.annotation.NonNull;

/**
 * 媒体流返回数据
 */
@Metadata(d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006", d2 = {"Lcom/evlevio/smarthome/viewer/callback/MediaRenderCallback;",
        "", "onGetRenderData", "", "data", "Lcom/evlevio/smarthome/viewer/business/impl/frame/RenderData;",
        "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
public interface MediaRenderCallback {
    /**
     * 渲染数据
     *
     * @param data 数据
     */
    void onGetRenderData(@NonNull RenderData data);
}
