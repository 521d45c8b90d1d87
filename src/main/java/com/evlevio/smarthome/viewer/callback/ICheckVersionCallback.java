/*
 * Result callback for a version check: the update mode as an UpdateModeEnum, the new version and
 * its description text.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;

public interface ICheckVersionCallback extends IBaseCallback {
    void onSuccess(UpdateModeEnum updateMode, String newVersion, String description);
}
