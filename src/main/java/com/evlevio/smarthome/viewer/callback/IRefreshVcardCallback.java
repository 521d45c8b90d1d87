/*
 * Result callback delivering the user's vcard data as one UserVCardBean.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;

public interface IRefreshVcardCallback extends IBaseCallback {
    void onGetUserVcardInfo(UserVCardBean userVCardBean);
}
