/*
 * Result callback handing back a list of face samples on success, or an int error code on failure.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;

import java.util.List;

public interface IFaceSampleCallback extends IBaseCallback {
    void onSuccess(List<FaceSampleBean> faceSampleList);
}
