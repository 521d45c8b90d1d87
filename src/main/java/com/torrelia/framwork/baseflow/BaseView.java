/*
 * Contract for screens that show or hide a loading dialog and short text tips.
 */
package com.torrelia.framwork.baseflow;

import androidx.annotation.NonNull;

public interface BaseView {
    void showLoadingDialog();

    void dismissLoadingDialog();

    void showToast(@NonNull String tip);
}
