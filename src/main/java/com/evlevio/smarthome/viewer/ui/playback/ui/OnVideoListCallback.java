/*
 * Callback for a video list: one method gets the tapped event to preview, the other gets the list
 * of events chosen for download.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

import java.util.List;

import androidx.annotation.NonNull;

public interface OnVideoListCallback {
    /**
     * 点击事件列表
     *
     * @param eventBean 需要预览的事件数据
     */
    void clickEventItem(@NonNull EventBean eventBean);

    void downloadEventList(@NonNull List<EventBean> downloadEventList);
}
