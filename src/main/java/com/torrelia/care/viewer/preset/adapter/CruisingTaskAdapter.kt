/*
 * Shows cruise tasks in a RecyclerView, one data-bound row per IntelligentCruiseModel. setData
 * replaces the whole list and redraws every row. onCreateViewHolder inflates a row and hands its
 * binding to the holder, and onBindViewHolder passes the model at that position to the holder's
 * bind. Each row's switch reports toggles to the shared view model with the switch view and that
 * row's model.
 */
package com.torrelia.care.viewer.preset.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CruisingTaskItemBinding
import app.base.BaseViewHolder2
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel
import com.torrelia.framwork.manager.DeviceManager
import java.util.Locale

class CruisingTaskAdapter(requireContext: Context, private val viewModel: CruisingTaskViewModel?) :
    RecyclerView.Adapter<CruisingTaskAdapter.CruisingTaskViewHolder>() {
    private var context: Context? = null
    private val tasks = mutableListOf<IntelligentCruiseModel>()

    inner class CruisingTaskViewHolder(itemView: View) : BaseViewHolder2<IntelligentCruiseModel>(itemView) {
        // Null until onCreateViewHolder calls setBinding; bind uses safe calls throughout, so a
        // holder without a binding simply draws nothing.
        private var binding: CruisingTaskItemBinding? = null

        fun setBinding(dataBinding: CruisingTaskItemBinding) {
            binding = dataBinding
        }

        // Only the switch view and the row's model reach the view model; with no view model a
        // toggle has no effect.
        private fun onCheckedChanged(model: IntelligentCruiseModel, isOpened: Boolean) {
            if (viewModel != null) {
                viewModel.onItemViewClick(binding!!.switchButton, model)
            }
        }

        override fun bind(t: IntelligentCruiseModel) {
            binding?.cruiseModel = t
            binding?.viewModel = viewModel
            binding?.scrollingView?.setCruisingTask(viewModel, t)
            val size = t.cruisePointList.size
            // The template receives the cruise point count formatted with the US locale, e.g. a
            // task with 3 points fills the count placeholder with 3.
            binding?.desc?.text = String.format(Locale.US, BaseApplication.getInstance().getString(R.string.preset_function_intelligent_task), size)
            // The listener is cleared before the state is set, so changes made while
            // binding reach no row's listener.
            binding?.switchButton?.setmOnCheckedChangeListener { }
            binding?.switchButton?.setChecked(t.isOpen)
            // Shared devices hide the icon and owned devices show it, looked up by the task's
            // deviceId on every bind.
            val isShareStatus = DeviceManager.getInstance().isShareDevice(t.deviceId)
            binding?.icon?.visibility = if (isShareStatus) View.GONE else View.VISIBLE
            // The lambda captures t, so a recycled holder always reports the model it was most
            // recently bound to.
            binding?.switchButton?.setmOnCheckedChangeListener { isOpened ->
                onCheckedChanged(t, isOpened)
            }
            // The background reflects isOpen at bind time; a toggle does not change it until the
            // row is bound again.
            if (t.isOpen) {
                binding?.root?.setBackgroundResource(R.drawable.cruising_task_item_blue_bg)
            } else {
                binding?.root?.setBackgroundResource(R.drawable.cruising_task_item_bg)
            }
        }
    }

    override fun onBindViewHolder(holder: CruisingTaskViewHolder, position: Int) {
        val model = tasks[position]
        holder.bind(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CruisingTaskViewHolder {
        val binding = DataBindingUtil.inflate<CruisingTaskItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.cruising_task_item_layout, parent, false)
        val viewHolder = CruisingTaskViewHolder(binding.root)
        viewHolder.setBinding(binding)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return tasks.size
    }

    init {
        // Assigns the property to itself; the constructor context is not kept
        context = context
    }

    fun setData(data: List<IntelligentCruiseModel>) {
        // Clearing and then adding copies the entries, so later changes to the caller's list do
        // not show, and notifyDataSetChanged redraws all rows without item animations.
        tasks.clear()
        tasks.addAll(data)
        notifyDataSetChanged()
    }
}
