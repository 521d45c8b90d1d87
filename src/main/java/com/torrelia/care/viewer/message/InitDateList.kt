/*
 * Builds the date strip adapter from the fragment's date items and the app's isPersiaDate flag.
 * When there are items, it preselects the first day and its month label, then wires up tap
 * handling.
 */
package com.torrelia.care.viewer.message

import com.hm.base.BaseApplication
import app.ui.adapter.DateListAdapter
internal fun MessageFragment.initDateList() {
    // This returns early on a detached fragment, because requireContext would throw there.
    if (!isAdded) return
    dateListAdapter = DateListAdapter(
        requireContext(),
        dateListItems,
        BaseApplication.getInstance().isPersiaDate()
    )
    if (dateListItems != null && dateListItems!!.size > 0) {
        selectDay = dateListItems?.get(0)?.preciseTime
        monthTextTv?.text = getMonthNameOf(dateListItems?.get(0))
    }
    dateListAdapter?.setOnDateClickListener(DateSelectListener(this))
    dateListRv?.adapter = dateListAdapter
}
