/*
 * Shows the local ringtone sounds and hands the picked one back to the caller. onCreate builds the
 * views, then initData subscribes to the LocalSoundViewModel's events before dispatching
 * ShowActivity, so a SoundListLoaded event either fills the adapter or shows the empty-state
 * layout. Tapping an item only records it. The save text on the right finishes the screen, setting
 * RESULT_OK with the sound's uri when one was picked.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ringtone.RingtoneSound

import camera.alert.adapter.LocalSoundAdapter

import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.ActivityEvent
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.LocalSoundViewModel
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.PageEvent

import listener.FunctionItemCallback

class LocalSoundListActivity : BasicActivity() {

    private var localSoundList: RecyclerView? = null
    private var vAddCustomIv: ImageView? = null
    private lateinit var mAdapter: LocalSoundAdapter
    private lateinit var soundViewModel: LocalSoundViewModel
    /**
     * Last tapped sound. It stays null until an item is clicked, and rightClick returns a result
     * only when it is set.
     */
    private var mSelectSound: RingtoneSound? = null
    private var vNoDataCl: ConstraintLayout? = null

    private fun initData() {
        // The subscription is registered before ShowActivity is dispatched at the end of this
        // method, and events other than SoundListLoaded are ignored.
        soundViewModel.collectEvents { event ->
            when (event) {
                is PageEvent.SoundListLoaded -> {
                    val soundInfoList: List<RingtoneSound> = event.soundInfoList
                    // An empty list hides the RecyclerView and shows the no-data layout instead.
                    // The adapter keeps its previous items in that case, because setItems is not
                    // called.
                    if (soundInfoList.isNotEmpty()) {
                        localSoundList?.visibility = View.VISIBLE
                        vNoDataCl?.visibility = View.GONE
                        mAdapter.setItems(soundInfoList)
                    } else {
                        localSoundList?.visibility = View.GONE
                        vNoDataCl?.visibility = View.VISIBLE
                    }
                }
                else -> {
                }
            }
        }
        soundViewModel.dispatchAction(ActivityEvent.ShowActivity(this))
    }

    private fun initView() {
        vNoDataCl = findViewById(R.id.no_date_cl)
        vAddCustomIv = findViewById(R.id.add_custom_sound_iv)
        localSoundList = findViewById(R.id.local_sound_list)
        localSoundList?.apply {
            layoutManager =
                LinearLayoutManager(this@LocalSoundListActivity, RecyclerView.VERTICAL, false)
        }
        // mAdapter is lateinit and is assigned here. onCreate calls initView before initData, so
        // it is set before the event handler calls setItems on it.
        mAdapter = LocalSoundAdapter()
        mAdapter.setClickCallback(object : FunctionItemCallback<RingtoneSound> {
            override fun onItemClick(t: RingtoneSound, position: Int) {
                mSelectSound = t
            }
        })
        localSoundList?.adapter = mAdapter
        vAddCustomIv?.setOnClickListener {

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_local_sound_list_layout)
        setTitleContent(R.string.alarm_settings_voice_tips)
        setRightText(R.string.save_btn)
        soundViewModel = ViewModelProvider(this).get(LocalSoundViewModel::class.java)
        initView()
        initData()
    }

    override fun rightClick(vRightText: View?) {
        // With no selection the activity finishes without calling setResult, so the caller gets
        // the default result, RESULT_CANCELED.
        if (mSelectSound != null) {
            val data = Intent()
            data.data = mSelectSound?.uri
            setResult(Activity.RESULT_OK, data)
        }
        finish()
    }
}
