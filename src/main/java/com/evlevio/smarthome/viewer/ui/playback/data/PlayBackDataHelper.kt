/*
 * Loads one day's recordings and events for a device, from the cloud or from local storage, and
 * turns them into drawing data for a vertical playback timeline at nine zoom levels. The SDK's
 * callback calls are wrapped in suspend functions through suspendCoroutine. requestEventRecordData
 * chains them on Dispatchers.IO: it fetches records, then events, then passes both lists to
 * handleRecordAndEventData. That method merges nearby ranges and cuts the day's span into
 * fixed-length blocks for each level. It then converts times into pixel rectangles, label
 * positions and right-hand event layouts. The checkTimeValid methods snap a time onto a list of
 * merged ranges, such as the 2 s play ranges built here.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import android.graphics.RectF
import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.EventInfBean
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.bean.prop.MotionProp
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.evlevio.smarthome.viewer.util.ZJUtil
import java.io.File
import java.io.FileWriter
import java.io.Writer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

/**
 * Keeps no state between calls. Apart from two constants, its fields are pixel sizes and the
 * screen size, read once at construction, and each method builds its own working lists.
 */
class PlayBackDataHelper {

    /**
     * Layout sizes in whole pixels. areaHeight is the on-screen height of one time block at every
     * zoom level. The others are x positions and widths for labels and event bars, plus pixel
     * distances used to group right-hand layouts and to thin out labels.
     */
    private val areaHeight = ApplicationProxy.getApplication().resources.getDimension(R.dimen.dp_65).roundToInt()
    private val textLeftMargin = ApplicationProxy.getApplication().resources.getDimension(R.dimen.dp_20).roundToInt()
    private val timeLineLeftMargin = ApplicationProxy.getApplication().resources.getDimension(R.dimen.dp_80).roundToInt()
    private val timeLineWidth = ApplicationProxy.getApplication().resources.getDimension(R.dimen.dp_6).roundToInt()
    private val eventListDistance = ApplicationProxy.getApplication().resources.getDimension(R.dimen.dp_60).roundToInt()
    private val leftTimeDistance = ApplicationProxy.getApplication().resources.getDimension(R.dimen.dp_30).roundToInt()
    /**
     * Screen size in pixels: the width spans every record rectangle, and the height is added to
     * the last right-hand layout.
     */
    private val screenHeight = ZJUtil.getScreenHeight(ApplicationProxy.getApplication())
    private val screenWidth = ZJUtil.getScreenWidth(ApplicationProxy.getApplication())

    /**
     * Largest gap in seconds between a range's start and the next older item's end that still
     * joins the two. It is used for both record and event ranges. Example: a range starting at
     * 10:00:20 and a record ending at 10:00:05 are 15 s apart, so they merge.
     */
    private val secOffset = 15 //间隔在15s之内才能合并
    /**
     * Page size passed to getLocalRecordList by getEventRecordList.
     */
    private val cardPageNum = 50

    //返回支持的事件类型
    fun filterSupportedEventType(deviceId: String, hasCloudCharge: Boolean): List<PBEventFilterBean> {
        // Builds the filter entries in a fixed order: motion, human, face, bird, squirrel. Each
        // entry is added only when the device reports that capability. Motion and human take their
        // two flags from hasCloudCharge and its negation. Face, bird and squirrel instead ask
        // CloudChargePackageManager whether the device's cloud package covers that service.
        // handleRecordAndEventData reads isSelected and eventId from beans of this type.
        val aiInstance = ZJViewerSdk.getInstance().newAIInstance(deviceId)
        // A null aiInfo counts as no face support.
        val supportAiFaceType = aiInstance.aiInfo?.isSupportAIFace ?: false
        val ioTInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo
        var supportAiMotion = false
        var supportAiHuman = false
        // Only the first MOTION entry is read. The loop breaks after it even when its prop fails
        // to deserialize, and in that case motion and human both stay unsupported. A non-null
        // motion or human object in the prop is enough to count as supported.
        for (ioTBean in ioTInfo.ioTList) {
            if (ioTBean.ioTType === AIIoTTypeEnum.MOTION) {
                val prop = JsonSerializer.deSerialize(ioTBean.prop, MotionProp::class.java)
                if (prop != null) {
                    supportAiMotion = prop.motion != null
                    supportAiHuman = prop.human != null
                }
                break
            }
        }
        val msgInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        val algorithmInfo = msgInstance.algorithmEvents
        val algorithmEventList: List<EventInfBean>? = algorithmInfo?.eventIdList
        var supportBird = false //鸟类识别
        var supportSquirrel = false //松鼠识别
        //识别的是算法的id
        algorithmEventList?.forEach {
            if (it.eventId == EventTypeID.BIRD_RECOGNITION) {
                supportBird = true
            } else if (it.eventId == EventTypeID.SQUIRREL_DETECTION) { //松鼠
                supportSquirrel = true
            }
        }
        val eventList = mutableListOf<PBEventFilterBean>()
        if (supportAiMotion) {
            eventList.add(
                PBEventFilterBean(
                    EventTypeID.MOTION,
                    R.mipmap.event_ic_motion,
                    ApplicationProxy.getApplication().getString(R.string.alarm_motion_detect_label),
                    hasCloudCharge, !hasCloudCharge
                )
            )
        }
        if (supportAiHuman) {
            eventList.add(
                PBEventFilterBean(
                    EventTypeID.HUMAN_DETECT,
                    R.mipmap.event_ic_human,
                    ApplicationProxy.getApplication().getString(R.string.push_body_detected_alert_title),
                    hasCloudCharge, !hasCloudCharge
                )
            )
        }
        if (supportAiFaceType) {
            //查询云套餐是否包含该服务
            val supportAIFace = CloudChargePackageManager.getInstance().isFaceCharge(deviceId)
            eventList.add(
                PBEventFilterBean(
                    EventTypeID.FACE,
                    R.mipmap.event_ic_facedet,
                    ApplicationProxy.getApplication().getString(R.string.alarm_face_detect_label),
                    supportAIFace, !supportAIFace
                )
            )
        }
        if (supportBird) {
            //查询云套餐是否包含该服务
            val supportBird1 = CloudChargePackageManager.getInstance().isBirdIdentificationService(deviceId)
            eventList.add(
                PBEventFilterBean(
                    EventTypeID.BIRD_RECOGNITION,
                    R.mipmap.event_ic_bird,
                    ApplicationProxy.getApplication().getString(R.string.bird_recognition),
                    supportBird1, !supportBird1
                )
            )
        }
        if (supportSquirrel) {
            //松鼠判断
            val squirrelIdentificationService =
                CloudChargePackageManager.getInstance().isSquirrelIdentificationService(deviceId)
            eventList.add(
                PBEventFilterBean(
                    EventTypeID.SQUIRREL_DETECTION,
                    R.mipmap.event_ic_squirrel,
                    ApplicationProxy.getApplication().getString(R.string.squirrel_detection),
                    squirrelIdentificationService, !squirrelIdentificationService
                )
            )
        }
        return eventList
    }

    //请求每个月存在录像的日子
    suspend fun getCalendarDays(deviceId: String, fromDay: String, currPlayBackMode: Int): List<String> = suspendCoroutine { cont ->
        val recordCalendarCB = CalendarRecordCallback(cont)
        // The continuation goes to CalendarRecordCallback, and the coroutine stays suspended until
        // that callback resumes it. Mode 0 asks for the cloud calendar starting at fromDay. Any
        // other mode ignores fromDay and asks for the local calendar from a fixed 1970-01-01
        // start, so one call covers every month.
        if (currPlayBackMode == 0) {
            ZJViewerSdk.getInstance().newRecordInstance(deviceId)
                .getCloudRecordCalendar(fromDay, recordCalendarCB)
        } else {
            //请求所有月的本地录像天
            ZJViewerSdk.getInstance().newRecordInstance(deviceId).getLocalRecordCalendar("1970-01-01", recordCalendarCB)
        }
    }

    //协程版 获取云端或本地事件列表
    suspend fun getCloudEventList(deviceId: String, day: String, currPlayBackMode: Int): List<EventBean> =
        suspendCoroutine { cont ->
            val eventCallback = EventListCallback(cont)
            // Despite the name, only mode 0 reads cloud events. Any other mode reads the device's
            // local event list for the same day, resumed through the same EventListCallback.
            if (currPlayBackMode == 0) {
                ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventList(day, eventCallback)
            } else {
                //请求本地事件列表
                ZJViewerSdk.getInstance().newMessageInstance(deviceId).getLocalEventList(day, eventCallback)
            }
        }

    //处理回放界面事件类型过滤
    suspend fun handleRecordAndEventData(
        day: String, recordList: List<RecordBean>,
        eventList: List<EventBean>,
        filterEventTypeList: List<PBEventFilterBean>
    ): PlayBackData = suspendCoroutine { cont ->
        if (recordList.isEmpty() && eventList.isEmpty()) {
            // The code takes the span's end from the first element of each list and its start from
            // the last element, so it expects both lists ordered newest first. All work runs
            // inside the suspendCoroutine block and resumes exactly once. With no records and no
            // events, the result carries only a play time of midnight on day.
            val playData = PlayBackData()
            playData.videoPlayTime = "$day 00:00:00"
            cont.resume(playData)
            // Returning right after resume is required, because the code below would call resume a
            // second time and a continuation accepts only one.
            return@suspendCoroutine
        }
        val recordFirstBean = if (recordList.isNotEmpty()) recordList[0] else null
        val eventFirstBean = if (eventList.isNotEmpty()) eventList[0] else null
        // A range ending on another date is clamped to 23:59:59 of day, and an empty list
        // contributes 00:00:00.
        var recordEndTime = if (null != recordFirstBean) {
            val endTime = recordFirstBean.endTime.split(" ")
            if (endTime[0] == day) handleStringToHMS(endTime[1]) else DateTimeHMS(23, 59, 59)
        } else {
            DateTimeHMS(0, 0, 0)
        }
        var eventEndTime = if (null != eventFirstBean) {
            val createTime = eventFirstBean.endTime.split(" ")
            if (createTime[0] == day) handleStringToHMS(createTime[1]) else DateTimeHMS(23, 59, 59)
        } else {
            DateTimeHMS(0, 0, 0)
        }
        // From here on, recordEndTime is the end of the displayed span for both lists. It keeps
        // its own value only when compareToHMS returns 1 for it against the event end; otherwise
        // it takes the event end.
        if (compareToHMS(recordEndTime, eventEndTime) != 1) {
            recordEndTime = eventEndTime
        }
        val maxOverFillTime = recordEndTime.handleToSecond() //结束时间的秒数
        // A span ending at 00:00:00 leaves nothing to draw, so the same midnight-only result is
        // returned.
        if (maxOverFillTime == 0) {
            val playData = PlayBackData()
            playData.videoPlayTime = "$day 00:00:00"
            cont.resume(playData)
            return@suspendCoroutine
        }
        val recordLastBean = if (recordList.isNotEmpty()) recordList[recordList.size - 1] else null
        val eventLastBean = if (eventList.isNotEmpty()) eventList[eventList.size - 1] else null
        // The span start comes from the oldest record's startTime and the oldest event's
        // createTime. A start on another date is clamped to 00:00:00.
        var recordStartTime = if (recordLastBean != null) {
            val temp = recordLastBean.startTime.split(" ")
            if (temp[0] == day) handleStringToHMS(temp[1]) else DateTimeHMS(0, 0, 0)
        } else {
            DateTimeHMS(0, 0, 0)
        }
        var eventStartTime = if (eventLastBean != null) {
            val temp = eventLastBean.createTime.split(" ")
            if (temp[0] == day) handleStringToHMS(temp[1]) else DateTimeHMS(0, 0, 0)
        } else {
            DateTimeHMS(0, 0, 0)
        }
        // eventStartTime takes the record start when compareToHMS returns -1. From then on it
        // serves as the start of the displayed span for both lists.
        if (compareToHMS(recordStartTime, eventStartTime) == -1) {
            eventStartTime = recordStartTime
        }
        val minOverFillTime = eventStartTime.handleToSecond()
        // Despite its name, this is the span's length in seconds. Example: start 08:00:00 (28800)
        // and end 10:00:00 (36000) give 7200. Adding minOverFillTime back gives the end, which is
        // where block cutting starts below.
        val startTimeSecond = maxOverFillTime - minOverFillTime //实际展示的时间跨度
        //保存事件类型 目前仅过滤
        val saveFilterType = mutableListOf<Int>()
        filterEventTypeList.forEach {
            if (it.isSelected) {
                saveFilterType.add(it.eventId)
            }
        }
        var filterEventData = mutableListOf<EventBean>()
        // When some types are selected, only events of those types are kept. When none is
        // selected, all events are kept only if the filter list itself is empty, as
        // requestEventRecordData passes emptyList(). A non-empty list with nothing selected keeps
        // no events at all.
        if (saveFilterType.isNotEmpty()) {
            eventList.forEach {
                //包含该类型
                if (saveFilterType.contains(it.eventId)) {
                    filterEventData.add(it)
                }
            }
        } else {
            if (filterEventTypeList.isEmpty()) {
                filterEventData = mutableListOf<EventBean>(*eventList.toTypedArray())
            }
        }
        //真正开始算，先对录像主录像进行合并处理,时间不再基于录像时间，基于事件范围和录像范围
        val recordTimeRanges = mutableListOf<MergeTime>() //后面事件合并
        // The same records are merged twice, side by side. recordTimeRanges joins gaps up to
        // secOffset and is used for drawing. This list joins only gaps under 2 s and is returned
        // in PlayBackData as the playable ranges.
        val recordForVideoPlayRange = mutableListOf<MergeTime>() //给与视频播放，合并时间需要做再区分处理
        //只用于记录事件到2s之内展示
        for (mRecord in recordList) {
            val tempStartTime = mRecord.startTime.split(" ")
            val tempEndTime = mRecord.endTime.split(" ")
            //越界
            val startTime = if (tempStartTime[0] == day) {
                handleStringToHMS(tempStartTime[1])
            } else {
                // A start on another day is clamped to 00:00:00, so the range begins at the start
                // of the day.
                DateTimeHMS(0, 0, 0)
            }
            // A record still running past the day is clamped to 23:59:59 of day.
            val endTime = if (tempEndTime[0] == day) {
                handleStringToHMS(tempEndTime[1])
            } else {
                DateTimeHMS(23, 59, 59)
            }
            //处理本地选择区间的时间
            var endTimeSecond = endTime.handleToSecond()
            var startTimeSecond = startTime.handleToSecond()
            if (recordTimeRanges.size > 0) {
                //前只有一个,如果合并后扩了范围需要重新赋值
                val lastMergeRecord = recordTimeRanges[recordTimeRanges.size - 1]
                val lastStart = lastMergeRecord.startTime.handleToSecond()
                val lastEnd = lastMergeRecord.endTime.handleToSecond()
                //当前录像在前一个区间15s之内就合并
                if ((lastStart - endTimeSecond) >= 0 && (lastStart - endTimeSecond) <= secOffset) {
                    //合并的场景当前是更早时间段
                    lastMergeRecord.startTime = startTime
                    if (endTimeSecond > lastEnd) {
                        lastMergeRecord.endTime = endTime //视频播放起止点需要更新一下
                    }
                    lastMergeRecord.allSecond = lastEnd - startTimeSecond //区间时长，用于绘制底层区间时间
                } else {
                    //前后时间段有重合或者本时间段在上个时间段中间，需要合并
                    if (lastStart < endTimeSecond) {
                        if (startTimeSecond < lastStart) {
                            lastMergeRecord.startTime = startTime
                        }
                        if (endTimeSecond > lastEnd) {
                            lastMergeRecord.endTime = endTime
                        }
                        lastMergeRecord.allSecond = lastEnd - startTimeSecond //区间时长，用于绘制底层区间时间
                    } else if (lastStart <= startTimeSecond && lastEnd >= endTimeSecond) {
                        //丢弃，后者包含在前者，同时跳过视频播放范围的处理
                        continue
                    } else {
                        //正常处理，独立
                        recordTimeRanges.add(MergeTime(startTime, endTime, endTimeSecond - startTimeSecond))
                    }
                }
            } else {
                recordTimeRanges.add(MergeTime(startTime, endTime, endTimeSecond - startTimeSecond))
            }

            //处理视频回放可播放时间范围
            if (recordForVideoPlayRange.size > 0) {
                // Same rules as above, but only a gap of 0 or 1 s joins, so only records that
                // practically touch become one playable stretch. Example: a 5 s hole keeps two
                // entries here, while recordTimeRanges merges them into one.
                val lastMergeRecord = recordForVideoPlayRange[recordForVideoPlayRange.size - 1]
                val lastStart = lastMergeRecord.startTime.handleToSecond()
                val lastEnd = lastMergeRecord.endTime.handleToSecond()
                //当前录像在前一个区间2s之内就合并
                if ((lastStart - endTimeSecond) < 2 && (lastStart - endTimeSecond) >= 0) {
                    //合并的场景当前是更早时间段
                    lastMergeRecord.startTime = startTime
                    if (endTimeSecond > lastEnd) {
                        lastMergeRecord.endTime = endTime //视频播放起止点需要更新一下
                    }
                    lastMergeRecord.allSecond = lastEnd - startTimeSecond //区间时长，用于绘制底层区间时间
                } else {
                    //前后时间段有重合或者本时间段在上个时间段中间，需要合并
                    if (lastStart < endTimeSecond) {
                        if (startTimeSecond < lastStart) {
                            lastMergeRecord.startTime = startTime
                        }
                        if (endTimeSecond > lastEnd) {
                            lastMergeRecord.endTime = endTime
                        }
                        lastMergeRecord.allSecond = lastEnd - startTimeSecond //区间时长，用于绘制底层区间时间
                    } else if (lastStart <= startTimeSecond && lastEnd >= endTimeSecond) {
                        //丢弃，后者包含在前者
                    } else {
                        //正常处理，独立
                        recordForVideoPlayRange.add(MergeTime(startTime, endTime, endTimeSecond - startTimeSecond))
                    }
                }
            } else {
                recordForVideoPlayRange.add(MergeTime(startTime, endTime, endTimeSecond - startTimeSecond))
            }
        }
        //录像区间与事件区间合并前的总列表
        val allTimeList = mutableListOf<MergeTime>()
        // Entries of recordTimeRanges are added as the same objects. The union step below widens
        // the entries it keeps in place, so it can also widen these before they are drawn as
        // record rectangles.
        allTimeList.addAll(recordTimeRanges)
        //时间段合并后结果过大，除时间段绘制了，其他都不需要绘制(当前仅对事件和每个逻辑小时的起始点进行绘制)
        val hourEventListResult = mutableListOf<HourEventModel>()
        val eventTimeList = mutableListOf<MergeEventTime>()

        /**
         * 分为了两个，一个是事件时间，一个是右边记录长短连接显示的时间（长时间段且间隔很小则可以忽略内部used的展示）
         * 简单可理解为右边类似QQ消息展示，如果时间段消息接近需要共同展示
         */
        val eventTimeTimeList = mutableListOf<Pair<MergeTime, MutableList<EventBean>>>()
        // Mirrors the ranges in eventTimeTimeList using separate MergeTime objects. Only these
        // copies go into allTimeList, so the union step below cannot change the ranges used to
        // draw event bars.
        val relateSimpleEventTimeList = mutableListOf<MergeTime>()
        var hourIndex = -1 //逻辑小时控制点
        // Event ranges merge by the same secOffset rules as records, and each merged range keeps
        // the list of events it absorbed. Every event also goes into eventTimeList on its own, for
        // the right-hand layouts. An event starting on another date is clamped to 23:59:59, unlike
        // records, whose start on another date becomes 00:00:00.
        for (mEvent in filterEventData) {
            val createTime = mEvent.createTime.split(" ")
            val endTime = mEvent.endTime.split(" ")
            val startTime = if (createTime[0] == day) {
                handleStringToHMS(createTime[1])
            } else {
                DateTimeHMS(23, 59, 59)
            }
            val finishTime = if (endTime[0] == day) {
                handleStringToHMS(endTime[1])
            } else {
                DateTimeHMS(23, 59, 59)
            }
            // The hour comes from the clamped start, so an event starting on another date is filed
            // under hour 23.
            val logicStartHour = startTime.hour
            //逻辑小时控制点
            if (hourIndex != logicStartHour) {
                hourEventListResult.add(HourEventModel(EventBean(), logicStartHour))
                hourIndex = logicStartHour
            }
            hourEventListResult.add(HourEventModel(mEvent, -1))
            val tempEndTime = finishTime.handleToSecond()
            val tempStartTime = startTime.handleToSecond()
            eventTimeList.add(MergeEventTime(startTime, finishTime, tempEndTime - tempStartTime, mEvent))
            if (eventTimeTimeList.size > 0) {
                val lastMergeRecord = eventTimeTimeList[eventTimeTimeList.size - 1]
                // The two lists always gain entries together, so whenever eventTimeTimeList has a
                // last entry, this list has the matching one.
                val lastMergeRecord1 = relateSimpleEventTimeList[relateSimpleEventTimeList.size - 1]
                val lastStart = lastMergeRecord.first.startTime.handleToSecond()
                val lastEnd = lastMergeRecord.first.endTime.handleToSecond()
                //当前事件在前一个区间15s之内就合并
                if ((lastStart - tempEndTime) >= 0 && (lastStart - tempEndTime) <= secOffset) {
                    //合并的场景当前是更早时间段
                    lastMergeRecord.first.startTime = startTime
                    if (tempEndTime > lastEnd) {
                        lastMergeRecord.first.endTime = finishTime //视频播放起止点需要更新一下
                        lastMergeRecord1.endTime = finishTime
                    }
                    lastMergeRecord.first.allSecond = lastMergeRecord.first.endTime.handleToSecond() - startTime.handleToSecond() //区间时长，用于绘制底层区间时间
                    lastMergeRecord.second.add(mEvent)
                    lastMergeRecord1.startTime = startTime
                    lastMergeRecord1.allSecond = lastMergeRecord.first.endTime.handleToSecond() - startTime.handleToSecond() //区间时长，用于绘制底层区间时间
                } else {
                    //前后时间段有重合或者本时间段在上个时间段中间，需要合并
                    if (lastStart < tempEndTime) {
                        if (tempStartTime < lastStart) {
                            lastMergeRecord.first.startTime = startTime
                            lastMergeRecord1.startTime = startTime
                        }
                        if (tempEndTime > lastEnd) {
                            lastMergeRecord.first.endTime = finishTime
                            lastMergeRecord1.endTime = finishTime
                        }
                        lastMergeRecord.first.allSecond = lastMergeRecord.first.endTime.handleToSecond() - lastMergeRecord.first.startTime.handleToSecond() //区间时长，用于绘制底层区间时间
                        lastMergeRecord.second.add(mEvent)
                        lastMergeRecord1.allSecond = lastMergeRecord.first.endTime.handleToSecond() - lastMergeRecord.first.startTime.handleToSecond() //区间时长，用于绘制底层区间时间
                    } else if (lastStart <= tempStartTime && lastEnd >= tempEndTime) {
                        //丢弃，后者包含在前者
                    } else {
                        val eventBeans = mutableListOf<EventBean>()
                        eventBeans.add(mEvent)
                        //正常处理，独立
                        eventTimeTimeList.add(Pair(MergeTime(startTime, finishTime, tempEndTime - tempStartTime), eventBeans))
                        relateSimpleEventTimeList.add(MergeTime(startTime, finishTime, finishTime.handleToSecond() - startTime.handleToSecond()))
                    }
                }
            } else {
                // The first event always opens a range, in both parallel lists at once.
                val eventBeans = mutableListOf<EventBean>()
                eventBeans.add(mEvent)
                //正常处理，独立
                eventTimeTimeList.add(Pair(MergeTime(startTime, finishTime, tempEndTime - tempStartTime), eventBeans))
                relateSimpleEventTimeList.add(MergeTime(startTime, finishTime, finishTime.handleToSecond() - startTime.handleToSecond()))
            }
        }
        //最终需要同时对非简化和简化的时间段合并
        allTimeList.addAll(relateSimpleEventTimeList)
        // Sorts all record and event ranges by end time, latest first, so the pass below only
        // needs to compare each range with the last kept one.
        allTimeList.sortWith { o1, o2 -> o2.endTime.handleToSecond() - o1.endTime.handleToSecond() }
        //合并后实际绘制
        val finalList = mutableListOf<MergeTime>()
        // Ranges that overlap or touch (offset <= 0) are joined into the last kept one. A range
        // separated by any positive gap is added, unless it lies inside the last kept range.
        // Example: kept 09:00:00–09:30:00 and next 08:50:00–09:00:00 give offset 0 and become
        // 08:50:00–09:30:00.
        for (mergeTime in allTimeList) {
            //实际开始绘制的区间流程逻辑，首先记录是必须要绘制的
            val mStartTime = mergeTime.startTime
            val mEndTime = mergeTime.endTime
            val size = finalList.size
            if (size > 0) {
                val lastTime = finalList[size - 1]
                val lastStartTime = lastTime.startTime
                val lastEndTime = lastTime.endTime
                val offset = lastStartTime.handleToSecond() - mEndTime.handleToSecond()
                if (offset <= 0) { //时间段有重合则合并
                    lastTime.startTime = if (mStartTime.handleToSecond() < lastStartTime.handleToSecond()) mStartTime else lastStartTime
                    lastTime.endTime = if (mEndTime.handleToSecond() > lastEndTime.handleToSecond()) mEndTime else lastEndTime
                    lastTime.allSecond = lastTime.endTime.handleToSecond() - lastTime.startTime.handleToSecond()
                } else {
                    if (lastStartTime.handleToSecond() > mStartTime.handleToSecond() || lastEndTime.handleToSecond() < mEndTime.handleToSecond()) { //不被包含则独立添加
                        finalList.add(mergeTime)
                    }
                }
            } else {
                finalList.add(mergeTime)
            }
        }
        //区间展示区间时间设定 30s 60s 120s 300s 600s 900s 1800s 3600s 7200s
        val secondRangeMap = mutableMapOf<Int, TimeRegion>()
        // Nine zoom levels. Keys 2 through 10 map to blocks of 30, 60, 120, 300, 600, 900, 1800,
        // 3600 and 7200 seconds; key 2 takes the else branch and gets 30.
        val areaTimeShow = intArrayOf(30, 60, 120, 300, 600, 900, 1800, 3600, 7200)
        // Each pass builds its own lists and stores one TimeRegion under its key. The merged
        // ranges and event lists built above are only read here.
        for (i in 2..10) { //生成这几种区间线的信息
            val areaShow = when (i) {
                3 -> areaTimeShow[1] //60
                4 -> areaTimeShow[2] //120
                5 -> areaTimeShow[3] //300
                6 -> areaTimeShow[4] //600
                7 -> areaTimeShow[5] //900
                8 -> areaTimeShow[6] //1800
                9 -> areaTimeShow[7] //3600
                10 -> areaTimeShow[8] //7200
                else -> areaTimeShow[0]
            }
            val timeAreaList = mutableListOf<TimeArea>()
            // Blocks are cut downwards from the span's end. timeIndex is a block's later edge, and
            // endTimeSecond is its earlier edge, clamped to the span start; temp marks that final,
            // possibly shorter block. Example: span 09:58:45–10:00:00 in 30 s blocks gives
            // 10:00:00–09:59:30, 09:59:30–09:59:00 and 09:59:00–09:58:45, the last lasting 15 s.
            var timeIndex = startTimeSecond + minOverFillTime
            var endTimeIndex = 0
            while (timeIndex > minOverFillTime) {
                endTimeIndex = timeIndex - areaShow
                val temp = if (endTimeIndex <= minOverFillTime) 1 else 0
                val endTimeSecond: Int = if (endTimeIndex <= minOverFillTime) minOverFillTime else endTimeIndex
                val size = finalList.size
                var canUse = 0 //是否需要独立生成
                var multiUseIndex = 0 //区间只对应一个记录时间段，通过index映射到对应时间段，精确确定该区间展示的时间
                // A block is kept only if some merged range ends inside it, starts inside it, or
                // covers it entirely. Blocks over empty time are skipped, which is how long idle
                // stretches drop out of the timeline. findIndex records the first such range in
                // finalList.
                for (index in 0 until size) { //遍历合并后的记录时间列表区分区间的展示
                    val recordTime = finalList[index]
                    val endTime = recordTime.endTime.handleToSecond()
                    val startTime = recordTime.startTime.handleToSecond()
                    val subEndTime = timeIndex - endTime
                    val subStartTime = startTime - endTimeSecond
                    if ((subEndTime >= 0 && subEndTime <= areaShow) || (subStartTime >= 0 && subStartTime <= areaShow) || (endTime >= timeIndex && startTime <= endTimeSecond)) {
                        canUse = 1 //只要该区间录像段跨度在当前区间范围内就需要独立显示
                    }
                    if (canUse == 1) {
                        multiUseIndex = index
                        break
                    }
                }
                if (canUse == 1) { //实证并非所有事件都需要一个区间，时间合并存在，找到对应区间
                    // TimeArea receives the later edge first, so its startTime is the upper, later
                    // time. allSecond is the block length, or the remainder for the clamped last
                    // block.
                    timeAreaList.add(
                        TimeArea(
                            handleSecondToHMS(timeIndex),
                            handleSecondToHMS(endTimeSecond),
                            if (temp == 1) timeIndex - minOverFillTime else areaShow,
                            areaHeight, multiUseIndex
                        )
                    )
                }
                timeIndex = endTimeIndex
            }
            //此处按照规定区间进行合并总时间区间绘制
            //所有区间默认每个区间高度一致
            //重新对自定义区间进行绘制，基于合并后的时间线，构建时间区间对象
            val sortTimeAreaList = timeAreaList
            val areaListSize = sortTimeAreaList.size
            // Every block is drawn areaHeight tall except the last, whose height is rescaled to
            // its real length plus 1 px; useAreaHeight is the total timeline height. Example: with
            // an areaHeight of 130 px and 30 s blocks, offsetPerSecond is about 4.33, so a 15 s
            // last block is 66 px tall.
            val lastAreaTime = sortTimeAreaList[areaListSize - 1]
            //最后一个的use时间 计算，可以获取有效绘制区域的偏移
            val subUseTime = (areaListSize - 1) * areaHeight
            //最后一个展示区间需要重新动态计算
            val offsetPerSecond = areaHeight.toFloat() / areaShow
            //高度动态计算,最低不低于总绘制
            val extraHeight: Int = (1 + offsetPerSecond * lastAreaTime.allSecond).toInt()
            lastAreaTime.height = extraHeight
            val useAreaHeight = subUseTime + extraHeight

            // 根据所占区间百分比，以及上一个起始时间，生成绘制偏移量以及实际每个区间时间点，目前的问题是events的时间点是在区间内连续直接创建每个区间独立绘制
            //events的起始时间都在区间内，不需要区间单独计算，注意第一个起始时间比较特殊，它的起始时间和上一个区间一致,其他是依次指向前一个区间
            val timeAreaResultList = mutableListOf<DrawTimeArea>()
            timeAreaList.forEachIndexed { index, model ->
                val startTime = model.startTime.handleToSecond()
                val endTime = model.endTime.handleToSecond()
                var predictEndTime = model.startTime
                var startTimeText = model.startTime
                var rangeTime = model.allSecond
                var maxOffset = 0 //最极限的存在有效高度偏移,根据当前没有record最靠近的一个record查询差距
                var textOffset = 1f
                val extra = 1
                var irregularSecond = false
                // Detects where two consecutive kept blocks are not adjacent, meaning empty blocks
                // were skipped between them. The block then records the skipped stretch:
                // startTimeText is the next block's earlier edge, and predictEndTime is the start
                // of the merged range just later than the one the next block matched. rangeTime is
                // the number of seconds jumped, and textOffset and maxOffset follow from those
                // times. The last block has no follower and keeps the defaults.
                if (index != timeAreaList.size - 1) { //直接对第一个进行偏移量计算 生成下一个区间的比例
                    val subsequentArea = timeAreaList[index + extra]
                    val subsequentAreaTime = subsequentArea.startTime.handleToSecond()
                    if (endTime != subsequentAreaTime && endTime > subsequentAreaTime) {
                        startTimeText = subsequentArea.endTime //实际缩短区间时间处理，不走区间数量大小就需要动态计算起始和结束点
                        // Empty blocks lie between the two, so the next block matched a later
                        // merged range than this one: its findIndex is 1 or more.
                        predictEndTime = finalList[subsequentArea.findIndex - 1].startTime //上一个区间的endtime是当前统一
                        // Example: in 30 s blocks, block 10:00:00–09:59:30 followed by kept block
                        // 09:40:00–09:39:30 gives rangeTime 35970 − 34800 = 1170.
                        rangeTime = endTime - subsequentAreaTime
                        irregularSecond = true //只有大于等于下一个的小区间时才有效
                        //实际绘制偏移为基于当前区间和下一个区间的差值比例
                        textOffset = (endTime - predictEndTime.handleToSecond()).toFloat() / areaShow
                        maxOffset = predictEndTime.handleToSecond() - startTimeText.handleToSecond()
                    }
                }
                timeAreaResultList.add(
                    DrawTimeArea(
                        model.endTime,
                        model.startTime,
                        model.allSecond,
                        model.height,
                        irregularSecond,
                        predictEndTime,
                        startTimeText,
                        textOffset,
                        rangeTime,
                        maxOffset
                    )
                )
            }
            val resultList = mutableListOf<DrawMergeTime>()
            var secondArea2 = 0
            //分别对所有非简化记录区间分别计算百分比并绘制
            recordTimeRanges.forEachIndexed { _, model ->
                val endTime = model.endTime.handleToSecond()
                // Finds the block holding the range end. It is the first block, from the last
                // match onwards, whose earlier edge lies at most one block length below that end.
                // The index never moves back, so ranges must come newest first; if no block
                // matches, the previous index is reused.
                for (j in secondArea2 until areaListSize) {
                    val time = sortTimeAreaList[j]
                    val currAreaEndTime = time.endTime.handleToSecond()
                    val def = currAreaEndTime - endTime
                    if (def <= areaShow) {
                        secondArea2 = j
                        break
                    }
                }
                val secondSubAreaEndTime = sortTimeAreaList[secondArea2].endTime.handleToSecond()
                // Block j covers pixels j·areaHeight to (j+1)·areaHeight, with the later time on
                // top. The range end therefore sits above the block's lower pixel edge by its
                // distance in seconds from the block's earlier edge. Example: 130 px blocks of 30
                // s, block 0 ending at 09:59:30, range end 09:59:50: top = 130 − 20 × 4.33 ≈ 43.3
                // px.
                val secondOffset = areaHeight * secondArea2
                // 事件时间是反向绘制 因此下面计算时间不需要减
                val fixSecondRightTimeLeftOffset = areaHeight.toFloat() + secondOffset + (secondSubAreaEndTime - endTime) * offsetPerSecond
                val eventRangeHeight = model.allSecond * offsetPerSecond
                // The rectangle grows downwards, towards earlier times, by the range length in
                // pixels, and spans the full screen width.
                val eventRecordRect = RectF(0f, fixSecondRightTimeLeftOffset, screenWidth.toFloat(), fixSecondRightTimeLeftOffset + eventRangeHeight)
                resultList.add(DrawMergeTime(eventRecordRect))
            }
            //再以同样的方式对事件进行绘制,时间依旧相同
            val resultKeyEventList = mutableListOf<DrawMergeTime>()
            //右侧每个逻辑小时的时间布局
            val drawEventTimeTextList = mutableListOf<DrawTimeText>()
            var secondArea = 0
            // Merged event ranges use the same block lookup and y formula. They are drawn as a bar
            // timeLineWidth wide at timeLineLeftMargin, and each adds a label at the bar's top
            // with true as its last argument.
            eventTimeTimeList.forEachIndexed { _, model ->
                val endTime = model.first.endTime.handleToSecond()
                for (j in secondArea until areaListSize) {
                    val time = sortTimeAreaList[j]
                    val currAreaEndTime = time.endTime.handleToSecond()
                    //减去endtime，分为
                    val def = currAreaEndTime - endTime
                    if (def <= areaShow) {
                        secondArea = j
                        break
                    }
                }
                val secondSubAreaEndTime = sortTimeAreaList[secondArea].endTime.handleToSecond()
                val secondOffset = areaHeight * secondArea
                // 事件时间是反向绘制 因此
                val fixSecondRightTimeLeftOffset = areaHeight.toFloat() + secondOffset + (secondSubAreaEndTime - endTime) * offsetPerSecond
                val eventRangeHeight = model.first.allSecond * offsetPerSecond
                val eventRecordRect = RectF(
                    timeLineLeftMargin.toFloat(), fixSecondRightTimeLeftOffset, (timeLineLeftMargin + timeLineWidth).toFloat(),
                    fixSecondRightTimeLeftOffset + eventRangeHeight
                )
                resultKeyEventList.add(DrawMergeTime(eventRecordRect))
                drawEventTimeTextList.add(DrawTimeText(model.first.endTime.timeText, textLeftMargin.toFloat(), fixSecondRightTimeLeftOffset, true))
            }
            // One entry per filtered event, placed by its own end time. Events sharing one merged
            // bar can still land in separate right-hand layouts when their ends are far apart in
            // pixels.
            val lastEventTimeList = mutableListOf<DrawRightEventLayout>()
            var secondArea3 = 0
            //记录有多少条事件，不一定小于record空挡造成合并，因此单独遍历拔高
            eventTimeList.forEachIndexed { _, model ->
                val endTime = model.endTime.handleToSecond()
                for (j in secondArea3 until areaListSize) {
                    val time = sortTimeAreaList[j]
                    val currAreaEndTime = time.endTime.handleToSecond()
                    //减去endtime，分为
                    val def = currAreaEndTime - endTime
                    if (def <= areaShow) {
                        secondArea3 = j
                        break
                    }
                }
                val secondSubAreaEndTime = sortTimeAreaList[secondArea3].endTime.handleToSecond()
                val secondOffset = areaHeight * secondArea3
                // 事件时间是反向绘制 因此
                val fixSecondRightTimeLeftOffset = areaHeight.toFloat() + secondOffset + (secondSubAreaEndTime - endTime) * offsetPerSecond
                lastEventTimeList.add(DrawRightEventLayout(model.endTime, mutableListOf(model.eventBean), mutableListOf(), mutableListOf(), fixSecondRightTimeLeftOffset))
            }

            //对单个事件布局按间距合并
            val mergeLayoutEventList = mutableListOf<DrawRightEventLayout>()
            // Each layout is compared with the first layout of the current group. Anything within
            // eventListDistance pixels below it joins that group's event list; anything farther
            // starts a new group. Example with eventListDistance 60 px: tops 100, 140 and 170 form
            // a group at 100 (holding the first two) and a group at 170.
            for (eventModel in lastEventTimeList) {
                if (mergeLayoutEventList.size > 0) {
                    val lastLayout = mergeLayoutEventList[mergeLayoutEventList.size - 1]
                    val intervalTime = eventModel.topMargin - lastLayout.topMargin
                    //2个对象如果间距在eventListDistance之内则展示在一起,否则分开处理
                    if (intervalTime <= eventListDistance) {
                        lastLayout.eventList.addAll(eventModel.eventList)
                    } else {
                        mergeLayoutEventList.add(eventModel)
                    }
                } else {
                    mergeLayoutEventList.add(eventModel)
                }
            }
            val drawLayoutTextList = mutableListOf<DrawTimeText>()

            var verticalOffset = 0 //右侧每个布局距顶部的累计偏移
            mergeLayoutEventList.forEachIndexed { index, drawRightEventLayout ->
                val eventIdList: MutableList<Int> = mutableListOf()
                val hourEventModelList = mutableListOf<HourEventModel>()
                //先按照事件逻辑小时过滤事件，再排列组合
                var lastHour = -1
                // Builds the group's distinct event ids and its own hour-header list. The hour is
                // read from the time part of createTime without checking its date.
                drawRightEventLayout.eventList.forEach {
                    if (!eventIdList.contains(it.eventId)) {
                        eventIdList.add(it.eventId)
                    }
                    val startTime = handleStringToHMS(it.createTime.split(" ")[1])
                    val logicStartHour = startTime.hour
                    if (lastHour != logicStartHour) {
                        hourEventModelList.add(HourEventModel(EventBean(), logicStartHour))
                        lastHour = logicStartHour
                    }
                    hourEventModelList.add(HourEventModel(it, -1))
                }

                drawRightEventLayout.eventIdList = eventIdList
                drawRightEventLayout.hourEventList = hourEventModelList
                //设置一下每个布局高度，第一个从头开始算，因为addview会递增，靠上，最底下一个可能存在高度不足一屏,其他需要正常计算
                if (index == 0) {
                    // Layouts are stacked, so each height and inner margin is chosen to put the
                    // content at its own topMargin. Example: eventListDistance 60 and tops 100,
                    // 250, 400 give heights 160, 150 and 150 + screenHeight, distanceTop values 0,
                    // 160, 310 and viewTopMargin values 100, 90, 90. Adding distanceTop and
                    // viewTopMargin gives back 100, 250, 400. A sole layout takes this index 0
                    // branch and gets no extra screenHeight.
                    drawRightEventLayout.height = eventListDistance + drawRightEventLayout.topMargin.roundToInt()
                    drawRightEventLayout.viewTopMargin = drawRightEventLayout.topMargin.roundToInt()
                } else {
                    val lastLayout = mergeLayoutEventList[index - 1]
                    //当前距离上个view距离，上侧覆盖一下对齐的余量
                    drawRightEventLayout.viewTopMargin =
                        drawRightEventLayout.topMargin.roundToInt() - lastLayout.topMargin.roundToInt() - eventListDistance
                    drawRightEventLayout.height = eventListDistance + drawRightEventLayout.viewTopMargin
                    if (index == mergeLayoutEventList.size - 1) {
                        drawRightEventLayout.height += screenHeight
                    }
                }
                drawRightEventLayout.apply {
                    this.distanceTop = verticalOffset
                }
                verticalOffset += drawRightEventLayout.height
                drawLayoutTextList.add(DrawTimeText(drawRightEventLayout.endTime.timeText, textLeftMargin.toFloat(), drawRightEventLayout.topMargin, false))
            }
            //每个区间的时间text
            val drawRecordTimeTextList = mutableListOf<DrawTimeText>()
            // Block labels show each block's earlier edge at its lower pixel edge, (index + 1) ×
            // areaHeight, and are passed true like the event-bar labels. Layout labels are passed
            // false.
            timeAreaList.forEachIndexed { index, timeArea ->
                drawRecordTimeTextList.add(
                    DrawTimeText(
                        timeArea.endTime.timeText, textLeftMargin.toFloat(),
                        ((index + 1) * areaHeight).toFloat(), true
                    )
                )
            }
            //对事件时间和record时间统一过滤，这些信息原本是需要绘制在一个左侧时间轴展示
            val resultRecordList = mutableListOf<DrawTimeText>()
            val recordAndEventTimeTextList = mutableListOf<DrawTimeText>()
            recordAndEventTimeTextList.addAll(drawLayoutTextList)
            recordAndEventTimeTextList.addAll(drawEventTimeTextList)
            recordAndEventTimeTextList.sortWith { o1, o2 -> o1.y.compareTo(o2.y) }
            // First thinning pass, over layout and event-bar labels sorted top to bottom. A label
            // more than leftTimeDistance below the last kept one is kept. A closer label is
            // dropped, except that a non-deletable label takes over a deletable kept one, moving
            // it to the new position and text. Example with leftTimeDistance 30: a deletable label
            // at 100 and a layout label at 120 leave one label, the layout one, at 120.
            recordAndEventTimeTextList.forEach { model ->
                if (resultRecordList.size > 0) {
                    val lastRecordTimeText = resultRecordList[resultRecordList.size - 1]
                    if (model.y - lastRecordTimeText.y > leftTimeDistance) {
                        resultRecordList.add(model)
                    } else if (!model.canDelete && lastRecordTimeText.canDelete) {
                        //间距过近时保留不可删除的时间
                        lastRecordTimeText.x = model.x
                        lastRecordTimeText.y = model.y
                        lastRecordTimeText.timeText = model.timeText
                        lastRecordTimeText.canDelete = false
                    }
                } else {
                    resultRecordList.add(model)
                }
            }
            resultRecordList.forEach {
                it.canDelete = false
            }

            //再与区间时间一起过滤
            recordAndEventTimeTextList.clear()
            recordAndEventTimeTextList.addAll(resultRecordList)
            resultRecordList.clear()
            // Every first-pass survivor has just been made non-deletable, so a block label can no
            // longer replace one of them. A block label survives only when it lies more than
            // leftTimeDistance below the label kept before it. A survivor that follows within that
            // distance takes over its slot.
            recordAndEventTimeTextList.addAll(drawRecordTimeTextList)
            recordAndEventTimeTextList.sortWith { o1, o2 -> o1.y.compareTo(o2.y) }
            recordAndEventTimeTextList.forEach {
                if (resultRecordList.size > 0) {
                    val lastRecordTimeText = resultRecordList[resultRecordList.size - 1]
                    if (it.y - lastRecordTimeText.y > leftTimeDistance) {
                        resultRecordList.add(it)
                    } else if (!it.canDelete && lastRecordTimeText.canDelete) {
                        lastRecordTimeText.x = it.x
                        lastRecordTimeText.y = it.y
                        lastRecordTimeText.timeText = it.timeText
                        lastRecordTimeText.canDelete = false
                    }
                } else {
                    resultRecordList.add(it)
                }
            }
            //生成该区间级别的时间轴数据
            val timeRegion = TimeRegion(
                eventStartTime,
                recordEndTime,
                startTimeSecond,
                useAreaHeight,
                i,
                areaShow,
                resultList,
                resultKeyEventList,
                resultRecordList,
                mergeLayoutEventList,
                timeAreaResultList
            )
            // Every level's TimeRegion carries the same span start, end and length. Only the block
            // size, the heights and the drawing lists differ between levels.
            secondRangeMap[i] = timeRegion
        }
        // The play position defaults to the first record's full startTime string, or to midnight
        // of day when there are no records. The result also carries the 2 s play ranges, the span
        // bounds and the hour-grouped event list.
        val videoPlayTime = if (recordList.isNotEmpty()) recordList[0].startTime else "$day 00:00:00"
        cont.resume(PlayBackData(secondRangeMap, videoPlayTime, recordForVideoPlayRange, eventStartTime, recordEndTime, hourEventList = hourEventListResult))
    }

    /**
     * Snaps a time onto merged ranges, read as latest first. A time inside a range (its end minus
     * the time lies in 0..allSecond) is returned unchanged. A time in the gap between a range and
     * the next, earlier one moves forward to the later range's start. When the walk reaches the
     * last range without a match, that range's start is returned, and an empty list gives null.
     * Example: ranges 10:00–10:05 and 09:00–09:10 with 09:30 give 10:00.
     */
    fun checkTimeValid(checkHms: DateTimeHMS, videoTimeList: List<MergeTime>): DateTimeHMS? {
        val recordTime = checkHms.handleToSecond()
        videoTimeList.forEachIndexed { index, model ->
            if (model.endTime.handleToSecond() - recordTime in 0..model.allSecond) {
                return checkHms
            } else if (index + 1 >= videoTimeList.size) {
                return model.startTime
            } else {
                val nextModel = videoTimeList[index + 1]
                if (model.startTime.handleToSecond() >= recordTime && nextModel.endTime.handleToSecond() < recordTime) {
                    return model.startTime
                }
            }
        }
        return null
    }

    /**
     * Same walk as checkTimeValid, except for a time inside a range. That returns the start of the
     * range listed before it, which is the later one under latest-first order, or null when the
     * range is the first. Example: ranges 10:00–10:05 and 09:00–09:10 with 09:05 give 10:00.
     */
    fun checkTimeValidJumpCurrTime(checkHms: DateTimeHMS, videoTimeList: List<MergeTime>): DateTimeHMS? {
        val recordTime = checkHms.handleToSecond()
        videoTimeList.forEachIndexed { index, model ->
            if (model.endTime.handleToSecond() - recordTime in 0..model.allSecond) {
                if (index - 1 >= 0) {
                    return videoTimeList[index - 1].startTime
                } else {
                    return null
                }
            } else if (index + 1 >= videoTimeList.size) {
                return model.startTime
            } else {
                val nextModel = videoTimeList[index + 1]
                if (model.startTime.handleToSecond() >= recordTime && nextModel.endTime.handleToSecond() < recordTime) {
                    return model.startTime
                }
            }
        }
        return null
    }

    /**
     * Same walk as checkTimeValid, but a time in a gap moves back into the earlier range. It goes
     * to 30 s before that range's end when the range is longer than 30 s, otherwise to its start.
     * Example: ranges 10:00–10:05 and 09:00–09:10 with 09:30 give 09:09:30.
     */
    fun checkTimeValidPre(checkHms: DateTimeHMS, videoTimeList: List<MergeTime>): DateTimeHMS? {
        val recordTime = checkHms.handleToSecond()
        videoTimeList.forEachIndexed { index, model ->
            if (model.endTime.handleToSecond() - recordTime in 0..model.allSecond) {
                return checkHms
            } else if (index + 1 >= videoTimeList.size) {
                return model.startTime
            } else {
                val nextModel = videoTimeList[index + 1]
                val realEndTime = nextModel.endTime.handleToSecond()
                if (model.startTime.handleToSecond() >= recordTime && realEndTime < recordTime) {
                    if (nextModel.allSecond > 30) {
                        return handleSecondToHMS(realEndTime - 30)
                    }
                    return nextModel.startTime
                }
            }
        }
        return null
    }

    /**
     * Runs handleRecordAndEventData on Dispatchers.IO and emits only the per-level timeline map
     * and the hour-grouped event list. Any Exception is printed and replaced by an empty map and
     * list, so a collector receives an empty pair instead of the error.
     */
    fun filterEventRecordData(
        day: String, recordList: List<RecordBean>, eventList: List<EventBean>,
        filterEventTypeList: List<PBEventFilterBean>
    ): Flow<Pair<Map<Int, TimeRegion>, List<HourEventModel>>> =
        flow {
            try {
                val pbResultData = handleRecordAndEventData(day, recordList, eventList, filterEventTypeList)
                emit(pbResultData.timeLineData to pbResultData.hourEventList)
            } catch (e: Exception) {
                e.printStackTrace()
                emit(mutableMapOf<Int, TimeRegion>() to mutableListOf<HourEventModel>())
            }
        }.flowOn(Dispatchers.IO)

    //云录像列表（限时 15 秒）
    suspend fun getRecordList(deviceId: String, day: String, currPlayBackMode: Int): List<RecordBean> =
        flow { collectRecordList(this@PlayBackDataHelper, deviceId, day, currPlayBackMode) }.first()

    //事件列表（第 num 次请求先等 num 秒，限时 15 秒）
    suspend fun getEventList(deviceId: String, day: String, currPlayBackMode: Int, num: Int): List<EventBean> {
        // num is wrapped in a mutable IntRef and handed to collectEventList together with this
        // helper. first() returns the first list emitted, cancels the rest of the flow and throws
        // if nothing is emitted.
        val ref = Ref.IntRef()
        ref.element = num
        return flow { collectEventList(ref, this@PlayBackDataHelper, deviceId, day, currPlayBackMode) }.first()
    }

    //协程，获取云端某天的录像列表
    suspend fun getCloudRecordList(deviceId: String, day: String, currPlayBackMode: Int): List<RecordBean> = suspendCoroutine { cont ->
        val reqRecordListCB = CloudRecordListCallback(cont)
        // Always requests the cloud record list for day, and suspends until
        // CloudRecordListCallback resumes the continuation.
        ZJViewerSdk.getInstance().newRecordInstance(deviceId).getCloudRecordList(day, reqRecordListCB)
    }

    //分页获取本地录像列表
    suspend fun getEventRecordList(deviceId: String, startTime: String, num: Int): Pair<String, List<RecordBean>> = suspendCoroutine { cont ->
        val reqRecordListCB = EventRecordListCallback(num, cont, startTime)
        // Requests one page of cardPageNum local records beginning at startTime. The callback is
        // also given num and startTime and resumes with the pair that requestEventRecordData reads
        // as the next cursor and the page.
        ZJViewerSdk.getInstance().newRecordInstance(deviceId).getLocalRecordList(startTime, cardPageNum, reqRecordListCB)
    }

    /**
     * Fetches one day's data and turns it into PlayBackData on Dispatchers.IO, one request after
     * another. Mode 0 loads cloud records and cloud events. Other modes load the local event list
     * once, then page through local records until an empty page comes back. Both lists then go
     * through handleRecordAndEventData with no type filter, so every event is kept, and the raw
     * lists are attached to the result before it is emitted.
     */
    fun requestEventRecordData(
        deviceId: String,
        day: String,
        isNvrDevice: Boolean,
        currPlayBackMode: Int
    ): Flow<PlayBackData> = flow {
        val eventRecordList = mutableListOf<EventBean>()
        val recordList = mutableListOf<RecordBean>()
        if (currPlayBackMode == 0) {
            recordList.addAll(getCloudRecordList(deviceId, day, currPlayBackMode))
            val cloudEventData = getCloudEventList(deviceId, day, currPlayBackMode)
            eventRecordList.addAll(cloudEventData)
        } else {
            //如果是本地回放则需要请求Event列表,不管设备怎样都需要拆包进行单独得到
            val cloudEventData = getCloudEventList(deviceId, day, currPlayBackMode)
            val eventlist = mutableListOf<EventBean>()
            eventlist.addAll(cloudEventData)
            eventRecordList.addAll(eventlist)
            var hasMore = true
            var startTime = day
            // Pages continue until one comes back empty (the callback then echoes the cursor it
            // was given). Each next request starts from the cursor the callback returned.
            while (hasMore) {
                //目前表现来看是根据事件的最后一条的创建事件可以批量获取，所以拿到后对录像取最后一条一直循环重新请求即可
                val itemPair = getEventRecordList(deviceId, startTime, currPlayBackMode)
                hasMore = itemPair.second.isNotEmpty()
                //记录分页的标识记录，通过本地录像的开始录像时间点拿到的
                startTime = itemPair.first
                recordList.addAll(itemPair.second)
            }
        }
        // Clamping uses the date part of the first record's startTime when any record exists,
        // otherwise the requested day. A first record dated differently therefore changes which
        // times count as same-day.
        val fromDay = if (recordList.isNotEmpty()) {
            val startTime = recordList[0].startTime.split(" ")
            startTime[0]
        } else day
        val result = handleRecordAndEventData(fromDay, recordList, eventRecordList, emptyList())
        result.recordList = recordList
        result.eventList = eventRecordList
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Creates the file if it is missing and overwrites it with json, since FileWriter is opened
     * without append. Failures are printed rather than thrown, and the writer is flushed and
     * closed in finally even after a failed write.
     */
    fun saveDataToFile(filePath: String, json: String) {
        var fw: Writer? = null
        try {
            val f = File(filePath)
            if (!f.exists()) {
                f.createNewFile() // 文件不存在则创建
            }
            fw = FileWriter(f)
            fw.write(json)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fw?.flush()
                fw?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
