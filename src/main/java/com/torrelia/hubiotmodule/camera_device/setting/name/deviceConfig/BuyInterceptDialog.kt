/*
 * Shows a bottom popup offering a paid cloud purchase for device did, filled from a PayInfoBean.
 * onCreate calls initView, which binds the views, sizes and loads the banner image, and wires the
 * agreement link. initView also uses countdownTime to decide whether to hide the timer or run it.
 * The timer ticks once a second in HH:MM:SS, and when it ends it disables the confirm button. Both
 * close and confirm go through dismissDialog, so the timer is cancelled before the popup goes
 * away.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.common.buildHighlightedText
import app.device3.DensityUtils
import app.url.UrlHelper

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.hm.base.BaseApplication
import com.hm.xpopup.core.BottomPopupView
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.hubiotmodule.R

import callback.BuyInterceptCallback

class BuyInterceptDialog(
    activity: Activity, private var did: String?, private val payInfoBean: PayInfoBean?,
    private var callback: BuyInterceptCallback?
) : BottomPopupView(activity) {

    private lateinit var vCloseIv: AppCompatImageView
    private lateinit var vConfirmBtn: AppCompatButton
    private lateinit var vAgreementTv: TextView
    private lateinit var vTimerTv: AppCompatTextView
    private lateinit var vBgIv: AppCompatImageView
    /**
     * Held so dismissDialog can cancel it; it stays null when no positive countdown was given.
     */
    private var countDownTimer: CountDownTimer? = null
    private fun initView() {
        vCloseIv =
            findViewById(
                R.id.close_dialog_iv
            )
        vConfirmBtn =
            findViewById(
                R.id.firm_payment_button
            )
        vAgreementTv =
            findViewById(
                R.id.not_support_motion_service_agreement_tv
            )
        vTimerTv =
            findViewById(
                R.id.tvCountTime
            )
        vBgIv =
            findViewById(
                R.id.ivCloudStorage
            )
        setInterceptionAgreement(activity, vAgreementTv)
        val layoutParams = vBgIv.layoutParams
        layoutParams.width = DensityUtils.getWidth(context)
        // Keeps the image at a 142:125 width-to-height ratio using integer math, e.g. a 1080 px
        // width gives 135000 / 142 = 950 px height.
        layoutParams.height = 125 * DensityUtils.getWidth(context) / 142
        vBgIv.layoutParams = layoutParams
        // Uses the application context, so the request follows the application lifecycle rather
        // than this popup's.
        Glide.with(BaseApplication.getInstance()).asBitmap()
            .load(payInfoBean?.imageUrl).into(vBgIv)
        vCloseIv.setOnClickListener {
            dismissDialog()
        }
        vConfirmBtn.setOnClickListener {
            // The callback is nullable and may receive a null bean; the popup closes either way.
            callback?.onConfirm(payInfoBean)
            dismissDialog()
        }
        // A null or empty countdownTime leaves time at 0, which neither hides nor starts the
        // timer; -1 hides the timer, and any positive value is taken as seconds.
        val countdownTime = payInfoBean?.countdownTime
        var time: Long = 0
        if (!TextUtils.isEmpty(countdownTime)) {
            time = countdownTime?.toLong()!!
        }
        if (time == -1L) {
            vTimerTv.setVisibility(View.GONE)
        }
        if (time > 0) {
            startCountdownTimer(time, vTimerTv, vConfirmBtn)
        }

    }

    /**
     * Shows the subscribe text with the bracketed agreement title highlighted through
     * buildHighlightedText, and makes the whole view clickable to open the agreement.
     */
    private fun setInterceptionAgreement(activity: Activity, view: TextView) {
        view.movementMethod = LinkMovementMethod.getInstance()
        val agreeToSubscribe = activity.getString(R.string.agree_to_subscribe)
        val agreement = activity.getString(
            R.string.text_services_agreement
        )
        val finalAgreement = "《$agreement》"
        view.setText(
            buildHighlightedText(
                "$agreeToSubscribe$finalAgreement",
                finalAgreement
            ), TextView.BufferType.SPANNABLE
        )
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor =
            ContextCompat.getColor(
                BaseApplication.getInstance(),
                R.color.cloud_overlay
            )
        view.setOnClickListener {
            // The target activity is looked up by name at run time and receives the device id and
            // the agreement URL under the keys deviceId and web_url.
            val cls =
                Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
            val intent = Intent(activity, cls)
            intent.putExtra("deviceId", did)
            intent.putExtra("web_url", UrlHelper.cloudServiceAgreementUrl())
            activity.startActivity(intent)
        }

    }

    /**
     * Splits milliseconds into hours, minutes and seconds, with hours not wrapped, e.g. 3,725,000
     * ms is 3725 s, which gives 01:02:05.
     */
    private fun formatTime(l1: Long): String {
        val second = l1 / 1000
        val hour = second / 3600
        val minute = (second % 3600) / 60
        val remainingSeconds = second % 60
        return String.format("%02d:%02d:%02d", hour, minute, remainingSeconds)
    }

    /**
     * Minute-and-second variant in which minutes are not wrapped at an hour, e.g. 3,725,000 ms
     * gives 62:05.
     */
    private fun formatTime1(remainingTime: Long): String {
        val totalSecond = remainingTime / 1000
        val minute = totalSecond / 60
        val second = totalSecond % 60

        // 格式化为MM:SS格式
        return String.format("%02d:%02d", minute, second)
    }

    private fun startCountdownTimer(
        time: Long,
        timerTextView: AppCompatTextView,
        confirmBtn: AppCompatButton) {
        // time arrives in seconds while CountDownTimer works in milliseconds; ticks come every
        // 1000 ms.
        val totalCountdownTime: Long = time * 1000
        countDownTimer = object : CountDownTimer(
            totalCountdownTime,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // 更新剩余时间并更新UI，例如显示剩余时间
                // millisUntilFinished表示剩余的毫秒数
                val remainingTime = formatTime(millisUntilFinished)
                // 在这里更新UI
                timerTextView.text = remainingTime
            }

            override fun onFinish() {
                // The final text is written here rather than left to the last tick; the button is
                // then disabled and given a different background.
                timerTextView.text = "00:00:00"
                confirmBtn.isEnabled = false
                confirmBtn.setBackgroundResource(R.drawable.round_radius_999_button_bg)

            }
        }
        countDownTimer?.start()
    }

    /**
     * Cancelling first keeps later ticks or onFinish from touching the views after the popup is
     * dismissed.
     */
    fun dismissDialog() {
        countDownTimer?.cancel()
        dismiss()
    }
    override fun onCreate() {
        super.onCreate()
        initView()
    }

    /**
     * initView's findViewById calls expect all five views to be in this layout.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_device_interception_layout
    }
}
