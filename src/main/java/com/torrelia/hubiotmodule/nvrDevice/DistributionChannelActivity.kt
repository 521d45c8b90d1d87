/*
 * Lets the user give each selected sub-device an NVR channel and optional credentials, then binds
 * them through the viewer SDK and retries failures. initData turns the selected entries of the
 * intent list into ChannelPairBean rows, which the adapter shows and which the channel and auth
 * dialogs edit in place. A row tap reloads the view model's unbound channel ids and removes those
 * other rows already hold. The rest are offered in a wheel dialog, and a pick that completes the
 * assignment enables the next button. Pressing it sends the rows. Failures the SDK reports are
 * kept in bindFailedSubDeviceList, so the failure dialog's retry resends only those.
 */
package com.torrelia.hubiotmodule.nvrDevice

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.ChannelSelectDialogLayoutBinding
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback
import com.hm.base.utils.KdToast
import callback.DialogCallback
import callback.OnClickCallback
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import nvr.ui.ChannelPairAdapter
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity
import com.torrelia.hubiotmodule.nvrDevice.model.ChannelPairBean
import com.torrelia.hubiotmodule.nvrDevice.viewModel.NvrSubDeviceListViewModel

class DistributionChannelActivity : BaseNvrDeviceActivity(), OnClickCallback<ChannelPairBean> {
    /**
     * Null or empty means the next bind is a first attempt. After a partial failure it holds the
     * entries the SDK returned with a nonzero result, and bindSubDeviceChannel then resends only
     * these.
     */
    private var bindFailedSubDeviceList: MutableList<NvrChannelPairBean>? = null
    private var next_btn: Button? = null
    /**
     * Rows edited in place by the channel and credential dialogs; the adapter gets this same list,
     * so edits reach the screen through notifyItemChanged.
     */
    private val bindSubDeviceList: MutableList<ChannelPairBean> = ArrayList()
    private var adapter: ChannelPairAdapter? = null
    private var sub_device_list: RecyclerView? = null
    private var viewModel: NvrSubDeviceListViewModel? = null
    /**
     * Channel ids offered in the wheel; loaded from the view model on create and again before each
     * pick, then pruned in place by getFilterSelectChannel.
     */
    private var channels: MutableList<String> = ArrayList()

    /**
     * Row click: the tapped bean t receives the channel picked in the bottom wheel dialog.
     */
    override fun onClick(t: ChannelPairBean) {
        viewModel?.let {
            // Reloaded before each pick so the offered ids start from the view model's current
            // unbound list.
            channels = it.getUnboundChannelIds(deviceId)
        }
        val selectChannel = getFilterSelectChannel()
        if (selectChannel.size > 0) {
            val mDialogManager = DialogManager.getInstance()
            val channelSelectDialogLayoutBinding: ChannelSelectDialogLayoutBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.channel_select_dialog_layout, null, false)
            channelSelectDialogLayoutBinding.wheelView.setPageType(1000)
            channelSelectDialogLayoutBinding.wheelView.lineColor = ContextCompat.getColor(this, R.color.color_D1D1D1)
            channelSelectDialogLayoutBinding.wheelView.selectColor =
                ContextCompat.getColor(this, R.color.color_333333)
            channelSelectDialogLayoutBinding.wheelView.nomalColor =
                ContextCompat.getColor(this, R.color.color_666666)
            channelSelectDialogLayoutBinding.wheelView.offset = 2
            channelSelectDialogLayoutBinding.wheelView.displayItemCount = 5
            channelSelectDialogLayoutBinding.cancelTv.visibility = View.GONE
            channelSelectDialogLayoutBinding.wheelView.setIsPlusTextUnit(false)
            channelSelectDialogLayoutBinding.wheelView.items = selectChannel
            mDialogManager.showBottomDialog(this, channelSelectDialogLayoutBinding.root)
            mDialogManager.setDialogCancelable(true)

            // Tapping the title closes the dialog without changing the row.
            channelSelectDialogLayoutBinding.titleTv.setOnClickListener {
                mDialogManager.dismissDialogs()
            }
            // Tapping unitTv confirms the pick.
            channelSelectDialogLayoutBinding.unitTv.setOnClickListener {
                val seletedItem = channelSelectDialogLayoutBinding.wheelView.seletedItem
                // If the wheel reports no selection, the first offered id is used. For example,
                // with ["2","4"] offered and no scrolling, the row gets channel 2.
                val newSeletedItem = if (TextUtils.isEmpty(seletedItem)) {
                    selectChannel[0].toString() + ""
                } else {
                    seletedItem
                }
                t.channelID = newSeletedItem.toInt()
                // Enables next when no row is left at channel 0, or when only one id was offered.
                // For example, with only "3" free, picking it enables next even if another row is
                // still at 0.
                if(isAllocationAllChannel(it) || channels.size == 1){
                    next_btn?.setEnabled(true)
                }
                mDialogManager.dismissDialogs()
                // Redraws just the edited row, found by its position in the shared list.
                adapter?.notifyItemChanged(bindSubDeviceList.indexOf(t))
            }
        } else {
            // Every channel is taken, so there is nothing to offer.
            KdToast.showToastCenter(this, getString(R.string.toast_Unable_switch_channels_allocated))
        }
    }

    override fun initData() {
        super.initData()
        // Only entries flagged isSelect become rows; a missing extra leaves the list empty.
        val objectList = intent.getParcelableArrayListExtra<NvrSubDevInfoBean>("intent_object_list")
        objectList?.let {
            for (subDevInfo in it) {
                if (subDevInfo.isSelect) {
                    val channelPairBean = ChannelPairBean(
                        subDevInfo.channelID,
                        subDevInfo.subDevID,
                        subDevInfo.subDevIP,
                        subDevInfo.isNeedAuth
                    )
                    bindSubDeviceList.add(channelPairBean)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMonitorSubDeviceStatus()
        setContentView(false, R.layout.activity_distribution_channel_layout)
        setTitleContent(R.string.wrap_title_assign_channel)
        initView()
        viewModel = ViewModelProvider(this)[NvrSubDeviceListViewModel::class.java]
        viewModel?.let {
            channels = it.getUnboundChannelIds(deviceId)
        }
    }

    private fun bindSubDeviceChannel() {
        progressDialogs()
        var list: MutableList<NvrChannelPairBean> = mutableListOf()
        // First attempt: send every row that has a channel; rows still at 0 are left out.
        if (bindFailedSubDeviceList.isNullOrEmpty()) {
            for (pairBean in bindSubDeviceList) {
                if (pairBean.channelID > 0) {
                    val nvrChannelPairBean = NvrChannelPairBean()
                    nvrChannelPairBean.channelID = pairBean.channelID
                    nvrChannelPairBean.deviceID = pairBean.deviceID
                    nvrChannelPairBean.userName = pairBean.userName
                    nvrChannelPairBean.passwd = pairBean.passwd
                    list.add(nvrChannelPairBean)
                }
            }
        } else {
            // Retry: resend only the failed entries, taking channel and credentials from the row
            // with the same deviceID, so edits made after the failure are sent. A failure without
            // a matching row is resent as the SDK returned it.
            bindFailedSubDeviceList?.let {
                for (failed in it) {
                    val pairBean = bindSubDeviceList.firstOrNull { row -> row.deviceID == failed.deviceID }
                    if (pairBean == null) {
                        list.add(failed)
                    } else {
                        val nvrChannelPairBean = NvrChannelPairBean()
                        nvrChannelPairBean.channelID = pairBean.channelID
                        nvrChannelPairBean.deviceID = pairBean.deviceID
                        nvrChannelPairBean.userName = pairBean.userName
                        nvrChannelPairBean.passwd = pairBean.passwd
                        list.add(nvrChannelPairBean)
                    }
                }
            }
        }
        // Bind call for this NVR; both callbacks close the progress dialog opened at the start.
        ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).bindNVRChannels(list, object : INVRBindSubDevCallback {
            override fun onError(errorCode: Int) {
                // An error for the whole call counts every sent entry as failed and leaves
                // bindFailedSubDeviceList unchanged, so a retry resends the same set.
                bindingFailureDialog(false, list.size)
                dismissDialog()
            }

            override fun onSuccess(pairBeanlist: List<NvrChannelPairBean>) {
                val mutableListOf = mutableListOf<NvrChannelPairBean>()
                pairBeanlist?.let {
                    for (nvrChannelPairBean in it) {
                        // Result 0 means the entry was bound; any other code is kept for retry.
                        // For example, results [0, 5, 0] for three entries leave one failure, and
                        // the dialog reports 1.
                        when (nvrChannelPairBean.result) {
                            0 -> {

                            }

                            else -> {
                                mutableListOf.add(nvrChannelPairBean)
                            }
                        }
                    }
                }
                // Everything was bound, so go on to the sub-device list.
                if (mutableListOf.size == 0) {
                    startSubDeviceListActivity(deviceId)
                } else {
                    bindFailedSubDeviceList = mutableListOf
                    bindingFailureDialog(false, mutableListOf.size)
                }
                dismissDialog()
            }
        })
    }

    /**
     * Removes, in place, each channel a row already holds (0 means unassigned) and returns the
     * same channels list. The wheel items and the size check in onClick therefore read one list.
     */
    private fun getFilterSelectChannel(): List<String> {
        for (device in bindSubDeviceList) {
            if (device.channelID != 0) {
                channels.remove(device.channelID.toString())
            }
        }
        return channels
    }

    private fun initView() {
        sub_device_list = findViewById(R.id.sub_device_list)
        sub_device_list?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = ChannelPairAdapter()
        sub_device_list?.adapter = adapter
        adapter?.setItems(bindSubDeviceList)
        adapter?.setOnItemClickListener(this)
        next_btn = findViewById(R.id.next_btn)
        // The activity itself is the listener, so the click lands in onClick(View); row taps reach
        // onClick(ChannelPairBean) through setOnItemClickListener.
        next_btn?.setOnClickListener(this)
        // Auth taps open the credential dialog for that row.
        adapter?.setAuthClickListener(object : OnClickCallback<ChannelPairBean> {
            override fun onClick(authT: ChannelPairBean) {
                showInputDialog(authT)
            }
        })
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.next_btn) {
            bindSubDeviceChannel()
        }
    }

    /**
     * True only if no row still has channelID 0; an empty row list also gives true.
     */
    private fun isAllocationAllChannel(view: View): Boolean {
        var isAllocationAllChannel = true
        for (pairBean in bindSubDeviceList) {
            if (pairBean.channelID == 0) isAllocationAllChannel = false
        }
        return isAllocationAllChannel
    }

    /**
     * Edits the row's credentials in a bottom dialog; cancel leaves the bean unchanged.
     */
    private fun showInputDialog(channelPairBean: ChannelPairBean) {
        val novifInputUsernamePasswdLayoutDialog = DialogManager.getInstance()
        val novifInputUsernamePasswdLayout =
            LayoutInflater.from(this).inflate(R.layout.novif_input_username_passwd_layout, null, false)
        val inputUsernameEt: AppCompatEditText = novifInputUsernamePasswdLayout.findViewById(R.id.input_username_et)
        val inputPasswdEt: AppCompatEditText = novifInputUsernamePasswdLayout.findViewById(R.id.input_passwd_et)
        novifInputUsernamePasswdLayout.findViewById<View>(R.id.cancel_btn).setOnClickListener {
            novifInputUsernamePasswdLayoutDialog.dismissDialogs()
        }
        val okBtn = novifInputUsernamePasswdLayout.findViewById<View>(R.id.ok_btn)
        okBtn.setOnClickListener {
            val userName = inputUsernameEt.text.toString()
            val password = inputPasswdEt.text.toString()
            // The bean is changed in place, and bindSubDeviceChannel later reads this same bean.
            channelPairBean.userName = userName
            channelPairBean.passwd = password
            novifInputUsernamePasswdLayoutDialog.dismissDialogs()
            adapter?.notifyItemChanged(bindSubDeviceList.indexOf(channelPairBean))
        }

        // The watcher is attached before the fields are filled, so the setText calls run it and
        // the OK button matches the stored credentials. For example, empty stored values leave OK
        // disabled.
        val distributionChannelInputWatcher = DistributionChannelInputWatcher(okBtn, inputUsernameEt, inputPasswdEt)
        inputUsernameEt.addTextChangedListener(distributionChannelInputWatcher)
        inputPasswdEt.addTextChangedListener(distributionChannelInputWatcher)

        inputUsernameEt.setText(channelPairBean.userName)
        inputPasswdEt.setText(channelPairBean.passwd)

        novifInputUsernamePasswdLayoutDialog.showBottomDialog(
            this, novifInputUsernamePasswdLayout
        )
    }

    /**
     * Confirm reruns bindSubDeviceChannel, which retries only the failures once
     * bindFailedSubDeviceList is set; cancel goes to the sub-device list. isShowCancel only picks
     * the button texts, and both calls here pass false.
     */
    fun bindingFailureDialog(isShowCancel: Boolean, addFailureNums: Int) {
        val build = DialogManager.getInstance().showUtilDialog(this, object : DialogCallback {
            override fun onConfirm() {
                bindSubDeviceChannel()
            }

            override fun onCancel() {
                startSubDeviceListActivity(deviceId)
            }
        })
        build.setTitle(R.string.alert_title)
        // The failure count fills the placeholder in the message.
        build.setContentText(String.format(getString(R.string.text_wrap_add_failed_again), addFailureNums))
        if (isShowCancel) {
            build.setLeftButtonText(getString(R.string.cancel_btn))
        } else {
            build.setLeftButtonText(getString(R.string.btn_not_process))
        }
        build.setLeftButtonTextColor(R.color.color_007AFF)
        if (isShowCancel) {
            build.setRightButtonText(R.string.connect_device_failed_re_add)
        } else {
            build.setRightButtonText(R.string.readd_device_label)
        }
        build.setRightButtonTextColor(R.color.color_007AFF)
    }
}
