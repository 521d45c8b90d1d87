/*
 * Shows the sub-devices of one NVR, sorted by channel ID, and lets the user move a tapped
 * sub-device to another channel. initData loads subDeviceInfos for deviceId, and initView relies
 * on that list already being filled. It shows either the list or the empty layout. A row tap opens
 * a bottom wheel dialog of free channel numbers built from the SDK channel config. Confirming
 * passes the chosen channel, the tapped sub-device and any sub-device already on that channel to
 * the view model's bindChannel. ChannelSwitchCallback then reports the result and re-sorts the
 * list.
 */
package com.torrelia.hubiotmodule.nvrDevice

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.base.utils.KdToast
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity
import com.torrelia.hubiotmodule.nvrDevice.viewModel.NvrSubDeviceListViewModel
import callback.OnClickCallback
import binding.ChannelSelectDialogLayoutBinding
import nvr.ui.ChannelNameAdapter
import app.device3.NvrListTools
import kotlin.comparisons.compareValues
import java.util.Comparator

class NvrSubDeviceChannelConfigActivity : BaseNvrDeviceActivity(), OnClickCallback<NvrSubDevInfoBean> {
    private var viewModel: NvrSubDeviceListViewModel? = null
    var adapter: ChannelNameAdapter? = null
    /**
     * Shared by initView, the confirm handler and ChannelSwitchCallback. Both null and empty lead
     * to the empty layout.
     */
    var subDeviceInfos: List<NvrSubDevInfoBean>? = null

    override fun initData() {
        super.initData()
        subDeviceInfos = NvrListTools.getNvrSubDevices(deviceId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.viewModel = ViewModelProvider(this).get(NvrSubDeviceListViewModel::class.java)
        setContentView(false, R.layout.activity_nvr_subdevice_channel_config)
        setTitleContent(R.string.title_cell_channel_configuration)
        initView()
    }

    private fun initView() {
        val nvrSubdeviceList = findViewById<RecyclerView>(R.id.nvr_subdevice_list)
        val notSubdeviceLayout = findViewById<LinearLayoutCompat>(R.id.not_subdevice_layout)
        // Null and empty lists both take the else branch, so the adapter stays null and later
        // adapter calls are skipped.
        if (!subDeviceInfos.isNullOrEmpty()) {
            nvrSubdeviceList.visibility = View.VISIBLE
            notSubdeviceLayout.visibility = View.GONE
            nvrSubdeviceList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            adapter = ChannelNameAdapter()
            nvrSubdeviceList.adapter = adapter
            // Registers this activity, so tapped rows arrive in onClick with their bean.
            adapter?.setClickListener(this)
            // sortedWith returns a new sorted list and leaves subDeviceInfos in its loaded order.
            // For example, channels 3, 1, 2 display as 1, 2, 3.
            adapter?.replaceItems(subDeviceInfos!!.sortedWith(ChannelIdComparator()))

        } else {
            nvrSubdeviceList.visibility = View.GONE
            notSubdeviceLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a fresh wheel dialog on every tap, offering every channel except the tapped
     * sub-device's own.
     */
    override fun onClick(subDeviceItem: NvrSubDevInfoBean) {
        val toastDialog = DialogManager.getInstance()
        val dialogDesignBinding = DataBindingUtil.inflate<ChannelSelectDialogLayoutBinding>(layoutInflater,
                R.layout.channel_select_dialog_layout, null, false)
        dialogDesignBinding.wheelView.setPageType(1000)
        dialogDesignBinding.wheelView.setLineColor(
                ContextCompat
                    .getColor(this, R.color.color_D1D1D1))
        dialogDesignBinding.wheelView.setSelectColor(
                ContextCompat
                    .getColor(this, R.color.color_333333))
        dialogDesignBinding.wheelView.setNomalColor(
                ContextCompat
                    .getColor(this, R.color.color_666666))
        dialogDesignBinding.wheelView.setOffset(2)
        val channelList = getChannelList(subDeviceItem)
        dialogDesignBinding.wheelView.setItems(channelList)
        toastDialog.showBottomDialog(this, dialogDesignBinding.root)
        toastDialog.setDialogCancelable(true)

        // Tapping the title only closes the dialog, without binding anything.
        dialogDesignBinding.titleTv.setOnClickListener {
            toastDialog.dismissDialogs()
        }

        dialogDesignBinding.unitTv.setOnClickListener {
            toastDialog.dismissDialogs()
            // If the wheel reports no selected text, the first offered channel is used. For
            // example, with a sub-device on channel 2 and maxChannels 4, the list is "1", "3",
            // "4", so the fallback is 1.
            val seleted: Int = if (!TextUtils.isEmpty(dialogDesignBinding.wheelView.getSeletedItem())) {
                val seletedItem: String = dialogDesignBinding.wheelView.getSeletedItem()
                Integer.parseInt(seletedItem)
            } else {
                channelList[0].toInt()
            }
            // The sub-device currently on the chosen channel, or null when that channel is free.
            // It is passed to bindChannel together with the tapped item.
            val bean = subDeviceInfos?.firstOrNull { it.channelID == seleted }
            viewModel?.bindChannel(deviceId, seleted, subDeviceItem, bean,
            ChannelSwitchCallback(this))
        }
    }

     /**
      * Holds the activity directly, so results update that activity's adapter and list. onError
      * only shows a failure toast and leaves the list unchanged.
      */
     class ChannelSwitchCallback( val activity: NvrSubDeviceChannelConfigActivity) :
        IResultCallback {
            override fun onError(errorCode: Int) {

                KdToast.showFaildToast(activity.getString(R.string.setting_fail))
            }

            override fun onSuccess() {
                KdToast.showToastCenter(activity, activity.getString(R.string.toast_switch_channel))
                if (activity.adapter != null) {
                    // A non-null adapter means subDeviceInfos was non-empty when initView ran. The
                    // list is re-sorted by the beans' current channelID values.
                    activity.adapter!!.replaceItems(activity.subDeviceInfos!!.sortedWith(ResultChannelComparator()))
                }
                // Runs after replaceItems so the list redraws even if replaceItems does not notify on its
                // own; a no-op when the adapter was never created.
                activity.adapter?.notifyDataSetChanged()
            }

         /**
          * Orders beans in ascending channelID order, the same as ChannelIdComparator.
          */
         class ResultChannelComparator : Comparator<NvrSubDevInfoBean> {
             override fun compare(o1: NvrSubDevInfoBean, o2: NvrSubDevInfoBean): Int {
                 return  compareValues(o1.channelID, o2.channelID)
             }
         }

    }

    // Channels 1..maxChannels, excluding the one the sub-device already uses
    private fun getChannelList(subDeviceItem: NvrSubDevInfoBean):List<String> {
        // A new NVR device instance is fetched on every call. Only its maxChannels value is used
        // here.
        val newNVRDeviceInstance = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId)
        val nvrChannelConfig = newNVRDeviceInstance.nvrChannelConfig
        var channelList : ArrayList<String> = ArrayList()
        // The range is inclusive, so maxChannels 4 yields up to four entries. A value below 1
        // yields an empty list.
        for (i in 1 .. nvrChannelConfig.maxChannels) {
            if (i != subDeviceItem.channelID) {
                channelList.add(i.toString())
            }
        }
        return  channelList
    }

    /**
     * Ascending channelID order, used for the first display in initView.
     */
    class ChannelIdComparator : Comparator<NvrSubDevInfoBean> {
        override fun compare(o1: NvrSubDevInfoBean, o2: NvrSubDevInfoBean): Int {
           return  compareValues(o1.channelID, o2.channelID)
        }
    }
}
