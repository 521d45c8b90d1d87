/*
 * Drives up to three WheelView pickers from lists of TimeSelectBean and reports each settled
 * choice; the hour wheel is always present, the minute and day wheels only when given. The calls
 * have an order: addTimeItems and setStyle come first, because setupWheels hands the lists and the
 * style to new DayWheelAdapter objects and wheel settings. setTimeCallback must come before the
 * first scroll ends. While a wheel moves, its changing listener re-highlights the centred text;
 * when scrolling finishes, the wheel's current bean is stored and notifyCallback passes a sized
 * label and a result bean to the callback.
 */
package com.torrelia.framwork.manager

import wheel.WheelAdapterBase
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import callback.TimeSelectCallback
import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.framwork.bean.TimeSelectBean
import com.torrelia.framwork.view.TimeSeletView.widget.WheelView
import androidx.core.content.ContextCompat
import listeners.WheelChangeListener
import ui.timewheel.DayWheelAdapter
import app.device3.DensityUtils

class TimeSelectManager(
    context: Context,
    hourView: WheelView,
    minuteView: WheelView?,
    dayView: WheelView?
) {

    private lateinit var context: Context
    /**
     * The three lists only grow, because addTimeItems appends. setupWheels therefore indexes into
     * everything added so far.
     */
    private val dayList = ArrayList<TimeSelectBean>()
    private val hourList = ArrayList<TimeSelectBean>()
    private val minuteList = ArrayList<TimeSelectBean>()
    private var dayWheel: WheelView? = null
    private var hourWheel: WheelView = hourView
    private var minuteWheel: WheelView? = minuteView
    /**
     * Set by setupWheels and by the scroll-finish listeners. Reading one before that, through a
     * getter or notifyCallback, throws UninitializedPropertyAccessException.
     */
    private lateinit var currentHour: TimeSelectBean
    private lateinit var currentMinute: TimeSelectBean
    private lateinit var currentDay: TimeSelectBean

    private var selectedTextSize: Float = 0f

    private var normalTextSize: Float = 0f

    /**
     * Colour resource ids, not ARGB values: highlightSelectedText resolves them with
     * ContextCompat.getColor, which throws Resources.NotFoundException for an id that is not a
     * colour, such as the initial 0.
     */
    private var selectedColor: Int = 0
    private var normalColor: Int = 0

    /**
     * Applied to each wheel only inside setupWheels, so setStyle must be called first; otherwise
     * the wheels get 0 visible items.
     */
    private var cyclic = false
    private var visibleItems = 0
    private lateinit var dayAdapter: DayWheelAdapter
    private lateinit var hourAdapter: DayWheelAdapter
    private lateinit var minuteAdapter: DayWheelAdapter

    /**
     * Must be set before the first scroll finishes, because every scroll-finish listener calls
     * notifyCallback.
     */
    private lateinit var callback: TimeSelectCallback


    init {
        this.context = context
        dayWheel = dayView
    }


    /**
     * Requires currentHour and callback to be initialized; either still unset throws
     * UninitializedPropertyAccessException. Minute and day values are applied only when set.
     */
    private fun notifyCallback() {

        val hour = currentHour.param0
        val minute = if (::currentMinute.isInitialized) currentMinute.param0 else null
        val dayMsg = if (::currentDay.isInitialized) currentDay.param0 else null

        // The time as hour:minute and then the day text, e.g. "20:15 PM", whose last two
        // characters get the span; an unset minute or day is left out.
        val times = buildSizedText(hour + (minute?.let { ":$it" } ?: "") + (dayMsg?.let { " $it" } ?: ""))

        val bean = TimeSelectBean()
        // param0 must hold digits; "08" gives 8, while other text throws NumberFormatException.
        bean.hour = hour.toInt()
        minute?.let { bean.setMorning(it.toInt()) }
        // isMorning is copied from the day bean only when a day is selected; otherwise it keeps
        // TimeSelectBean's default.
        if (dayMsg != null) bean.isMorning = currentDay.isMorning
        callback.onTimeSelected(bean, times)

    }


    private fun buildSizedText(text: String) = SpannableString(text).apply {
        try {


            // The size goes through DensityUtils as 17 dp to pixels and back, and
            // AbsoluteSizeSpan's true flag reads it in dip units.
            val textWidth = DensityUtils.dpToPx(context, 17f)
            val textHeight = DensityUtils.pxToDp(context, textWidth.toFloat())
            // enlarges the last two characters of the text
            setSpan(
                AbsoluteSizeSpan(
                    textHeight, true
                ), text.length - 2, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: IndexOutOfBoundsException) {
            // Text under two characters gives a start of -1. An example is an hour "9" with no
            // minute or day. setSpan then throws, the error is logged, and the text is returned
            // without a span.
            ZJLog.e(
                "concatTextSize",
                "exception e " + e.message
            )
        }
    }

    fun getSelectedDay(): TimeSelectBean = currentDay

    fun getSelectedHour(): TimeSelectBean = currentHour

    fun getSelectedMinute(): TimeSelectBean = currentMinute


    fun addTimeItems(
        hourList: ArrayList<TimeSelectBean>,
        dayList: ArrayList<TimeSelectBean>?,
        minuteList: ArrayList<TimeSelectBean>?
    ): TimeSelectManager {
        // Appends rather than replaces, so calling twice with the same hours doubles the hour
        // wheel's items. A null or empty day or minute list adds nothing, and setupWheels then
        // leaves that wheel unset.
        if (hourList.isNotEmpty()) {
            this.hourList.addAll(hourList)
        }
        if (!dayList.isNullOrEmpty()) {
            this.dayList.addAll(dayList)
        }
        if (!minuteList.isNullOrEmpty()) {
            this.minuteList.addAll(minuteList)
        }
        return this
    }

    private fun highlightSelectedText(
        curriteItemText: String,
        adapter: WheelAdapterBase
    ) {
        // Each view in testViews must be a TextView, or the cast throws ClassCastException.
        // Matching is by text, so all items with the same label are highlighted.
        val list = adapter.testViews
        for (view in list) {
            val itemText = (view as TextView).text.toString()
            if (curriteItemText == itemText) {
                // setTextSize(Float) takes scaled pixels (sp), so the style sizes act as sp here,
                // while the adapters receive them truncated to Int.
                view.setTextSize(selectedTextSize)
                view.setTextColor(
                    ContextCompat.getColor(context, selectedColor)
                )
            } else {
                view.setTextSize(normalTextSize)
                view.setTextColor(ContextCompat.getColor(context, normalColor))
            }
        }
    }

    fun setTimeCallback(callback: TimeSelectCallback) {
        this.callback = callback
    }


    fun setStyle(
        selectedSize: Float,
        normalSize: Float,
        selectedColor: Int,
        normalColor: Int,
        visibleItems: Int = 3,
        cyclic: Boolean = false
    ): TimeSelectManager {

        this.visibleItems = visibleItems
        this.cyclic = cyclic
        this.selectedTextSize = selectedSize
        this.normalTextSize = normalSize
        this.selectedColor = selectedColor
        this.normalColor = normalColor
        return this

    }

    /**
     * Each index must be valid for its accumulated list, or IndexOutOfBoundsException is thrown.
     * minuteIndex and dayIndex are ignored when the matching wheel is null or its list is empty.
     * Listeners are added, not replaced, so a second call leaves two listeners of each kind on
     * every wheel.
     */
    fun setupWheels(hourIndex: Int, minuteIndex: Int, dayIndex: Int): TimeSelectManager {

        if (hourList.isNotEmpty()) {
            currentHour = hourList[hourIndex]
            hourAdapter = DayWheelAdapter(
                context,
                hourList,
                hourIndex,
                selectedTextSize.toInt(),
                normalTextSize.toInt()
            )
            hourWheel.visibleItems = visibleItems
            hourWheel.viewAdapter = hourAdapter
            hourWheel.currentItem = hourIndex
            hourWheel.isCyclic = cyclic
            // Fires while the wheel moves and only restyles the items; currentHour changes only
            // when scrolling finishes.
            hourWheel.addChangingListener { view, _, _ ->
                val item = hourAdapter.getItemText(view.currentItem) as String
                highlightSelectedText(item, hourAdapter)
            }
            hourWheel.addScrollingListener(object :
                WheelChangeListener {
                override fun onScrollingFinished(wheelView: WheelView) {
                    val item = hourAdapter.getItemText(wheelView.currentItem) as String
                    highlightSelectedText(item, hourAdapter)
                    currentHour = hourAdapter.getTimeSelectBean(wheelView.currentItem)
                    // Couples the hour wheel to the day wheel by position. Hour position 12 or
                    // above moves the day wheel to item 2, and lower positions move it to item 1;
                    // position 15 gives item 2 and position 3 gives item 1. Nothing happens when
                    // no day wheel was given.
                    if (wheelView.currentItem >= 12) {
                        dayWheel?.currentItem = 2
                    } else {
                        dayWheel?.currentItem = 1
                    }
                    notifyCallback()
                }

                override fun onScrollingStarted(wheelView: WheelView) {

                }
            })
        }
        // The minute wheel is optional. Without it currentMinute stays unset, and notifyCallback
        // leaves the minute out.
        if (minuteWheel != null) {
            if (minuteList.isNotEmpty()) {
                currentMinute = minuteList[minuteIndex]
                minuteAdapter = DayWheelAdapter(
                    context,
                    minuteList,
                    minuteIndex,
                    selectedTextSize.toInt(),
                    normalTextSize.toInt()
                )
                minuteWheel?.visibleItems = visibleItems
                minuteWheel?.viewAdapter = minuteAdapter
                minuteWheel?.currentItem = minuteIndex
                minuteWheel?.isCyclic = cyclic
                minuteWheel?.addChangingListener { view, _, _ ->
                    val item = minuteAdapter.getItemText(view.currentItem) as String
                    highlightSelectedText(item, minuteAdapter)
                }
                minuteWheel?.addScrollingListener(object :
                    WheelChangeListener {
                    override fun onScrollingFinished(wheelView: WheelView) {
                        val item = minuteAdapter.getItemText(wheelView.currentItem) as String
                        highlightSelectedText(item, minuteAdapter)
                        currentMinute = minuteAdapter.getTimeSelectBean(wheelView.currentItem)
                        notifyCallback()
                    }

                    override fun onScrollingStarted(wheelView: WheelView) {

                    }
                })
            }


        }
        if (dayWheel != null) {
            // dayList is never null, so this only tests for emptiness.
            if (!dayList.isNullOrEmpty()) {
                currentDay = dayList[dayIndex]
                dayAdapter = DayWheelAdapter(
                    context,
                    dayList,
                    dayIndex,
                    selectedTextSize.toInt(),
                    normalTextSize.toInt()
                )
                dayWheel?.visibleItems = visibleItems
                dayWheel?.viewAdapter = dayAdapter
                dayWheel?.currentItem = dayIndex
                dayWheel?.isCyclic = cyclic
                // Unlike the hour and minute wheels, the day wheel updates currentDay while it
                // moves as well as when it settles.
                dayWheel?.addChangingListener { view, _, _ ->
                    val item = dayAdapter.getItemText(view.currentItem) as String
                    highlightSelectedText(item, dayAdapter)

                    currentDay = dayAdapter.getTimeSelectBean(view.currentItem)

                }

                dayWheel?.addScrollingListener(object :
                    WheelChangeListener {
                    override fun onScrollingFinished(wheelView: WheelView) {
                        val item = dayAdapter.getItemText(wheelView.currentItem) as String
                        highlightSelectedText(item, dayAdapter)


                        currentDay = dayAdapter.getTimeSelectBean(wheelView.currentItem)
                        // Only position 1 counts as morning. Any other position, such as 0 or 2,
                        // sets isMorning to false on the bean taken from the adapter.
                        val isMorning = wheelView.currentItem == 1
                        currentDay.isMorning = isMorning
                        notifyCallback()

                    }

                    override fun onScrollingStarted(wheelView: WheelView) {

                    }
                })
            }
        }
        return this

    }


}
