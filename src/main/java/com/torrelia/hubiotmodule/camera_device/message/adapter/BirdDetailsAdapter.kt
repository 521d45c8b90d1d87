/*
 * Binds the identification rows of a bird event to dird_details_item_layout. setData replaces the
 * whole list and redraws it. Each bound row shows either the candidate group or the correction
 * prompt. Every tap passes the row's model to the listener given to setOnItemClickListener.
 */
package com.torrelia.hubiotmodule.camera_device.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callback.OnClickCallback
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.message.bean.BirdDetailsModel

/**
 * The identification list of a bird event: one row per candidate (its names and confidence, with a
 * details link) and a last row offering to correct the result, which is hidden once the event was
 * corrected. A tap on a row is reported.
 */
class BirdDetailsAdapter : RecyclerView.Adapter<BirdDetailsAdapter.DetailsHolder>() {
    private val items: MutableList<BirdDetailsModel> = ArrayList()
    private var listener: OnClickCallback<BirdDetailsModel>? = null

    class DetailsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.dird_name)
        val similarity: TextView = itemView.findViewById(R.id.similarity_tv)
        val itemGroup: View = itemView.findViewById(R.id.item_group)
        val warningGroup: View = itemView.findViewById(R.id.warning_group)
    }

    fun setOnItemClickListener(listener: OnClickCallback<BirdDetailsModel>) {
        this.listener = listener
    }

    /**
     * Copies the items into the adapter's own list. Later changes to the caller's list show only
     * after setData runs again.
     */
    fun setData(list: List<BirdDetailsModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsHolder =
        DetailsHolder(LayoutInflater.from(parent.context).inflate(R.layout.dird_details_item_layout, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DetailsHolder, position: Int) {
        val item = items[position]
        // Both groups are set in each branch because holders are reused across rows of either
        // kind.
        if (item.isAddItem) {
            holder.itemGroup.visibility = View.GONE
            holder.warningGroup.visibility = if (item.isCorrected) View.GONE else View.VISIBLE
        } else {
            holder.itemGroup.visibility = View.VISIBLE
            holder.warningGroup.visibility = View.GONE
            // Names ["Robin", "Redbreast"] show as "Robin / Redbreast", and confidence "87" shows
            // as "87%". A null or empty confidence leaves the text blank.
            holder.name.text = item.names.joinToString(" / ")
            holder.similarity.text = if (item.confidence.isNullOrEmpty()) "" else "${item.confidence}%"
        }
        // The listener is set again on every bind so the callback gets the model of the row now
        // shown. A tap before any listener is set does nothing.
        holder.itemView.setOnClickListener { listener?.onClick(item) }
    }
}
