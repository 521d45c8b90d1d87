/*
 * Fetches a WeChat QR code through HmSdk, shows it, and lets the user save it. onCreate sets the
 * layout and title, then initView wires the save button, opens a progress dialog and calls
 * refreshQrCode. If the callback returns a non-empty URL, Glide loads it into the image. If the
 * URL is empty or an error comes back, the failure text and refresh icon appear and tapping the
 * image requests again. Every success call and every error dismisses the dialog, and goBack hands
 * back result code 1031 before finishing.
 */
package com.torrelia.care.viewer.setting.wechat_notice

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IWeChatQRCodeCallback
import com.hm.HmSdk
import com.hm.base.utils.KdToast
import com.torrelia.care.viewer.R
import com.torrelia.framwork.base.BasicActivity

import app.common.DevConfig

import app.util3.StringUtils

class QrCodeOfficialAccountActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.qr_code_official_account_activity)
        setTitleContent(R.string.bind_wechat_official_account)
        initView()
    }

    private fun initView() {
        val failedTv = findViewById<TextView>(R.id.qr_code_failed_tv)
        val refreshIv = findViewById<ImageView>(R.id.refresh_iv)
        val qrCodeImg = findViewById<ImageView>(R.id.qr_code_img)

        val saveBtn = findViewById<Button>(R.id.save_btn)
        saveBtn.setOnClickListener {
            if (qrCodeImg.drawable != null) {
                val bitmapDrawable = qrCodeImg.drawable as BitmapDrawable
                val bitmap = bitmapDrawable.bitmap
                // Passes the bitmap currently shown to StringUtils.saveBitmap under the name
                // weChatQRCode.
                StringUtils.saveBitmap(this, bitmap, "weChatQRCode")
            }
        }

        // The dialog opened here is closed by refreshQrCode's callback, whether the request
        // succeeds or fails.
        progressDialogs()
        refreshQrCode(qrCodeImg, failedTv, refreshIv)
    }

    override fun goBack() {
        setResult(1031)
        finish()
    }

    private fun refreshQrCode(qrCodeImg: ImageView, failedTv: TextView, refreshIv: ImageView) {
        // The dev configuration flag chooses which app id string is sent with the QR code request.
        val appId = if (DevConfig.getInstance(this).isAppDevConfig()) "WECHAT_APP_ID_DEV_PLACEHOLDER" else "WECHAT_APP_ID_PLACEHOLDER"

        HmSdk.getInstance().userInstance.getWeChatQRCode(appId, object : IWeChatQRCodeCallback {
            override fun onSuccess(qrCodeUrl: String?, ticket: String?, expireSeconds: Int) {
                // The callback may arrive after the activity is destroyed, and returning here
                // keeps Glide and view updates away from it.
                if (isDestroyed) {
                    return
                }
                ZJLog.d(TAG, "getWeChatQRCode success qrCodeUrl = $qrCodeUrl  ticket = $ticket  expireSeconds = $expireSeconds ")
                // A null or empty URL is handled like a failure: the failure views show and a tap
                // on the image retries.
                if (!TextUtils.isEmpty(qrCodeUrl)) {
                    //隐藏刷新按钮
                    qrCodeImg.setOnClickListener(null)
                    failedTv.visibility = View.GONE
                    refreshIv.visibility = View.GONE
                    Glide.with(this@QrCodeOfficialAccountActivity).load(qrCodeUrl).into(qrCodeImg)
                } else {
                    // Each tap on the image runs refreshQrCode again with the same three views.
                    qrCodeImg.setOnClickListener { refreshQrCode(qrCodeImg, failedTv, refreshIv) }
                    failedTv.visibility = View.VISIBLE
                    refreshIv.visibility = View.VISIBLE
                }

                dismissDialog()
            }

            override fun onError(error: Int) {
                ZJLog.d(TAG, "getWeChatQRCode onError p0 = p0")
                // An error leaves the same retry state as an empty URL and also shows a toast, and
                // the error code goes only to the log.
                qrCodeImg.setOnClickListener { refreshQrCode(qrCodeImg, failedTv, refreshIv) }
                failedTv.visibility = View.VISIBLE
                refreshIv.visibility = View.VISIBLE

                KdToast.showFaildToast(R.string.refresh_footer_failed_label)

                dismissDialog()
            }
        })

    }


    companion object {
        private const val TAG = "QrCodeOfficialAccountActivity"
    }
}
