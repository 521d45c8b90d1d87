/*
 * Result callback with a single face label's details as one FaceLabelBean.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;

public interface IFaceLabelInfoCallback extends IBaseCallback {
    void onSuccess(FaceLabelBean faceLabel);
}
