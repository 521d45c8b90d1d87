/*
 * Formats a call's elapsed seconds for display, treating negative input as zero.
 */
package com.torrelia.framwork.utiles.videocall

import java.util.Locale

/**
 * A call's length as mm:ss, or H:mm:ss from one hour on.
 */
fun formatDuration(seconds: Int): String {
    val total = if (seconds < 0) 0 else seconds
    val hours = total / 3600
    // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, so "1:02:05"; 125 gives
    // "02:05". Locale.US keeps the digits ASCII.
    val minutes = total % 3600 / 60
    val secs = total % 60
    return if (hours > 0) {
        String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
    } else {
        String.format(Locale.US, "%02d:%02d", minutes, secs)
    }
}
