/*
 * Edits a camera's list of privacy mask areas in memory and saves it to the device through
 * MultAreaSettingViewModel. onCreate loads the stored areas into the areas list and subscribes to
 * the view model's events. The add and delete buttons change that list, and save converts it into
 * AiFenceBean fences and dispatches a SaveArea action. showStatus reads the list after every
 * click, and the success handler reads it again when the event arrives to choose the result value.
 */
package com.torrelia.hubiotmodule.camera_device.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.evlevio.smarthome.viewer.bean.buss.AiFenceBean
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.view.HmArea
import com.torrelia.framwork.view.HmPoint
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.viewModel.MultAreaAction
import com.torrelia.hubiotmodule.camera_device.viewModel.MultAreaEvent
import com.torrelia.hubiotmodule.camera_device.viewModel.MultAreaSettingViewModel

/**
 * The privacy mask areas of a camera ("deviceId"), kept as shares of the picture. Areas are added
 * (covering the picture; the layout has no view to draw one) or the last one removed, then saved
 * to the device. The result (code 1012) carries "detection_action": 1 when areas are set, 2 when
 * none.
 */
class MultAreaSettingActivity : BasicActivity() {
    private var viewModel: MultAreaSettingViewModel? = null
    private var deviceId: String? = null
    /**
     * Keeps the areas in order, so delete always drops the one added or loaded last.
     */
    private val areas = mutableListOf<HmArea>()
    private var statusView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_mult_area_setting)
        deviceId = intent.getStringExtra("deviceId")
        viewModel = ViewModelProvider(this)[MultAreaSettingViewModel::class.java]
        // Width and height 1 keep the stored shares as they are.
        viewModel?.getAreaList(deviceId, 1, 1, "0")?.let { areas.addAll(it) }
        // Every event first closes the progress dialog, including event kinds this screen
        // otherwise ignores.
        viewModel?.handleEvent {
            dismissDialog()
            when (it) {
                is MultAreaEvent.SaveSucceeded -> {
                    val data = Intent()
                    data.putExtra("detection_action", if (areas.isEmpty()) 2 else 1)
                    setResult(1012, data)
                    finish()
                }
                is MultAreaEvent.SaveFailed -> showFaildToast(R.string.save_faild)
                else -> {}
            }
        }
        statusView = findViewById(R.id.device_name_tv)
        findViewById<TextView>(R.id.save_tv)?.setText(R.string.save_btn)
        findViewById<View>(R.id.save_tv)?.setOnClickListener(this)
        findViewById<View>(R.id.add_area)?.setOnClickListener(this)
        findViewById<View>(R.id.delete_area)?.setOnClickListener(this)
        findViewById<View>(R.id.back_layout)?.setOnClickListener { finish() }
        showStatus()
    }

    private fun showStatus() {
        statusView?.setText(if (areas.isEmpty()) R.string.privacy_area_not_set else R.string.privacy_area_had_set)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Adds a square over the whole picture with corners in the order (0,0), (1,0), (1,1),
            // (0,1); pressing add twice gives two identical areas.
            R.id.add_area -> areas.add(HmArea(mutableListOf(HmPoint(0f, 0f), HmPoint(1f, 0f), HmPoint(1f, 1f), HmPoint(0f, 1f))))
            // The guard makes delete on an empty list do nothing instead of throwing from
            // removeAt(-1).
            R.id.delete_area -> if (areas.isNotEmpty()) areas.removeAt(areas.size - 1)
            R.id.save_tv -> {
                // Without a device id the save is dropped: no dialog is shown and no action is
                // dispatched.
                val id = deviceId ?: return
                // Each point becomes a RegionPoint of its x and y as Float.toString text, so 1f is
                // sent as "1.0" and 0.5f as "0.5".
                val fences = areas.map { area ->
                    AiFenceBean(area.pointList.map { AiFenceBean.RegionPoint(it.x.toString(), it.y.toString()) }.toMutableList())
                }.toMutableList()
                // The dialog is shown before dispatch, and the event handler set up in onCreate is
                // what closes it.
                progressDialogs()
                viewModel?.dispatchAction(MultAreaAction.SaveArea(id, fences, "0"))
            }
        }
        // Runs after every click, save included, so the status line always follows the current
        // list.
        showStatus()
    }
}
