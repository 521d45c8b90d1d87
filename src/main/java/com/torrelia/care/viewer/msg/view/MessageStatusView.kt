/*
 * A status panel that shows one of three states: a prompt to buy the AI service, a prompt to buy
 * cloud storage, or a retry offer after a load failure. Each show method sets the title and the
 * visibility of the subtitle, open and retry controls itself, so the states can be switched in any
 * order with nothing left over from the one before. Click listeners are replaced on each call.
 */
package com.torrelia.care.viewer.msg.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.binding.MessageStatusViewBinding

import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.CloudBuyActivity
import com.torrelia.care.viewer.cloud.OtherWebPageActivity

import app.url.UrlHelper

import kotlin.jvm.JvmOverloads

class MessageStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated without a parent, so the XML root's layout params are ignored; init then adds the
     * root with this FrameLayout's default params.
     */
    private val mBinding: MessageStatusViewBinding =
        MessageStatusViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(mBinding.root)
    }

    fun showBuyAIStatusView(deviceId: String) {
        mBinding.titleTv.setText(R.string.message_video_buy_ai_title)
        mBinding.subTitleTv.visibility = GONE
        mBinding.openBtn.visibility = VISIBLE
        mBinding.openBtn.setOnClickListener {
            val intent = Intent(
                context,
                OtherWebPageActivity::class.java
            )
            // The AI service page opens in the general web activity, which gets the URL for this
            // deviceId under web_url and a localized title under title.
            intent.putExtra("web_url", UrlHelper.aiServiceAlarmUrl(deviceId))
            intent.putExtra("title", resources.getString(R.string.intelligent_alarm))
            context.startActivity(intent)
        }
        mBinding.retryBtn.visibility = GONE
    }

    fun showBuyCloudStatusView(deviceId: String) {
        mBinding.titleTv.setText(R.string.message_video_buy_cloud_title)
        mBinding.subTitleTv.visibility = VISIBLE
        mBinding.subTitleTv.setText(R.string.message_video_buy_cloud_subtitle)
        mBinding.openBtn.visibility = VISIBLE

        mBinding.openBtn.setOnClickListener {
            Intent().also {
                it.setClass(context,  CloudBuyActivity::class.java)
                // The purchase screen gets the device under the deviceId extra.
                it.putExtra("deviceId", deviceId)
                context.startActivity(it)
            }
        }
        mBinding.retryBtn.visibility = GONE
    }

    fun showRetryStatus(onClickRetry: () -> Unit) {
        mBinding.titleTv.setText(R.string.video_loading_fail)
        mBinding.subTitleTv.visibility = GONE
        mBinding.openBtn.visibility = GONE
        mBinding.retryBtn.visibility = VISIBLE
        // Each call sets a new listener, so only the callback from the latest call runs on click.
        mBinding.retryBtn.setOnClickListener { onClickRetry() }
    }
}
