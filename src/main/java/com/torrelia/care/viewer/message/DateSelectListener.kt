/*
 * Handles a tap in the date strip. It stores the chosen day on the fragment and updates the month
 * label. It moves the checked mark from the previously checked position to the tapped one, then
 * requests that day's events for the current device. All state lives on the fragment, so
 * lastLabelIndex must hold the previously checked position when a tap arrives.
 */
package com.torrelia.care.viewer.message

import androidx.recyclerview.widget.RecyclerView
import com.torrelia.framwork.bean.DateListItemBean
import device.listener.OnDateClickListener
import app.ui.adapter.DateListAdapter
class DateSelectListener(
    private val fragment: MessageFragment
) : OnDateClickListener<DateListItemBean> {
    override fun onDateClick(position: Int, bean: DateListItemBean) {
        fragment.selectedDateBean = bean
        if (fragment.messageListAdapter.itemCount > 0) {
            fragment.dateListItems?.takeIf { it.size > 0 }?.let { it.last().isDate = true }
        }
        if (fragment.isOpenMenuOf) {
            fragment.openMenu(fragment.menuType, fragment.isOpenMenuOf)
        }
        fragment.selectDay = bean.preciseTime
        fragment.monthTextTv?.text = fragment.getMonthNameOf(bean)
        // Tapping the date that is already checked skips the uncheck/check swap, but events are
        // still reloaded.
        if (position != fragment.lastLabelIndex) {
            fragment.dateListItems?.get(fragment.lastLabelIndex)?.isChecked = false
            fragment.dateListAdapter?.notifyItemChanged(fragment.lastLabelIndex, DateListAdapter.getCheckedPayload())
            if (fragment.centerLayoutManager != null) {
                fragment.centerLayoutManager!!.smoothScrollToPosition(fragment.dateListRv, RecyclerView.State(), position)
            }
            bean.isChecked = true
            fragment.dateListAdapter?.setSelectedDate(bean.preciseTime)
            fragment.dateListAdapter?.notifyItemChanged(position, DateListAdapter.getCheckedPayload())
        }
        // This is recorded after the swap so that the next tap unchecks this position.
        fragment.lastLabelIndex = position
        fragment.isRefreshEvent = false
        fragment.requestEvents(fragment.currentDeviceId)
    }
}
