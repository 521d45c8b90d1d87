/*
 * An attach popup that lists the remaining event-type menu entries. The list given to the
 * constructor goes to the adapter in onCreate, which runs after the layout named by
 * getImplLayoutId has been inflated, so the view lookups there succeed.
 */
package com.torrelia.care.viewer.msg.view

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.hm.xpopup.core.AttachPopupView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.msg.EventTypeMenuBean

import msg.adapter.EventTypeAdapter

class RemainEventTypeDialog(
    private val context: Context,
    private val remainEventList: MutableList<EventTypeMenuBean> = ArrayList()
) : AttachPopupView(context) {

    private var remainEventTypeRv: RecyclerView? = null
    private val eventTypeAdapter = EventTypeAdapter()

    private var cancelBtn: TextView? = null
    private var confirmBtn: TextView? = null

    override fun onCreate() {
        super.onCreate()
        remainEventTypeRv = findViewById(R.id.remainEventTypeRv)
        // The Flexbox layout puts items side by side and wraps them onto a new row when the
        // current row runs out of space.
        remainEventTypeRv?.layoutManager = FlexboxLayoutManager(context)
        remainEventTypeRv?.adapter = eventTypeAdapter
        eventTypeAdapter.setNewInstance(remainEventList)

        cancelBtn = findViewById(R.id.remainCancelBtn)
        confirmBtn = findViewById(R.id.remainConfirmBtn)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.intelligent_remain_event_type_dialog
    }
}
