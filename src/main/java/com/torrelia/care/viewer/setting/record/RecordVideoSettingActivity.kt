/*
 * Builds a recording-settings screen for one device, identified by the groupId and deviceId
 * extras. onCreate reads the device's info and energy info from the SDK and decides whether the
 * cloud and memory-card tabs apply. It registers the result launcher before wiring the
 * timed-recording row, because that row's click uses the launcher. The row is hidden for some
 * device types and power setups; otherwise its on/off label comes from DeviceManager and is
 * refreshed when the launched screen returns. The tabs are fragments in a ViewPager2 bound to an
 * indicator, with cloud first when present.
 */
package com.torrelia.care.viewer.setting.record

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityRecordVideoSettingBinding
import app.config2.AssetJsonLoader
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.care.viewer.setting.TimeRecordSettingActivity
import com.torrelia.care.viewer.setting.record.fragment.VideoSettingCardFragment
import com.torrelia.care.viewer.setting.record.fragment.VideoSettingCloudFragment
import com.torrelia.custommodule.model.PageFunctionModel
import com.torrelia.framwork.manager.DeviceManager
import app.ui.indicator.bindIndicator

class RecordVideoSettingActivity : BaseActivity() {
    private lateinit var mBinding : ActivityRecordVideoSettingBinding
    private lateinit var mGroupId: String
    private lateinit var mDeviceId: String
    private var mDeviceInfo: DeviceBean? = null
    private var supportCloud: Boolean = false
    private var supportTFCard: Boolean = false
    private var energyInfo: EnergyInfoBean? = null
    /**
     * Loaded once per activity instance from assets with the application context; only its
     * me.isCloudStorage flag is read here, to gate the cloud tab.
     */
    private val pageFunctionModel =
        AssetJsonLoader.loadPageFunctionModel(BaseApplication.getInstance())
    private var actCallback: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityRecordVideoSettingBinding.inflate(LayoutInflater.from(this))
        setContentView(false, mBinding.root)
        setTitleContent(R.string.video_setting_title)
        // Missing extras become empty strings, and the SDK and ability lookups below still run
        // with that empty id.
        mGroupId = intent.getStringExtra("groupId") ?: ""
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        val device = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId)
        mDeviceInfo = device.deviceInfo
        energyInfo = device.energyInfo
        // All three conditions must hold. A null device info fails the check because null is not
        // equal to false. For example, a 4G device with cloud ability gets no cloud tab.
        if(DeviceAbilityTools.isSupportCloud(mDeviceId) && mDeviceInfo?.isSupport4G == false && pageFunctionModel.me.isCloudStorage){
            supportCloud = true
        }
        supportTFCard = DeviceAbilityTools.isSupportTFCard(mDeviceId)
        // This has to run in onCreate, because registerForActivityResult must be called before the
        // activity is started. It also has to come before initVideoTime, whose click handler calls
        // the launcher set here.
        initActCB()
        initVideoTime()
        initCloudCardUI()
    }

    private fun initVideoTime() {
        val deviceType = mDeviceInfo?.deviceType
        // The first matching branch wins. Picture doorbell, NVR and AI box always hide the row. A
        // device with mode ability hides it unless its current mode is LONG_TELEGRAM_MODE. Any
        // other device with energy info hides it when it is sleep-awakeable. With no energy info,
        // the row stays visible.
        when {
            deviceType == DeviceTypeEnum.PICTURE_DOORBELL || deviceType == DeviceTypeEnum.NVR || deviceType == DeviceTypeEnum.AI_BOX -> {
                hideVideoTimeRootUI()
            }
            energyInfo?.isSupportModeAbility == true -> {
                if(energyInfo?.curModelId != EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()){
                    hideVideoTimeRootUI()
                }
            }
            energyInfo != null -> {
                if(DeviceManager.getInstance().isSleepAwakeable(mDeviceId)){
                    hideVideoTimeRootUI()
                }
            }

        }
        // The label is set even when the row was hidden above.
        mBinding.videoTimeSwitchTv.setText(if (DeviceManager.getInstance().isRecordFull(mDeviceId)) R.string.setting_switch_status_on else R.string.setting_switch_status_off)
        mBinding.videoTimeRoot.setOnClickListener {
            val mIntent = Intent().apply {
                putExtra("groupId", mGroupId)
                putExtra("deviceId", mDeviceId)
                setClass(this@RecordVideoSettingActivity, RecordTimeSettingActivity::class.java)
                // The camera index is fixed at 0.
                putExtra("cameraId", 0)
            }
            actCallback?.launch(mIntent)
        }
    }


    private fun hideVideoTimeRootUI(){
        mBinding.videoTimeRoot.visibility = View.GONE
        mBinding.videoTimeIv.visibility = View.GONE
        mBinding.videoTimeTv.visibility = View.GONE
        mBinding.videoTimeSwitchTv.visibility = View.GONE
        mBinding.videoTimeArrow.visibility = View.GONE
    }

    private fun initActCB() {
        actCallback =  registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback {
            val data = it.data
            if(data != null){
                // Only a result with code TIMING_RECORDING and non-null data updates the label; a
                // missing extra reads as off.
                if(it.resultCode == TimeRecordSettingActivity.TIMING_RECORDING){
                    val isOpen = data.getBooleanExtra("intent_timing_recording", false)
                    if (isOpen) {
                        mBinding.videoTimeSwitchTv.setText(R.string.setting_switch_status_on)
                    } else {
                        mBinding.videoTimeSwitchTv.setText(R.string.setting_switch_status_off)
                    }
                }
            }
        })
    }

    private fun initCloudCardUI() {
        // The two lists stay in step: each tab title is added together with its fragment, so
        // mTabList[i] names mData[i].
        val mTabList:ArrayList<String> = ArrayList<String>()
        val mData:ArrayList<Fragment> = ArrayList<Fragment>()
        if(supportCloud){
            mTabList.add(BaseApplication.getInstance().getString(R.string.cloud_storage))
            val cloudFragment= VideoSettingCloudFragment()
            cloudFragment.arguments = Bundle().apply {
                putString("deviceId", mDeviceId)
            }
            mData.add(cloudFragment)
        }
        if(supportTFCard){
            mTabList.add(BaseApplication.getInstance().getString(R.string.menu_sd_card_setting_label))
            val cardFragment= VideoSettingCardFragment()
            cardFragment.arguments = Bundle().apply {
                putString("deviceId", mDeviceId)
            }
            mData.add(cardFragment)
        }
        // When neither cloud nor card is supported, both lists are empty and the pager has no
        // pages.
        mBinding.videoTimeIndicator.bindIndicator(
            this,
            mBinding.videoTimeVp,
            mTabList
        ) { }

        mBinding.videoTimeVp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // With at most two pages, a limit of 3 keeps every page alive.
        mBinding.videoTimeVp.offscreenPageLimit = 3
        mBinding.videoTimeVp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mData.size
            // Returns the instances built above rather than new ones.
            override fun createFragment(position: Int): Fragment = mData[position]
        }
    }

    /**
     * Page 0 is the cloud tab only when supportCloud is true; otherwise it is the card tab.
     */
    fun checkTabToCloud(){
        mBinding.videoTimeVp.currentItem = 0
    }

}
