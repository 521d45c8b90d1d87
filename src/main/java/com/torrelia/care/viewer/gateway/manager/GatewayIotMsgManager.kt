/*
 * Loads a gateway's cloud event lists for today and the five days before it through the SDK. Each
 * day's events are kept in messageMap, and collectMessages flattens them into title rows and
 * message rows filtered by one IoT type. getMessageListByDateList rebuilds the whole map one day
 * at a time, while getMessageListByDay refreshes one day and merges unseen events into what is
 * stored, flagging them as new. Both launch on the main dispatcher and rebuild the date window
 * first if the calendar day has changed. needsRefresh reports whether a day's entry is missing or
 * flagged for retry.
 */
package com.torrelia.care.viewer.gateway.manager

import callback.ModelCallback
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IEventListCallback
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.gateway.model.GatewayIotMessageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util3.DateUtil2
import app.util3.DateUtils3
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 网关事件消息管理器
 * 说明：负责通过 SDK 拉取网关消息并拼装列表。
 */
class GatewayIotMsgManager {

    companion object {
        private const val TAG = "GatewayIotMsgManager"
    }

    /**
     * Dates from DateUtils3.getDateOffset for offsets 0, -1 … -5, newest first. The full load
     * fetches them in this order, which also sets messageMap's iteration order.
     */
    private var days: MutableList<String>? = null
    /**
     * The date the window was built for. Both fetch methods compare it with the current date and
     * call initDates when they differ, so a screen left open past midnight gets a fresh window.
     */
    var today: String? = null

    /**
     * 网关消息
     * key 日期 yyyy-MM-dd，value 是否需要重试与消息列表
     */
    var messageMap: LinkedHashMap<String, Pair<Boolean, MutableList<EventBean>?>> = linkedMapOf()

    init {
        initDates()
    }

    /**
     * Rebuilds today and days. The i == 0 branch passes 0 either way, so the offsets run 0, -1,
     * -2, -3, -4, -5.
     */
    private fun initDates() {
        today = DateUtil2.formatDate("yyyy-MM-dd", Date())
        val needDays = 6
        days = ArrayList()
        for (i in 0 until needDays) {
            days?.add(
                if (i == 0) DateUtils3.getDateOffset(i)
                else DateUtils3.getDateOffset(-i)
            )
        }
    }

    /**
     * 获取指定日期的网关消息列表
     *
     * @param deviceId 设备id
     * @param day 日期字符串 yyyy-MM-dd
     * @return Pair<Boolean, MutableList<EventBean>?> 第一个参数表示是否需要重试（true-需要重试，false-不需要重试），第二个参数表示是否有消息列表（null-没有消息，其他-有消息）
     */
    private suspend fun fetchMessageListForDay(deviceId: String, day: String) =
        suspendCancellableCoroutine<Pair<Boolean, MutableList<EventBean>?>> { continuation ->
            ZJLog.i(TAG, "start getMessageList deviceId = $deviceId day = $day")
            // A new message instance is made for the device on each call, and the coroutine
            // resumes from whichever callback fires.
            ZJViewerSdk.getInstance().newMessageInstance(deviceId)
                .getCloudEventList(day, object : IEventListCallback {
                    override fun onError(code: Int) {
                        ZJLog.i(TAG, "getMessageList onError code=$code")
                        // An SDK error becomes an exception, so a caller sees either a Pair or a
                        // throw. The error code itself is only logged.
                        continuation.resumeWithException(java.lang.Exception("0"))
                    }

                    override fun onSuccess(
                        hasMore: Boolean,
                        eventList: MutableList<EventBean>?
                    ) {
                        ZJLog.i(TAG, "getMessageList onSuccess eventList = ${eventList?.size}")
                        // A successful fetch needs no retry (first = false), so a later fetch of
                        // the day merges into it and needsRefresh reports false for it.
                        continuation.resume(Pair(false, eventList))
                    }

                })
        }


    /**
     * The six days are fetched one after another, each awaiting the previous one. The callback
     * therefore comes once, after all of them finish, even if some of them fail.
     */
    fun getMessageListByDateList(
        deviceId: String,
        iotType: Int,
        callback: ModelCallback<List<GatewayIotMessageModel>?>
    ) {
        // Cleared before the loop fills it, so a failed day is simply absent from the result. The
        // map is only read and written on the main thread; the fetches suspend without blocking it.
        messageMap.clear()
        GlobalScope.launch(Dispatchers.Main) {
            val newToday = DateUtil2.formatDate("yyyy-MM-dd", Date())
            // Rebuild the window on date rollover before days is read.
            if (newToday != today) {
                initDates()
            }
            ZJLog.i(TAG, "请求一星期的数据")
            days?.forEach { date ->
                try {
                    val eventList = fetchMessageListForDay(deviceId, date)
                    //写入或者替换数据
                    messageMap[date] = eventList
                } catch (e: Exception) {
                    ZJLog.i(TAG, "request gateway iot msg failed e = ${e.message}")
                }
            }
            // An empty day matches no key, so no row is flagged as new.
            val iotMessageList = collectMessages(iotType, "", 0)
            GlobalScope.launch(Dispatchers.Main) {
                callback.onSuccess(iotMessageList)
            }
        }
    }

    /**
     * 获取指定日期的网关消息列表
     *
     * @param deviceId 设备id
     * @param iotType 事件类型
     * @param day 日期字符串 yyyy-MM-dd
     * @param callback 消息回调
     */
    fun getMessageListByDay(
        deviceId: String,
        iotType: Int,
        day: String?,
        callback: ModelCallback<List<GatewayIotMessageModel>?>
    ) {
        // A null or empty day returns without calling the callback.
        if (day.isNullOrEmpty()) return
        GlobalScope.launch(Dispatchers.Main) {
            val newToday = DateUtil2.formatDate("yyyy-MM-dd", Date())
            if (newToday != today) {
                initDates()
            }
            try {
                ZJLog.i(TAG, "请求 $day 这天的数据")
                val eventList = fetchMessageListForDay(deviceId, day)
                var newMessageCount = 0
                ZJLog.i(TAG, "$day 这天的数据size ${eventList.second?.size}")
                // With an existing entry, it is replaced when its flag asks for a retry and merged
                // otherwise.
                if (messageMap.containsKey(day) && messageMap[day] != null) {
                    ZJLog.i(TAG, "需要重试请求 $day 替换数据")
                    val pair = messageMap[day]!!
                    if (pair.first) {
                        messageMap[day] = eventList
                    } else {
                        ZJLog.i(TAG, "如果 $day 有数据 并且 不需要重试")
                        eventList.second?.let {
                            // A null or empty fetch leaves the stored entry as it was.
                            if (it.isNotEmpty()) {
                                val messageList = pair.second ?: ArrayList()
                                ZJLog.i(TAG, "$day brefore 数量 = ${messageList.size}")
                                // Merge example: stored [B, A] and fetched [D, C, B]. Reversing
                                // gives [B, C, D]. B is skipped by contains, which uses EventBean
                                // equality. C and then D are inserted at index 0, giving [D, C, B,
                                // A] with newMessageCount 2. Unseen events thus end up at the
                                // front in fetched order. reverse() changes the SDK's list in
                                // place.
                                it.reverse()
                                it.forEach { msg ->
                                    if (messageList.contains(msg).not()) {
                                        messageList.add(0, msg)
                                        newMessageCount++
                                    }
                                }
                                ZJLog.i(TAG, "$day after 数量 = ${messageList.size}")
                                messageMap[day] = Pair(false, messageList)
                            }
                        }
                    }
                } else {
                    ZJLog.i(TAG, "当前列表不包含${day} 数据，替换数据")
                    // A day not yet in the map is appended, so it is iterated after the days
                    // already there.
                    messageMap[day] = eventList
                }
                val iotMessageList = collectMessages(iotType, day, newMessageCount)
                GlobalScope.launch(Dispatchers.Main) {
                    // Unlike the full load, an empty result sends no callback. A failure, caught
                    // below, sends none either.
                    if (iotMessageList.isNotEmpty()) {
                        callback.onSuccess(iotMessageList)
                    }
                }
            } catch (e: Exception) {
                ZJLog.i(TAG, "request gateway iot msg failed e = ${e.message}")
            }
        }
    }

    /**
     * Walks messageMap in insertion order. A new title row, with the full key as msgMonth, starts
     * whenever the text before the key's first '-' differs from that of the group's starting key;
     * for yyyy-MM-dd keys that is the year. groupHasMessages tracks whether the current group
     * received any matching event row.
     */
    private fun collectMessages(iotType: Int, day: String, newMessageCount: Int): MutableList<GatewayIotMessageModel> {
        val messageModels = mutableListOf<GatewayIotMessageModel>()
        var titleModel: GatewayIotMessageModel
        var formatString: String? = null
        var groupHasMessages = false//当前分组是否有消息
        if (messageMap.isNotEmpty()) {
            for ((key, value) in messageMap) {
                if (formatString != null) {

                    // Keys must contain a '-'. An indexOf of -1 would make substring throw.
                    val formatIndex = formatString.indexOf("-")
                    val keyIndex = key.indexOf("-")
                    val formatYear = formatString.substring(0, formatIndex)
                    val year = key.substring(0, keyIndex)
                    if (formatYear != year) {
                        if (!groupHasMessages && messageModels.size > 0) {
                            // 上一组没有消息，移除其标题
                            messageModels.removeAt(0)
                        }
                        formatString = key
                        titleModel = GatewayIotMessageModel()
                        titleModel.msgMonth = key
                        titleModel.isTitle = true
                        messageModels.add(titleModel)
                        // 新分组尚无消息
                        groupHasMessages = false
                    }
                } else {
                    formatString = key
                    titleModel = GatewayIotMessageModel()
                    titleModel.msgMonth = key
                    titleModel.isTitle = true
                    messageModels.add(titleModel)
                }

                val eventList = value.second
                // Only events whose ioTType equals iotType become rows, and null entries are
                // skipped.
                for (j in 0..<(eventList?.size ?: 0)) {
                    val eventBean: EventBean? = eventList?.get(j)
                    if (eventBean == null) {
                        continue
                    }
                    if (eventBean.ioTType != iotType) {
                        continue
                    }
                    val msgModel = GatewayIotMessageModel()
                    msgModel.messageTime = eventBean.createTime
                    // 取创建时间的日期部分
                    val dateParts = eventBean.createTime.split(" ")
                    if (dateParts.isNotEmpty()) {
                        msgModel.msgMonth = dateParts[0]
                    }
                    msgModel.eventId = eventBean.eventId
                    msgModel.msgContent = getEventDescription(eventBean.eventId, eventBean.eventId)
                    msgModel.msgID = eventBean.eventId
                    // For the refreshed day, the first newMessageCount positions are flagged. For
                    // example, a count of 2 flags j = 0 and 1, which matches the events the merge
                    // put at the front. j also counts events skipped by the filters above.
                    if (key == day) {
                        msgModel.isNewMessage = newMessageCount > j
                    }
                    messageModels.add(msgModel)
                    groupHasMessages = true
                }
            }
        }
        // A trailing title with no rows after it is dropped.
        if (!groupHasMessages && messageModels.size > 1) {
            // 最后一组没有消息，移除其标题
            messageModels.removeAt(messageModels.size - 1)
        }
        // A single remaining row can only be a title, so the result becomes empty. For example,
        // one stored day with no event of iotType gives [title], which returns [].
        if (messageModels.size == 1) {
            messageModels.clear()

        }
        return messageModels
    }

    /**
     * Maps a type constant to a localized string through the application context. Unlisted values
     * give an empty string.
     */
    private fun getEventDescription(eventType: Int, eventId: Int): String {
        val context = BaseApplication.getInstance()
        return when (eventType) {
            EventTypeID.DOOR_MAGNETIC_OPEN_433 -> context.getString(R.string.door_status_sensor_open)
            EventTypeID.DOOR_MAGNETIC_CLOSE_433 -> context.getString(R.string.door_status_sensor_close)
            EventTypeID.SMOKE_ALARM_433 -> context.getString(R.string.smoke_alarm)
            EventTypeID.GAS_ALARM_433 -> context.getString(R.string.gas_alarm)
            EventTypeID.HUMAN_IR_ALARM_433 -> context.getString(R.string.human_alarm)
            EventTypeID.WATER_ALARM_433 -> context.getString(R.string.water_alarm)
            EventTypeID.ERG_ALARM_433 -> context.getString(R.string.erg_alarm)
            else -> ""
        }
    }

    /**
     * Returns true when the day is null or empty, has no entry, or its entry is null or flagged
     * true. A day fetched successfully is stored with false.
     */
    fun needsRefresh(day: String?): Boolean {
        if (day.isNullOrEmpty()) return true
        if (messageMap.isNotEmpty()) {
            if (messageMap.containsKey(day)) {
                val pair = messageMap[day]
                return pair?.first ?: true
            }
        }
        return true
    }
}
