/*
 * Pairs a ringtone's title and Uri with a mutable selection flag used when picking a sound.
 */
package app.ringtone

import android.net.Uri

/**
 * 铃声音频对象
 */
data class RingtoneSound(
    val title: String,
    val uri: Uri,
    var isSelected: Boolean = false
) {
    override fun toString(): String {
        return "RingtoneSoundBean(title=$title, uri=$uri, isSelected=$isSelected)"
    }
}
