/*
 * Collects edited timed-broadcast policies in changedPolicies while the list is shown and returns
 * them all when the screen closes. Switching a task builds its policy through the view model, and
 * a task added on the edit screen is looked up or created as a policy and appended to the list;
 * both go through keepPolicy. The view model loads the policies once in onCreate and holds the
 * task list that the adapter shows.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import binding.ActivityBroadcastTaskBinding
import callback.CheckChangeCallback
import camera.alert.adapter.BroadcastTaskAdapter
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.BroadcastTaskModel
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.BroadcastTaskViewModel

/**
 * Lists the device's timed broadcast tasks. A task is added through BroadcastTaskEditAndAddActivity
 * (result 1038, "model") or switched on and off in the list; the changed policies go back to
 * EventTypeSettingActivity under "timingRemindPolicy" with result code 1039, which sends them on
 * save.
 */
class BroadcastTaskActivity : BasicActivity() {
    private var binding: ActivityBroadcastTaskBinding? = null
    private var viewModel: BroadcastTaskViewModel? = null
    private val adapter = BroadcastTaskAdapter()
    /**
     * Holds at most one entry per policyId, and the latest change to a policy wins.
     */
    private val changedPolicies = ArrayList<TimePolicyBean>()
    private var deviceId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBroadcastTaskBinding.inflate(layoutInflater)
        setContentView(true, binding!!.root)
        setTitleContent(R.string.broadcast_task_title)
        setRightText(R.string.preset_function_intelligent_add_task)
        deviceId = intent.getStringExtra("deviceId")
        viewModel = ViewModelProvider(this)[BroadcastTaskViewModel::class.java]
        viewModel?.loadPolicies(deviceId)
        binding?.taskList?.layoutManager = LinearLayoutManager(this)
        binding?.taskList?.adapter = adapter
        adapter.setTasks(viewModel?.taskList)
        adapter.setChangeCallback(object : CheckChangeCallback<BroadcastTaskModel> {
            override fun onCheckChanged(item: BroadcastTaskModel) {
                keepPolicy(viewModel!!.buildPolicy(item.openFlag, item))
            }
        })
    }

    private fun keepPolicy(policy: TimePolicyBean) {
        // Removing first keeps one entry per id: switching task 3 on and then off leaves only the
        // off policy.
        changedPolicies.removeAll { it.policyId == policy.policyId }
        changedPolicies.add(policy)
    }

    override fun rightClick(v: View?) {
        val intent = Intent(this, BroadcastTaskEditAndAddActivity::class.java)
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("eventID", getIntent().getIntExtra("eventID", 0))
        intent.putExtra("timeModel", "add")
        // The new task starts switched on, with a policy id the view model reports as free.
        intent.putExtra("model", BroadcastTaskModel(openFlag = true, policyId = viewModel!!.findFreePolicyId()))
        startActivityForResult(intent, 1038)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked; only result code 1038 with a model in the intent adds a
        // task, and every other result is ignored.
        val model = data?.getParcelableExtra<BroadcastTaskModel>("model")
        if (resultCode == 1038 && model != null) {
            keepPolicy(viewModel!!.findOrCreatePolicy("add", model))
            viewModel?.taskList?.add(model)
            // The whole list is handed to the adapter again after the add.
            adapter.setTasks(viewModel?.taskList)
        }
    }

    /**
     * finish always sets the result, so back and every other way of closing return the changes, or
     * an empty list when nothing changed.
     */
    override fun finish() {
        val result = Intent()
        result.putParcelableArrayListExtra("timingRemindPolicy", changedPolicies)
        setResult(1039, result)
        super.finish()
    }
}
