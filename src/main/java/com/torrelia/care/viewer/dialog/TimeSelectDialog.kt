/*
 * Shows a bottom dialog where the user picks a time on an hour wheel and a minute wheel. The
 * constructor fills the lists with 0..23 and 0..59 and stores the starting positions. onCreate
 * binds both wheels to those lists and moves them to the stored positions. Confirm maps each
 * wheel's position back through its list, passes the hour and minute to the listener, then
 * dismisses the dialog.
 */
package com.torrelia.care.viewer.dialog

import android.content.Context
import android.view.View
import com.hm.contrarywind.view.WheelView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.utils.WheelViewUtils
import wheel.ListWheelAdapter

class TimeSelectDialog : NormalBottomDialog {

    val HOUR_TYPE:Int = 1
    val MINUTE_TYPE:Int = 2

    private var title: String = ""

    /**
     * Position in hourList, not an hour value; because the list holds 0..23 in order, index 7
     * shows hour 7.
     */
    private var hourIndex: Int = 0

    private var minuteIndex: Int = 0

    val mListener: OnClickConfirmListener

    private val hourList: MutableList<Int> = mutableListOf()
    private val minuteList:  MutableList<Int> = mutableListOf()

    private lateinit var hourWheelView: WheelView

    private lateinit var minuteWheelView: WheelView

    constructor(context: Context,title:String,mListener:OnClickConfirmListener,hourIndex:Int = 0,minuteIndex:Int = 0):super(context){
        this.title = title
        this.hourIndex = hourIndex
        this.minuteIndex = minuteIndex
        this.mListener = mListener

        for (item in 0..23){
            hourList.add(item)
        }

        for (item in 0..59){
            minuteList.add(item)
        }

    }

    override fun getImplLayoutId(): Int = R.layout.hm_time_select_dialog

    override fun onCreate() {
        super.onCreate()

        dialogTitle.text = title

        // The lambda reads the lateinit wheels only when clicked, after they have been assigned
        // below.
        findViewById<View>(R.id.confirmBtn).setOnClickListener {
            val hour = hourList[hourWheelView.currentItem]
            val minute = minuteList[minuteWheelView.currentItem]
            mListener.onConfirm(hour,minute)
            dismiss()
        }

        findViewById<View>(R.id.dialogCloseIv).setOnClickListener {
            dismiss()
        }

        hourWheelView = findViewById(R.id.hourWheelView)
        minuteWheelView = findViewById(R.id.minuteWheelView)

        WheelViewUtils.applyWheelStyle(hourWheelView)
        hourWheelView.setAdapter(ListWheelAdapter(hourList))
        // Picking another hour resets the minute wheel to its first entry
        hourWheelView.setOnItemSelectedListener{ minuteWheelView.setCurrentItem(0) }
        // The starting position is set only after the adapter exists, so it indexes the 24-entry
        // list.
        hourWheelView.setCurrentItem(hourIndex)

        WheelViewUtils.applyWheelStyle(minuteWheelView)
        minuteWheelView.setAdapter(ListWheelAdapter(minuteList))
        minuteWheelView.setCurrentItem(minuteIndex)

    }

    interface OnClickConfirmListener{
        fun onConfirm(hour:Int,minute:Int)
    }

}
