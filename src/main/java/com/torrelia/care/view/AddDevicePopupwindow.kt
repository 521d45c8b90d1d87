/*
 * Shows a centered add-device dialog with three entries and forwards taps on them to a listener.
 * One shared instance is used. Each call to addedDevicePopupWindow replaces the stored listener,
 * inflates a fresh layout, wires its clicks and keeps the dialog returned by DialogManager.
 * onClick maps the tapped view id to one of three listener callbacks. A tap on the layout's root
 * closes the dialog through dismissPopup.
 */
package com.torrelia.care.view

import callback.AddDeviceEntryLisener
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.torrelia.framwork.utiles.DialogManager
import com.sqcom.shangqing.R

/**
 * 点击添加设备弹出来的popupwindow
 *
 */
class AddDevicePopupwindow private constructor() : View.OnClickListener {
    private var addDeviceEntryLisener: AddDeviceEntryLisener? = null

    private var popupWindow: DialogManager? = null


    private fun initView(view: View) {
        val addDeviceTextLayout = view.findViewById<View>(R.id.add_device_text_layout)
        val addDeviceLayout = view.findViewById<View>(R.id.add_device_layout)
        val apDirectlyConnectedLayout = view.findViewById<View>(R.id.ap_directly_connected_layout)
        // The direct-connect entry is forced visible here, whatever the layout XML sets.
        apDirectlyConnectedLayout.visibility = View.VISIBLE
        // Children with their own click listeners consume their taps, so only taps on the root
        // itself reach this dismiss handler.
        view.setOnClickListener { dismissPopup() }
        addDeviceTextLayout.setOnClickListener(this)
        addDeviceLayout.setOnClickListener(this)
        apDirectlyConnectedLayout.setOnClickListener(this)

    }

    fun addedDevicePopupWindow(
        context: Activity,
        parentView: View,
        addDeviceEntryLisener: AddDeviceEntryLisener
    ) {
        // The instance is shared, so the listener from the latest call stays referenced until the
        // next call replaces it.
        this.addDeviceEntryLisener = addDeviceEntryLisener
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.add_device_popupwindow_layout_new, null
        )
        initView(view)

        // The reference is overwritten on each show. dismissPopup acts on the most recent dialog.
        popupWindow = DialogManager.getInstance().showCenteredDialog(context, view)

    }

    fun dismissPopup() {
        // Before the first show there is no dialog, and the call does nothing.
        if (popupWindow != null) {
            popupWindow!!.dismissDialogs()
        }
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        // A null view returns early, and ids other than the three entries fall through the when
        // without effect.
        if (viewId == null) {
            return
        }
        when (viewId) {
            R.id.add_device_text_layout -> addDeviceEntryLisener?.onAddDeviceTextClick()
            R.id.add_device_layout -> addDeviceEntryLisener?.onAddDeviceClick()
            R.id.ap_directly_connected_layout -> addDeviceEntryLisener?.onMineZaConnectClick()
        }
    }

    companion object {
        private var instances: AddDevicePopupwindow? = null

        @JvmStatic
        fun getInstances(): AddDevicePopupwindow {
            // The unlocked check skips the lock once the instance exists. The second check inside
            // the lock stops a thread that waited from creating another instance.
            if (instances == null) {
                synchronized(
                    AddDevicePopupwindow::class.java
                ) {
                    if (instances == null) {
                        instances = AddDevicePopupwindow()
                    }
                }
            }
            return instances!!
        }
    }
}
