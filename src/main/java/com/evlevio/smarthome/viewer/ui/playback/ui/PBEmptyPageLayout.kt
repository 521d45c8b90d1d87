/*
 * Shows the playback empty state as one image and one message inflated from pb_empty_page_layout.
 * setErrorUI picks the image and message that match an empty-reason code.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.playback.data.DEVICE_OFFLINE
import com.evlevio.smarthome.viewer.ui.playback.data.NO_SD_CARD

class PBEmptyPageLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the root attaches the layout right away, so the findViewById
     * lookups declared below can find emptyIv and emptyTv.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.pb_empty_page_layout, this)

    private val emptyIv: ImageView = findViewById(R.id.emptyIv)
    private val emptyTv: TextView = findViewById(R.id.emptyTv)

    fun setErrorUI(errorCode: Int){

        // Only NO_SD_CARD and DEVICE_OFFLINE get their own text and image; EVENT_AND_RECORD_EMPTY
        // and any unknown code fall through to the quiet-day message.
        when(errorCode){
            NO_SD_CARD -> {
                emptyTv.text = "未插入内存卡"
                emptyIv.setImageResource(R.mipmap.no_sd_card_empty)
            }
            DEVICE_OFFLINE -> {
                emptyTv.text = "设备已离线"
                emptyIv.setImageResource(R.mipmap.device_offline_empty)
            }
            else -> {
                emptyTv.text = "这一天安安静静，没有任何报警消息"
                emptyIv.setImageResource(R.mipmap.cloudrecord_pic_empty)
            }
        }

    }
}
