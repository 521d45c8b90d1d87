/*
 * Declares integer codes for the playback display mode, timeline source, empty-page reason and
 * search direction. It also has helpers that convert between a second count, colon-separated time
 * strings and DateTimeHM/DateTimeHMS values, and that order two DateTimeHMS values by time of day.
 * Each conversion takes whole hours first, then whole minutes, and leaves the remainder as
 * seconds.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * 时间轴样式， 时间轴样式和事件列表样式
 */
const val TIME_LINE_MODE = 0
const val EVENT_LIST_MODE = 1

const val TIMELINE_CLOUD = 0
const val TIMELINE_CARD = 1

/**
 * 事件和录像都为空
 * 设备未检测到sd卡
 * 设备离线
 */
const val EVENT_AND_RECORD_EMPTY = 0
const val NO_SD_CARD = 1
const val DEVICE_OFFLINE = 2

/**
 * 查找指定时间点后录像
 */
const val FIND_TIME_NEXT = 0

/**
 * 查找指定时间点后录像, 允许时间点处于空白部分，方便跳转下一段录像
 */
const val FIND_TIME_NEXT_JUMP_CURR = 1

/**
 * 查找指定时间点前录像
 */
const val FIND_TIME_PRE = 2


fun DateTimeHMS.compareToHMS(other: DateTimeHMS): Int {
    return if(this.hour == other.hour && this.minute == other.minute && this.second == other.second){
        0
    } else {
        // Reaches -1 only when this time is earlier. For example, 10:05:30 against 10:06:00 passes
        // because the hours are equal and minute 5 is at most 6; any later time falls through to
        // 1.
        if( this.hour <= other.hour  && ( this.hour != other.hour || this.minute<=other.minute) && ( this.hour != other.hour || this.minute!=other.minute || this.second<=other.second)){
            -1
        } else {
            1
        }
    }
}

fun Int.handleSecondToHM(): DateTimeHM {

    val hour = this / 60 / 60

    val minute = (this-hour*3600) / 60

    return DateTimeHM(hour, minute)

}

fun Int.handleSecondToHMS(): DateTimeHMS{

    val hour = this / 60 / 60

    val second2 = this-hour*3600

    val minute = second2 / 60

    // For example, 3725 gives hour 1, leaving 125, then minute 2 and second 5; inputs of 86400 or
    // more give hours above 23 rather than wrapping.
    return DateTimeHMS(hour, minute, second2-minute*60)

}

fun handleSecondToHMSString(allSecond: Int): String {

    var hour = allSecond/60/60

    val hourStr = if (hour<10) "0$hour" else "$hour"

    val second2 = allSecond-hour*3600

    val minute = second2 / 60

    val minuteStr =  if (minute<10) "0${minute}" else "$minute"

    val second = second2-minute*60

    val secondStr = if (second<10) "0${second}" else "$second"

    return "$hourStr:$minuteStr:$secondStr"

}

fun String.handleStringToHM() : DateTimeHM{
    val strArray = this.split(":")
    // Expects at least two colon-separated integer parts; with fewer, the index is out of bounds,
    // and a non-numeric part makes toInt throw NumberFormatException.
    return DateTimeHM(strArray[0].toInt(), strArray[1].toInt())
}

fun String.handleStringToHMS(): DateTimeHMS{
    val strArray = this.split(":")
    return DateTimeHMS(strArray[0].toInt(), strArray[1].toInt(), strArray[2].toInt())
}
