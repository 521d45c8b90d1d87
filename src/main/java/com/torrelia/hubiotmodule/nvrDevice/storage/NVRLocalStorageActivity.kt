/*
 * Shows the NVR's local storage state and lets the user change the storage device and the storage
 * mode. onCreate registers a result launcher first; initView then pulls the NvrStorageBean for
 * deviceId from ZJViewerSdk, fills the header from the selected node and lists the nodes. Tapping
 * the device row or the setting row launches NvrStorageDeviceActivity or NvrStorageSettingActivity
 * through that launcher. The registered callback writes the returned mode or chosen device back
 * into nvrStorage and the header texts. nvrStorage is the one object shared by the view setup, the
 * click handler and the result callback.
 */
package com.torrelia.hubiotmodule.nvrDevice.storage

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import listener.FunctionItemCallback
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean
import com.evlevio.smarthome.viewer.bean.config.NvrStorageNodeBean
import com.torrelia.hubiotmodule.R
import binding.NvrLocalStorageBinding
import nvr.ui.StorageInfoAdapter
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity
import com.torrelia.hubiotmodule.nvrDevice.model.StorageDeviceBean

class NVRLocalStorageActivity : BaseNvrDeviceActivity() {
    private var dataBinding: NvrLocalStorageBinding? = null
    /**
     * Kept for the life of the screen; the result callback edits this same object and onClick
     * passes it on, so a later launch sees changes from earlier results.
     */
    private var nvrStorage: NvrStorageBean? = null
    /**
     * Holds the launcher despite the name; calls written as startActivity(intent) still resolve to
     * the Activity method and bring no result back.
     */
    private var startActivity: ActivityResultLauncher<Intent>? = null

    private fun initView() {
        nvrStorage = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).nvrStorage
        // If several nodes report isSelected, the loop keeps the last one; with no selected node
        // or no storage data, node stays null.
        var node: NvrStorageNodeBean? = null
        val nodes = nvrStorage?.storageNodes
        if (nvrStorage != null && nodes != null) {
            for (bean in nodes) {
                if (bean.isSelected) node = bean
            }
        }
        // With no selected node the firstLayout block is shown and the path and mode texts keep
        // their layout values.
        if (node == null) {
            dataBinding?.firstLayout?.visibility = View.VISIBLE
        } else {
            dataBinding?.firstLayout?.visibility = View.GONE
            dataBinding?.firstText?.text = node.path
            dataBinding?.thirdText?.text = getString(
                if (nvrStorage?.getMode() == 1) {
                    R.string.form_item_label_patrol_storage
                } else {
                    R.string.form_item_label_full_magnetic_storage
                }
            )
        }
        val rv = dataBinding?.recyclerView
        rv?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = StorageInfoAdapter(nvrStorage?.storageNodes)
        rv?.adapter = adapter
        adapter.onItemClickListener = object : FunctionItemCallback<NvrStorageNodeBean> {
            override fun onItemClick(bean: NvrStorageNodeBean, position: Int) {
                // Opened with plain startActivity, so nothing this screen returns reaches
                // registerActivityForResult.
                val intent: Intent = getStartActivityIntent(StorageInfoActivity::class.java)
                intent.putExtra("model", bean)
                intent.putExtra("deviceId", deviceId)
                startActivity(intent)
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        if (id == R.id.storage_device_layout) {
            val intent: Intent = getStartActivityIntent(NvrStorageDeviceActivity::class.java)
            // The whole NvrStorageBean goes along so the device screen can build its list from the
            // nodes and save them back to the device.
            intent.putExtra("model", nvrStorage)
            startActivity?.launch(intent)
        } else if (id == R.id.storage_setting_layout) {
            val intent =
                getStartActivityIntent(NvrStorageSettingActivity::class.java)
            intent.putExtra("intent_nvr_storage_mode", nvrStorage?.mode)
            startActivity?.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_nvr_local_storage, null, false)
        setContentView(false, dataBinding!!.root)
        setTitleContent(R.string.title_cell_local_storage)
        dataBinding?.setActivity(this)
        // Registration runs here in onCreate, before the activity starts, as the Activity Result
        // API requires; onClick only launches afterwards.
        registerActivityForResult()
        initView()
    }

    fun registerActivityForResult() {
        startActivity = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result != null && result.data != null) {
                val data = result.data
                // -1 is the fallback when the extra is absent, and the check below treats it as no
                // mode change.
                val mode =
                    data?.getIntExtra("intent_nvr_storage_mode", -1)
                // Result either comes from the storage mode setting or from the storage device choice
                if (result.resultCode == NvrStorageSettingActivity.NVR_STORAGE_SET_RESULT && mode != null && mode != -1) {
                    nvrStorage?.setMode(mode)
                    dataBinding?.thirdText?.text = getString(
                        if (nvrStorage?.getMode() == 1) {
                            R.string.form_item_label_patrol_storage
                        } else {
                            R.string.form_item_label_full_magnetic_storage
                        }
                    )
                } else if (result.resultCode == NvrStorageDeviceActivity.getStorageDeviceSetResult()) {
                    // From Android 13 (API 33) the typed getParcelableExtra overload is used;
                    // older versions fall back to the untyped call.
                    val model: StorageDeviceBean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.getParcelableExtra("model", StorageDeviceBean::class.java)
                    } else {
                        data?.getParcelableExtra("model")
                    }
                    dataBinding?.firstText?.text = model?.storageDeviceName
                    dataBinding?.thirdText?.text = getString(
                        if (model?.getMode() == 1) {
                            R.string.form_item_label_patrol_storage
                        } else {
                            R.string.form_item_label_full_magnetic_storage
                        }
                    )
                    nvrStorage?.setMode(model?.getMode() ?: 1)
                    val nodeList = nvrStorage?.storageNodes
                    if (nodeList != null) {
                        // Only the node whose path equals the returned name stays selected: with
                        // paths A and B and name B, A gets 0 and B gets 1. This callback only
                        // changes local flags and views and makes no SDK call.
                        for (nvrStorageNodeBean in nodeList) {
                            if (nvrStorageNodeBean.path == model?.storageDeviceName) {
                                nvrStorageNodeBean.setSelected(1)
                            } else {
                                nvrStorageNodeBean.setSelected(0)
                            }
                        }
                    }
                }
            }
        }
    }
}
