/*
 * Result callback handing back the list of face labels, or the inherited error code.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;

import java.util.List;

public interface IFaceLabelCallback extends IBaseCallback {
    void onSuccess(List<FaceLabelBean> faceLabelList);
}
