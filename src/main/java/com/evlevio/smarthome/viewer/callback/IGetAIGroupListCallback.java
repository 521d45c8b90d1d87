/*
 * Result callback with the list of AI groups, or the inherited int error code.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.AIGroupBean;

import java.util.List;

public interface IGetAIGroupListCallback extends IBaseCallback {
    void onSuccess(List<AIGroupBean> groupList);
}
