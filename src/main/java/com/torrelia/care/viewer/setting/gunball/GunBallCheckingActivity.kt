/*
 * Runs a two-step calibration between a gun picture and a ball picture for the device named by the
 * "deviceId" intent extra. Each step asks the SDK to start a position correction for one lens and
 * fetches a gun picture; once the correction succeeds it also fetches a ball picture, and the
 * three successes together raise mProgress to 100. In the first step a loading panel shows the
 * progress and gives way to the picture panel at 100, where the user picks a point on the gun
 * picture and confirms. Confirming sends that point, and mIsFirsCam then decides whether to run
 * the second step for lens 1 behind a dialog or to close the screen.
 */
package com.torrelia.care.viewer.setting.gunball

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.PictureTypeEnum
import com.evlevio.smarthome.viewer.ui.HmMagnifyingGlassView
import com.evlevio.smarthome.viewer.ui.HmOriginImageView
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.LiveImageManager
import executors.AppExecutors
import app.device3.DensityUtils

/**
 * 枪球关联 检测
 */
class GunBallCheckingActivity : BaseActivity() {

    /**
     * Not private because LiveImageCallback logs under this tag.
     */
    val G_TAG = GunBallCheckingActivity::class.java.getSimpleName()
    private var mDeviceId: String = ""
    private var mCameraBean: CameraBean? = null

    /**
     * 布局
     */
    private var vGunBallCheckingTipsTv: TextView? = null
    private var vPicCl: ConstraintLayout? = null
    private var vLoadingCl: ConstraintLayout? = null
    /**
     * Internal fields here are written by LiveImageCallback, which fills the pictures and advances
     * the shared progress for this activity.
     */
    internal var vGunPicIv: HmOriginImageView? = null
    internal var vGunDetailPicIv: HmMagnifyingGlassView? = null
    internal var vBallPicIv: AppCompatImageView? = null
    private var vBallLocationIv: HmMagnifyingGlassView? = null
    internal var vProgressBar: ProgressBar? = null
    internal var vProgressTv: TextView? = null
    private var vConfirmBtn: TextView? = null
    private var vGunOneIv: AppCompatImageView? = null
    private var vGunTwoIv: AppCompatImageView? = null
    private var vGunTwoNameTv: TextView? = null

    /**
     * Fallback point, computed in initView from the gun picture size.
     */
    private var dX = 0
    private var dY = 0
    /**
     * Shared step counter: each correction success and each decoded picture adds 33, and a picture
     * callback adds 1 once it reaches 99, so a complete step ends at exactly 100.
     */
    internal var mProgress = 0
    internal var mGunPicWidth = 0
    internal var mGunPicHeight = 0
    /**
     * True during step one (lens 0); it turns false only after the first axis is accepted.
     */
    private var mIsFirsCam = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_gun_ball_check_layout)
        setTitleContent(R.string.gun_ball_location_check_title)
        // A missing extra leaves an empty id, which getImageFromIPC sends straight to its error
        // path.
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        initView()
        initListener()
    }

    private fun initListener() {
        vConfirmBtn?.setOnClickListener { v ->
            val pointX = vGunPicIv?.pointX ?: dX
            val pointY = vGunPicIv?.pointY ?: dY
            setRelatePositionAxis(mDeviceId, 0, pointX, pointY)
        }
    }


    private fun initView() {
        vGunOneIv = findViewById(R.id.gun_one_iv)
        vGunTwoIv = findViewById(R.id.gun_two_iv)
        vGunTwoNameTv = findViewById(R.id.gun_two_name_tv)
        vLoadingCl = findViewById(R.id.gun_ball_location_init_cl)
        vPicCl = findViewById(R.id.gun_ball_location_set_cl)
        vGunPicIv = findViewById(R.id.gun_pic_iv)
        vGunDetailPicIv = findViewById(R.id.gun_detail_pic_iv)
        vBallPicIv = findViewById(R.id.ball_pic_iv)
        vBallLocationIv = findViewById(R.id.ball_pic_hmiv)
        vProgressBar = findViewById(R.id.progress_bar)
        vProgressTv = findViewById(R.id.progress_tv)
        vConfirmBtn = findViewById(R.id.confirm_btn)
        vGunBallCheckingTipsTv = findViewById(R.id.check_gun_ball_title)
        // The gun picture is the screen width minus 40dp at 16:9, so a 1000 px width gives a
        // height of 9000 / 16 = 562.
        val width =
                DensityUtils.getScreenWidth(BaseApplication.getInstance()) - DensityUtils.dip2px(BaseApplication.getInstance(), 40f)
        val height = width * 9 / 16
        mGunPicWidth = width
        mGunPicHeight = height
        // default point used when the gun picture has no selected point
        dX = mGunPicWidth * mGunPicWidth / 20000
        // Each coordinate is its side squared over 20000, so width 1000 gives dX 50 and height 562
        // gives dY 315844 / 20000 = 15 after integer division.
        dY = mGunPicHeight * mGunPicHeight / 20000
        // The small views are half the gun width minus 10dp, also at 16:9; if 10dp were 30 px,
        // width 1000 would give sWidth 470 and sHeight 264.
        val sWidth = mGunPicWidth / 2 - DensityUtils.dip2px(BaseApplication.getInstance(), 10f)
        val sHeight = sWidth * 9 / 16
        ZJLog.d(
                G_TAG,
                "width:$width,height:$height,dX:$dX,dY:$dY,sWidth:$sWidth,sHeight:$sHeight"
        )
        (vBallLocationIv?.layoutParams as ConstraintLayout.LayoutParams).let { ballLocationParams ->
            ballLocationParams.width = sWidth
            ballLocationParams.height = sHeight
            vBallLocationIv?.layoutParams = ballLocationParams
        }
        (vBallPicIv?.layoutParams as ConstraintLayout.LayoutParams).let { ballPicParams ->
            ballPicParams.height = sHeight
            ballPicParams.width = sWidth
            vBallPicIv?.layoutParams = ballPicParams
        }
        (vGunPicIv?.layoutParams as ConstraintLayout.LayoutParams).let { gunPicParams ->
            ZJLog.d(G_TAG, "vBallPicIv.width:" + gunPicParams.width)
            // The gun picture gets the large size, while both ball views and the gun magnifier get
            // the small one.
            gunPicParams.width = width
            gunPicParams.height = height
            vGunPicIv?.layoutParams = gunPicParams
        }
        (vGunDetailPicIv?.layoutParams as ConstraintLayout.LayoutParams).let {
            it.width = sWidth
            it.height = sHeight
            vGunDetailPicIv?.layoutParams = it
        }
        // Sizing runs first, so mGunPicWidth and mGunPicHeight are set before any picture callback
        // passes them to setViewWH.
        initData()
    }


    private fun initData() {
        mCameraBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCameraBean(true) ?: null
        // A missing camera bean is treated as camid 0.
        val camId: Int = mCameraBean?.camid ?: 0
        // Resets the state for step one before any request goes out.
        mIsFirsCam = true
        mProgress = 0
        vProgressBar?.progress = 0
        // With camid 0 the correction's follow-up ball picture comes from camera 0 and the gun
        // picture from camera 1; any other camid swaps them.
        if (camId == 0) {
            startRelatePositionCorrect(mDeviceId, 0, 0, true)
            getImageFromIPC(mDeviceId, 1, 0, true, true)
        } else {
            startRelatePositionCorrect(mDeviceId, 1, 0, true)
            getImageFromIPC(mDeviceId, 0, 0, true, true)
        }
    }

    /**
     * @param deviceId
     * @param camId
     * @param lenId
     * @param init 检测校准
     */
    private fun startRelatePositionCorrect(
            deviceId: String, camId: Int, lenId: Int,
            init: Boolean
    ) {
        // In step one this shows the loading panel with the first-frame tip; step two only swaps
        // the tip to the second frame, because setRelatePositionAxis has already opened a dialog.
        if (init) {
            loading()
            vGunBallCheckingTipsTv?.let { vGunBallCheckingTipsTv ->
                var resourcesString =
                        resources.getString(R.string.gun_ball_location_check_one_tips)
                val tipString =
                        java.lang.String.format(resourcesString, getString(R.string.gun_one_frames))
                vGunBallCheckingTipsTv.text = tipString
            }
        } else {
            vGunBallCheckingTipsTv?.let { vGunBallCheckingTipsTv ->
                var resourcesString =
                        resources.getString(R.string.gun_ball_location_check_one_tips)
                val tipString =
                        java.lang.String.format(resourcesString, getString(R.string.gun_two_frames))
                vGunBallCheckingTipsTv.text = tipString
            }
        }
        // Only deviceId and lenId reach the SDK; camId only chooses which camera the ball picture
        // is taken from after success.
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                .startRelatePositionCorrect(deviceId, lenId, object : IResultCallback {
                    override fun onSuccess() {
                        // The bar and percentage text are updated only in step one; step two
                        // reports progress only through the dialog.
                        mProgress += 33
                        if (init) {
                            vProgressBar?.progress = mProgress
                            vProgressTv?.text = "$mProgress%"
                        }
                        ZJLog.writeLogToFile(
                                G_TAG,
                                "startRelatePositionCorrect==onSuccess==mDeviceId:$mDeviceId"
                        )
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            ZJLog.writeLogToFile(
                                    G_TAG,
                                    "startRelatePositionCorrect==onSuccess==camId:$camId"
                            )
                            // Because the ball picture is requested only after the correction
                            // succeeds, the last of the three increments always comes from a
                            // picture callback, where the step to 100 happens.
                            getImageFromIPC(mDeviceId, camId, 0, false, init)
                        }
                    }

                    override fun onError(errorCode: Int) {
                        ZJLog.writeLogToFile(
                                G_TAG,
                                "startRelatePositionCorrect==mDeviceId:$mDeviceId,error:$errorCode"
                        )
                        if (init) {
                            showToast(R.string.check_camera_fail)
                        }
                        // A correction failure closes the screen in either step, but only step one
                        // shows a toast.
                        finish()
                    }


                })
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun loading() {
        // Hides the picture panel until stopLoading sees mProgress at 100.
        vLoadingCl?.visibility = View.VISIBLE
        vPicCl?.visibility = View.GONE
    }

    private fun setRelatePositionAxis(
            deviceId: String, camId: Int,
            pointX: Int, pointY: Int
    ) {
        // Restarts the count so the next step's three increments reach 100 again.
        mProgress = 0
        var tip = 0
        // Step one opens the dialog with the switch_camera text and sends tip 0, while step two
        // uses a plain dialog and sends tip 1 as the second SDK argument.
        if (mIsFirsCam) {
            progressDialogs(R.string.switch_camera)
        }else{
            progressDialogs()
            tip = 1
        }
        ZJLog.writeLogToFile(
                G_TAG,
                "setRelatePositionAxis==deviceId:$deviceId,lenIdTep:$tip,pointX:$pointX,pointY:$pointY,mIsFirsCam:$mIsFirsCam"
        )
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                .setRelatePositionAxis(
                        deviceId,
                        tip,
                        pointX,
                        pointY,
                        object : IResultCallback {
                            override fun onSuccess() {
                                // After the first axis is accepted, step one is marked checked and
                                // step two as underway, and lens 1 is corrected with init false,
                                // so its pictures end in dismissDialog.
                                if (mIsFirsCam) {
                                    mIsFirsCam = false
                                    vGunTwoNameTv?.setTextColor(
                                            ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_333333)
                                    )
                                    vGunTwoIv?.setBackground(
                                            ContextCompat.getDrawable(BaseApplication.getInstance(), R.mipmap.gun_ball_correct_underway)
                                    )
                                    vGunOneIv?.setBackground(
                                            ContextCompat.getDrawable(BaseApplication.getInstance(), R.mipmap.gun_ball_correct_checked)
                                    )
                                    ZJLog.writeLogToFile(G_TAG, "setRelatePositionAxis==onSuccess")
                                    val camId = mCameraBean?.camid ?: 0
                                    ZJLog.writeLogToFile(
                                            G_TAG,
                                            "setRelatePositionAxis==onSuccess==camId:$camId"
                                    )
                                    if (camId == 0) {
                                        startRelatePositionCorrect(mDeviceId, 0, 1, false)
                                        getImageFromIPC(mDeviceId, 1, 1, true, false)
                                    } else {
                                        startRelatePositionCorrect(mDeviceId, 1, 1, false)
                                        getImageFromIPC(mDeviceId, 0, 1, true, false)
                                    }
                                } else {
                                    // The second accepted axis completes the calibration and
                                    // closes the screen.
                                    dismissDialog()
                                    showToast(R.string.camera_checked)
                                    finish()
                                }
                            }

                            // mIsFirsCam stays unchanged, so confirming again retries the same
                            // step.
                            override fun onError(errorCode: Int) {
                                ZJLog.writeLogToFile(G_TAG, "setRelatePositionAxis==onError==errorCode:$errorCode")
                                if (mIsFirsCam) {
                                    showToast(R.string.switch_camera_fail)
                                } else {
                                    showToast(R.string.check_camera_fail)
                                }
                                dismissDialog()
                            }
                        }
                )
    }

    // len_id    1,0
    private fun getImageFromIPC(
            deviceId: String, camId: Int,
            lenId: Int, isGun: Boolean,
            isInit: Boolean
    ) {
        // The callback carries the step flag and the target view so the result lands in the right
        // place.
        val callback = LiveImageCallback(isInit, this, isGun, camId, lenId)
        // If the device is unusable or cannot take JPEG snapshots, only the error path runs. This
        // hides the loading panel or dialog.
        if (TextUtils.isEmpty(deviceId) || !DeviceManager.getInstance()
                        .isDeviceUsable(deviceId) || !ZJViewerSdk.getInstance().newIoTInstance(deviceId)
                        .getInnerIoTInfo().isSupportSnapJpg()
        ) {
            callback.onError(-1)
            return
        }
        val deviceState = DeviceManager.getInstance().getDeviceState(deviceId)
        // If the device is usable the picture is fetched now; otherwise it is fetched once after
        // 5000 ms, with no second state check.
        if (deviceState == DeviceStatusEnum.CANUSE.intValue()) {
            ZJViewerSdk.getInstance().newImageInstance(deviceId)
                    .getLiveStreamImageEx(PictureTypeEnum.NORMAL, camId, lenId, callback)
        } else {
            handler.postDelayed(
                    {
                        ZJViewerSdk.getInstance().newImageInstance(deviceId)
                                .getLiveStreamImageEx(PictureTypeEnum.NORMAL, camId, lenId, callback)
                    }, 5000
            )
        }
    }

    /**
     * The panels switch only at 100, so a step that failed part way keeps the loading panel
     * visible.
     */
    internal fun stopLoading(init: Boolean) {
        if (mProgress >= 100) {
            vLoadingCl?.visibility = View.GONE
            vPicCl?.visibility = View.VISIBLE
        }
    }

    private fun captureImageSaveToLocal(bitmap: Bitmap, camid: Int) {
        //保存图片到app目录
        AppExecutors.getInstance().scheduled().execute {
            LiveImageManager.getInstance().saveSnapshot(mDeviceId + "_" + camid, bitmap)
            bitmap.recycle()
        }
    }
}
