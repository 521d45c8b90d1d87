/*
 * Replaces the date strip adapter's data, and does nothing while the adapter is null.
 */
package com.torrelia.care.viewer.message

import com.torrelia.framwork.bean.DateListItemBean

internal fun MessageFragment.updateDateListAdapter(dateList1: ArrayList<DateListItemBean>) {
    dateListAdapter?.setData(dateList1)
}
