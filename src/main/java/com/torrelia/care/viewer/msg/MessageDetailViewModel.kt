/*
 * Drives an event-message screen for a device. It builds a device list, loads each day's events
 * for the selected device into allEventMap, and flattens that map into rows: day headers, hour
 * headers and event rows, filtered by the selected event types. UI actions enter through
 * dispatchAction, which routes them to private handlers that mostly run in viewModelScope on
 * background dispatchers and report results through sendEvent. allEventMap, allDatePosition,
 * selectedEventTypeList and currEventMenuList are shared state: switchDevice and
 * refreshCurrDeviceMessage fill the map, and the filter flows read it and rebuild allDatePosition.
 * The menu handlers change the selection the filters use, and changeRemainEventType(true) must run
 * before saveRemainEventType or changeRemainEventType(false) for them to have a snapshot to
 * compare or restore.
 */
package com.torrelia.care.viewer.msg

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.ui.playback.data.handleStringToHMS
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.model.MainViewModel
import com.torrelia.care.viewer.utils.MessageFragmentExt
import com.torrelia.custommodule.model.PageFunctionModel
import com.torrelia.framwork.baseflow.BaseFlowViewModel
import com.torrelia.framwork.bean.DateListItemBean
import com.torrelia.framwork.manager.AdvertisingManager
import app.config2.AssetJsonLoader
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.model.defaults.SdkLogger
import app.util3.DateUtil2
import app.util3.DateUtils3

/**
 * Starts from a fresh IntelligentMsgState, receives MessageAction values from the UI and emits
 * MessageEvent values back.
 */
class MessageDetailViewModel :
    BaseFlowViewModel<IntelligentMsgState, MessageEvent, MessageAction>(
        IntelligentMsgState(),
    ) {
    /**
     * Read once from the app's assets at construction; canShowCloudError uses its
     * me.isCloudStorage flag.
     */
    val functionModel: PageFunctionModel =
        AssetJsonLoader.loadPageFunctionModel(BaseApplication.getInstance())

    /**
     * Filled by initDeviceList: plain devices are kept, NVR and AI box parents are replaced by one
     * entry per channel, and gateways are dropped.
     */
    val deviceList: MutableList<Device> = mutableListOf()

    /**
     * Event types the filter flows accept; when it contains getAllEventType(), no type filtering
     * is applied.
     */
    var selectedEventTypeList: MutableList<SelectEventType> =
        allEventTypes

    /**
     * 当前的设备类型菜单列表，不同设备类型显示的事件类型不同，所以需要记录当前
     **/
    private var currEventMenuList: MutableList<EventTypeMenuBean> = deviceTypeFilters

    /**
     * Date key to that day's events. It is rebuilt as a copy sorted by descending key string, so
     * its iteration order decides the order of days in the flattened list.
     */
    val allEventMap: MutableMap<String, List<EventBean>> = mutableMapOf()
    /**
     * For each date, the first and last index (inclusive) of that day's rows in the last list a
     * filter emitted, plus how many event rows it kept; cleared at the start of every filter run.
     */
    val allDatePosition: MutableMap<String, IndexAndEventCount> = mutableMapOf()

    /**打开筛选时备份的已选事件类型，关闭时用于恢复**/
    private var tempSelectedEventTypeList: MutableList<SelectEventType> = mutableListOf()

    /**打开筛选时备份的事件类型菜单，关闭时用于恢复**/
    private var tempEventMenuList: MutableList<EventTypeMenuBean> = mutableListOf()
    /**
     * Holds the latest loadVideoSlice job so a new request can cancel one still running.
     */
    private var loadDeviceVideoSliceJob: Job? = null

    /**
     * Cancels a still-active earlier job before launching the new one. onCompleted runs on
     * Dispatchers.Default, not the main thread, so any UI work in it has to switch threads.
     */
    private fun loadVideoSlice(deviceId: String, day: String, onCompleted: Runnable) {
        if (loadDeviceVideoSliceJob?.isActive == true) {
            loadDeviceVideoSliceJob?.cancel()
            loadDeviceVideoSliceJob = null
        }
        loadDeviceVideoSliceJob = viewModelScope.launch(Dispatchers.Default) {
            onCompleted.run()
        }
        viewModelScope.launch {
        }
    }

    /*ai-box增加多通道支持*/
    private fun initDeviceList(selectDeviceId: String, day: String) {
        // Runs on Dispatchers.Default and clears deviceList first, so every call rebuilds the list
        // from MainViewModel.devices.
        viewModelScope.launch(Dispatchers.Default) {
            deviceList.clear();
            if (MainViewModel.devices.isNotEmpty()) {
                val subChannelList: MutableList<Device> = ArrayList<Device>()
                deviceList.addAll(MainViewModel.devices)
                // An explicit iterator is used so parents can be removed while walking the list;
                // channel entries go into subChannelList and are appended after the loop, because
                // adding to deviceList mid-iteration would make the iterator throw
                // ConcurrentModificationException.
                val iterator = deviceList.iterator()
                while (iterator.hasNext()) {
                    val device = iterator.next()
                    val deviceType =
                        ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo.deviceType
                    if (deviceType == DeviceTypeEnum.NVR || deviceType == DeviceTypeEnum.AI_BOX) {
                        for (subDeviceInfo in ZJViewerSdk.getInstance()
                            .newNVRDeviceInstance(device.deviceId).subDeviceInfos) {
                            val subdevice = Device()
                            // Channel ids join the parent id and channel number, e.g. parent "abc"
                            // with channel 3 gives "abc_3".
                            subdevice.deviceId = device.deviceId + "_" + subDeviceInfo.channelID
                            var deviceName: String? = subDeviceInfo.subDevName;
                            // Without a channel name, the name is the smart-device title string
                            // followed by the channel number.
                            if (TextUtils.isEmpty(deviceName)) {
                                deviceName =
                                    BaseApplication.getInstance()
                                        .getString(R.string.title_device_name_smart) + subDeviceInfo.channelID
                            }
                            subdevice.deviceName = deviceName
                            subChannelList.add(subdevice)
                        }
                        iterator.remove()
                    } else if (deviceType == DeviceTypeEnum.GATEWAY) {
                        iterator.remove()
                    }
                }
                // Channels end up after all plain devices, in the order their parents appeared.
                deviceList.addAll(subChannelList)
            }

            if (deviceList.isEmpty()) {
                // 没有设备
                dispatchAction(
                    MessageAction.DeviceChanged(
                        null
                    )
                )
            } else {
                var selectedBean: Device? = null
                // Every match is visited, so with duplicate ids the last one wins; an empty id or
                // no match falls back to the first entry.
                if (selectDeviceId.isNotEmpty()) {
                    for (bean in deviceList) {
                        if (bean.deviceId == selectDeviceId) {
                            selectedBean = bean;
                        }
                    }
                }
                if (null == selectedBean) {
                    selectedBean = deviceList[0];
                }
                dispatchAction(MessageAction.DeviceChanged(selectedBean))
            }
        }
    }

    /**
     * Routes each UI action to its handler; actions without a branch body, including
     * DeviceChanged, have no effect here.
     */
    override fun dispatchAction(action: MessageAction) {
        when (action) {
            is MessageAction.InitCalendarDate -> {
                initCalendarDate()
            }
            is MessageAction.SelectDeviceDay -> switchDevice(action.selectDeviceId, action.day)
            is MessageAction.DeviceChanged -> {
            }

            is MessageAction.PageChanged -> {
                onEventTypeItemSelected(
                    action.index,
                    action.isFirstPage,
                    action.isLastPage
                )
            }

            is MessageAction.EventClicked -> {
                getChooseEventList(action.longPressed, action.event)
            }

            is MessageAction.EventSelected -> {
                getDetailChooseEventList(action.selected, action.event)
            }

            /*请求广告*/
            is MessageAction.RequestMarketAd -> {
                requestMarketAd()
            }

            // RefreshCurrDeviceMessage and GetMessageDetailAd are matched by equality rather than
            // by type, unlike the other actions.
            MessageAction.RefreshCurrDeviceMessage -> {
                refreshCurrDeviceMessage()
            }

            MessageAction.GetMessageDetailAd -> {
                getMessageDetailAd()
            }

            is MessageAction.LoadDeviceDay -> {
                loadVideoSlice(action.deviceId, action.day, action.onCompleted)
            }

            is MessageAction.SetRefreshing -> {
                saveRemainEventType(action.refreshing)
            }
            is MessageAction.SetFlag -> {
                changeRemainEventType(action.enabled)
            }
            is MessageAction.SelectDay -> {
                /*该天的事件数和结束位置减一，之后各天的位置前移一位*/
                var isAfterDay = false
                // Relies on the insertion order of allDatePosition, which filterMsgEventList fills
                // in allEventMap order. Example: {A:(0,5,4), B:(6,9,2)} with SelectDay A gives
                // A:(0,4,3), B:(5,8,2).
                for (entry in allDatePosition.entries) {
                    if (entry.key == action.day) {
                        entry.value.endIndex -= 1
                        entry.value.eventCount -= 1
                        isAfterDay = true
                        continue
                    }
                    if (isAfterDay) {
                        entry.value.startIndex -= 1
                        entry.value.endIndex -= 1
                    }
                }
            }
            else -> {

            }
        }
    }


    private fun requestMarketAd() {
        // The ad code depends only on whether the build is the Google Play version.
        val adCode = if (!BaseApplication.isGooglePlayVersion()) {
            "Android_CN_CloudBack"
        } else {
            "Android_EN_CloudBack"
        }
        SdkLogger.instance.debug("MessageListEvent:ShowMarketingDialog6666,,adCode:${adCode}")
        AdvertisingManager.getInstance().buildAndRequestAd(
            BaseApplication.getInstance(),
            "",
            adCode,
            "YOUR_AD_USER_ID",
            "YOUR_AD_APP_ID"
        ){
            // Runs after the request finishes and reads the locally stored ads for that code; the
            // dialog event is sent only when at least one ad exists.
            val adList = AdvertisingManager.getInstance().getLocalMarketAds(adCode)
            SdkLogger.instance.debug("MessageListEvent:ShowMarketingDialog6666${adList}")
            if (adList.isNotEmpty()) {
                sendEvent(MessageEvent.MarketingDialogLoaded(adList))
            }
        }
    }

    /*获取广告*/
    private fun getMessageDetailAd() {
        val adCode =
            if (!BaseApplication.isGooglePlayVersion()) "pro_Android_cn_Mes_Mid_banner" else "pro_Android_en_Mes_Mid_banner"
        AdvertisingManager.getInstance().buildAndRequestAd(
            BaseApplication.getInstance(),
            "",
            adCode,
            "YOUR_AD_USER_ID",
            "YOUR_AD_APP_ID"
        ){
            val adList = AdvertisingManager.getInstance().getLocalMarketAds(adCode)
            // Unlike requestMarketAd, the banner event is sent even when the ad list is empty.
            sendEvent(MessageEvent.BannerLoaded(adList))
        }

    }

    /*重新加载日期列表中每一天的事件*/
    private fun refreshCurrDeviceMessage() {
        // Without a current device there is nothing to load, so the loading indicator is simply
        // hidden.
        if (state.value.currDevice == null) {
            hideLoading()
        } else {
            state.value.currDevice?.let { device ->
                viewModelScope.launch(Dispatchers.Default) {
                    val eventMap = mutableMapOf<String, List<EventBean>>()
                    val deferredList = mutableListOf<Deferred<Unit>>()
                    state.value.dateItemList.forEach { dayBean ->
                        val deferred = async {
                            val events = refreshEventFlow(device, dayBean.preciseTime)
                                .catch { emit(listOf()) }.first()
                            // The children run on Dispatchers.Default and may write eventMap from
                            // several threads at once, so writes are locked on the map.
                            synchronized(eventMap) {
                                eventMap[dayBean.preciseTime] = events
                            }
                        }
                        deferredList.add(deferred)
                    }
                    deferredList.awaitAll()
                    // allEventMap is swapped only after every day finished, sorted by descending
                    // key string, so with year-month-day keys the latest day comes first.
                    allEventMap.clear()
                    allEventMap.putAll(eventMap.toSortedMap { p1, p2 ->
                        p2.compareTo(p1)
                    })

                    // Default arguments: type filtering on, no low-power skipping and no target
                    // event, so filterIndex comes back as -1.
                    val (list, messageRvData) = filterMsgEventList().first()
                    sendEvent(
                        MessageEvent.MsgEventListUpdated(
                            list,
                            messageRvData.filterIndex,
                            messageRvData.allEventCount
                        )
                    )

                    hideLoading()
                }
            }
        }

    }

    /*初始化日历选择*/
    private fun initCalendarDate() {
        viewModelScope.launch(Dispatchers.Default) {
            val result = mutableListOf<DateListItemBean>()
            // i runs from 30 to 0, giving 31 days that end today; only today (i == 0) is checked,
            // and the reverse puts today first and the day 30 days back last.
            for (i in 30 downTo 0) {
                val date = DateUtils3.getDateOffset(-i)
                // The three parts become year, month and day, so the date string must use dashes
                // between exactly those parts.
                val dateSplitList = date.split("-")
                val dateBean = DateListItemBean(
                    dateSplitList[0],
                    dateSplitList[1],
                    dateSplitList[2],
                    date
                )
                if (i == 0) {
                    dateBean.checked = true
                }
                result.add(dateBean)
            }
            result.reverse()
            sendEvent(MessageEvent.DateListLoaded(result))
        }
    }

    /*前6项之后的事件类型菜单*/
    fun getRemainEventMenuList(): List<EventTypeMenuBean> =
        currEventMenuList.subList(6, currEventMenuList.size)

    /**
     * longPressed is passed as filterNoVideoEvent, and filterIndex in the result is the row of
     * eventBean in the full multi-day list.
     */
    private fun getChooseEventList(
        filterNoVideoEvent: Boolean,
        eventBean: EventBean?
    ) = collectFlow(filterMsgEventList(true, filterNoVideoEvent, eventBean)) {
        val (list, messageRvData) = it
        sendEvent(
            MessageEvent.MsgEventListUpdated(
                list,
                messageRvData.filterIndex,
                messageRvData.allEventCount
            )
        )
    }

    /**
     * Same as getChooseEventList but limited to the day of eventBean, and it reports
     * MsgEventListLoaded instead of MsgEventListUpdated.
     */
    private fun getDetailChooseEventList(
        filterNoVideoEvent: Boolean,
        eventBean: EventBean?
    ) = collectFlow(filterDetailMsgEventList(true, filterNoVideoEvent, eventBean)) {
        val (list, messageRvData) = it
        sendEvent(
            MessageEvent.MsgEventListLoaded(
                list,
                messageRvData.filterIndex,
                messageRvData.allEventCount
            )
        )
    }

    private fun switchDevice(selectDeviceId: String?, day: String) {
        SdkLogger.instance.infoWithTag("MsgFragmentV2", "switchDevice device id:${selectDeviceId}")
        // Defaults to the current date; a non-empty day replaces it with the time part extracted
        // from day before the value is handed to loadCloudEventList.
        val dayTimeRef = Ref.ObjectRef<String>()
        dayTimeRef.element = DateUtil2.getCurrentDate()
        if (!TextUtils.isEmpty(day)) {
            dayTimeRef.element = DateUtils3.extractTimePart(day)
        }

        // Cleared at once, on the calling thread, so filters running during the load see no events
        // from the previous device.
        allEventMap.clear()
        if (selectDeviceId != null) {
            viewModelScope.launch(Dispatchers.Default) {
                // Every path through this coroutine reaches hideLoading at the end unless an
                // exception escapes.
                showLoading()

                //获取默认的事件类型
                val defaultEventTypes: ArrayList<Int> =
                    MessageFragmentExt.getDefaultEventTypes()
                // The menu is built from the device's event info for the default types, plus
                // whether AI alarms are enabled for that device.
                val eventList: List<EventTypeMenuBean> = buildTypeFilters(
                    getEventInfoList(selectDeviceId, defaultEventTypes),
                    CloudChargePackageManager.getInstance().isOpenAIAlarm(selectDeviceId)
                )

                // The list is refilled in place, so it stays the same object that menu events may
                // already hold.
                currEventMenuList.clear()
                currEventMenuList.addAll(eventList)

                val eventMap = mutableMapOf<String, List<EventBean>>()
                val deferredList = mutableListOf<Deferred<Unit>>()

                // A single loader fills eventMap; awaitAll only waits for it to finish before the
                // map is published.
                deferredList.add(async {
                    loadCloudEventList(eventMap, dayTimeRef, day, selectDeviceId)
                    Unit
                })
                deferredList.awaitAll()
                allEventMap.clear()
                allEventMap.putAll(eventMap.toSortedMap { p1, p2 ->
                    p2.compareTo(p1)
                })

                val (list, messageRvData) = filterMsgEventList().first()
                // IndexSelected(0) is sent when filtering left at least one event row, otherwise
                // IndexSelected(2).
                if (list.size > 0 && messageRvData.allEventCount > 0) {
                    sendEvent(MessageEvent.IndexSelected(0))
                } else {
                    sendEvent(MessageEvent.IndexSelected(2))
                }
                sendEvent(
                    MessageEvent.MsgEventListLoaded(
                        list,
                        messageRvData.filterIndex,
                        messageRvData.allEventCount
                    )
                )

                hideLoading()
            }
        }
    }

    /**
     * Like filterMsgEventList, but only the day of filterEventBean (the part of its createTime
     * before the first space) is processed, and no day header row is added.
     */
    private fun filterDetailMsgEventList(
        filter: Boolean = true,
        filterNoVideoEvent: Boolean = false,
        filterEventBean: EventBean? = null
    ): Flow<Pair<List<MsgEventItemBean>, MessageRVData>> = flow {
        allDatePosition.clear()
        val defaultEventBean = filterEventBean
        val fistEventCloudEid = defaultEventBean?.cloudEid

        /*关闭筛选时都展示全部*/
        val isShowAll =
            selectedEventTypeList.contains(getAllEventType()) || !filter

        val filterEventList = mutableListOf<MsgEventItemBean>()

        var position = -1
        var filterEventCount = 0
        var haveDayEventToday = false

        /*只处理传入事件所在的那一天*/
        val currDate = defaultEventBean?.createTime?.split(" ")?.get(0) ?:""
        val selectDayList = allEventMap[currDate]
        if (selectDayList != null && selectDayList.size > 0) {

            val startIndex = filterEventList.size - 1
            var eventCountTime = 0
            var isFirstItem = true
            var lastOneEventTime = 0
            selectDayList.forEach { event ->
                /*选择展示所有或者该事件类型包含在需要显示的事件中，跳过无短视频云事件*/
                if ((isShowAll || selectedEventTypeList.contains(
                        SelectEventType(event.eventId)
                    ))
                    && (!filterNoVideoEvent || event.eventId != EventTypeID.LOW_POWER_ALARM)
                ) {
                    /*当前时间*/
                    val eventTimeAndDate = event.createTime.split(" ")
                    /*如果非当天，过滤掉*/
                    if (currDate != eventTimeAndDate[0]) return@forEach

                    // Only the hour of the event time is used, to decide where hour headers go.
                    val dateHMS = eventTimeAndDate[1].handleStringToHMS()

                    /*从选择的事件中*/
                    if (position == -1 && fistEventCloudEid == event.cloudEid) {
                        position = filterEventList.size
                    }
                    val currT = dateHMS.hour

                    /*每个整点的第一条事件带时间标题*/
                    if (lastOneEventTime != currT) {
                        val headerItem = MsgEventItemBean(
                            null,
                            0,
                            event,
                            "${if (currT < 10) "0$currT" else "$currT"}:00",
                            isFirstItem
                        )
                        filterEventList.add(headerItem)
                        lastOneEventTime = currT
                    } else {
                        val item = MsgEventItemBean(
                            null,
                            0,
                            event,
                            null,
                            isFirstItem
                        )
                        filterEventList.add(item)
                    }
                    isFirstItem = false
                    eventCountTime++
                }

            }
            allDatePosition.put(
                currDate,
                IndexAndEventCount(startIndex,filterEventList.size-1,eventCountTime)
            )
            filterEventCount += eventCountTime
            if (getTodayDate() == currDate && eventCountTime > 0) {
                haveDayEventToday = true
            }
        }
        /*无事件时清空列表*/
        if (filterEventCount == 0) {
            filterEventList.clear()
        }
        emit(
            filterEventList to MessageRVData(
                position,
                filterEventCount,
                haveDayEventToday
            )
        )

    }.catch { it.printStackTrace() }.flowOn(Dispatchers.Default)

    /**
     * Flattens every day in allEventMap order into one row list, recording each day's row range in
     * allDatePosition.
     */
    private fun filterMsgEventList(
        filter: Boolean = true,
        filterNoVideoEvent: Boolean = false,
        filterEventBean: EventBean? = null
    ): Flow<Pair<List<MsgEventItemBean>, MessageRVData>> = flow {
        allDatePosition.clear()
        val defaultEventBean = filterEventBean
        val fistEventCloudEid = defaultEventBean?.cloudEid

        /*关闭筛选时都展示全部*/
        val isShowAll =
            selectedEventTypeList.contains(getAllEventType()) || !filter

        val filterEventList = mutableListOf<MsgEventItemBean>()

        var position = -1
        var filterEventCount = 0
        var haveDayEventToday = false

        // Each day starts with a header row carrying its date key; the count given here is the raw
        // event count and is replaced after filtering.
        allEventMap.forEach { entry ->
            val startIndex = filterEventList.size
            val dayEventList = entry.value
            /*每天的标题项，事件数在过滤后修正*/
            filterEventList.add(
                MsgEventItemBean(
                    entry.key,
                    dayEventList.size,
                    EventBean(),
                    null,
                    false
                )
            )
            var eventCountTime = 0
            var isFirstItem = true
            var lastOneEventTime = 0
            dayEventList.forEach { event ->
                /*选择展示所有或者该事件类型包含在需要显示的事件中，跳过无短视频云事件*/
                if ((isShowAll || selectedEventTypeList.contains(
                        SelectEventType(event.eventId)
                    )) && (!filterNoVideoEvent || event.eventId != EventTypeID.LOW_POWER_ALARM)
                ) {
                    /*当前时间*/
                    val eventTimeAndDate = event.createTime.split(" ")
                    /*如果非当天，过滤掉*/
                    if (entry.key != eventTimeAndDate[0]) return@forEach

                    val dateHMS = eventTimeAndDate[1].handleStringToHMS()

                    /*从选择的事件中*/
                    if (position == -1 && fistEventCloudEid == event.cloudEid) {
                        position = filterEventList.size
                    }
                    val currT = dateHMS.hour
                    /*每个整点的第一条事件带时间标题*/
                    if (lastOneEventTime != currT) {
                        val headerItem = MsgEventItemBean(
                            null,
                            0,
                            event,
                            "${if (currT < 10) "0$currT" else "$currT"}:00",
                            isFirstItem
                        )
                        filterEventList.add(headerItem)
                        lastOneEventTime = currT
                    } else {
                        val item = MsgEventItemBean(
                            null,
                            0,
                            event,
                            null,
                            isFirstItem
                        )
                        filterEventList.add(item)
                    }
                    isFirstItem = false
                    eventCountTime++
                }
            }
            // Example: on an empty list, a day with 3 accepted events puts its header at 0 and its
            // rows at 1–3, stored as (0, 3, 3); the next day's header then starts at 4.
            allDatePosition[entry.key] = IndexAndEventCount(
                startIndex,
                filterEventList.size - 1,
                eventCountTime
            )
            filterEventCount += eventCountTime
            // Replaces the header's raw count with the number of events that passed the filter.
            filterEventList[startIndex].eventCount = eventCountTime

            // Set only when today's date key kept at least one event.
            if (getTodayDate() == entry.key && eventCountTime > 0) {
                haveDayEventToday = true
            }
        }
        /*无事件时清空列表*/
        if (filterEventCount == 0) {
            filterEventList.clear()
        }
        emit(
            filterEventList to MessageRVData(
                position,
                filterEventCount,
                haveDayEventToday
            )
        )
    }.catch { it.printStackTrace() }.flowOn(Dispatchers.Default)

    /**
     * position indexes currEventMenuList, whose item 0 is treated as the "All" entry. With isTemp
     * true, only the menu and selection change and the event list is not filtered again.
     */
    private fun onEventTypeItemSelected(
        position: Int,
        isTemp: Boolean,
        isToday: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val allItemTypeBean = currEventMenuList[0]
            val typeBean = currEventMenuList[position]

            var isChange = false
            /*44444444 为“全部”类型*/
            if (typeBean.eventTypeCode == EventTypeID.ALL) {
                selectedEventTypeList.clear()
                selectedEventTypeList.add(
                    getAllEventType()
                )
                currEventMenuList.forEach {
                    if (it.eventTypeCode == EventTypeID.ALL && !it.isSelect) {
                        it.isSelect = !it.isSelect
                        isChange = true
                    } else if ((it.eventTypeCode != EventTypeID.ALL || selectedEventTypeList.size != 1) && it.isSelect) {
                        it.isSelect = !it.isSelect
                        isChange = true
                    }
                }
            } else {
                // A type can be deselected only while more than one is selected, so the selection
                // never becomes empty.
                if (typeBean.isSelect) {
                    if (selectedEventTypeList.size > 1) {
                        typeBean.isSelect = !typeBean.isSelect;
                        selectedEventTypeList.remove(
                            SelectEventType(
                                typeBean.eventTypeCode,
                                typeBean.hasLock
                            )
                        )
                        isChange = true
                    }
                } else {
                    // Selecting a specific type also clears the All entry from both the menu and
                    // the selection.
                    typeBean.isSelect = !typeBean.isSelect;
                    selectedEventTypeList.add(
                        SelectEventType(
                            typeBean.eventTypeCode,
                            typeBean.hasLock
                        )
                    )
                    isChange = true
                    if (allItemTypeBean.isSelect) {
                        allItemTypeBean.isSelect = false
                        selectedEventTypeList.remove(getAllEventType())
                    }
                }
            }
            selectedEventTypeList.distinct()

            // The menu event is sent only when at least one isSelect flag actually changed.
            if (isChange) {
                sendEvent(MessageEvent.EventMenuUpdated(currEventMenuList))
            }
            if (!isTemp) {
                var hasAuth = true
                selectedEventTypeList.forEach {
                    if (!it.hasLock) {
                        hasAuth = false
                    }
                }
                val showCloudError = canShowCloudError()
                // Filters with default arguments and reports the result as MsgEventListUpdated.
                collectFlow(filterMsgEventList()) {
                    val (list, messageRvData) = it
                    sendEvent(
                        MessageEvent.MsgEventListUpdated(
                            list,
                            messageRvData.filterIndex,
                            messageRvData.allEventCount
                        )
                    )
                }
            }

        }

    }

    private fun changeRemainEventType(openFlag: Boolean) {
        SdkLogger.instance.infoWithTag("MsgFragmentV2", "changeRemainEventType openFlag:$openFlag")
        // Opening stores a new list of duplicate() menu items and a copy of the selection, which
        // saveRemainEventType compares against and closing restores.
        if (openFlag) {
            //设置
            tempEventMenuList = currEventMenuList.map { it.duplicate() }.toMutableList()
            tempSelectedEventTypeList.clear()
            selectedEventTypeList.forEach {
                tempSelectedEventTypeList.add(it)
            }

        } else {
            //关闭
            if (tempEventMenuList.isNotEmpty()) {
                // currEventMenuList becomes a new list object, so lists sent in earlier
                // EventMenuUpdated events no longer match it.
                currEventMenuList = tempEventMenuList.map { it.duplicate() }.toMutableList()
                selectedEventTypeList.clear()
                tempSelectedEventTypeList.forEach {
                    selectedEventTypeList.add(it)
                }
                sendEvent(MessageEvent.EventMenuUpdated(currEventMenuList))
            }
        }
    }

    /**
     * 已选事件类型与备份不同时重新过滤事件列表，之后清空备份
     */
    private fun saveRemainEventType(isToday: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            var isDiff = false
            // The comparison is position by position, so the same types in a different order count
            // as a change and trigger a new filter pass.
            if (tempSelectedEventTypeList.size == selectedEventTypeList.size) {
                selectedEventTypeList.forEachIndexed { index, selectEventType ->
                    if (tempSelectedEventTypeList[index] != selectEventType) {
                        isDiff = true
                    }
                }
            } else {
                isDiff = true
            }

            if (isDiff) {
                var hasAuth = true
                selectedEventTypeList.forEach {
                    if (!it.hasLock) {
                        hasAuth = false
                    }
                }
                val showCloudError = canShowCloudError()
                collectFlow(filterMsgEventList()) {
                    val (list, messageRvData) = it
                    sendEvent(
                        MessageEvent.MsgEventListUpdated(
                            list,
                            messageRvData.filterIndex,
                            messageRvData.allEventCount
                        )
                    )
                }

            }
            // Backups are cleared whether or not anything changed, so a later close finds no
            // snapshot and restores nothing.
            tempEventMenuList.clear()
            tempSelectedEventTypeList.clear()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The base handling runs first; resume and pause are then forwarded to the UI as events.
        super.onStateChanged(source, event)
        when (event) {
            /*onResume*/
            Lifecycle.Event.ON_RESUME -> {
                sendEvent(MessageEvent.OnResume)
            }
            /*onPause*/
            Lifecycle.Event.ON_PAUSE -> {
                sendEvent(MessageEvent.OnPause)
            }
            else -> {

            }
        }
    }

    /**
     * Returns true when there is no current device, or when any of these is false: cloud storage
     * on in functionModel, cloud support on the device, and no 4G. When all three hold, it returns
     * true only for package status 1 or 2.
     */
    fun canShowCloudError():Boolean{
        var showCloudError = true
        val device = state.value.currDevice ?: return true
        val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo
        if (functionModel.me.isCloudStorage && DeviceAbilityTools.isSupportCloud(device.deviceId) && !deviceInfo.isSupport4G) {
            val packageStatus =
                CloudChargePackageManager.getInstance().getCloudPackageStatus(device.deviceId)
            showCloudError =
                packageStatus == 1 || packageStatus == 2
        }
        return showCloudError
    }
}
