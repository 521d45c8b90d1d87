/*
 * Merges one day's playback records into segments that do not overlap, and shifts a date-time
 * string back by 300 seconds. getMergeRecordObserver runs mergeRecord on the RxJava computation
 * scheduler and hands the result to the caller's Consumer on the Android main thread. mergeRecord
 * first sorts the caller's list newest-first, drops entries that start on another day and cuts
 * entries that run past that day. It then walks the list, building new RecordBean segments
 * alongside MergeTime entries. Timestamps are expected as "date time" strings split by a single
 * space.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.RecordBean
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object MergeRecordHelper {


    /**
     * 合并录像文件
     * 返回时间降序
     */
    private fun mergeRecord(dayStr: String, recordList: MutableList<RecordBean>): List<RecordBean> {
        // The caller's list is sorted in place by comparing the full strings, so newest-first
        // order holds only when the text sorts chronologically, as a fixed-width date-time does.
        recordList.sortWith { o1, o2 ->
            o2.startTime.compareTo(o1.startTime)
        }

        // Both lists grow together, so the last element of each describes the segment that is
        // currently being extended.
        val outTime: MutableList<MergeTime> = ArrayList()
        val outRecord: MutableList<RecordBean> = ArrayList()
        val iterator = recordList.iterator()
        //去除不是当天的片段,且判断录像的跨天情况
        while (iterator.hasNext()) {
            val next = iterator.next()
            val start = next.startTime
            val startDay = start.split(" ")
            if (startDay[0] != dayStr) {
                // Removing here also shrinks the caller's list, and that list is what the error
                // fallback returns.
                iterator.remove()
            } else {
                val end = next.endTime
                val endDay = end.split(" ")
                if (endDay[0] != dayStr) {
                    // A record that ends on a later day is cut at the end of dayStr; this edits
                    // the caller's bean directly.
                    next.endTime = "$dayStr 23:59:59"
                }
            }
        }

        for (record in recordList) {

            //得到录像文件的开头结束时间
            val recordStart = record.startTime.split(" ")
            // A time string with no space yields a single element, so the [1] access below throws
            // and the caller receives the unmerged list instead.
            val recordEnd = record.endTime.split(" ")

            val startHHMMSS = if (recordStart[0] == dayStr) {
                handleStringToHMS(recordStart[1])
            } else {
                DateTimeHMS(23, 59, 59)
            }
            val endHHMMSS = if (recordEnd[0] == dayStr) {
                handleStringToHMS(recordEnd[1])
            } else {
                DateTimeHMS(23, 59, 59)
            }

            val startSecond = startHHMMSS.handleToSecond()
            val endSecond = endHHMMSS.handleToSecond()
            //对多个录像片段进行合并，使其录像时间不重复
            if (outTime.size > 0) {
                val mergeTime: MergeTime = outTime[outTime.size - 1]
                //上一个片段的开始时间
                val lastStartSecond = mergeTime.startTime.handleToSecond()
                //上一个片段的结束时间
                val lastEndSecond = mergeTime.endTime.handleToSecond()
                //保存的上一个记录
                val lastRecord = outRecord[outRecord.size - 1]
                //上一个片段和当前片段的关系
                val start = lastStartSecond - endSecond
                // Records arrive newest-first, so a record ending at or after the segment's start
                // touches it. For example, segment 10:00:00–10:30:00 and record 09:50:00–10:05:00
                // give 09:50:00–10:30:00, with allSecond = 2400.
                if (start <= 0) {//当前片段的结束不早于上一个片段的开始，合并到上一个片段
                    mergeTime.startTime = startHHMMSS
                    if (endSecond > lastEndSecond) {
                        mergeTime.endTime = endHHMMSS
                        lastRecord.endTime = "$dayStr ${endHHMMSS.timeText}"
                    }
                    mergeTime.allSecond = mergeTime.endTime.handleToSecond().toInt() -
                            startSecond
                    lastRecord.startTime = "$dayStr ${startHHMMSS.timeText}"
                    lastRecord.duration = mergeTime.allSecond.toInt()
                } else if (lastStartSecond < endSecond) { //当前片段的结束晚于上一个片段的开始
                    if (startSecond < lastStartSecond) {
                        mergeTime.startTime = startHHMMSS
                        lastRecord.startTime = "$dayStr ${startHHMMSS.timeText}"
                    }
                    if (endSecond > lastEndSecond) {
                        mergeTime.endTime = endHHMMSS
                        lastRecord.startTime = "$dayStr ${endHHMMSS.timeText}"
                    }
                    mergeTime.allSecond = lastEndSecond - startSecond
                    lastRecord.duration = mergeTime.allSecond.toInt()
                } else { //被上一个片段包含则跳过，否则新增片段
                    // A record lying wholly inside the last segment adds nothing.
                    if (lastStartSecond <= startSecond && lastEndSecond >= endSecond) {
                        continue
                    }
                    // There is a gap before the last segment, so a new segment opens. It holds a
                    // fresh RecordBean, not the caller's bean.
                    val next = MergeTime(startHHMMSS, endHHMMSS, endSecond - startSecond)
                    outTime.add(next)
                    val recordTime = RecordBean()
                    recordTime.startTime = "$dayStr ${next.startTime.timeText}"
                    recordTime.endTime = "$dayStr ${next.endTime.timeText}"
                    recordTime.duration = next.allSecond.toInt()
                    outRecord.add(recordTime)
                }
            } else {
                // The first record left after filtering always opens the first segment.
                val next = MergeTime(startHHMMSS, endHHMMSS, endSecond - startSecond)
                outTime.add(next)
                val recordTime = RecordBean()
                recordTime.startTime = "$dayStr ${next.startTime.timeText}"
                recordTime.endTime = "$dayStr ${next.endTime.timeText}"
                recordTime.duration = next.allSecond.toInt()
                outRecord.add(recordTime)
            }
        }
        // Segments come out newest first, following the sort above.
        return outRecord
    }


    /**
     * 返回300秒前的时间
     */
    fun changeDateStrForward30(dateStr: String): String {
        val allSplit = dateStr.split(" ")
        // For example, 12:10:00 becomes 12:05:00. The date part is copied unchanged, so no
        // rollover to the previous day is applied here.
        val timeSecond = handleStringToHMS(allSplit[1]).handleToSecond() - 300
        val changeTimeText = handleSecondToHMS(timeSecond).timeText
        return "${allSplit[0]} $changeTimeText"
    }

    /**
     * 返回合并录像文件的观察者
     */
    fun getMergeRecordObserver(
        day: String,
        recordList: MutableList<RecordBean>,
        onSuccess: Consumer<List<RecordBean>>
    ): Disposable {
        val observerMergeRecord = Observable.create<List<RecordBean>> {
            try {
                val mergeRecord = mergeRecord(day, recordList)
                it.onNext(mergeRecord)
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the emitted list is the caller's own list, which may already be
                // sorted, filtered and clamped.
                it.onNext(recordList)
            } finally {
                it.onComplete()
            }
        }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
        // Both a result and any stream error reach onSuccess; on error the caller's list is passed
        // back. Disposing the returned Disposable drops a delivery that is still pending.
        return observerMergeRecord.subscribe(
            Consumer {
                onSuccess.accept(it)
            },
            Consumer {
                onSuccess.accept(recordList)
            }
        )
    }

}
