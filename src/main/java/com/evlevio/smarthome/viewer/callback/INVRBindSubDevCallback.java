/*
 * A callback returning a non-null list of NvrChannelPairBean entries after an NVR sub-device bind.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean;

import java.util.List;


import org.jetbrains.annotations.NotNull;

public interface INVRBindSubDevCallback extends IBaseCallback {
    void onSuccess(@NotNull List<NvrChannelPairBean> list);
}
