/*
 * Shows a bottom dialog with a wheel of WheelDataInfo entries and reports the picked entry to a
 * listener. Entries come from the caller's list or, if that list is empty, are generated as
 * 1..maxLength, each carrying the tag string resource. onCreate builds the wheel from countList
 * and starts it at mSelectIndex. The confirm button reads the wheel position back into that same
 * countList, sends index times multiple to the listener and closes the dialog.
 */
package com.torrelia.care.viewer.dialog

import wheel.ListWheelAdapter
import android.content.Context
import android.view.View
import com.hm.contrarywind.view.WheelView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.utils.WheelViewUtils
import androidx.core.content.ContextCompat
import app.device3.DensityUtils
import wheel.WheelDataInfo

class CountSelectDialog(
    context: Context,
    private var title: String,
    private val mListener: OnClickConfirmListener,
    private val mSelectIndex: Int = 0,
    private val maxLength: Int = 60,
    /**
     * String resource id given to every generated wheel item
     */
    private var tag: Int = R.string.notification_sms_minute_tips,
    private var list: MutableList<WheelDataInfo> = mutableListOf()
) : NormalBottomDialog(context) {

    /**
     * Fixes maxLength at 60 and uses the default tag, so an empty list here yields 60 generated
     * entries.
     */
    constructor(
        content: Context, title: String, selectIndex: Int, list: MutableList<WheelDataInfo>,
        listener: OnClickConfirmListener
    ) : this(content, title, listener, selectIndex, 60, R.string.notification_sms_minute_tips, list)


    companion object {
        private val TIME_SECOND_TYPE = 1
        val timeSecondType: Int
            get() = TIME_SECOND_TYPE
    }

    var SHOW_TYPE = 0

    private val countList = mutableListOf<WheelDataInfo>()

    /**
     * countList gets its own copy of the entries, so items added to the caller's list after
     * construction do not appear on the wheel.
     */
    init {
        if (list.size == 0) {
            //初始化数据源
            initData()
        } else {
            countList.addAll(list)
        }
    }

    private fun initData() {
        // For maxLength 60 this adds entries 1 through 60 in order, so wheel position 0 holds
        // index 1. A maxLength below 1 leaves the wheel empty.
        for (i in 1..maxLength) {
            countList.add(WheelDataInfo(i, tag))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.hm_count_select_dialog
    }

    override fun onCreate() {
        super.onCreate()
        getDialogTitle().text = title
        //确定键
        findViewById<View>(R.id.confirmBtn).setOnClickListener {
            // The selected wheel index maps straight into countList, so the adapter below must be
            // built from this same list. The listener receives index times multiple, not
            // the wheel position; for example, index 5 with multiple 60 gives 300.
            val info = countList[countWheelView.currentItem]
            val repeatSecond: Int = info.index * info.multiple
            mListener.onConfirm(repeatSecond)
            this.dismiss()
        }
        // countWheelView is only assigned here, but the confirm handler reads it only when
        // clicked, which happens after this point.
        countWheelView = findViewById(R.id.countWheelView)
        countWheelView.setIsShowBg(true)
        countWheelView.bgRadius = DensityUtils.dip2px(context, 10f)
        countWheelView.selectItemBgColor = ContextCompat.getColor(context, R.color.theme_color_5)
        WheelViewUtils.applyWheelStyle(countWheelView)
        countWheelView.adapter = ListWheelAdapter(countList)
        // mSelectIndex is a position in countList, so it has to fall between 0 and the list size
        // minus 1.
        countWheelView.setCurrentItem(mSelectIndex)
    }

    /**
     * TIME_SECOND_TYPE selects the minutes string, and any other value selects R.string.empty.
     * Only initData reads tag, and it runs during construction.
     */
    fun setShowType(type: Int) {
        tag = if (type == TIME_SECOND_TYPE) {
            R.string.cruise_interval_minutes
        } else {
            R.string.empty
        }
    }

    private lateinit var countWheelView: WheelView

    interface OnClickConfirmListener {
        fun onConfirm(value: Int)
    }
}
