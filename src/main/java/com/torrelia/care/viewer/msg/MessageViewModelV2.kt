/*
 * Drives a device message screen: actions come in through dispatchAction, and results go out as
 * IntelligentMsgState updates and one-shot MessageEvents. Choosing a device runs SelectDevice,
 * then DeviceChanged. That flattens the device list, loads the event type menu and calendar days,
 * and fetches each day's events concurrently into allEventMap. filterMsgEventList then turns that
 * map into a flat list of day headers and hour-labelled event items. The selected types, the menu
 * and allDatePosition are shared mutable state: the filters read them, and type selection,
 * SelectDay and the expand/collapse snapshot modify them. Video slices and ads load on their own
 * actions and are stored in maps or sent as events.
 */
package com.torrelia.care.viewer.msg

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.config2.AssetJsonLoader
import app.model.defaults.SdkLogger
import app.util3.DateUtil2
import app.util3.DateUtils3
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.ui.playback.data.handleStringToHMS
import com.hm.api.impl.CloudMessageRepository
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.model.MainViewModel
import com.torrelia.care.viewer.utils.MessageFragmentExt
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.custommodule.model.PageFunctionModel
import com.torrelia.framwork.baseflow.BaseFlowViewModel
import com.torrelia.framwork.bean.DateListItemBean
import com.torrelia.framwork.manager.AdvertisingManager
import java.util.concurrent.ConcurrentHashMap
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

/**
 * State starts as a default IntelligentMsgState; results reach the view through sendEvent and
 * updateState, and background work is launched in viewModelScope, so it ends when the view model
 * is cleared.
 */
class MessageViewModelV2 :
    BaseFlowViewModel<IntelligentMsgState, MessageEvent, MessageAction>(IntelligentMsgState()) {

    /**
     * Read once from assets when the view model is created; canShowCloudError reads its
     * isCloudStorage flag.
     */
    val functionModel: PageFunctionModel =
        AssetJsonLoader.loadPageFunctionModel(BaseApplication.getInstance())

    /**
     * Only the cloud part of loadVideoSlice is tracked here, so a new day request cancels an
     * unfinished cloud load; the card load is not tracked.
     */
    private var loadDeviceVideoSliceJob: Job? = null

    /**
     * Filled by initDeviceList: gateways are removed, and each NVR or AI box is replaced by one
     * entry per channel, appended after the remaining devices.
     */
    val deviceList: MutableList<Device> = mutableListOf()

    // 日历日期
    val eventCalendarList = mutableListOf<DateListItemBean>()

    // 当前选中的消息类型
    var selectedEventTypeList: MutableList<SelectEventType> = allEventTypes

    // 当前消息类型菜单
    private var currEventMenuList: MutableList<EventTypeMenuBean> = deviceTypeFilters

    // 全部消息事件
    val allEventMap = mutableMapOf<String, MutableList<EventBean>>()

    // 每天的 index 和消息数量
    val allDatePosition = mutableMapOf<String, IndexAndEventCount>()

    // 剩余类型
    fun getRemainEventMenuList(): MutableList<EventTypeMenuBean> =
        currEventMenuList.subList(6, currEventMenuList.size)

    // 用来处理类型消息展开收起时状态
    private var tempEventMenuList: MutableList<EventTypeMenuBean> = mutableListOf()
    /**
     * Together with tempEventMenuList, a snapshot taken by changeRemainEventType(true). Changes
     * made while the extra type menu is open can then be reverted on close, or dropped by
     * saveRemainEventType once applied.
     */
    private var tempSelectedEventTypeList: MutableList<SelectEventType> = mutableListOf()

    /**
     * Builds the flat list for every day in allEventMap: one header item (date key, count) per
     * day, followed by its visible events, while allDatePosition is rebuilt with each day's header
     * index, last index and visible count. Types are filtered only when filter is true and the all
     * type is not selected; filterNoVideoEvent also drops LOW_POWER_ALARM events. The pair also
     * carries the list index of the event whose cloudEid matches filterEventBean (-1 if none), the
     * visible total, and whether today has a visible event.
     */
    private fun filterMsgEventList(
        filter: Boolean = true,
        filterNoVideoEvent: Boolean = false,
        filterEventBean: EventBean? = null
    ): Flow<Pair<MutableList<MsgEventItemBean>, MessageRVData>> {
        return flow {
            // Cleared first because the map is rebuilt from scratch on each run; SelectDay edits
            // it in place afterwards.
            allDatePosition.clear()
            val pId = filterEventBean?.cloudEid
            val tempFiltered =
                filter && !selectedEventTypeList.contains(getAllEventType())
            val allEventList = mutableListOf<MsgEventItemBean>()
            var totalEventCount = 0
            var firstIndex = -1
            var isToday = false
            // allEventMap is filled from a descending sorted map, and mutableMapOf keeps insertion
            // order, so days are walked in that order and the list keeps it.
            for ((key, value) in allEventMap) {
                val index = allEventList.size
                // The header starts with the unfiltered day size and is corrected after the loop,
                // once the visible count is known.
                val bean = MsgEventItemBean(key, value.size, EventBean(), null, false)
                allEventList.add(bean)
                val eventIndex = allEventList.size - 1
                var isFirst = true
                var size = 0
                var pos = 0
                value.forEach {
                    if ((!tempFiltered || selectedEventTypeList.contains(SelectEventType(it.eventId))) &&
                        (!filterNoVideoEvent || it.eventId != EventTypeID.LOW_POWER_ALARM)
                    ) {
                        // createTime is split on a space into a date and a time part; an event
                        // whose date part differs from the map key is skipped.
                        val time = it.createTime.split(" ")
                        if (time[0] == key) {
                            val cuTime = handleStringToHMS(time[1])
                            // Records the index the matching event is about to take before it is
                            // added, so filterIndex points straight at that item.
                            if (firstIndex == -1 && pId == it.cloudEid) {
                                firstIndex = allEventList.size
                            }
                            val currentHourTemp = cuTime.hour // 获取当前对象的小时数
                            // pos starts at 0 for each day, and a label is added whenever the hour
                            // differs from the last labelled one. For hours 14, 14, 9 the items
                            // get 14:00, none, 09:00; leading events in hour 0 get no label.
                            if (pos != currentHourTemp) {
                                // Pads single-digit hours: 9 becomes 09:00, while 14 stays 14:00.
                                val timeS = if (currentHourTemp < 10) {
                                    "0$currentHourTemp:00"
                                } else {
                                    "$currentHourTemp:00"
                                }
                                // isFirst is true only for the first visible event of each day.
                                allEventList.add(MsgEventItemBean(null, 0, it, timeS, isFirst))
                                pos = currentHourTemp
                            } else {
                                allEventList.add(MsgEventItemBean(null, 0, it, null, isFirst))
                            }
                            size++
                            isFirst = false
                        }
                    }
                }

                // Example: day A has three events and two pass, so its header is at 0, its items
                // are at 1 and 2, and allDatePosition[A] = (0, 2, 2); the next header is at 3. A
                // day with nothing visible gets start and end at its own header and count 0.
                allDatePosition[key] = IndexAndEventCount(eventIndex, allEventList.size - 1, size)
                totalEventCount += size

                allEventList[index].eventCount = size
                // isToday needs both today's key and at least one visible event under it.
                if (getTodayDate() == key && size > 0) {
                    isToday = true
                }
            }
            // With no visible event on any day the headers are dropped too and the list is empty,
            // while allDatePosition keeps the indices computed above.
            if (totalEventCount == 0) {
                allEventList.clear()
            }
            val messageRVData = MessageRVData(firstIndex, totalEventCount, isToday)
            emit(allEventList to messageRVData)
        }.catch {
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Same item building as filterMsgEventList, but only for the day of filterEventBean's
     * createTime and with no header item. With no bean, or a day missing or empty in allEventMap,
     * nothing is added and the count stays 0.
     */
    private fun filterDetailMsgEventList(
        filter: Boolean = true,
        filterNoVideoEvent: Boolean = false,
        filterEventBean: EventBean? = null
    ): Flow<Pair<MutableList<MsgEventItemBean>, MessageRVData>> {
        return flow {
            allDatePosition.clear()
            val pId = filterEventBean?.cloudEid
            var totalEventCount = 0
            var isToday = false
            var firstIndex = -1
            val tempFiltered = filter && !selectedEventTypeList.contains(getAllEventType())
            val allEventList = mutableListOf<MsgEventItemBean>()
            // The day key is the date part before the first space of the event's createTime.
            val key: String = filterEventBean?.createTime?.split(" ")?.get(0) ?: ""
            allEventMap[key]?.let { value ->
                if (value.size <= 0) {
                    return@let
                }
                // No header is added here, so eventIndex is -1 and the day's entry starts at -1
                // while its events occupy 0 onward; afterwards allDatePosition holds only this
                // day.
                val eventIndex = allEventList.size - 1
                var isFirst = true
                var pos = 0
                value.forEach {
                    if ((!tempFiltered || selectedEventTypeList.contains(SelectEventType(it.eventId))) &&
                        (!filterNoVideoEvent || it.eventId != EventTypeID.LOW_POWER_ALARM)
                    ) {
                        val time = it.createTime.split(" ")
                        if (time[0] == key) {
                            val cuTime = handleStringToHMS(time[1])
                            if (firstIndex == -1 && pId == it.cloudEid) {
                                firstIndex = allEventList.size
                            }
                            val currentHourTemp = cuTime.hour // 获取当前对象的小时数
                            if (pos != currentHourTemp) {
                                val timeS = if (currentHourTemp < 10) {
                                    "0$currentHourTemp:00"
                                } else {
                                    "$currentHourTemp:00"
                                }
                                allEventList.add(MsgEventItemBean(null, 0, it, timeS, isFirst))
                                pos = currentHourTemp
                            } else {
                                allEventList.add(MsgEventItemBean(null, 0, it, null, isFirst))
                            }
                            totalEventCount++
                            isFirst = false
                        }
                    }
                }

                // totalEventCount doubles as the day count, since only one day is built.
                allDatePosition[key] = IndexAndEventCount(eventIndex, allEventList.size - 1, totalEventCount)

                if (getTodayDate() == key && totalEventCount > 0) {
                    isToday = true
                }
            }
            if (totalEventCount == 0) {
                allEventList.clear()
            }
            val messageRVData = MessageRVData(firstIndex, totalEventCount, isToday)
            emit(allEventList to messageRVData)
        }.catch {
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Rebuilds the full list with the type filter and sends it as MsgEventListUpdated, with the
     * index of the event matching eventBean.
     */
    private fun getChooseEventList(filterNoVideoEvent: Boolean, eventBean: EventBean?) {
        collectFlow(filterMsgEventList(true, filterNoVideoEvent, eventBean)) { pair ->
            sendEvent(
                MessageEvent.MsgEventListUpdated(
                    pair.first,
                    pair.second.filterIndex,
                    pair.second.allEventCount
                )
            )
        }
    }


    /**
     * Sends the single-day list as MsgEventListLoaded; the filter flags are passed through
     * unchanged.
     */
    private fun getDetailChooseEventList(filterNoVideoEvent: Boolean, eventBean: EventBean?) {
        collectFlow(filterDetailMsgEventList(true, filterNoVideoEvent, eventBean)) { pair ->
            sendEvent(
                MessageEvent.MsgEventListLoaded(
                    pair.first,
                    pair.second.filterIndex,
                    pair.second.allEventCount
                )
            )
        }
    }

    //请求消息列表广告位
    private fun requestMarketAd() {
        // Picks one of two banner ad codes depending on isGooglePlayVersion; the same code is used
        // to read the cached ads back in the callback.
        val adCode: String = if (!BaseApplication.isGooglePlayVersion()) {
            "pro_Android_cn_Mes_Mid_banner"
        } else {
            "pro_Android_en_Mes_Mid_banner"
        }
        AdvertisingManager.getInstance().buildAndRequestAd(
            BaseApplication.getInstance(),
            "", adCode, "YOUR_AD_APP_ID", "YOUR_AD_APP_SECRET"
        ) {
            // Runs when the request finishes; ads are read from the manager's cache by code and
            // sent even when the list is empty.
            val adList: ArrayList<ImageTitleBean> = AdvertisingManager.getInstance().getCachedAds(adCode)
            sendEvent(MessageEvent.BannerLoaded(adList))
        }
    }

    //日历
    private fun initCalendarDate() {
        // Builds 31 entries, from 30 days before today up to today, marks today checked, then
        // reverses them so today comes first.
        viewModelScope.launch(Dispatchers.Default) {
            val lists = mutableListOf<DateListItemBean>()
            for (i in 30 downTo 0) {
                // Both branches give an offset of -i (0 for today), so each step is i days before
                // today.
                val date = if (i == 0) {
                    DateUtils3.getDateOffset(i)
                } else {
                    DateUtils3.getDateOffset(-i)
                }
                // The formatted date must split on '-' into year, month and day in that order; the
                // whole date string is kept as the fourth field.
                val dates = date.split("-")
                val bean = DateListItemBean(
                    dates[0],
                    dates[1],
                    dates[2],
                    date
                )
                if (i == 0) {
                    bean.isChecked = true
                }
                lists.add(bean)
            }
            // After reversing, index 0 is today, the checked entry.
            lists.reverse()
            sendEvent(MessageEvent.DateListLoaded(lists))
        }
    }

    private fun loadVideoSlice(deviceId: String, day: String, onCompleted: Runnable) {
        // Cancels only the previous cloud load; a finished job is left as is.
        loadDeviceVideoSliceJob?.apply {
            if (isActive) cancel()
        }
        loadDeviceVideoSliceJob = null
        loadDeviceVideoSliceJob = viewModelScope.launch(Dispatchers.Default) {
            loadVideoSliceMain(deviceId, day, onCompleted)
        }
        // The card load runs in a separate coroutine on viewModelScope's main dispatcher with no
        // job reference, so the next request does not cancel it and onCompleted does not wait for
        // it.
        viewModelScope.launch {
            loadVideoSliceSecondary(day, deviceId)
        }
    }

    // 某一天的云录像片段
    val cloudVideoSlices = mutableMapOf<String, MutableList<RecordBean>>()

    // 某一天的卡录像片段
    val localVideoSlices = mutableMapOf<String, MutableList<RecordBean>>()

    /**
     * 加载某一天的云录像片段，完成后执行 onCompleted；请求失败时该天为空
     */
    private suspend fun loadVideoSliceMain(deviceId: String, day: String, onCompleted: Runnable) {
        cloudVideoSlices[day] = try {
            getCloudRecords(deviceId, day)
        } catch (e: Exception) {
            mutableListOf()
        }
        // onCompleted runs on a Default dispatcher thread, not the main thread.
        onCompleted.run()
    }

    /**
     * 加载某一天的卡录像片段（第一页）
     */
    private suspend fun loadVideoSliceSecondary(day: String, deviceId: String) {
        // Only the second element of the page result, the records of page 1, is stored for the
        // day.
        localVideoSlices[day] = getLocalRecordPage(deviceId, day, 1).second
    }

    /**
     * 选择消息类型
     */
    private fun onEventTypeItemSelected(position: Int, isTemp: Boolean, isToday: Boolean) {
        // Runs on the IO dispatcher and mutates the menu entries and the selection in place.
        viewModelScope.launch(Dispatchers.IO) {
            var needUpdate = false
            // The first menu entry is treated as the all entry. Tapping the all type resets the
            // selection to the all type alone and deselects every other entry.
            val allEventType = currEventMenuList[0]
            val bean = currEventMenuList[position]
            if (bean.eventTypeCode == EventTypeID.ALL) {
                selectedEventTypeList.clear()
                selectedEventTypeList.add(getAllEventType())
                currEventMenuList.forEach {
                    if (it.eventTypeCode == EventTypeID.ALL) {
                        if (!it.isSelect) {
                            it.isSelect = true
                            needUpdate = true
                        } else if (selectedEventTypeList.size != 1) {
                            it.isSelect = false
                            needUpdate = true
                        }
                    } else {
                        if (it.isSelect) {
                            it.isSelect = false
                            needUpdate = true
                        }
                    }
                }
            } else {
                // A selected type is removed only while another remains, so deselecting never
                // empties the selection.
                if (bean.isSelect) {
                    if (selectedEventTypeList.size <= 1) {
                        needUpdate = false
                    } else {
                        bean.isSelect = false
                        selectedEventTypeList.remove(
                            SelectEventType(bean.eventTypeCode, bean.hasLock)
                        )
                        needUpdate = true
                    }
                } else {
                    // Selecting a specific type while all is selected replaces it: with only all
                    // selected, tapping type X leaves just X.
                    bean.isSelect = true
                    selectedEventTypeList.add(SelectEventType(bean.eventTypeCode, bean.hasLock))
                    if (allEventType.isSelect) {
                        allEventType.isSelect = false
                        selectedEventTypeList.remove(getAllEventType())
                    }
                    needUpdate = true
                }
            }
            selectedEventTypeList.distinct()

            // The menu is re-sent only when some isSelect flag changed.
            if (needUpdate) {
                sendEvent(MessageEvent.EventMenuLoaded(currEventMenuList))
            }

            // When isTemp is true this stops here and only the menu and selection change; the list
            // is rebuilt later when saveRemainEventType runs.
            if (!isTemp) {
                // allLocked stays true only if every selected type has hasLock, and it is also
                // true for an empty selection.
                var allLocked = true
                for (type in selectedEventTypeList) {
                    if (!type.hasLock) {
                        allLocked = false
                    }
                }
                val canShowError = canShowCloudError()
                // Uses filterMsgEventList defaults (type filter on, no video filter, no target
                // event); the collector gets allLocked wrapped in a Ref.BooleanRef, plus isToday
                // and the cloud error flag.
                filterMsgEventList().collect(
                    EventTypeFlowCollector(this@MessageViewModelV2, Ref.BooleanRef().apply { element = allLocked }, isToday, canShowError)
                )
            }
        }
    }

    /**
     * Reloads the events of every day in eventCalendarList for the current device; with no device
     * it only hides the loading view.
     */
    private fun refreshCurrDeviceMessage() {
        val currentDevice = state.value.currDevice ?: run {
            hideLoading()
            return
        }
        viewModelScope.launch(Dispatchers.Default) {

            // A ConcurrentHashMap, because the async children run in parallel on the Default
            // dispatcher and each writes its day into the same map.
            val eventMap: MutableMap<String, MutableList<EventBean>> = ConcurrentHashMap()

            // 启动日历数量个协程并发请求
            val deferred = eventCalendarList.map { dateBean ->
                async {
                    loadDayEvents(dateBean, eventMap, currentDevice)
                }
            }
            // 等待全部请求完成
            deferred.awaitAll()
            // 更新 allEventMap

            allEventMap.clear()
            // Keys are sorted in descending string order, which puts zero-padded year-month-day
            // keys newest first. Unlike switchDevice, no empty days are added, so only days that
            // loadDayEvents put in the map appear.
            allEventMap.putAll(eventMap.toSortedMap { s1, s2 -> s2.compareTo(s1) })

            // first() takes the single emission of the flow.
            val pair = filterMsgEventList().first()

            sendEvent(
                MessageEvent.MsgEventListUpdated(
                    pair.first,
                    pair.second.filterIndex,
                    pair.second.allEventCount
                )
            )

            // The same list is also sent as MsgEventListLoaded, so handlers of either event
            // receive the refreshed data.
            sendEvent(
                MessageEvent.MsgEventListLoaded(
                    pair.first,
                    pair.second.filterIndex,
                    pair.second.allEventCount
                )
            )
            hideLoading()
        }


    }

    //设置message详情广告
    private fun getMessageDetailAd() {
        // Picks one of two dialog ad codes depending on isGooglePlayVersion, the same way
        // requestMarketAd does for the banner.
        val adCode: String = if (!BaseApplication.isGooglePlayVersion()) {
            "Android_CN_CloudBack"
        } else {
            "Android_EN_CloudBack"
        }
        SdkLogger.debug("MessageListEvent:ShowMarketingDialog6666,,adCode:$adCode")
        AdvertisingManager.getInstance().buildAndRequestAd(
            BaseApplication.getInstance(),
            "", adCode, "YOUR_AD_APP_ID", "YOUR_AD_APP_SECRET"
        ) {
            val adList: ArrayList<ImageTitleBean> = AdvertisingManager.getInstance().getCachedAds(adCode)
            SdkLogger.debug("MessageListEvent:ShowMarketingDialog6666$adList")
            // Unlike the banner, this event is sent only when at least one ad is cached.
            if (adList.isNotEmpty()) {
                sendEvent(MessageEvent.MarketingDialogLoaded(adList))
            }
        }
    }

    /**
     * 保存剩余事件类型
     */
    private fun saveRemainEventType(isToday: Boolean) {
        // Applies a type selection made while the extra menu was open, then drops the snapshot.
        viewModelScope.launch(Dispatchers.IO) {
            // Compares the selection with the snapshot position by position; equal size and order
            // mean nothing changed, so the snapshot is dropped without rebuilding.
            if (tempSelectedEventTypeList.size == selectedEventTypeList.size) {
                var same = true
                selectedEventTypeList.forEachIndexed { index, it ->
                    if (tempSelectedEventTypeList[index] != it) {
                        same = false
                        // This return only leaves the current element's lambda; the remaining
                        // elements are still compared, which does not change the result.
                        return@forEachIndexed
                    }
                }
                if (same) {
                    tempEventMenuList.clear()
                    tempSelectedEventTypeList.clear()
                    return@launch
                }
            }
            var allLocked = true
            for (type in selectedEventTypeList) {
                if (!type.hasLock) {
                    allLocked = false
                }
            }
            val canShowError = canShowCloudError()
            // The snapshot is cleared only after collection, so a later
            // changeRemainEventType(false) finds it empty and restores nothing.
            filterMsgEventList().collect(
                RemainEventTypeFlowCollector(this@MessageViewModelV2, Ref.BooleanRef().apply { element = allLocked }, isToday, canShowError)
            )
            tempEventMenuList.clear()
            tempSelectedEventTypeList.clear()
        }
    }

    private fun initDeviceList(selectDeviceId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            deviceList.clear()
            // Copies MainViewModel.devices into deviceList, so removing entries while iterating
            // changes only this list.
            val temps = MainViewModel.devices
            if (temps.isNotEmpty()) {
                val mySubNvrList = mutableListOf<Device>()
                deviceList.addAll(temps)
                val iterator = deviceList.iterator()
                while (iterator.hasNext()) {
                    val device = iterator.next()
                    // A device instance is created for each entry to read its type.
                    val newDeviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId)
                    when (newDeviceInstance.deviceInfo.deviceType) {
                        DeviceTypeEnum.NVR, DeviceTypeEnum.AI_BOX -> {
                            //Nvr子设备id
                            val nvrSubList = ZJViewerSdk.getInstance().newNVRDeviceInstance(device.deviceId).subDeviceInfos
                            nvrSubList.forEach { nvrSubDevInfoBean ->
                                val tempDevice = Device()
                                // Each channel becomes a Device with id deviceId_channelID: device
                                // N1 with channels 1 and 2 gives N1_1 and N1_2. An empty sub
                                // device name falls back to the localised title string followed by
                                // the channel ID.
                                val subId = device.deviceId + "_" + nvrSubDevInfoBean.channelID
                                tempDevice.deviceId = subId
                                var subDevName = nvrSubDevInfoBean.subDevName
                                if (TextUtils.isEmpty(subDevName)) {
                                    subDevName = BaseApplication.getInstance().getString(R.string.title_device_name_smart) + nvrSubDevInfoBean.channelID
                                }
                                tempDevice.deviceName = subDevName
                                mySubNvrList.add(tempDevice)
                            }
                            // Removal goes through the iterator, which avoids a
                            // ConcurrentModificationException while walking the list.
                            iterator.remove()
                        }

                        DeviceTypeEnum.GATEWAY -> {
                            iterator.remove()
                        }

                        else -> {}
                    }
                }
                // Channels are added after the loop, so they are not visited by it and end up
                // after the other devices.
                deviceList.addAll(mySubNvrList)
            }
            // With a requested id the last matching device is chosen, and if none matches the
            // first; an empty list gives null.
            val temp = if (deviceList.isEmpty()) {
                null
            } else {
                if (selectDeviceId.isNotEmpty()) {
                    deviceList.filter { device ->
                        device.deviceId == selectDeviceId
                    }.lastOrNull() ?: deviceList[0]
                } else {
                    deviceList[0]
                }
            }
            // Goes through dispatchAction, so the choice reaches switchDevice the same way a
            // DeviceChanged action does.
            dispatchAction(MessageAction.DeviceChanged(temp))
        }
    }

    //切换设备回调
    private fun switchDevice(device: Device?) {
        SdkLogger.infoWithTag("MsgFragmentV2","switchDevice device id:${device?.deviceId},name:${device?.deviceName}")
        // The selection becomes a new list copied from allEventTypes, so later clear and add calls
        // on it leave allEventTypes alone.
        allEventMap.clear()
        val list = mutableListOf<SelectEventType>()
        list.addAll(allEventTypes)
        selectedEventTypeList = list
        // 更新 ViewModel 内部的当前设备模型
        updateState { it.copy(currDevice = device) }
        // 先发一个“换设备”的事件
        sendEvent(MessageEvent.DeviceIdChanged(device?.deviceId ?: ""))

        // With no device only the reset and a DeviceIdChanged with an empty id happen; showLoading
        // is not called, so no hideLoading is needed.
        if (device == null) {
            return
        }
        viewModelScope.launch(Dispatchers.Default) {
            showLoading()
            val ceTypeList =
                getEventInfoList(device.deviceId, MessageFragmentExt.getDefaultEventTypes())

            // The menu is built from the device's event types and whether AI alarm is open for it.
            val eventMenuList =
                buildTypeFilters(
                    ceTypeList,
                    CloudChargePackageManager.getInstance().isOpenAIAlarm(device.deviceId)
                )

            val eventResponse = CloudMessageRepository.getInstance().fetchCalendarList(device.deviceId)

            val mSchemeDates = mutableListOf<DateListItemBean>()
            eventCalendarList.clear()

            // Each returned date must be in yyyy-MM-dd form and becomes a year, month and day
            // bean; if the request fails, only today is used.
            if (eventResponse.isSuccess) {
                val intersection = eventResponse.data
                for (date in intersection) {
                    val year = DateUtil2.convertDateFormat(date, "yyyy-MM-dd", "yyyy")
                    val month = DateUtil2.convertDateFormat(date, "yyyy-MM-dd", "MM").toString()
                    val day = DateUtil2.convertDateFormat(date, "yyyy-MM-dd", "dd").toString()
                    mSchemeDates.add(DateListItemBean(year!!, month, day))
                }
            } else {
                val currentDate = DateUtil2.getCurrentDate()
                val year = DateUtil2.convertDateFormat(currentDate, "yyyy-MM-dd", "yyyy")
                val month = DateUtil2.convertDateFormat(currentDate, "yyyy-MM-dd", "MM").toString()
                val day = DateUtil2.convertDateFormat(currentDate, "yyyy-MM-dd", "dd").toString()
                mSchemeDates.add(DateListItemBean(year!!, month, day))
            }
            // Sorted newest first by preciseTime, so the last element is the oldest date.
            mSchemeDates.sortWith { bean1, bean2 -> bean2.preciseTime.compareTo(bean1.preciseTime) }

            // Stored so that refreshCurrDeviceMessage later reloads exactly these days.
            eventCalendarList.addAll(mSchemeDates)

            sendEvent(MessageEvent.DateListReady(mSchemeDates))

            // The menu event is sent before the contents are replaced; currEventMenuList keeps its
            // identity and only its elements change.
            sendEvent(MessageEvent.EventMenuUpdated(eventMenuList))
            currEventMenuList.clear()
            currEventMenuList.addAll(eventMenuList)

            val eventMap: MutableMap<String, MutableList<EventBean>> = ConcurrentHashMap()
            val deferred = mSchemeDates.map { dateBean ->
                async {
                    loadDayEvents(dateBean, eventMap, device)
                }
            }
            // 等待所有日期完成
            deferred.awaitAll()
            // 补齐空日期
            if (mSchemeDates.isNotEmpty()) {
                // Every day from the oldest calendar date up to today gets an empty list if none
                // was loaded, so each day gets a header even without events.
                val lastDate = mSchemeDates[mSchemeDates.size - 1]
                val startDate = lastDate.preciseTime
                val endDate = getTodayDate()

                val allDates = getDateRange(endDate, startDate)
                for (date in allDates) {
                    if (!eventMap.containsKey(date)) {
                        eventMap[date] = mutableListOf()
                    }
                }
            }

            allEventMap.clear()
            allEventMap.putAll(eventMap.toSortedMap { s1, s2 -> s2.compareTo(s1) })

            val pair = filterMsgEventList().first()
            SdkLogger.infoWithTag("MsgFragmentV2","requestEventList deviceID:${device.deviceId} pair.first:${pair.first.size},pair.second:${pair.second.allEventCount}")
            // 有数据时选中索引 0，否则选中索引 2
            if (pair.first.size > 0 && pair.second.allEventCount > 0) {
                sendEvent(MessageEvent.IndexSelected(0))
            } else {
                sendEvent(MessageEvent.IndexSelected(2))
            }

            // 最后发消息列表
            sendEvent(MessageEvent.MsgEventListReady(pair.first))

            hideLoading()
        }
    }

    /**
     * Forwards resume and pause of the observed lifecycle as events; other lifecycle events only
     * reach the base class.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                sendEvent(MessageEvent.OnResume)
            }

            Lifecycle.Event.ON_PAUSE -> {
                sendEvent(MessageEvent.OnPause)
            }
            else -> {}
        }
    }

    /**
     * Returns true by default, including when there is no device or functionModel has cloud
     * storage off. It returns false only when cloud storage is on, the device supports cloud, its
     * package status is neither 1 nor 2 and it has no AI service.
     */
    fun canShowCloudError(): Boolean {
        val device = state.value.currDevice
        if (device == null) {
            return true
        }

        var showCloudError = true

        if (functionModel.me.isCloudStorage) {

            if (DeviceAbilityTools.isSupportCloud(device.deviceId)) {
                val packageStatus = CloudChargePackageManager.getInstance().getCloudPackageStatus(device.deviceId)

                if (packageStatus == 1 || packageStatus == 2 || DeviceAbilityTools.isSupportAiService(device.deviceId)) {
                    showCloudError = true
                } else {
                    showCloudError = false
                }
            }
        }

        return showCloudError
    }

    // 统一分发：所有 Action 最终都在这里处理
    override fun dispatchAction(action: MessageAction) {
        // PageChanged passes isFirstPage as isTemp and isLastPage as isToday; EventClicked passes
        // longPressed and EventSelected passes selected as filterNoVideoEvent.
        when (action) {
            is MessageAction.InitCalendarDate -> initCalendarDate()
            is MessageAction.SelectDevice -> initDeviceList(action.selectDeviceId)
            is MessageAction.DeviceChanged -> switchDevice(action.device)
            is MessageAction.PageChanged -> onEventTypeItemSelected(action.index,
                action.isFirstPage,
                action.isLastPage
            )
            MessageAction.RefreshCurrDeviceMessage -> refreshCurrDeviceMessage()
            is MessageAction.SetFlag -> changeRemainEventType(action.enabled)
            is MessageAction.SetRefreshing -> saveRemainEventType(action.refreshing)
            is MessageAction.EventClicked -> getChooseEventList(action.longPressed,
                action.event
            )
            is MessageAction.EventSelected -> getDetailChooseEventList(action.selected, action.event)
            is MessageAction.RequestMarketAd -> getMessageDetailAd()
            // GetMessageDetailAd runs requestMarketAd, the banner request, while RequestMarketAd
            // above runs getMessageDetailAd.
            MessageAction.GetMessageDetailAd -> requestMarketAd()
            is MessageAction.LoadDeviceDay -> loadVideoSlice(action.deviceId, action.day, action.onCompleted)
            is MessageAction.SelectDay -> {
                // 该日期少了一条消息：修正该日期的结束位置和数量，并前移其后日期的位置
                var isNearItem = false
                // Relies on allDatePosition iterating in list order: the chosen day loses one from
                // its end and count, and every later day moves up by one. Example: A(0,2,2),
                // B(3,5,2); removing from A gives A(0,1,1), B(2,4,2).
                allDatePosition.forEach { (date, bean) ->
                    if (date == action.day) {
                        bean.endIndex -= 1
                        bean.eventCount -= 1
                        isNearItem = true
                    } else {
                        if (isNearItem){
                            bean.startIndex -= 1
                            bean.endIndex -= 1
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * SetFlag true opens the extra type menu and snapshots the state; false closes it and restores
     * the snapshot if one is still held.
     */
    private fun changeRemainEventType(openFlag: Boolean) {
        SdkLogger.infoWithTag("MsgFragmentV2","changeRemainEventType openFlag:$openFlag")
        if (openFlag) {
            // Stores duplicate() of each menu entry and a copy of the selection list, so toggles
            // made while open are applied to the live lists only.
            tempEventMenuList = currEventMenuList.map { it.duplicate() }.toMutableList()
            tempSelectedEventTypeList.clear()
            tempSelectedEventTypeList.addAll(selectedEventTypeList)
        } else {
            // Restores only when a snapshot exists; saveRemainEventType clears it after applying,
            // so closing after a save keeps the applied menu.
            if (tempEventMenuList.isNotEmpty()) {
                // currEventMenuList gets a new list, while selectedEventTypeList keeps its
                // identity and only its contents are restored.
                currEventMenuList = tempEventMenuList.map { it.duplicate() }.toMutableList()
                selectedEventTypeList.clear()
                selectedEventTypeList.addAll(tempSelectedEventTypeList)
                sendEvent(MessageEvent.EventMenuUpdated(currEventMenuList))
            }
        }
    }
}
