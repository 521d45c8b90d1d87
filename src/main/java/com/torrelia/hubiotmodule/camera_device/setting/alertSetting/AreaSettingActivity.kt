/*
 * Edits whether a camera detects over the whole picture or within one fence region, using two
 * fields: hasArea, the wanted state, and regionId, the region the device holds. onCreate sets both
 * from the intent and the view model. The add and delete buttons only flip hasArea, and save
 * compares the two fields to decide whether to add a region, delete one or change nothing on the
 * device. Every successful path ends in finishWithResult, which reports both fields as they stand
 * after the device call.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.FenceInfoBean
import com.evlevio.smarthome.viewer.bean.config.FencePointBean
import com.evlevio.smarthome.viewer.callback.IModifyfenceResult
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.FenceDetectAbilityEnum
import com.hm.base.utils.JsonSerializer
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.viewModel.AreaSettingViewModel

/**
 * The detection area of a camera: the whole picture, or one fence region on the device. The
 * callers pass "deviceId" and the current region under "iot_id" (-1: none); the result (code 1010)
 * carries "model" (the regions as JSON), "detection_action" (1: a region is set, 2: the whole picture) and the region id under
 * "iot_id" and "intent_area_regionid". An added region covers the picture; the layout has no view
 * to draw one.
 */
class AreaSettingActivity : BasicActivity() {
    private var viewModel: AreaSettingViewModel? = null
    private var deviceId: String? = null
    /**
     * Above 0 means the device holds this region; -1, 0 or any lower value means none, as the
     * checks in onCreate and save treat it.
     */
    private var regionId = -1
    private var hasArea = false
    private var statusView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_area_setting)
        deviceId = intent.getStringExtra("deviceId")
        regionId = intent.getIntExtra("iot_id", -1)
        viewModel = ViewModelProvider(this)[AreaSettingViewModel::class.java]
        // A caller from the AI detector settings gets its area loaded with the type from
        // "iot_type". Otherwise a region is loaded only for a positive id.
        if (intent.getBooleanExtra("is_ai_detector_setting", false)) {
            viewModel?.loadAiDetectArea(this, deviceId, AIIoTTypeEnum.valueOfInt(intent.getIntExtra("iot_type", -1)))
        } else if (regionId > 0) {
            viewModel?.loadFencePoints(this, deviceId, regionId)
        }
        // A positive id counts as an area even before its points load. Otherwise any points the
        // view model already holds decide it, and a null view model gives false.
        hasArea = regionId > 0 || viewModel?.points?.isNotEmpty() == true
        statusView = findViewById(R.id.device_name_tv)
        findViewById<TextView>(R.id.save_tv)?.setText(R.string.save_btn)
        findViewById<View>(R.id.save_tv)?.setOnClickListener(this)
        findViewById<View>(R.id.add_area)?.setOnClickListener(this)
        findViewById<View>(R.id.delete_area)?.setOnClickListener(this)
        findViewById<View>(R.id.back_layout)?.setOnClickListener { finish() }
        showStatus()
    }

    private fun showStatus() {
        statusView?.setText(if (hasArea) R.string.detection_part_area else R.string.detection_all_area)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Add and delete only change the wanted state; nothing reaches the device until save.
            R.id.add_area -> hasArea = true
            R.id.delete_area -> hasArea = false
            R.id.save_tv -> save()
        }
        showStatus()
    }

    private fun save() {
        val policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
        // Adds only when a region is wanted and none is held; with hasArea true and regionId 7
        // this branch is skipped and region 7 is kept.
        if (hasArea && regionId <= 0) {
            val whole = arrayListOf(FencePointBean(0.0, 0.0), FencePointBean(1.0, 0.0), FencePointBean(1.0, 1.0), FencePointBean(0.0, 1.0))
            progressDialogs()
            policy.addFenceCoordinate(deviceId, whole, FenceDetectAbilityEnum.FENCE_IN, object : IModifyfenceResult {
                override fun onSuccess(id: Int) {
                    dismissDialog()
                    // Keeps the id the device assigns, so the result reports it under both id
                    // keys.
                    regionId = id
                    finishWithResult()
                }

                override fun onError(errorCode: Int) {
                    dismissDialog()
                    // On failure the screen stays open with hasArea unchanged, so save can be
                    // pressed again.
                    showFaildToast(R.string.save_faild)
                }
            })
        } else if (!hasArea && regionId > 0) {
            val fence = FenceInfoBean()
            fence.regionId = regionId
            progressDialogs()
            policy.delFenceCoordinate(deviceId, arrayListOf(fence), object : IResultCallback {
                override fun onSuccess() {
                    dismissDialog()
                    regionId = -1
                    finishWithResult()
                }

                override fun onError(errorCode: Int) {
                    dismissDialog()
                    showFaildToast(R.string.save_faild)
                }
            })
        } else {
            // The device already matches: for example hasArea true with regionId 7, or false with
            // -1. The result is sent without a device call.
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        val data = Intent()
        // After adding region 5 this gives 1 and both id keys carry 5; after a delete it gives 2
        // and both keys carry -1.
        data.putExtra("detection_action", if (hasArea) 1 else 2)
        data.putExtra("iot_id", if (hasArea) regionId else -1)
        data.putExtra("intent_area_regionid", if (hasArea) regionId else -1)
        val fences = arrayListOf<FenceInfoBean>()
        // The JSON holds at most one fence, with only its regionId set, and is an empty array when
        // there is no area.
        if (hasArea) fences.add(FenceInfoBean().also { it.regionId = regionId })
        data.putExtra("model", JsonSerializer.toJson(fences))
        // Echoes the caller's "js_function_id" unchanged, or null when the caller sent none.
        data.putExtra("js_function_id", intent.getStringExtra("js_function_id"))
        setResult(1010, data)
        finish()
    }
}
