/*
 * Result callback handing back a list of ImageBean entries, or the inherited error code.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.ImageBean;

import java.util.List;

public interface IImageListCallback extends IBaseCallback {
    void onSuccess(List<ImageBean> imageList);
}
