package com.torrelia.hubiotmodule.nvrDevice

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.callback.INVRSearchSubDevCallback
import com.hm.base.utils.KdToast
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity
import app.device3.NvrListTools
import callback.DialogCallback
import callback.OnClickCallback
import nvr.ui.AddSubDeviceListAdapter

class AddSubDeviceActivity : BaseNvrDeviceActivity(), OnClickCallback<NvrSubDevInfoBean> {
    private var sub_device_list: RecyclerView? = null
    private var next_btn: Button? = null
    private var adapter: AddSubDeviceListAdapter? = null
    private var subDeviceList: ArrayList<NvrSubDevInfoBean>? = null
    private var iTast: ITask? = null
    private var requestCount = 0

    private fun initView() {
        sub_device_list = findViewById(R.id.sub_device_list)
        sub_device_list?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = AddSubDeviceListAdapter()
        sub_device_list?.adapter = adapter
        adapter?.setData(subDeviceList)
        adapter?.setOnItemClickListener(this)
        next_btn = findViewById(R.id.next_btn)
        next_btn?.setOnClickListener(this)
    }

    private fun searchNvrSubDevice() {
        progressDialogs()
        iTast = ZJViewerSdk.getInstance().newNVRDeviceInstance(getDeviceId())
            .searchNVRSubDevice(5, object : INVRSearchSubDevCallback {
                override fun onError(errCode: Int) {
                    // Retry a limited number of times before reporting the failure
                    requestCount++
                    if (requestCount < 3) {
                        getHandler().postDelayed({ searchNvrSubDevice() }, 1000)
                    } else {
                        KdToast.showFaildToast(R.string.warnning_request_failed)
                        dismissDialog()
                    }
                }

                override fun onSuccess(nvrSubDevInfoBeans: List<NvrSubDevInfoBean>) {
                    // Pinned at 3 rather than reset. After one success, a later refresh that fails
                    // shows the toast at once without retrying.
                    requestCount = 3
                    // An empty result leaves the current list as it is and only closes the dialog.
                    if (nvrSubDevInfoBeans.isNotEmpty()) {
                        if (subDeviceList == null) {
                            subDeviceList = ArrayList()
                        }
                        val devList = NvrListTools.getNvrSubDevices(getDeviceId())
                        val list = nvrSubDevInfoBeans.toMutableList()
                        val it: MutableIterator<NvrSubDevInfoBean> = list.iterator()
                        // Only add devices that are neither bound to the NVR nor already listed
                        while (it.hasNext()) {
                            val bean: NvrSubDevInfoBean = it.next()
                            // Both checks use the bean's own equality. Devices already bound to
                            // the NVR are never offered again, and a refresh never duplicates an
                            // entry.
                            if (devList.contains(bean) || subDeviceList?.contains(bean) == true) {
                                it.remove()
                            } else {
                                subDeviceList?.add(bean)
                            }
                        }
                        adapter?.setData(subDeviceList)
                    }
                    dismissDialog()
                }
            })
    }

    private fun startDistributionChannel() {
        // The limit covers newly selected devices plus those already bound. For example, 3
        // selected plus 14 bound gives 17, which is over a maximum of 16, so the dialog is shown.
        var selectCount = 0
        subDeviceList?.forEach { bean ->
            if (bean.isSelect) {
                selectCount++
            }
        }
        selectCount += NvrListTools.getNvrSubDevices(getDeviceId()).size
        val channelConfig =
            ZJViewerSdk.getInstance().newNVRDeviceInstance(getDeviceId()).nvrChannelConfig
        if (selectCount > channelConfig.maxChannels) {
            var dialogManager = DialogManager.getInstance()
            dialogManager.showUtilDialog(this, ChannelLimitListener(dialogManager))
            dialogManager.title = getString(R.string.alert_title)
            dialogManager.contentText = String.format(getString(R.string.modal_text_sixteen_devices_added), channelConfig.maxChannels)
            // Only the confirm button is visible, so dismissal happens in onConfirm and onCancel
            // stays empty.
            dialogManager.isLeftButtonVisible = false
            dialogManager.setRightButtonTextColor(R.color.color_007AFF)
            dialogManager.setRightButtonText(R.string.confirm_know_btn)
        } else {
            val intent = getStartActivityIntent(DistributionChannelActivity::class.java)
            // Passes the whole list, selected or not, to the next screen.
            intent.putParcelableArrayListExtra("intent_object_list", subDeviceList)
            startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        subDeviceList = intent.getParcelableArrayListExtra("intent_object_list")
    }

    class ChannelLimitListener(val dialogManager: DialogManager) : DialogCallback {
        override fun onConfirm() {
            dialogManager.dismissDialogs()
        }

        override fun onCancel() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMonitorSubDeviceStatus()
        setContentView(false, R.layout.activity_add_subdevice_layout)
        setTitleContent(R.string.btn_text_add_subdevice)
        setRightImg(R.mipmap.nav_ic_refresh)
        initView()
    }

    override fun rightClick(view: View?) {
        searchNvrSubDevice()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.next_btn) {
            startDistributionChannel()
        }
    }

    /**
     * Recomputes the button state from every item's isSelect flag as it stands when the callback
     * fires. The button is disabled once nothing is selected.
     */
    override fun onClick(t: NvrSubDevInfoBean) {
        var select = false
        subDeviceList?.forEach {
            if (it.isSelect) {
                select = true
            }
        }
        next_btn?.isEnabled = select
    }
}
