/*
 * Passes an array of TriggerInfoBean to DetectionTypeAdapter and back: the adapter holds the items
 * while the user toggles them, and the save button returns its data as a Parcelable array.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DetectionTypeBinding
import camera.alert.adapter.DetectionTypeAdapter
import com.evlevio.smarthome.viewer.bean.config.TriggerInfoBean
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R

/**
 * Picks which trigger types of an event are on. EventTypeSettingActivity hands in the event's
 * triggers under "intent_event_list"; saving returns them, toggled, under the same key with result
 * code 1038. The adapter keeps at least one type on.
 */
class DetectionTypeActivity : BasicActivity() {
    private var binding: DetectionTypeBinding? = null
    private var adapter: DetectionTypeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetectionTypeBinding.inflate(layoutInflater)
        setContentView(true, binding!!.root)
        setTitleContent(R.string.detection_type_title)
        setRightText(R.string.save_btn)
        // Entries that are not TriggerInfoBean are dropped, and a missing extra gives an empty
        // list rather than null.
        val models = intent.getParcelableArrayExtra("intent_event_list")
            ?.filterIsInstance<TriggerInfoBean>() ?: emptyList()
        adapter = DetectionTypeAdapter(models)
        binding?.detectionTypeList?.layoutManager = LinearLayoutManager(this)
        binding?.detectionTypeList?.adapter = adapter
    }

    override fun rightClick(v: View?) {
        val result = Intent()
        // With no adapter an empty array is sent. Closing without save sets no result here, so the
        // caller gets no list.
        result.putExtra("intent_event_list", adapter?.getData()?.toTypedArray<Parcelable>() ?: arrayOf())
        setResult(1038, result)
        finish()
    }
}
