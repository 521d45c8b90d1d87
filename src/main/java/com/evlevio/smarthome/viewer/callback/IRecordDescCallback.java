/*
 * Result callback handing back a list of record descriptions, or the inherited error code.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.RecordDescBean;

import java.util.List;

public interface IRecordDescCallback extends IBaseCallback {
    void onSuccess(List<RecordDescBean> recordDescList);
}
