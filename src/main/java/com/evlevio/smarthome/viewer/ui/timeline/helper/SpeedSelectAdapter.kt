/*
 * Lists playback speeds, each with a text label and a tick on the selected one. The adapter never
 * changes which speed is selected; a click only passes the bean and its position to the registered
 * listener. Binding a selected row also records that bean in curBean.
 */
package com.evlevio.smarthome.viewer.ui.timeline.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.timeline.bean.SpeedSelectBean
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickLisener

class SpeedSelectAdapter(context: Context, speedList: MutableList<SpeedSelectBean>) :
    RecyclerView.Adapter<SpeedSelectAdapter.SppedselectViewHolder>() {

    private var context: Context? = context
    /**
     * Public and nullable; the caller's list is used directly, and null gives zero rows.
     */
    var speedList: MutableList<SpeedSelectBean>?=speedList
    /**
     * Set only when a selected bean is bound and never cleared, so it holds the last selected bean
     * whose row was bound.
     */
    var curBean : SpeedSelectBean? = null
    private var lisener: OnItemClickLisener<SpeedSelectBean>? =null

    override fun getItemCount(): Int {
        return speedList?.size?:0
    }

    override fun onBindViewHolder(holder: SppedselectViewHolder, position: Int) {
        val bean = speedList?.get(position)
        // A null list leaves the row as it was.
        if(bean==null){
            return
        }
        var multipleDesc = bean.getSpeed().toString()
        if(bean.isSelect()){
            curBean = bean
        }
        // Speed 1 shows the common label and 100 shows the smart tips text; any other value gets
        // an x, so 2 shows "2x". With no context, the label is empty.
        when(bean.getSpeed()){
            1->{
                multipleDesc = context?.getString(R.string.speed_playback_common_label)?:""
            }
            100->{
                multipleDesc = context?.getString(R.string.speed_playback_smart_tips)?:""
            }
            else ->{
                multipleDesc+="x"
            }
        }
        holder.multipleTv.text = multipleDesc
        // INVISIBLE keeps the icon's space, so labels stay aligned whether or not a row is
        // selected.
        holder.selectIcon.visibility = if (bean.isSelect()) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            // Passes the position captured when the row was bound.
            lisener?.onItemClick(bean,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SppedselectViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.speed_select_item_layout, parent, false)
        return SppedselectViewHolder(inflate)
    }



    /**
     * Until this is called the listener is null, so clicks do nothing.
     */
    fun setOnClickLisener(lisener: OnItemClickLisener<SpeedSelectBean>){
        this.lisener = lisener
    }

    class SppedselectViewHolder(inflate: View) : RecyclerView.ViewHolder(inflate) {
        var selectIcon = inflate.findViewById<ImageView>(R.id.select_icon)
        var multipleTv = inflate.findViewById<TextView>(R.id.multiple_tv)
    }

}
