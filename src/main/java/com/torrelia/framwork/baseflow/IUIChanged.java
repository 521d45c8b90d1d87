/*
 * Extends BaseView, so LoadingViewModel can reach BaseView's loading and toast methods through
 * this one type.
 */
package com.torrelia.framwork.baseflow;

/**
 * A screen that a LoadingViewModel drives: besides BaseView's loading indicator and messages, it
 * can show (progressDialogs) and close (dismissDialog) its own loading dialog.
 */
public interface IUIChanged extends BaseView {
    void dismissDialog();

    void progressDialogs();
}
