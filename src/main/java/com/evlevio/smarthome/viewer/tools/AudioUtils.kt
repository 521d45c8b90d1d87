/*
 * Switches the phone's audio route with AudioManager for talk and listen; each function leaves the
 * mode, the loudspeaker and Bluetooth SCO in one consistent state.
 */
package com.evlevio.smarthome.viewer.tools

import android.content.Context
import android.media.AudioManager

/**
 * Routes the app's talk and listen audio to the earphone that was plugged in, or back to the
 * loudspeaker.
 */
object AudioUtils {

    private fun audioManager(context: Context): AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** A Bluetooth headset: audio goes over Bluetooth SCO. */
    @Suppress("DEPRECATION")
    fun changeToHeadset(context: Context) {
        val audioManager = audioManager(context)
        // Communication mode and a silent loudspeaker come first; then SCO is started and marked
        // on, so voice goes to the Bluetooth headset.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = false
        audioManager.startBluetoothSco()
        audioManager.isBluetoothScoOn = true
    }

    /** A wired headset: the system routes to it once the loudspeaker is off. */
    @Suppress("DEPRECATION")
    fun deviceChangeToHeadPhone(context: Context) {
        val audioManager = audioManager(context)
        // SCO is only torn down when it is on, so switching from a Bluetooth headset releases the
        // link, and a repeated call skips this step.
        if (audioManager.isBluetoothScoOn) {
            audioManager.isBluetoothScoOn = false
            audioManager.stopBluetoothSco()
        }
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = false
    }

    /** No earphone: back to the loudspeaker. */
    @Suppress("DEPRECATION")
    fun changeToSpeaker(context: Context) {
        val audioManager = audioManager(context)
        if (audioManager.isBluetoothScoOn) {
            audioManager.isBluetoothScoOn = false
            audioManager.stopBluetoothSco()
        }
        // Normal mode with the loudspeaker on undoes the communication mode set by the two
        // earphone routes.
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = true
    }
}
