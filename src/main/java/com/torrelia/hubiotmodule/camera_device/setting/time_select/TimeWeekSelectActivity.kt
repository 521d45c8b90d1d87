/*
 * Lets the user pick which weekdays a schedule repeats on, held as a bitmask with one bit per day.
 * onCreate runs initView before initData because initData fills the weeks list the adapter already
 * holds and then notifies it. The incoming mask comes from the "week_select_list_key" int extra
 * and checks the matching days. On save or back, the checked days' bits are ORed together and
 * returned as a string extra under the companion's result code.
 */
package com.torrelia.hubiotmodule.camera_device.setting.time_select

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.MediaShareUtils
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R
import ui.week.TimeWeekAdapter
import com.torrelia.hubiotmodule.camera_device.setting.time_select.model.WeekModel

class TimeWeekSelectActivity : BasicActivity() {

    /**
     * The same list instance is given to the adapter, so rows added in initData appear through the
     * insert notification.
     */
    private val weeks: ArrayList<WeekModel> = arrayListOf()


    private lateinit var mWeekAdapter: TimeWeekAdapter

    private var recyclerWeek: RecyclerView? = null

    // Combines the bit flags of all checked week days
    private fun getCheckWeekDay(): Int {
        // Example: Mon (1), Wed (4) and Sun (64) checked gives 69.
        var checkWeekDay: Int = 0
        for (week in weeks) {
            if (week.isChecked) {
                checkWeekDay = checkWeekDay or week.weekValue
            }
        }
        return checkWeekDay
    }

    private fun initData() {
        // The default 127 is 1+2+4+8+16+32+64, so with no extra every day starts checked.
        val weekDay: Int = intent.getIntExtra("week_select_list_key", 127)
        val week1 = getString(R.string.motion_setting_schedule_mon)
        // weekValue doubles from 1 for Monday to 64 for Sunday, one bit per day.
        weeks.add(WeekModel(1, week1, 1, false))

        val week2 = getString(R.string.motion_setting_schedule_tue)
        weeks.add(WeekModel(2, week2, 2, false))

        val week3 = getString(R.string.motion_setting_schedule_wed)
        weeks.add(WeekModel(3, week3, 4, false))

        val week4 = getString(R.string.motion_setting_schedule_thu)
        weeks.add(WeekModel(4, week4, 8, false))

        val week5 = getString(R.string.motion_setting_schedule_fri)
        weeks.add(WeekModel(5, week5, 16, false))

        val week6 = getString(R.string.motion_setting_schedule_sat)
        weeks.add(WeekModel(6, week6, 32, false))

        val week7 = getString(R.string.motion_setting_schedule_sun)
        weeks.add(WeekModel(7, week7, 64, false))

        for (week in weeks) {
            // The AND is evaluated before the comparison; weekDay 5 checks Monday and Wednesday
            // only.
            if (week.weekValue and weekDay > 0) {
                week.isChecked = true
            }
        }
        // mWeekAdapter is lateinit, so initView must have run before this line.
        mWeekAdapter.notifyItemRangeInserted(0, 7)

    }


    private fun initView() {
        mWeekAdapter = TimeWeekAdapter(weeks)

        recyclerWeek = findViewById(R.id.recycler_week)
        recyclerWeek?.layoutManager = LinearLayoutManager(this)
        recyclerWeek?.adapter = mWeekAdapter

        recyclerWeek?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a 1dp gap under each row.
                outRect.bottom = MediaShareUtils.dpToPxWithContext(baseContext, 1f)
            }
        })
    }

    override fun goBack() {
        super.goBack()
        val intent = Intent()
        // The mask is sent back as a string, though it is read in as an int.
        intent.putExtra("week_select_list_key", getCheckWeekDay().toString())
        setResult(TIME_WEEK_SELECT_RESULT, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.time_week_select_activity)
        setTitleContent(R.string.client_alarm_setting_time_repeat)
        setRightText(R.string.save_btn)
        initView()
        initData()
    }

    override fun rightClick(view: View?) {
        val intent = Intent()
        intent.putExtra("week_select_list_key", getCheckWeekDay().toString())
        setResult(TIME_WEEK_SELECT_RESULT, intent)
        finish()
    }


    companion object {

        /**
         * A var, so setTimeWeekSelectResult changes the code used by every later result.
         */
        private var TIME_WEEK_SELECT_RESULT = 500
        fun getTimeWeekSelectResult(): Int {
            return TIME_WEEK_SELECT_RESULT
        }

        fun setTimeWeekSelectResult(timeSelectResult: Int) {
            TIME_WEEK_SELECT_RESULT = timeSelectResult
        }

    }
}
