/*
 * Lets the user pick the doorbell ring tone for one device. It previews tones locally and sends
 * the choice only when onRefresh runs. createContentView reads the device id, gets the doorbell
 * service and loads the device's current ring name as both the saved and the pending value, then
 * binds views and click handlers. Clicks change only the pending value and the marker, which
 * onStart redraws. onRefresh wakes the device and calls switchDoorbellRing only when the pending
 * value differs from the saved one, closing the screen once requestCount is back to zero.
 */
package com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import app.util3.TipPlayer
import callback.ActionCallback
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import app.base.BaseFragment
import com.torrelia.framwork.bean.TitleStatus
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R

/**
 * 门铃音量
 * **/
class BellVolumeFragment : BaseFragment(),View.OnClickListener {

    private var welcomeSelectImg: View ? =null  //欢迎铃声 选择
    private var welcomeLayout: View ? =null  //欢迎铃声

    private var diaboloSoundSelectImg: View ? =null  //空竹声
    private var diaboloSoundLayout: View ? =null    //空竹声

    private var dinglingSelectImg: View ? =null  //叮当 选择
    private var dinglingLayout: View ? =null   //叮当

    private var dingdongSelectImg: View ? =null   //叮咚 选择
    private var dingdongLayout: View ? =null   //叮咚

    private var muteSelectImg: View ? =null  //静音 选择
    private var muteLayout: View ? =null  //静音

    private var seekBar: SeekBar? =null
    private var loadDialog: DialogManager? = null
    /**
     * Number of switch requests still waiting for an answer: onReady raises it, onSuccess lowers
     * it and onError resets it, and the screen closes only when it reaches 0.
     */
    private var requestCount:Int = 0

    /**
     * Ring name read from the device when the screen opened; onRefresh compares it with
     * selectCurRingName to decide whether anything must be sent.
     */
    private var currentSelectBell:String ?= null
    private var selectCurRingName: String ?= null
    private var deviceId:String ?= ""
    private var doorbellManager: DoorbellManager?=null
    /**
     * 初始化数据
     * **/
    private fun initData(){
        deviceId = arguments?.getString("deviceId")
        // The service object is cast with as, so a different type here throws ClassCastException.
        doorbellManager = ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.DOORBELL_SERVICE) as DoorbellManager
        initViewData()

    }

    /**初始化事件**/
    private fun initEvent(){
        welcomeLayout?.setOnClickListener(this)
        diaboloSoundLayout?.setOnClickListener(this)
        dinglingLayout?.setOnClickListener(this)
        dingdongLayout?.setOnClickListener(this)
        muteLayout?.setOnClickListener(this)

    }
    /**初始化视图**/
    private fun initView(view: View){
        seekBar = view.findViewById(R.id.bell_volume_seekbar)
        welcomeSelectImg = view.findViewById(R.id.welcome_select_img)
        welcomeLayout = view.findViewById(R.id.welcome_layout)
        diaboloSoundSelectImg = view.findViewById(R.id.diabolo_sound_select_img)
        diaboloSoundLayout = view.findViewById(R.id.diabolo_sound_layout)
        dinglingSelectImg = view.findViewById(R.id.dingling_select_img)
        dinglingLayout = view.findViewById(R.id.dingling_layout)
        dingdongSelectImg = view.findViewById(R.id.dingdong_select_img)
        dingdongLayout = view.findViewById(R.id.dingdong_layout)
        muteSelectImg = view.findViewById(R.id.mute_select_img)
        muteLayout = view.findViewById(R.id.mute_layout)
    }

    override fun createContentView(patent: ViewGroup?): View {
       val view = layoutInflater.inflate(R.layout.bell_volume_layout_fragment,null,false)
        // initData runs before initView, so initViewData only stores ring names; the marker is
        // drawn later in onStart once the views exist.
        initData()
        initView(view)
        initEvent()
        return view
    }

    override fun getTitleStatus(): TitleStatus {

        var  titleStatus = TitleStatus()
        titleStatus.setTitle(getString(R.string.doorbell_sound))
        titleStatus.setBackVisible(true)
        titleStatus.setNextStepVisible(true)
        titleStatus.setRightText(getString(R.string.save_btn))
        // context!! throws if the fragment is not attached when the title is built.
        titleStatus.setRightTextColor(ContextCompat.getColor(context!!,R.color.color_666666))

        return titleStatus
    }
    private fun initViewData() {
        // let is called without ?. so it runs even when getDoorbellParam returns null;
        // it?.curRingName then yields null and the elvis gives "1". No case in setBellSelectView
        // matches "1", so no marker is shown.
        currentSelectBell = doorbellManager?.getDoorbellParam(deviceId).let{
            it?.curRingName
        }?: "1"
        selectCurRingName = currentSelectBell
    }

    /**
     * All five markers are hidden first, so at most one is visible afterwards; a null or unknown
     * name leaves all of them hidden.
     */
    fun setBellSelectView(bellType:String?){
        welcomeSelectImg?.visibility = View.GONE
        diaboloSoundSelectImg?.visibility = View.GONE
        dinglingSelectImg?.visibility = View.GONE
        dingdongSelectImg?.visibility = View.GONE
        muteSelectImg?.visibility = View.GONE
        when (bellType) {
            "ringtone_mute" -> {    //静音
                muteSelectImg?.visibility = View.VISIBLE
            }
            "ringtone_dingdong" -> {    //叮咚
                dingdongSelectImg?.visibility = View.VISIBLE
            }
            "ringtone_dingling" -> {    //叮当
                dinglingSelectImg?.visibility = View.VISIBLE
            }
            "ringtone_kong" -> {    //空竹声
                diaboloSoundSelectImg?.visibility = View.VISIBLE
            }
            "5" -> {    //欢迎曲
                welcomeSelectImg?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shared by every switch request: with one request pending, onSuccess takes the count from 1
     * to 0, then dismisses the dialog and closes the screen.
     */
    var iResultCallback: IResultCallback = object:IResultCallback{
        override fun onError(errorCode: Int) {
            requestCount = 0
            showFailToast(R.string.setting_fail)
            loadDialog?.dismissDialogs()
        }
        override fun onSuccess() {
            requestCount--
            if (requestCount == 0) {
                loadDialog?.dismissDialogs()
                popFragmentOrFinish()
            }
        }
    }

    private fun setDeviceBell(){
        doorbellManager?.switchDoorbellRing(deviceId,selectCurRingName.toString(),iResultCallback)
    }

    override fun onRefresh() {
        loadDialog = DialogManager.getInstance()
        activity?.let {
            loadDialog?.showLoading(it)
            // 唤醒设备后仅在铃声有变化时下发设置
            DeviceManager.getInstance().wakeDeviceThenRun(deviceId,object :ActionCallback(){
                override fun onReady() {
                    // Example: saved "ringtone_dingdong" and pending "ringtone_kong" makes
                    // requestCount 1, so the check below waits for iResultCallback; if both are
                    // equal, nothing is sent, the count stays 0 and the screen closes at once.
                    if (currentSelectBell != selectCurRingName){
                        requestCount++
                        setDeviceBell()
                    }
                    if (requestCount == 0) {
                        loadDialog?.dismissDialogs()
                        popFragmentOrFinish()
                    }
                }

                // If waking the device fails, a toast is shown and the loading dialog is
                // dismissed.
                override fun onError(errorCode: Int) {
                    showFailToast(R.string.setting_fail)
                    loadDialog?.dismissDialogs()
                }

            })
        }
    }

    override fun onClick(v: View?) {
        // Stops any preview still playing before a new choice; welcome and mute start none, so
        // picking them leaves the preview silent.
        TipPlayer.getInstance().release()
        when (v?.id) {
            R.id.welcome_layout -> {    //欢迎曲
                selectCurRingName = "5"
            }
            R.id.diabolo_sound_layout -> {  //空竹声
                selectCurRingName = "ringtone_kong"
                TipPlayer.getInstance().playLoop(false, R.raw.kognzhu);
            }
            R.id.dingling_layout -> {   //叮当
                selectCurRingName = "ringtone_dingling"
                TipPlayer.getInstance().playLoop(false, R.raw.dingdingding);
            }
            R.id.dingdong_layout -> {   //叮咚
                selectCurRingName = "ringtone_dingdong"
                TipPlayer.getInstance().playLoop(false, R.raw.dingdong1);
            }
            R.id.mute_layout -> {   //静音
                selectCurRingName = "ringtone_mute"
            }
        }
        // Only the marker moves here; the device setting changes only when Save calls onRefresh.
        setBellSelectView(selectCurRingName)
    }

    /**
     * Releases the shared player so a preview does not keep playing after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        TipPlayer.getInstance().release()
    }

    override fun onStart() {
        super.onStart()
        // This redraws from selectCurRingName. Returning to the screen before saving shows the
        // pending choice that Save would send.
        setBellSelectView(selectCurRingName)
    }

}
