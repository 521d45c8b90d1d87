/*
 * Single no-argument callback; ConfirmPopupView calls it after dismiss when cancel is tapped.
 */
package com.hm.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
