/*
 * Reads the date item list out of an IntelligentMsgState without changing it.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.framwork.bean.DateListItemBean

internal object DateItemListGetter {

    fun get(state: IntelligentMsgState): List<DateListItemBean> {
        return state.dateItemList
    }
}
