/*
 * Shows a checklist of event filters in which each checked row gets one of five coloured dots. It
 * keeps two separate sets of colour bookkeeping, one for timeline mode and one for the other mode,
 * and the flag passed to setData picks which set is used. Each set pairs a list of colour indexes
 * in use with a map from row position to colour index. A tap claims the lowest free index and
 * unticking frees it, while setModelColor copies the matching resources onto the bean. Both sets
 * are loaded from the device's SharedPreferences when the adapter is built, and taps are logged so
 * resetTempSelectBean can roll them back.
 */
package com.evlevio.smarthome.viewer.ui.timeline

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 事件选中的颜色
 */
private val selectColors = listOf(
    R.drawable.green_dot, R.drawable.blue_dot, R.drawable.pink_dot, R.drawable.yellew_dot,
    R.drawable.purple_dot
)

/**
 * deviceId is read only by the init block, to choose the preferences file; context is kept for
 * toasts, colours and preferences.
 */
class EventFilterAdapter(private var context: Context, deviceId: String) : RecyclerView.Adapter<EventFilterAdapter.EventFilterHolder>() {

    // Replaced as a whole by setData; outside code can read it but not assign it.
    var data = mutableListOf<EventFilterBean>()
        private set

    /**
     *  是否为时间轴的选择
     */
    private var isTimeLine = false


    /**
     * 用来存储选中过得颜色
     * key:item position
     * value：颜色下标，用来判断是否是相同的颜色
     */
    var selectIndexMaps = mutableMapOf<Int, Int>()

    /**
     * 已使用的颜色下标
     */
    var selectIndexs = mutableListOf<Int>()



    /**
     * 用来存储选中过得颜色
     * key:item position
     * value：颜色下标，用来判断是否是相同的颜色
     */
    var timeLineSelectIndexMaps = mutableMapOf<Int, Int>()

    /**
     * 已使用的颜色下标
     */
    var timeLineSelectIndexs = mutableListOf<Int>()

    // Changing isTimeLine switches the colour set that every later bind, tap and reset uses.
    // Neither set is cleared, so positions keep the colours already claimed in that set.
    @SuppressLint("NotifyDataSetChanged")
    fun setData(isTimeLine: Boolean, list: MutableList<EventFilterBean>) {
        this.isTimeLine = isTimeLine
        this.data = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size
    // For checked rows, binding only reads the stored colour, because isRefresh is true. Unchecked
    // rows drop any colour still recorded for their position, so a rebind also clears entries left
    // over from earlier data.
    override fun onBindViewHolder(holder: EventFilterHolder, position: Int) {
        val bean = data[position]

        if (context != null) {
            holder.event_name.text = bean.eventName
            holder.event_checkbox.isChecked = bean.isChecked
        }
        if (bean.isChecked) {
            refrenshSelectColor(bean,holder, true, position)
        } else {
            holder.view.setBackgroundResource(0)
            holder.view.visibility = View.INVISIBLE
            if (isTimeLine){
                removeTimeLineSelect(position)
            }else{
                removeSelect(position)
            }
        }
        holder.itemView.setOnClickListener {
            bean.isChecked = !bean.isChecked
            // The tap has already flipped isChecked, and the cap is checked against the active map
            // before the new tick is counted. When five entries exist, a sixth tick is refused,
            // but unticking still goes through.
            val isMostSelected = if (isTimeLine) {
                timeLineSelectIndexMaps.size == 5
            } else {
                selectIndexMaps.size == 5
            }
            // The toggle is undone here, so the bean stays unchecked and is not added to
            // tempSelectList.
            if (isMostSelected && bean.isChecked) {
                bean.isChecked = false
                Toast.makeText(context, R.string.prompt_most_5_event, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else {
                // Passing isRefresh false lets the refresh claim a new colour when ticking, or
                // free the old one when unticking.
                refrenshSelectColor(bean,holder, false, position)
                // Keeps the checkbox in step with the flipped bean, since the click lands on the
                // whole row.
                holder.event_checkbox.isChecked = bean.isChecked
            }

            // Every accepted tap records the bean, so a bean tapped twice appears twice.
            // resetTempSelectBean flips isChecked once per entry, so an even number of taps
            // cancels out. The list is never cleared here.
            tempSelectList.add(bean)

        }


    }

    private fun refrenshSelectColor(bean: EventFilterBean, holder: EventFilterHolder, isRefresh: Boolean, position: Int) {
        if (isTimeLine){
            timelineRefrensh(bean,holder,isRefresh,position)
        }else{
            notTimeLineRefrensh(bean,holder,isRefresh,position)
        }
    }

    private fun notTimeLineRefrensh(bean: EventFilterBean, holder: EventFilterHolder, isRefresh: Boolean, position: Int) {
        if (bean.isChecked) {

            // On rebinds the stored index is reused, so a row keeps its colour while scrolling;
            // only taps assign a new one.
            if (! isRefresh){
                val unSelectColorIndex = getUnSelectColorIndex()
                if (!selectIndexs.contains(unSelectColorIndex)){
                    selectIndexs.add(unSelectColorIndex)
                    selectIndexMaps[position] = unSelectColorIndex
                    setModelColor(bean,unSelectColorIndex)
                }
            }

            // The position must have a map entry by this point, because getValue throws
            // NoSuchElementException when the key is missing.
            holder.view.setBackgroundResource(selectColors[selectIndexMaps.getValue(position)])
            holder.view.visibility = View.VISIBLE
        } else {
            holder.view.setBackgroundResource(0)
            holder.view.visibility = View.INVISIBLE
            removeSelect(position)
        }
    }

    // Same steps as notTimeLineRefrensh, applied to the timeline list and map.
    private fun timelineRefrensh(bean: EventFilterBean, holder: EventFilterHolder, isRefresh: Boolean, position: Int) {
        if (bean.isChecked) {

            if (! isRefresh){
                val unSelectColorIndex = getTimeLineUnSelectColorIndex()
                if (!timeLineSelectIndexs.contains(unSelectColorIndex)){
                    timeLineSelectIndexs.add(unSelectColorIndex)
                    timeLineSelectIndexMaps[position] = unSelectColorIndex
                    setModelColor(bean,unSelectColorIndex)
                }
            }

            holder.view.setBackgroundResource(selectColors[timeLineSelectIndexMaps.getValue(position)])
            holder.view.visibility = View.VISIBLE
        } else {
            holder.view.setBackgroundResource(0)
            holder.view.visibility = View.INVISIBLE
            removeTimeLineSelect(position)
        }
    }


    /**
     * 非时间轴获取已选颜色未使用的颜色位置
     */
    private fun getUnSelectColorIndex(): Int {
        // Sorting in place and then counting up gives the smallest non-negative index not in use.
        // Example: [3,0,1] sorts to [0,1,3]; i steps 0→1→2, and 3 does not match 2, so 2 is
        // returned. An empty list gives 0, and duplicates are stepped over: [0,0,1] gives 2.
        selectIndexs.sort()
        var i = 0
        for (number in selectIndexs) {
            if (number == i) {
                i++
            }
        }

        return i
    }

    /**
     * 时间轴获取已选颜色未使用的颜色位置
     */
    private fun getTimeLineUnSelectColorIndex(): Int {
        // Same search as getUnSelectColorIndex, over the timeline list, and it also reorders that
        // list in place.
        timeLineSelectIndexs.sort()
        var i = 0
        for (number in timeLineSelectIndexs) {
            if (number == i) {
                i++
            }
        }
        return i;
    }

    // Indexes 0 to 4 follow the order of selectColors, so the bean's dot drawable matches the dot
    // drawn in the row. Any other index leaves the bean unchanged.
    private fun setModelColor(bean:EventFilterBean,colorIndex: Int){
       when(colorIndex){
           0->{
               bean.colorRes = R.drawable.green_dot
               bean.selectEventBGRes = R.drawable.motion_filter_bg
               bean.selectTextColorRes = ContextCompat.getColor(context!!, R.color.color_82D754)
               bean.selectCloseImgRes = R.drawable.hm_motion_close
               bean.timeLineColorRes = ContextCompat.getColor(context!!, R.color.color_15_82D754)
           }
           1->{
               bean.colorRes = R.drawable.blue_dot
               bean.selectEventBGRes = R.drawable.human_filter_bg
               bean.selectTextColorRes = ContextCompat.getColor(context!!, R.color.color_6B96F6)
               bean.selectCloseImgRes = R.drawable.hm_human_close
               bean.timeLineColorRes = ContextCompat.getColor(context!!, R.color.color_266B96F6)
           }
           2->{
               bean.colorRes = R.drawable.pink_dot
               bean.selectEventBGRes = R.drawable.face_filter_bg
               bean.selectTextColorRes = ContextCompat.getColor(context!!, R.color.color_EB6394)
               bean.selectCloseImgRes = R.drawable.hm_face_close
               bean.timeLineColorRes = ContextCompat.getColor(context!!, R.color.color_15_EB6394)
           }
           3->{
               bean.colorRes = R.drawable.yellew_dot
               bean.selectEventBGRes = R.drawable.yellew_filter_bg
               bean.selectTextColorRes = ContextCompat.getColor(context!!, R.color.color_FFA865)
               bean.selectCloseImgRes = R.drawable.hm_yellow_close_icon
               bean.timeLineColorRes = ContextCompat.getColor(context!!, R.color.color_26EB6394)
           }
           4 -> {
               bean.colorRes = R.drawable.purple_dot
               bean.selectEventBGRes = R.drawable.purple_filter_bg
               bean.selectTextColorRes = ContextCompat.getColor(context!!, R.color.color_BF50E0)
               bean.selectCloseImgRes = R.drawable.hm_purple_close_icon
               bean.timeLineColorRes = ContextCompat.getColor(context!!, R.color.color_26BF50E0)
           }
       }
    }

    // Frees the colour recorded for a position. The index is removed once from the in-use list by
    // value, not by slot, and then the position key is dropped; a position with no entry is
    // ignored.
    private fun removeSelect(position: Int) {
        if (selectIndexMaps.contains(position)){
            val intValue = selectIndexMaps.getValue(position)
            if (intValue >= 0){
                selectIndexs.remove(intValue)
            }
            selectIndexMaps.remove(position)
        }
    }

    // Timeline counterpart of removeSelect, working on the timeline list and map.
    private fun removeTimeLineSelect(position: Int) {
        if (timeLineSelectIndexMaps.contains(position)){
            val intValue = timeLineSelectIndexMaps.getValue(position)
            if (intValue >= 0){
                timeLineSelectIndexs.remove(intValue)
            }
            timeLineSelectIndexMaps.remove(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventFilterHolder {
        val item =
            LayoutInflater.from(parent.context).inflate(R.layout.event_filter_item_layout, parent, false)
        // The row is inflated with attachToRoot false, because the RecyclerView adds it to the
        // parent itself.
        return EventFilterHolder(item)
    }


     // Holds the checkbox, the name label and the dot view, each looked up once per inflated row.
     class EventFilterHolder(item: View) : RecyclerView.ViewHolder(item) {
        var event_checkbox = item.findViewById<CheckBox>(R.id.event_checkbox)
        var event_name = item.findViewById<AppCompatTextView>(R.id.event_name)
        var view = item.findViewById<View>(R.id.view)
    }

    // Beans from accepted taps in tap order, read in reverse by resetTempSelectBean.
    val tempSelectList = mutableListOf<EventFilterBean>()

    // Undoes the taps recorded since the list was filled by inverting isChecked for each entry.
    // Colour entries are freed or claimed again to match, working from the newest tap back.
    fun resetTempSelectBean(){
        // Walking newest first means each step undoes the most recent tap that still stands, so
        // colour claims and releases happen in the opposite order to the taps.
        for (bean in tempSelectList.asReversed()) {
            bean.isChecked = !bean.isChecked
            // Matching by identity, not equality, maps only the exact instance that was tapped
            // back to its row; beans no longer in data are skipped.
            val position = data.indexOfFirst { it === bean }
            if (position < 0) continue
            if (bean.isChecked) {
                claimSelectColor(bean, position)
            } else if (isTimeLine) {
                removeTimeLineSelect(position)
            } else {
                removeSelect(position)
            }
        }
    }

    // Gives a re-ticked row a colour in the active mode. A position that already has a colour
    // keeps it; otherwise the lowest free index is claimed and applied as a tap would, but without
    // the five-entry cap.
    private fun claimSelectColor(bean: EventFilterBean, position: Int) {
        val indexs = if (isTimeLine) timeLineSelectIndexs else selectIndexs
        val maps = if (isTimeLine) timeLineSelectIndexMaps else selectIndexMaps
        if (maps.containsKey(position)) return
        val colorIndex = if (isTimeLine) getTimeLineUnSelectColorIndex() else getUnSelectColorIndex()
        indexs.add(colorIndex)
        maps[position] = colorIndex
        setModelColor(bean, colorIndex)
    }

    // Reads the list of in-use colour indexes, stored as JSON in the preferences file named for
    // the device. In timeline mode the key gets the suffix isTimeLine, and a missing or empty
    // value gives an empty list.
    private fun getSelectIndexList(deviceId: String, isTimeLine: Boolean): MutableList<Int> {
        val sharedPreferences = context.getSharedPreferences("check_info_${deviceId}", Context.MODE_PRIVATE)
        val string = sharedPreferences.getString("select_filter_index" + if (isTimeLine) "isTimeLine" else "", "")

        return if (!TextUtils.isEmpty(string)){
            Gson().fromJson(string,object: TypeToken<MutableList<Int>>(){}.type)
        }else{
            mutableListOf()
        }
    }

    // Reads the position-to-colour map as JSON under the select_filter_color key, with the same
    // file and suffix rules as getSelectIndexList.
    private fun getSelectColorList(deviceId: String, isTimeLine: Boolean): MutableMap<Int, Int> {
        val sharedPreferences = context.getSharedPreferences("check_info_${deviceId}", Context.MODE_PRIVATE)
        val string = sharedPreferences.getString("select_filter_color" + if (isTimeLine) "isTimeLine" else "", "")

        return if (!TextUtils.isEmpty(string)){
            Gson().fromJson(string,object: TypeToken<MutableMap<Int,Int>>(){}.type)
        }else{
            mutableMapOf()
        }
    }

    // This block comes after all property initialisers, so the lists and maps already exist when
    // the stored values are added. Both modes are loaded here, whatever mode setData is later
    // given.
    init {
        selectIndexs.addAll(getSelectIndexList(deviceId, false))
        timeLineSelectIndexs.addAll(getSelectIndexList(deviceId, true))
        selectIndexMaps.putAll(getSelectColorList(deviceId, false))
        timeLineSelectIndexMaps.putAll(getSelectColorList(deviceId, true))
    }

}
