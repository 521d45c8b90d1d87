/*
 * Result callback for the cache clean that UserFragment starts with argument 3. Whether it
 * succeeds or fails, it makes the fragment reload the displayed cache size and dismisses the
 * dialogs of the given manager.
 */
package com.torrelia.care.viewer.main;

import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.torrelia.framwork.utiles.DialogManager;

class CleanThreeDayCacheCallback implements IResultCallback {
    private final UserFragment userFragment;
    private final DialogManager dialogManager;

    CleanThreeDayCacheCallback(UserFragment userFragment, DialogManager dialogManager) {
        this.userFragment = userFragment;
        this.dialogManager = dialogManager;
    }

    @Override
    public void onSuccess() {
        userFragment.updateCacheSize();
        dialogManager.dismissDialogs();

    }

    /**
     * A failure is not shown to the user. The size is still re-read, so the label reflects
     * whatever the SDK now reports.
     */
    @Override
    public void onError(int errorCode) {
        userFragment.updateCacheSize();
        dialogManager.dismissDialogs();

    }
}
