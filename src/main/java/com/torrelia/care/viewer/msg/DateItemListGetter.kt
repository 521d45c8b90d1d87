package com.torrelia.care.viewer.msg

internal object DateItemListGetter {

    /**
     * Returns the list stored on the state, with no copy or filtering.
     */
    fun get(state: MessageUiState): List<DateItemBean> {
        return state.dateItemList
    }
}
