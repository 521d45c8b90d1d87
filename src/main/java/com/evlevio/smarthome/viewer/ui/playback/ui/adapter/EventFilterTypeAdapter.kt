/*
 * Binds each event-type filter chip. It spaces the chips horizontally by their position, then
 * styles each one as selected or unselected and shows its name, icon and lock mark from the
 * PBEventFilterBean. All styling is worked out from the item and its position at bind time, so a
 * chip changes its look only when it is bound again after its isSelected flag changes.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.ui.playback.data.PBEventFilterBean

class EventFilterTypeAdapter :
    BaseQuickAdapter<PBEventFilterBean, BaseViewHolder>(R.layout.item_event_filter_type) {

    override fun convert(holder: BaseViewHolder, item: PBEventFilterBean) {
        // The edge margins depend on this position, so an item that moves between first, middle
        // and last place keeps stale margins until it is bound again.
        val position = holder.bindingAdapterPosition
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // With three items, the left margins are dp_10, dp_5, dp_5 and the right margins are 0, 0,
        // dp_10. A single item takes this branch first, because 0 is also itemCount - 1, so it
        // gets no right margin.
        if (position == 0) {
            layoutParams.leftMargin = ApplicationProxy.application.resources.getDimension(R.dimen.dp_10).toInt()
            layoutParams.rightMargin = 0
        } else if (position == itemCount - 1) {
            layoutParams.leftMargin = ApplicationProxy.application.resources.getDimension(R.dimen.dp_5).toInt()
            layoutParams.rightMargin =
                ApplicationProxy.application.resources.getDimension(R.dimen.dp_10).toInt()
        } else {
            layoutParams.leftMargin = ApplicationProxy.application.resources.getDimension(R.dimen.dp_5).toInt()
            layoutParams.rightMargin = 0
        }
        // Setting the params back makes the view request a new layout, so the changed margins take
        // effect.
        holder.itemView.layoutParams = layoutParams
        val rootLayout = holder.getView<View>(R.id.eventTypeRoot)
        val eventTypeIv = holder.getView<ImageView>(R.id.eventTypeIv)
        val eventTypeNameTv = holder.getView<TextView>(R.id.eventTypeNameTv)
        val eventTypeLockIv = holder.getView<ImageView>(R.id.eventTypeLockIv)
        // Both branches set the background and the text color, so a recycled view never keeps the
        // other state's style.
        if (item.isSelected) {
            rootLayout.setBackgroundResource(R.drawable.event_type_filter_selected)
            eventTypeNameTv.setTextColor(ApplicationProxy.application.resources.getColor(R.color.color_3978FB))
        } else {
            rootLayout.setBackgroundResource(R.drawable.event_type_filter_unselected)
            eventTypeNameTv.setTextColor(ApplicationProxy.application.resources.getColor(R.color.color_333333))
        }
        eventTypeNameTv.text = item.eventName
        eventTypeIv.setImageResource(item.icRes)
        // GONE rather than INVISIBLE, so an unlocked chip reserves no space for the lock icon.
        eventTypeLockIv.visibility = if (item.isLock) View.VISIBLE else View.GONE
    }

}
