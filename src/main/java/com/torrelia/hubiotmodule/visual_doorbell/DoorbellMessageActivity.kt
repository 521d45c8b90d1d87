/*
 * Shows a doorbell device's event messages for one selected day, with a horizontal strip of dates
 * above the list. onCreate reads the device and group ids, then initVeiw sets up the views and
 * listeners and asks for the days that have events, and initEvent builds the date adapter and
 * makes the first event request. A pull-down moves the selection one day later and a pull-up one
 * day earlier. selectDay and lastLabelIndex are shared by date clicks, the two pull handlers and
 * the date scroll listener, and they must stay in step. Each change of day, and each FormattedItem
 * event on the bus, sends a new request through onGetEventList.
 */
package com.torrelia.hubiotmodule.visual_doorbell

import app.ui.adapter.DateListAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback
import com.evlevio.smarthome.viewer.callback.IEventListCallback
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.hm.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.DateListItemBean
import com.torrelia.framwork.manager.CenterLayoutManager
import com.torrelia.framwork.manager.CloudImageCache
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.view.BatteryView
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.visual_doorbell.activity.DoorbellVideoActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import doorbell.DoorbellMessageAdapter
import callback.ItemClickListener
import device.listener.OnDateClickListener
import data.model.FormattedItem
import app.util3.ActivityLifecycleHelper
import app.util3.DateUtil2
import app.util3.DateUtils3
import ui.calendar2.DoorbellMessageViewModel

class DoorbellMessageActivity : BasicActivity() {
    /**
     * Read from the "deviceId" extra; when it is null or empty, setAllSpecialDay does nothing and
     * onGetEventList only clears events before it returns.
     */
    private var deviceID: String? = null
    private var groupId: String? = null
    private var viewModel: DoorbellMessageViewModel? = null
    private var deviceInfo: DeviceBean? = null

    private var dateListView: RecyclerView? = null
    private lateinit var centerLayoutManager: CenterLayoutManager
    private var message_listview: RecyclerView? = null
    private var dateListAdapter: DateListAdapter? = null
    private var messageListAdapter: DoorbellMessageAdapter? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var titleLayout: View? = null

    /**
     * The view model's own list, and the same list object is handed to DateListAdapter, so
     * changing an item's checked flag here and notifying the adapter updates the strip.
     */
    private var dateList: ArrayList<DateListItemBean>? = null
    /**
     * Index in dateList of the checked date, starting at 0 to match the first selection made in
     * initEvent. The pull-down handler targets one index lower for the next day and the pull-up
     * handler one index higher for the previous day, so later days sit at lower indexes.
     */
    private var lastLabelIndex = 0
    private var titleContent: TextView? = null
    private var rightImg: ImageView? = null//右上角按钮，点击跳设备设置
    private var month_in_tv: TextView? = null
    private var message_content_view: View? = null//消息列表
    private var not_device_message_layout: View? = null
    private var backBtn: View? = null//返回按钮
    private var video_btn_layout: View? = null
    /**
     * A "yyyy-MM-dd" day string used by every event request; it stays empty until initEvent copies
     * it from the first dateList item.
     */
    private var selectDay: String = ""

    private var electricity_percentage: TextView? = null
    private var batteryView: BatteryView? = null
    private var electricityIconIv: ImageView? = null
    private var electricityPercentage: TextView? = null


    /**
     * Days reported by loadSpecialDays; they mark the strip and also decide in onGetEventList
     * whether a day's events are shown.
     */
    private val mSchemeDates: MutableList<DateListItemBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.setStatusBarColor(this, true, com.torrelia.framwork.R.color.color_555555)
        setContentView(true, R.layout.doorbell_message_activity)
        deviceID = intent.getStringExtra("deviceId")
        groupId = intent.getStringExtra("groupId")
        viewModel =
            DoorbellMessageViewModel(BaseApplication.getInstance().isPersiaDate())

        // Read before initVeiw because the settings button listener uses its deviceName.
        deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo
        // initVeiw must run first, since initEvent uses dateList, month_in_tv and dateListView,
        // which initVeiw sets.
        initVeiw()
        initEvent()

        // Any FormattedItem posted on the bus reloads the events for the current selectDay;
        // registerInBus ties the subscription to this activity.
        Bus.observe<FormattedItem>().subscribe {
            onGetEventList()
        }.registerInBus(this)
    }

    private fun initVeiw() {
        dateList = viewModel?.dateList
        dateListView = findViewById<RecyclerView>(R.id.date_list_rv)
        // Opens the settings screen by class name with request code 1000; onActivityResult checks
        // only the result code, not this request code.
        findViewById<View>(R.id.right_btn).setOnClickListener {
            // A missing device name is sent as an empty string.
            val deviceName = if (deviceInfo?.deviceName != null) deviceInfo?.deviceName else ""
            val nextActivity = Class.forName("com.torrelia.care.viewer.setting.NewDeviceSettingActivity")
            val intent = Intent(this, nextActivity)
            intent.putExtra("deviceId", deviceID)
            intent.putExtra("groupId", groupId)
            intent.putExtra("device_name", deviceName)
            startActivityForResult(intent, 1000)
        }
        message_content_view = findViewById(R.id.message_content_view) //消息列表
        message_listview =
            message_content_view?.findViewById<RecyclerView>(R.id.message_listview) //消息列表
        message_listview?.setBackgroundResource(R.color.white)
        viewModel?.bindMessageList(this@DoorbellMessageActivity, message_listview)
        // The refresh layout must be found here, before initRefreshListener attaches its handlers
        // to it.
        smartRefreshLayout = message_content_view?.findViewById(R.id.refreshLayout)
        // With auto load-more off, the previous day is loaded only by an explicit pull-up, not by
        // reaching the end of the list.
        smartRefreshLayout?.setEnableAutoLoadMore(false)
        titleLayout = findViewById(R.id.doorbell_title_layout)
        video_btn_layout = findViewById(R.id.video_btn_layout)
        backBtn = findViewById(R.id.back_btn)
        backBtn?.setOnClickListener { finish() }
        not_device_message_layout =
            findViewById(R.id.not_device_message_layout) //无消息布局
        not_device_message_layout?.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        titleContent = findViewById<TextView>(R.id.title_content)
        month_in_tv = findViewById<TextView>(R.id.month_in_tv)
        electricity_percentage = findViewById<TextView>(R.id.electricity_percentage) //电量

        batteryView = findViewById<BatteryView>(R.id.batteryView) //电池图标
        electricityIconIv = findViewById<ImageView>(R.id.electricity_icon_iv)
        // Same view id as electricity_percentage; setPowerLevelUI writes its text through this
        // field.
        electricityPercentage = findViewById<TextView>(R.id.electricity_percentage)
        setPowerLevelUI()

        rightImg = findViewById<ImageView>(R.id.right_img)//右上角按钮，点击跳设备设置
        titleContent?.text = DeviceManager.getInstance().getDeviceDisplayName(deviceID)
        rightImg?.setImageResource(R.mipmap.doorbell_setting)
        backBtn?.visibility = View.VISIBLE
        rightImg?.visibility = View.VISIBLE
        // Date strip layout manager; date clicks and both pull handlers scroll through it by
        // index.
        centerLayoutManager = CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
        dateListView?.layoutManager = centerLayoutManager
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        message_listview?.layoutManager = layoutManager
        messageListAdapter = DoorbellMessageAdapter(this)
        // Tapping an event opens the timeline screen by class name in cloud mode, starting at the
        // event's createTime.
        messageListAdapter?.setListener(object : ItemClickListener<EventBean> {
            override fun onItemClick(position: Int, item: EventBean) {
                val intent = Intent()
                val cls = Class.forName("com.torrelia.framwork.timeLine.TimerLineActivity")
                intent.setClass(this@DoorbellMessageActivity, cls)
                intent.putExtra("groupId", DeviceManager.getInstance().getCameraGroupId(deviceID))
                intent.putExtra("deviceId", deviceID)
                intent.putExtra(
                    "device_name",
                    DeviceManager.getInstance().getDeviceDisplayName(deviceID)
                )
                intent.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_CLOUD)
                intent.putExtra("given_time", item.createTime)
                intent.putExtra(
                    "isfisheyecamera",
                    DeviceManager.getInstance().isPanoramicLens(deviceID)
                )
                startActivity(intent)
            }
        })
        message_listview?.adapter = messageListAdapter
        initRefreshListener()
        setAllSpecialDay()
    }

    /**
     * Asks the view model for the days that have events and stores each one as a DateListItemBean
     * in mSchemeDates. Each "yyyy-MM-dd" string is split by convertDateFormat into year, month and
     * day and then rebuilt as preciseTime in the same format.
     */
    private fun setAllSpecialDay() {
        if (!TextUtils.isEmpty(deviceID) && viewModel != null) {
            viewModel?.loadSpecialDays(deviceID!!, object : com.evlevio.smarthome.viewer.callback.IEventCalendarCallback {
                override fun onError(errorCode: Int) {
                    ZJLog.d("DoorbellMessageActivity", "request All Special Day errorCode $errorCode")
                }

                override fun onSuccess(dates: MutableList<String>) {
                    // An empty result returns early, so the adapter's marks are left untouched.
                    if(dates.isEmpty()) return
                    for (alarmDate in dates) {
                        val year = DateUtil2.convertDateFormat(alarmDate, "yyyy-MM-dd", "yyyy")
                        val month =
                            DateUtil2.convertDateFormat(alarmDate, "yyyy-MM-dd", "MM").toString()
                        val day = DateUtil2.convertDateFormat(alarmDate, "yyyy-MM-dd", "dd").toString()
                        // year must not be null or the !! throws; a null month or day would become
                        // the text "null" through toString.
                        val preciseTime = "${year!!}-$month-$day"
                        val customCalendarBean = DateListItemBean(year, month, day, preciseTime)
                        mSchemeDates.add(customCalendarBean)
                    }
                    // dateListAdapter is created in initEvent, so this call reaches it only when
                    // the callback runs after that.
                    dateListAdapter?.setSchemeDates(mSchemeDates)//日历标记天
                }
            })
        }
    }

    /**
     * Reads the power level from a new device instance on each call, so onStart shows a fresh
     * value every time the screen comes back. The label fills the battery_reminder_num format with
     * the level and adds "%". Both branches pass the level to batteryView, but only the battery
     * branch forces it visible, while the extra icon shows only when isPowerSupply is true.
     */
    private fun setPowerLevelUI() {
        val camera = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
        val deviceInfo = camera.deviceInfo
        val powerLevel = deviceInfo.powerLevel
        val levelMsg = String.format(getString(R.string.battery_reminder_num), "" + powerLevel)
        electricityPercentage?.text = "$levelMsg%"
        if (deviceInfo.isPowerSupply) { //有线供电
            electricityIconIv?.visibility = View.VISIBLE
            batteryView?.setPower(deviceInfo.powerLevel)
        } else {
            electricityIconIv?.visibility = View.INVISIBLE
            batteryView?.visibility = View.VISIBLE
            batteryView?.setPower(deviceInfo.powerLevel)
        }
    }

    /**
     * Needs initVeiw to have run first. When dateList is null no adapter is set, but
     * onGetEventList still runs, with an empty selectDay.
     */
    private fun initEvent() {
        if (null != dateList) {
            dateListAdapter =
                DateListAdapter(this, dateList!!, BaseApplication.getInstance().isPersiaDate)
            if (dateList!!.isNotEmpty()) {
                val dateListItemBean: DateListItemBean = dateList!!.get(0)
                // The first item becomes the starting day, which matches lastLabelIndex = 0.
                selectDay = dateListItemBean.preciseTime
                month_in_tv?.text = viewModel?.getMonthTitle(dateListItemBean)
            }
            dateListAdapter?.setOnDateClickListener(object : OnDateClickListener<DateListItemBean> {
                override fun onDateClick(position: Int, dateListItemBean: DateListItemBean) {
                    // The empty view is shown at once while the request is pending; onSuccess
                    // hides it again when there are events to show.
                    not_device_message_layout?.visibility = View.VISIBLE
                    selectDay = dateListItemBean.preciseTime
                    // Clicking the date that is already checked skips the re-check and the scroll,
                    // but it still reloads that day.
                    if (position != lastLabelIndex) {
                        (dateList!!)[lastLabelIndex].setChecked(false)
                        dateListAdapter?.notifyItemChanged(
                            lastLabelIndex,
                            DateListAdapter.getCheckedPayload()
                        )
                        centerLayoutManager.smoothScrollToPosition(dateListView, RecyclerView.State(), position)
                        dateListItemBean.setChecked(true)
                        dateListAdapter?.setSelectedDate(dateListItemBean.preciseTime)
                        dateListAdapter?.notifyItemChanged(
                            position,
                            DateListAdapter.getCheckedPayload()
                        )
                    }
                    lastLabelIndex = position
                    onGetEventList()
                }
            })
            dateListView?.setAdapter(dateListAdapter)
        }
        onGetEventList()
        video_btn_layout?.setOnClickListener {
            val intent = Intent(this@DoorbellMessageActivity, DoorbellVideoActivity::class.java)
            intent.putExtra("deviceId", deviceID)
            startActivity(intent)
        }
    }


    /**
     * Finishes a pull-down or pull-up once the strip's scroll settles, using the tag as the
     * direction. "day_before" moves the checked flag one index up (the previous day) and
     * "day_after" one index down. For example, with lastLabelIndex at 3, a pull-up sets
     * "day_before"; when the scroll goes idle, item 3 is unchecked, item 4 is checked and
     * lastLabelIndex becomes 4.
     */
    val dateScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The handlers set the tag in the same posted block that adds this listener, so it is
            // already a String when an idle state arrives.
            val tag = recyclerView.tag as String
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !TextUtils.isEmpty(tag) && tag == "day_before") {
                dateList!![lastLabelIndex].setChecked(false)
                dateListAdapter?.notifyItemChanged(
                    lastLabelIndex,
                    DateListAdapter.getCheckedPayload()
                )
                val position: Int = lastLabelIndex + 1
                dateList!![position].setChecked(true)
                dateListAdapter?.notifyItemChanged(
                    position,
                    DateListAdapter.getCheckedPayload()
                )
                lastLabelIndex = position
                // Resetting the tag means any later idle callback, including one from the listener
                // being added again on a later pull, passes through without moving the selection
                // again.
                recyclerView.tag = ""
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !TextUtils.isEmpty(tag) && tag == "day_after") {
                dateList!![lastLabelIndex].setChecked(false)
                dateListAdapter?.notifyItemChanged(
                    lastLabelIndex,
                    DateListAdapter.getCheckedPayload()
                )
                val position: Int = lastLabelIndex - 1
                dateList!![position].setChecked(true)
                dateListAdapter?.notifyItemChanged(
                    position,
                    DateListAdapter.getCheckedPayload()
                )
                lastLabelIndex = position
                recyclerView.tag = ""
            }
        }
    }

    /**
     * Pull-down moves one day later and pull-up one day earlier, each after a 1000 ms delay. At a
     * boundary the handler reloads the same day, scrolls back to lastLabelIndex and returns
     * without changing selectDay. Otherwise it shifts selectDay, reloads, updates the month title
     * and scrolls one index. The checked flag itself moves later, in dateScrollListener.
     */
    private fun initRefreshListener() {
        // 设置下拉刷新、上拉加载监听
        smartRefreshLayout?.setOnRefreshListener { refreshLayout -> //  往后一天
            refreshLayout.layout.postDelayed({
                ZJLog.i("DoorbellMessageActivity", "setOnRefreshListener, selectDay:$selectDay")
                // today is the upper boundary, because the strip has no later day to step to.
                if (selectDay == viewModel?.today) {
                    ClassicsHeader.REFRESH_HEADER_PULLING =
                        getString(R.string.refresh_header_pulling_today_label)
                    onGetEventList() // 已经到最后一天不允许再往后移
                    centerLayoutManager.smoothScrollToPosition(
                        dateListView,
                        RecyclerView.State(), lastLabelIndex
                    )
                    return@postDelayed
                }
                // For example, the day after the 31st of a month rolls over to the 1st of the
                // next, so the month title is rebuilt from the new string.
                selectDay = DateUtil2.addDaysToString(selectDay, "yyyy-MM-dd", 1)
                onGetEventList()
                // Splits "yyyy-MM-dd" into the three parts that DateListItemBean takes for the
                // month title.
                val days = selectDay.split("-")
                month_in_tv?.setText(
                    viewModel?.getMonthTitle(DateListItemBean(days[0], days[1], days[2]))
                )
                // The pull header label tells the user when the newly reached day is today and no
                // later day is left.
                if (selectDay == viewModel?.today) {
                    ClassicsHeader.REFRESH_HEADER_PULLING =
                        getString(R.string.refresh_header_pulling_today_label)
                } else ClassicsHeader.REFRESH_HEADER_PULLING =
                    getString(R.string.refresh_header_pulling_label)
                // Later days sit at lower indexes, so the next day is one index down.
                val position: Int = lastLabelIndex - 1
                dateListView?.addOnScrollListener(dateScrollListener)
                dateListView?.tag = "day_after"
                centerLayoutManager.smoothScrollToPosition(dateListView, RecyclerView.State(), position)
            }, 1000)
        }

        // 往前一天
        smartRefreshLayout?.setOnLoadMoreListener { _ ->
            smartRefreshLayout?.layout?.postDelayed({
                // The day returned by getDateOffset(-29) is the lower boundary for stepping back.
                if (selectDay == DateUtils3.getDateOffset(-29)) {
                    ClassicsHeader.REFRESH_HEADER_PULLING =
                        getString(R.string.refresh_header_pulling_label)
                    onGetEventList() // 已经到最早一天不允许再往前移
                    centerLayoutManager.smoothScrollToPosition(
                        dateListView,
                        RecyclerView.State(), lastLabelIndex
                    )
                    return@postDelayed
                }
                ClassicsHeader.REFRESH_HEADER_PULLING =
                    getString(R.string.refresh_footer_pulling_label)
                selectDay = DateUtil2.addDaysToString(selectDay, "yyyy-MM-dd", -1)
                ZJLog.i("DoorbellMessageActivity", "setOnLoadMoreListener, selectDay:$selectDay")
                onGetEventList()
                val days = selectDay.split("-")
                month_in_tv?.setText(
                    viewModel?.getMonthTitle(DateListItemBean(days[0], days[1], days[2]))
                )
                dateListView?.tag = "day_before"
                dateListView?.addOnScrollListener(dateScrollListener)
                // Earlier days sit at higher indexes, so the previous day is one index up.
                val position: Int = lastLabelIndex + 1
                centerLayoutManager.smoothScrollToPosition(dateListView, RecyclerView.State(), position)
            }, 1000)
        }
    }

    /**
     * 按创建时间倒序排序
     *
     * @param list
     */
    private fun compareEventList(list: MutableList<EventBean>) { //倒序
        // Sorts by createTime, newest first; for example, times 100, 300, 200 end up as 300, 200,
        // 100.
        list.sortWith { o1: EventBean, o2: EventBean ->
            return@sortWith o2.createTime.compareTo(o1.createTime)
        }
    }

    /**
     * Clears the view model's events, then requests selectDay's events for this device. Both
     * callbacks end the refresh and load-more animations, so a pending pull never stays spinning.
     * On success it filters and sorts the list, then shows either the list or the empty view.
     */
    fun onGetEventList() {
        viewModel?.clearEvents()
        if (TextUtils.isEmpty(deviceID)) {
            return
        }
        if (!TextUtils.isEmpty(deviceID) && viewModel != null) {
            viewModel?.loadEvents(deviceID!!, selectDay, object : IEventListCallback{
                override fun onError(errorCode: Int) {
                    ZJLog.d("DoorbellMessageActivity", "request message list error $errorCode")
                    smartRefreshLayout?.finishRefresh()
                    smartRefreshLayout?.finishLoadMore()
                }

                override fun onSuccess(hasMore: Boolean, list: MutableList<EventBean>?) {
                    // The size logged is the count before filtering.
                    if(!list.isNullOrEmpty()){
                        ZJLog.d("DoorbellMessageActivity", "request message list list = ${list.size}")
                        val it = list.iterator()
                        while (it.hasNext()) {
                            val item = it.next()
                            // Events whose eventId is 3 or 4 are removed through the iterator
                            // before anything is shown.
                            if(item.eventId == 3 || item.eventId == 4){
                                it.remove()
                            }
                        }
                    }
                    smartRefreshLayout?.finishRefresh()
                    smartRefreshLayout?.finishLoadMore()
                    // Builds a bean for selectDay so that contains can test it against
                    // mSchemeDates using DateListItemBean's equality.
                    val calendar = DateListItemBean(selectDay)
                    calendar.setPreciseTime(selectDay)
                    // Events are shown only when the filtered list is non-empty and either no
                    // marked days are loaded or selectDay is one of them. For example, if marks
                    // are loaded and the selected day is not among them, the empty view appears
                    // even when events came back.
                    if (!list.isNullOrEmpty()
                        && (mSchemeDates.isEmpty() || mSchemeDates.contains(calendar))
                    ) {
                        not_device_message_layout?.visibility = View.GONE
                        compareEventList(list)
                        messageListAdapter?.setData(list)
                    } else {
                        // Today's empty message differs from other days'; the check compares the
                        // current date's string with selectDay.
                        if (DateUtils3.getCurrentDate(System.currentTimeMillis()) == selectDay) {
                            not_device_message_layout?.findViewById<TextView>(R.id.none_message_tv)
                                ?.text = getString(R.string.no_event_triggered)
                        } else {
                            not_device_message_layout?.findViewById<TextView>(R.id.none_message_tv)
                                ?.text = getString(R.string.message_no_message_tips)
                        }
                        not_device_message_layout?.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This reads the extra from the returned data, and then passes that same data back as
        // this screen's result.
        if (resultCode == 1) {
            if (data != null) {
                val deviceName = data.getStringExtra("device_name")
                titleContent?.setText(deviceName)
                setResult(1, data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared cloud image cache when this screen is destroyed.
        CloudImageCache.getInstance().clear()
    }

    override fun onStart() {
        super.onStart()
        toggleStatusBarTextColor(true)
        // Refreshes the battery display each time the activity becomes visible, including after
        // returning from settings.
        setPowerLevelUI()
    }
}
