package com.evlevio.smarthome.viewer.ui.playback.ui.adapter;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.ui.playback.data.HourEventModel;

import java.util.List;

import androidx.annotation.NonNull;

/**
 * 事件列表 Item 点击事件
 **/
public interface OnEventItemClickListener {
    /**
     * 点击整点列表项
     */
    void onEventListClick(@NonNull List<HourEventModel> hourEventList, int eventSize, int position);

    /**
     * 点击单个事件项
     */
    void onSingleEventClick(@NonNull EventBean eventBean, int position);
}
