/*
 * A bottom-anchored, full-width dialog that lets the user toggle event filter items shown in a
 * wrapping flex grid. setFilterEventTypeData fills the dialog's list and a snapshot of each item's
 * eventId and isSelected state, and it can be called before or after onCreate. Clicking an item
 * flips its selection, unless the item is locked, in which case the listener's onLockItemClick
 * gets its eventId. On confirm, the listener receives the edited list only if a selection differs
 * from the snapshot, and the dialog closes either way.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.playback.data.OnFilterEventTypeListener
import com.evlevio.smarthome.viewer.ui.playback.data.PBEventFilterBean
import com.evlevio.smarthome.viewer.ui.playback.ui.adapter.EventFilterTypeAdapter
import com.google.android.flexbox.FlexboxLayoutManager

class FilterEventTypeDialog(
    context: Context,
    private val onFilterEventTypeListener: OnFilterEventTypeListener
) : Dialog(context, R.style.FullWidthBottomDialog) {

    private lateinit var filterEventTypeRv: RecyclerView
    private lateinit var filterDialogConfirmBtn: TextView
    private lateinit var filterCloseBtn: ImageView
    private lateinit var filterEventTypeAdapter: EventFilterTypeAdapter

    /**
     * The adapter is lateinit and only exists after initView, so this flag is set after initView
     * to gate adapter refreshes from setFilterEventTypeData.
     */
    private var isCreated = false

    private val eventFilterList = mutableListOf<PBEventFilterBean>()
    // Selection state as it was when the data was set, used to detect changes on confirm
    private val recordEventTypeList = mutableListOf<Pair<Int, Boolean>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.pb_filter_event_type_layout)
        window?.apply {
            setWindowAnimations(android.R.style.Animation_Dialog)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        initView()
        isCreated = true
    }

    fun setFilterEventTypeData(eventFilterList: MutableList<PBEventFilterBean>) {
        this.eventFilterList.clear()
        this.recordEventTypeList.clear()
        // Items and snapshot pairs are appended in the same order, because checkHasChanged
        // compares them by index.
        eventFilterList.forEach {
            this.eventFilterList.add(it.copy())
            this.recordEventTypeList.add(Pair(it.eventId, it.isSelected))
        }
        // Before onCreate nothing is pushed to the adapter, since initView later hands it the
        // already filled eventFilterList.
        if (isCreated) {
            filterEventTypeAdapter.setNewInstance(this.eventFilterList)
            filterEventTypeAdapter.notifyDataSetChanged()
        }
    }

    private fun initView() {
        filterCloseBtn = findViewById(R.id.filterCloseBtn)
        filterCloseBtn.setOnClickListener {
            dismiss()
        }

        filterEventTypeRv = findViewById(R.id.filterEventTypeRv)
        filterEventTypeRv.layoutManager = FlexboxLayoutManager(context)
        filterEventTypeAdapter = EventFilterTypeAdapter()
        // Clicks on unlocked items change eventFilterList in place, and that same list is what the
        // confirm button sends to the listener.
        filterEventTypeAdapter.setOnItemClickListener { _, _, position ->
            if (eventFilterList[position].isLock) {
                onFilterEventTypeListener.onLockItemClick(eventFilterList[position].eventId)
            } else {
                eventFilterList[position].isSelected = !eventFilterList[position].isSelected
                filterEventTypeAdapter.notifyItemChanged(position)
            }
        }
        filterEventTypeRv.adapter = filterEventTypeAdapter
        filterEventTypeAdapter.setNewInstance(eventFilterList)
        filterDialogConfirmBtn = findViewById(R.id.filterDialogConfirmBtn)
        filterDialogConfirmBtn.setOnClickListener {
            // The listener is skipped when nothing changed, but dismiss runs in both cases.
            if (checkHasChanged()) {
                onFilterEventTypeListener.filterEventType(eventFilterList)
            }
            dismiss()
        }
    }

    /**
     * Works by position and compares only isSelected, not eventId. For example, with snapshot
     * [(1,true),(2,false)], toggling the second item gives true, and toggling it back gives false.
     */
    private fun checkHasChanged(): Boolean {
        // When both lists are empty the sizes match and the result is false; any size mismatch
        // returns true.
        if (eventFilterList.isEmpty() || eventFilterList.size != recordEventTypeList.size) {
            return eventFilterList.size != recordEventTypeList.size
        }
        eventFilterList.forEachIndexed { index, pbEventFilterBean ->
            if (pbEventFilterBean.isSelected != recordEventTypeList[index].second) {
                return true
            }
        }
        return false
    }
}
