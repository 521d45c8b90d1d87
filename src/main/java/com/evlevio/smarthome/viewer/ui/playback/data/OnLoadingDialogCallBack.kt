/*
 * HMPlayBackRootLayout calls showLoadingDialog before each request and each new filtering.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * Shows and hides the loading dialog while playback data is fetched.
 */
interface OnLoadingDialogCallBack {
    fun showLoadingDialog()

    fun dismissLoadingDialog()
}
