/*
 * Turns a doorbell bus event or a system notice into a freshly inflated prompt card that has no
 * parent, so the caller must add it to its own layout. Both kinds of card go through buildCard,
 * which sends the card body and the close mark to the same HideCallback with different flags. The
 * two switches soundEnabled and mutedDeviceId are read only while a doorbell card is built, so
 * they must be set before showWithCallback to affect that card's ring.
 */
package com.torrelia.framwork.utiles

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.AlarmPromptWindowBinding
import app.util3.TipPlayer
import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean
import com.torrelia.framwork.R
import com.torrelia.framwork.eventBus.bean.BusNotifyEvent

/**
 * Builds the prompt cards that BasicActivity lays over a screen for a doorbell event or a system
 * notice, and rings for the doorbell. A tap on the card reports onHide(false), the close mark
 * onHide(true); hide() stops the ring.
 */
object WindowUtils {

    interface HideCallback {
        fun onHide(isButtomClick: Boolean)
    }

    /**
     * Object-level state, so it lasts for the whole process and is shared by every screen that
     * calls in; once turned off, it stays off until some caller turns it on again.
     */
    private var soundEnabled = true
    private var mutedDeviceId: String? = null

    /**
     * Screens that play the device's own sound (a doorbell call, playback) turn the ring off while
     * they are open.
     */
    @JvmStatic
    fun setSoundEnabled(enabled: Boolean) {
        soundEnabled = enabled
    }

    /**
     * The device whose settings page is open: its doorbell prompts are shown without a ring.
     */
    @JvmStatic
    fun setMutedDeviceId(deviceId: String?) {
        mutedDeviceId = deviceId
    }

    /**
     * The card for a doorbell event, or null when the event carries no event data.
     */
    @JvmStatic
    fun showWithCallback(activity: Activity, event: BusNotifyEvent, callback: HideCallback): View? {
        val eventBean = event.event ?: return null
        val title = eventBean.deviceName ?: ""
        // A missing event name falls back to the generic doorbell label, and a missing device name
        // gives an empty title rather than null.
        val content = eventBean.eventName ?: activity.getString(R.string.alarm_click_doorbell_label)
        val view = buildCard(activity, title, content, callback)
        // The ring is skipped when sound is off or when the event's device equals the muted one.
        // For example, with mutedDeviceId "A", an event from "B" still rings, while a null
        // mutedDeviceId mutes no device.
        if (soundEnabled && (mutedDeviceId == null || mutedDeviceId != eventBean.deviceId)) {
            TipPlayer.getInstance().play(R.raw.doorbell)
        }
        return view
    }

    /**
     * The card for a system notice, or null when there is none.
     */
    @JvmStatic
    fun showSystemNotice(activity: Activity, notice: SystemNoticeBean?, callback: HideCallback): View? {
        if (notice == null) {
            return null
        }
        return buildCard(activity, notice.subject ?: "", notice.brief ?: "", callback)
    }

    @JvmStatic
    fun hide() {
        TipPlayer.getInstance().release()
    }

    private fun buildCard(activity: Activity, title: String, content: String, callback: HideCallback): View {
        // Inflated with no parent and attachToParent false, so the returned root has no layout
        // params until the caller adds it somewhere.
        val binding = AlarmPromptWindowBinding.inflate(LayoutInflater.from(activity), null, false)
        binding.notificationView.setIcon(R.drawable.doorbell)
        binding.notificationView.setTitle(title)
        binding.notificationView.setContent(content)
        binding.notificationView.setOnClickListener { callback.onHide(false) }
        binding.notificationView.setOnCloseClickListener { callback.onHide(true) }
        return binding.root
    }
}
