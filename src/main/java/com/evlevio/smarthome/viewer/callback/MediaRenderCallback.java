package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.business.impl.frame.RenderData;


import androidx.annotation.NonNull;

/**
 * 媒体流返回数据
 */
public interface MediaRenderCallback {
    /**
     * 渲染数据
     *
     * @param data 数据
     */
    void onGetRenderData(@NonNull RenderData data);
}
