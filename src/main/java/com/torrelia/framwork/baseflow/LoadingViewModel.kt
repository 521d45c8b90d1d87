/*
 * Keeps at most one IUIChanged reference and forwards loading and toast requests to it through
 * safe calls. onCleared drops that reference so the ViewModel does not keep a finished screen
 * reachable.
 */
package com.torrelia.framwork.baseflow

import androidx.lifecycle.ViewModel

/**
 * A ViewModel that can ask the screen it is bound to (set with setUIChanged, cleared with null)
 * to show or hide its loading indicator; with no screen bound the request is dropped.
 */
open class LoadingViewModel : ViewModel() {
    private var uiChanged: IUIChanged? = null

    fun setUIChanged(uiChanged: IUIChanged?) {
        this.uiChanged = uiChanged
    }

    fun showLoading() {
        uiChanged?.showLoadingDialog()
    }

    fun hideLoading() {
        uiChanged?.dismissLoadingDialog()
    }

    fun showToast(text: String) {
        uiChanged?.showToast(text)
    }

    override fun onCleared() {
        uiChanged = null
        super.onCleared()
    }
}
