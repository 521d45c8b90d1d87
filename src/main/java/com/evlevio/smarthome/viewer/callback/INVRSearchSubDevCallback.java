/*
 * A callback returning a non-null list of NvrSubDevInfoBean entries from an NVR sub-device search.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;

import java.util.List;


import org.jetbrains.annotations.NotNull;

public interface INVRSearchSubDevCallback extends IBaseCallback {
    void onSuccess(@NotNull List<NvrSubDevInfoBean> list);
}
