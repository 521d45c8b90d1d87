/*
 * Shows the currently selected event filters as a list of removable items, one row per bean in the
 * adapter's own list. setData replaces that list and redraws every row, and each row takes its
 * background, text colour and close icon from its bean. Clicking a row unchecks its bean, tells
 * the registered listener, then calls setData with only the beans that are still checked.
 */
package com.evlevio.smarthome.viewer.ui.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickCallback

class SelectEventFilterAdapter(context:Context) : RecyclerView.Adapter<SelectEventFilterAdapter.SelectEventFilterHolder>() {

    private var context:Context ?= context
    /**
     * The adapter owns this list, but the beans in it are the same objects the caller passed, so
     * setChecked in the click handler changes them for the caller too.
     */
    private val dataList:MutableList<EventFilterBean> = mutableListOf<EventFilterBean>()
    private var listener: OnItemClickCallback<EventFilterBean>?=null



    /**
     * Returns the live backing list, not a copy, so the caller sees every later setData change.
     */
    fun getData():List<EventFilterBean>{
        return dataList
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Clears before copying, so passing the adapter's own list from getData would leave it empty;
     * the click handler builds a fresh list for this reason.
     */
    fun setData(data:List<EventFilterBean>){
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SelectEventFilterHolder, position: Int) {
        val eventFilterBean = dataList[position]
        holder.itemView.setBackgroundResource(eventFilterBean.getSelectEventBGRes())
        holder.event_name.text = eventFilterBean.getEventName()
        holder.event_name.setTextColor(eventFilterBean.getSelectTextColorRes())
        holder.close_event_im.setImageResource(eventFilterBean.getSelectCloseImgRes())
        holder.itemView.setOnClickListener {
            // Clicking an item unchecks it and drops it from the shown list
            eventFilterBean.setChecked(false)
            // The listener runs before the list is rebuilt, so it gets the bean already unchecked
            // while the old rows are still shown.
            listener?.onItemClick(eventFilterBean)
            // Example: A, B and C are all checked and B is clicked, so tempList becomes [A, C] and
            // two rows are redrawn.
            val tempList = mutableListOf<EventFilterBean>()
            dataList.forEach {
                if(it.isChecked()){
                    tempList.add(it)
                }
            }
            setData(tempList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectEventFilterHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.select_event_filter_item_layout, parent, false)
        return SelectEventFilterHolder(inflate)
    }



    fun setOnItemClickListener(listener: OnItemClickCallback<EventFilterBean>){
        this.listener = listener
    }

    class SelectEventFilterHolder(inflate: View) : RecyclerView.ViewHolder(inflate) {
        var event_name = inflate.findViewById<TextView>(R.id.event_name)
        var close_event_im = inflate.findViewById<ImageView>(R.id.close_event_im)
    }
}
