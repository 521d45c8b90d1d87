/*
 * Shows one non-cancelable loading dialog per instance, 96 dp square and centered, and lets
 * callers dismiss it or change outside-touch cancelling later; createLoadingDialog must run first,
 * since the other methods do nothing while no dialog is held.
 */
package com.evlevio.smarthome.viewer.util

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.evlevio.smarthome.viewer.R

class DialogUtils {
    private var mMBuilder: AlertDialog? = null
    private var view: View? = null

    fun createLoadingDialog(activity: Activity): DialogUtils {
        view = LayoutInflater.from(activity).inflate(R.layout.loading_dialog_layout, null, false)

        // A dialog still showing from an earlier call is dismissed first, so each instance holds
        // at most one.
        if (mMBuilder?.isShowing == true) {
            mMBuilder?.dismiss()
        }
        mMBuilder = AlertDialog.Builder(activity, R.style.dialogNoBg).create()
        mMBuilder?.setCanceledOnTouchOutside(false)
        mMBuilder?.show()
        val window: Window? = mMBuilder?.window
        if (window != null) {
            // The content is set on the window of the already shown dialog, replacing the layout
            // the AlertDialog puts there.
            window.setContentView(view!!)
            val params: WindowManager.LayoutParams = window.attributes
            params.width = ScaleUtils.dip2px(activity, 96.0f)
            params.height = ScaleUtils.dip2px(activity, 96.0f)
            window.attributes = params
            window.setGravity(Gravity.CENTER)
        }
        return this
    }

    fun dismissDialog() {
        try {
            if (mMBuilder?.isShowing == true) {
                mMBuilder!!.dismiss()
                // The reference is cleared only when the dialog was showing; a hidden dialog stays
                // held.
                mMBuilder = null
            }
        } catch (e: Exception) {
        }
    }

    fun setCanceledOnTouchOutside(isOnTouch: Boolean) {
        try {
            if (mMBuilder != null) {
                mMBuilder?.setCanceledOnTouchOutside(isOnTouch)
            }
        } catch (e: Exception) {
        }
    }
}
