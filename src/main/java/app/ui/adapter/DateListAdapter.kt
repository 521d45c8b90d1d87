/*
 * Shows a list of dates as checkable day cells, highlighting the checked day and putting an
 * indicator on days passed to setSchemeDates. The checked state lives in two places: each bean's
 * isChecked flag and the adapter's selectedPreciseTime string. When the string is set, a full bind
 * derives isChecked from it; otherwise the bean's own flag stands. selectDate updates both and
 * rebinds every row, while setSelectedDate only records the string. The checked payload path
 * refreshes one row and copies a checked bean's preciseTime back into the string. Clicks are only
 * passed to the listener, with the position and the bean.
 */
package app.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util3.DateUtil2
import com.hm.base.BaseApplication
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.DateListItemBean
import device.listener.OnDateClickListener
import java.util.Date

/**
 * 日期列表的adapter，显示选中的日期，并标记有数据的日期
 *
 */
open class DateListAdapter(
    var context: Context,
    var dates: List<DateListItemBean>?,
    var usePersianDate: Boolean
) : RecyclerView.Adapter<DateListAdapter.DateViewHolder>() {
    private var dateListener: OnDateClickListener<DateListItemBean>? = null
    /**
     * Dates that get the indicator. Only setSchemeDates fills this list, and it is matched with
     * contains, so the equality of DateListItemBean decides which beans match.
     */
    private var selectedDates: MutableList<DateListItemBean> = ArrayList()

    /**
     * When not empty, this overrides each bean's isChecked during a full bind: only the bean whose
     * preciseTime equals it is checked.
     */
    private var selectedPreciseTime: String? = null;
    /**
     * Formatted once at construction, so isToday keeps comparing against that day. preciseTime
     * must use the same yyyy-MM-dd form for today to match.
     */
    private val today: String = DateUtil2.formatDate("yyyy-MM-dd", Date())


    override fun getItemCount(): Int {
        return if (dates != null) dates!!.size else 0
    }

    /**
     * Empties the marked dates, not the checked one, and rebinds every row, so all indicators
     * hide.
     */
    fun clearSelection() {
        selectedDates.clear()
        notifyDataSetChanged()
    }

    init {
        dates?.let {
            it.reversed()
        }
    }

    /**
     * Returns the recorded time if there is one. Otherwise it returns the first bean's
     * preciseTime, or today's string when the list is empty. The inner return leaves the function
     * directly, so the trailing today is reached only when dates is null.
     */
    fun getSelectedDate(): String {
        return if (TextUtils.isEmpty(selectedPreciseTime)) {
            dates?.let {
                return if (it.isNotEmpty()) {
                    it[0].preciseTime
                } else today
            }
            today
        } else {
            selectedPreciseTime!!
        }
    }

    /**
     * Null when dates is null or the position is at or past the end; for example, size 3 and
     * position 3 gives null.
     */
    fun getDateAt(position: Int): DateListItemBean? {
        val size = if (null == dates) 0 else dates!!.size
        return if (size > position) dates!![position] else null
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        dates?.let {
            val date = it[position]

            holder.itemView.tag = date
            //是否是今天的日期
            val isToday = date.preciseTime == today
            // One leading zero is dropped: "05" becomes "5", while "10" is kept as is.
            var dateStr =
                if (usePersianDate) date.persianDate.dayOfMonth.toString() else date.itemDay
            if (dateStr.startsWith("0")) {
                dateStr = dateStr.replaceFirst("0", "")
            }
            holder.dateBox.text = dateStr

            //是否选择
            date.isDate = selectedDates.isNotEmpty() && selectedDates.contains(date)
            // With no recorded time the bean keeps its own flag. Otherwise only beans whose
            // preciseTime equals the recorded time are checked, and the result is written back to
            // the bean.
            date.isChecked = if (TextUtils.isEmpty(selectedPreciseTime)) {
                date.isChecked
            } else {
                selectedPreciseTime == date.preciseTime
            };
            holder.dateBox.isChecked = date.isChecked
            // The indicator shows only on marked dates that are not checked. INVISIBLE keeps its
            // space reserved so the cell layout does not shift.
            if (date.isDate && !date.isChecked) {
                holder.indicator.visibility = View.VISIBLE
            } else {
                holder.indicator.visibility = View.INVISIBLE
            }
            //今天文本颜色显示处理
            if (isToday && holder.dateBox.isChecked) {
                // Text is white on any checked cell, theme color on today when unchecked, and
                // color_666666 on other unchecked days.
                holder.dateBox.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else if (isToday && !holder.dateBox.isChecked) {
                holder.dateBox.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            } else { // 非今天的情况另外处理
                if (holder.dateBox.isChecked) {
                    holder.dateBox.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else if (!holder.dateBox.isChecked) {
                    holder.dateBox.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                }
            }
            // This only reports the click. The check mark moves only if the listener calls
            // selectDate or notifies with the checked payload. The position is the one captured at
            // this bind.
            holder.itemView.setOnClickListener {
                dateListener?.onDateClick(position, date)
            }
        }

    }

    override fun onBindViewHolder(
        holder: DateViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Empty payloads fall back to a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is inspected, and only the checked payload is handled; any
            // other non-empty payload leaves the row unchanged. Unlike a full bind, isChecked is
            // read from the bean as is, not from selectedPreciseTime.
            if (payloads[0] is Int && payloads[0] as Int == getCheckedPayload()) {
                val date = dates!![position]
                holder.dateBox.isChecked = date.isChecked
                //是否是今天的日期
                val isToday = date.preciseTime == today
                if (isToday && holder.dateBox.isChecked) {
                    holder.dateBox.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else if (isToday && !holder.dateBox.isChecked) {
                    holder.dateBox.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                } else { // 非今天的情况另外处理
                    if (holder.dateBox.isChecked) {
                        holder.dateBox.setTextColor(ContextCompat.getColor(context, R.color.white))
                    } else if (!holder.dateBox.isChecked) {
                        holder.dateBox.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                    }
                }
                // A bean that is checked when refreshed this way becomes the recorded time, so
                // later full binds keep it checked.
                if (date.isChecked) {
                    // 记录当前选中的日期
                    selectedPreciseTime = date.preciseTime
                }

                //是否选择
                date.isDate = selectedDates.isNotEmpty() && selectedDates.contains(date)
                if (date.isDate && !date.isChecked) {
                    holder.indicator.visibility = View.VISIBLE
                } else {
                    holder.indicator.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Inflates from the application context rather than the parent's, so the layout takes the
     * application theme.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val view = LayoutInflater.from(BaseApplication.getInstance())
            .inflate(R.layout.message_date_list_item, parent, false)
        //创建并返回ViewHolder
        return DateViewHolder(view)
    }

    fun setOnDateClickListener(listener: OnDateClickListener<DateListItemBean>) {
        dateListener = listener
    }

    /**
     * Replaces the marked dates with the contents of the given list and rebinds every row.
     */
    fun setSchemeDates(mSchemeDates: List<DateListItemBean>) {
        selectedDates.clear()
        selectedDates.addAll(mSchemeDates)
        notifyDataSetChanged()
    }

    // 设置选中某个日期
    fun selectDate(itemText: String) {
        // Sets both the recorded time and every bean's flag, so full binds and payload binds agree
        // on the checked day.
        selectedPreciseTime = itemText;
        dates?.forEach {
            it.isChecked = it.preciseTime == itemText;
        }
        notifyDataSetChanged();
    }

    // 预设选中的日期记录
    fun setSelectedDate(itemText: String) {
        // Only records the time. Rows pick it up at their next full bind, since no notify call is
        // made here.
        selectedPreciseTime = itemText;
    }

    fun setData(data: List<DateListItemBean>) {
        // Swaps the list without notifying. The caller must notify for the rows to show the new
        // data.
        dates = data
    }

    class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //自定义布局中的控件
        var dateBox: CheckBox = itemView.findViewById(R.id.date_box)
        var indicator: ImageView = itemView.findViewById(R.id.date_data_indicator)
    }

    /**
     * BottomListAdapter also passes the checked payload value, and its payload bind reacts to any
     * non-empty payload.
     */
    companion object {
        private const val CHECKED_PAYLOAD = 101
        private const val DATE_PAYLOAD = 102
        fun getDatePayload(): Int {
            return DATE_PAYLOAD
        }

        fun getCheckedPayload(): Int {
            return CHECKED_PAYLOAD
        }
    }
}
