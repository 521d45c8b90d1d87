/*
 * Single no-argument callback; ConfirmPopupView calls it after dismiss when confirm is tapped.
 */
package com.hm.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
