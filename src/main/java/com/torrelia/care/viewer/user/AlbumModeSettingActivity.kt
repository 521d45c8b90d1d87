/*
 * Lets the user choose between two album modes with a pair of checkboxes that act as radio
 * buttons, and saves the choice to the device's album ability. onCreate binds the views before
 * reading the intent extras. Each click writes the chosen mode into the album's business model and
 * submits it with a progress dialog showing. The nested callback closes the dialog and, on
 * success, returns the mode to the caller and finishes.
 */
package com.torrelia.care.viewer.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.CheckBox
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.hm.HmSdk
import com.hm.base.utils.JsonSerializer
import com.hm.bean.AlbumBusModelInfo
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.base.BaseActivity
import app.model.defaults.SdkLogger

class AlbumModeSettingActivity : BaseActivity() {
    private var vOneCx: CheckBox? = null

    private var vTwoCx: CheckBox? = null

    // 相册管理云端实体
    private var mAlbumBusModelInfo: AlbumBusModelInfo? = null

    private var mDeviceId = ""

    private var mAiIotId: Long = -1

    private var mMode = "1"

    private fun initData() {
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        mMode = intent.getStringExtra("album_mode") ?: "1"
        // Any value other than "2", including a missing extra, checks the first box.
        vOneCx?.isChecked = (mMode != "2")
        vTwoCx?.isChecked = (mMode == "2")
    }

    private fun initView() {
        vOneCx = findViewById(R.id.ia_one_radio_checkbox)
        vTwoCx = findViewById(R.id.ia_two_radio_checkbox)
        vOneCx?.setOnClickListener { v ->
            vOneCx?.isChecked = (v as CheckBox).isChecked
            vTwoCx?.isChecked = !(v as CheckBox).isChecked
            saveAlbumMode("1")
        }
        vTwoCx?.setOnClickListener { v ->
            vOneCx?.isChecked = !(v as CheckBox).isChecked
            vTwoCx?.isChecked = (v as CheckBox).isChecked
            saveAlbumMode("2")
        }
    }

    private fun saveAlbumMode(mode: String) {
        progressDialogs()
        // 获取ai的iotId
        val info = HmSdk.deviceAbility().getDeviceAbility(mDeviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM)
        // Falls back to 0 when no album ability is found for the device.
        mAiIotId = info?.ioTId ?: 0L
        // Existing JSON is parsed so its other fields are kept; with none, a new model carrying
        // only the device id is sent.
        mAlbumBusModelInfo = if (!TextUtils.isEmpty(info?.buss)) {
            val musicJson = info?.buss ?: "{}"
            JsonSerializer.fromJson(musicJson, AlbumBusModelInfo::class.java)
        } else {
            AlbumBusModelInfo().setDid(mDeviceId)
        }
        if (mAlbumBusModelInfo?.videoProperties != null) {
            mAlbumBusModelInfo?.videoProperties?.forEach {
                // Only entries with album type "1" take the new mode; with no video properties the
                // model is sent unchanged.
                if (it.albumType == "1") {
                    it.videoMode = mode
                }
            }
        }
        HmSdk.deviceAbility().setAlbumBussInfo(mDeviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM.intValue(), 0L, mAlbumBusModelInfo!!, SaveCallback(mode, this))
    }

    override fun goBack() {
        super.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_ai_album_mode_setting_layout)
        setTitleContent(R.string.album_mode_title)
        initView()
        // Runs after initView so the checkboxes exist when their states are set.
        initData()
    }

    class SaveCallback(private val mode: String, private val activity: AlbumModeSettingActivity) :
        IResultCallback {
        override fun onError(errorCode: Int) {
            SdkLogger.instance.debugWithTag("setAlbumBussInfo", "errorCode:" + errorCode)
            activity.showToast(activity.getString(R.string.save_faild))
            activity.dismissDialog()
        }

        override fun onSuccess() {
            val intent = Intent()
            intent.putExtra("album_mode", mode)
            // The caller receives the saved mode under "album_mode" with result code 9102.
            activity.setResult(9102, intent)
            activity.dismissDialog()
            activity.finish()
        }
    }
}
