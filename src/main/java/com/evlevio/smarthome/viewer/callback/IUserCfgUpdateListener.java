/*
 * Listener told which configuration item, as a UserCfgItemEnum, changed for a given user id.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum;

public interface IUserCfgUpdateListener extends IBaseListener {
    void onUserCfgUpdate(String userId, UserCfgItemEnum cfgItem);
}
