/*
 * Listener told which owner configuration item changed, as a UserCfgItemEnum value.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum;

public interface IOwnerCfgUpdateListener extends IBaseListener {
    void onOwnerCfgUpdate(UserCfgItemEnum cfgItem);
}
