/*
 * Shows a caller-supplied View as a full-width dialog at the bottom of the screen. By default it
 * swallows the Back key, so Back does not close it until setBackable(true) is called. clearFlags
 * and setDimAmount each remove the dimming behind the window.
 */
package com.torrelia.framwork.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.torrelia.framwork.R

/**
 * The user passes in a custom View for the user to customize the interface for it.
 */
class BottomDialogView : Dialog {
    /**
     * Read by the key listener on each key event, so a change after show still takes effect.
     */
    private var isBackable = false
    constructor(context: Context?, layoutView: View) : super(context!!, R.style.ShareDialog) {
        initView(layoutView)
    }

    // Initial view
    private fun initView(view: View) {
        setContentView(view)
        val win = window
        val lp = win!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        win.attributes = lp
        // Returning true consumes the event: Back is blocked while isBackable is false, and other
        // keys pass through.
        setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK && !isBackable })
    }

    fun clearFlags() {
        val dialogWindow = window
        dialogWindow?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun setDimAmount() {
        val window = window
        window?.setDimAmount(0f)
    }

    fun setBackable(isBackable: Boolean) {
        this.isBackable = isBackable
    }
}
