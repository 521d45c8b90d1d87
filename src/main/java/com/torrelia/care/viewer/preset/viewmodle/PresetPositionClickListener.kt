/*
 * Forwards every click to PresetPositionViewModle.handleWatchPosClick, passing the clicked view
 * along with the view model, activity, text view and the mutable flag and index holders given at
 * construction, so the caller shares that state with the handler.
 */
package com.torrelia.care.viewer.preset.viewmodle

import android.app.Activity
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

class PresetPositionClickListener(
    private val viewModel: PresetPositionViewModle,
    private val activity: Activity,
    private val flag: Ref.BooleanRef,
    private val index: Ref.IntRef,
    private val textView: TextView,
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        PresetPositionViewModle.handleWatchPosClick(
            viewModel,
            activity,
            flag,
            index,
            textView,
            view
        )
    }
}
