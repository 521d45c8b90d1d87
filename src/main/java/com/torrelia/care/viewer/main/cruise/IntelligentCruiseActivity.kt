/*
 * Loads the cruise model from the intent and the device's presets into a view model, and lists
 * them. On save it copies the model field by field into a CruiseBean and sends it to the device
 * behind a loading dialog. Only success closes the screen with a result.
 */
package com.torrelia.care.viewer.main.cruise

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityIntelligentCruiseBinding
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.CruiseBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.base.utils.KdToast
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.utiles.DialogManager

/**
 * 智能巡航设置
 * Edits one cruise task: its track over the device's presets and what it does at each point.
 * Started with "deviceId" and "intent_intelligent_cruise_model"; a save that the device accepts
 * answers RESULT_OK with the model under the same key.
 */
class IntelligentCruiseActivity : BasicActivity() {
    private var deviceId: String? = null
    private lateinit var viewModel: IntelligentCruiseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceId = intent.getStringExtra("deviceId")
        val binding = ActivityIntelligentCruiseBinding.inflate(layoutInflater)
        setContentView(true, binding.root)
        setTitleContent(R.string.preset_function_intelligent_set_patrol_path)
        setRightText(R.string.save_btn)
        viewModel = ViewModelProvider(this).get(IntelligentCruiseViewModel::class.java)
        // Without this extra cruiseModel stays null, and rightClick then does nothing.
        intent.getParcelableExtra<IntelligentCruiseModel>("intent_intelligent_cruise_model")?.let {
            viewModel.cruiseModel.value = it
        }
        // Presets load only when deviceId is present.
        deviceId?.let { viewModel.loadPresets(it, this) }
        // Publishes the presets list object as it stands when loadPresets returns; the adapter
        // gets the same list.
        viewModel.presetListLive.value = viewModel.presets
        binding.recyclerEvent.layoutManager = LinearLayoutManager(this)
        binding.recyclerEvent.adapter = TrackAdapter(viewModel.presets)
    }

    override fun rightClick(v: View?) {
        val model = viewModel.cruiseModel.value ?: return
        val cruise = CruiseBean()
        cruise.cruiseId = model.cruiseId
        // The device takes the open flag as 1 or 0.
        cruise.openFlag = if (model.isOpen) 1 else 0
        cruise.autohome = model.autohome
        cruise.cruiseType = model.cruiseType
        cruise.name = model.name
        cruise.speed = model.speed
        // The model's dWell goes to the device as delayTime.
        cruise.delayTime = model.dWell
        cruise.cruisePointList = model.cruisePointList
        cruise.cruiseActionList = model.cruiseActionList
        val loading = DialogManager.getInstance().showLoading(this)
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).addPtzCruise(cruise, object : IResultCallback {
            override fun onSuccess() {
                loading.dismissDialogs()
                // Returns the same model object, under the same key it came in with.
                setResult(Activity.RESULT_OK, Intent().putExtra("intent_intelligent_cruise_model", model))
                finish()
            }

            override fun onError(code: Int) {
                loading.dismissDialogs()
                // On failure the screen stays open with its edits, so the user can save again.
                KdToast.showFaildToast(R.string.warnning_request_failed)
            }
        })
    }
}
