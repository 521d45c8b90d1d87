/*
 * Reads one fixed JSON asset into a single string with line breaks dropped, and formats a count of
 * seconds as zero-padded hours:minutes:seconds.
 */
package app.callstate

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * 读取assets文件资源文件（逐行拼接，不保留换行符）
 */
internal fun Context.readAssetText(): String {
    return BufferedReader(InputStreamReader(assets.open("auto_turn_off_screen_interval.json"))).use { reader ->
        val builder = StringBuilder()
        while (true) {
            val line = reader.readLine() ?: break
            builder.append(line)
        }
        builder.toString()
    }
}

/**
 * 秒数格式化为 HH:mm:ss
 */
internal fun formatDuration(seconds: Int): String {
    // Any count of a full day or more shows as 24:00:00.
    if (seconds >= 24 * 60 * 60) return "24:00:00"

    val s = seconds % 60
    // For 3725 seconds: s=5, m=62%60=2, h=1, giving 01:02:05.
    val m = seconds / 60 % 60
    val h = seconds / 3600

    val hStr = if (h < 10) "0$h" else "$h"
    val mStr = if (m < 10) "0$m" else "$m"
    val sStr = if (s < 10) "0$s" else "$s"

    return "$hStr:$mStr:$sStr"
}
