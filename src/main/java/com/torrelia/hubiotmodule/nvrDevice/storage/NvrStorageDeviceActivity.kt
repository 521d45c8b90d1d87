/*
 * Lets the user pick which storage node of an NVR is used, then saves that choice to the device.
 * getStorageDeviceList turns the NvrStorageBean passed in as the "model" extra into one
 * StorageDeviceBean per node for the adapter. rightClick reads the selection back, rewrites the
 * selected flags in that same nvrStorage and pushes it with setPeerStorage. On success it returns
 * the chosen bean under the code from getStorageDeviceSetResult. initView must run before
 * rightClick, since it fills both storageList and nvrStorage.
 */
package com.torrelia.hubiotmodule.nvrDevice.storage

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.hubiotmodule.R
import nvr.ui.NvrStorageDeviceAdapter
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity
import com.torrelia.hubiotmodule.nvrDevice.model.StorageDeviceBean
import java.util.ArrayList

class NvrStorageDeviceActivity : BaseNvrDeviceActivity() {

    private var storage_device_list: RecyclerView? = null
    private var adapter: NvrStorageDeviceAdapter? = null
    /**
     * Built once in initView; rightClick reads each item's isSelect flag from this list.
     */
    private var storageList: MutableList<StorageDeviceBean>? = null
    private var nvrStorage: NvrStorageBean? = null

    /**
     * Returns an empty list, not null, when the extra is missing or carries no nodes, so the
     * screen then shows no rows.
     */
    private fun getStorageDeviceList(): MutableList<StorageDeviceBean> {
        nvrStorage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("model", NvrStorageBean::class.java)
        } else {
            intent?.getParcelableExtra("model")
        }
        val list: MutableList<StorageDeviceBean> = ArrayList()
        if (nvrStorage != null) {
            val nodelist = nvrStorage?.storageNodes
            if (nodelist != null) {
                for (node in nodelist) {
                    val bean = StorageDeviceBean()
                    if (node.isSelected) {
                        bean.isSelect = true
                    }
                    // Each row carries the storage-wide mode, so the chosen row can report it back
                    // to the caller in the result.
                    bean.setMode(nvrStorage?.getMode() ?: 1)
                    bean.storageDeviceName = node.path
                    list.add(bean)
                }
            }
        }
        return list
    }

    private fun initView() {
        storage_device_list = findViewById(R.id.storage_device_list)
        storage_device_list?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        storage_device_list?.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        adapter = NvrStorageDeviceAdapter()
        storage_device_list?.adapter = adapter
        storageList = getStorageDeviceList()
        storageList?.let { adapter?.setDevices(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_nvr_storage_device_layout)
        setTitleContent(R.string.form_item_label_storage_device)
        setRightText(R.string.save_btn)
        initView()
    }

    override fun rightClick(view: View?) {
        // The progress dialog opens even when nothing is selected. In that case it is dismissed
        // right after the loop, since no callback runs.
        progressDialogs()
        if (storageList != null) {
            // Each selected item triggers its own setPeerStorage call; with exactly one selected
            // item there is one call and one result.
            for (storageBean in storageList!!) {
                if (storageBean.isSelect) {
                    // Mark only the node matching the chosen device as selected
                    if (nvrStorage != null) {
                        val nodelist = nvrStorage?.storageNodes
                        if (nodelist != null) {
                            for (nodeBean in nodelist) {
                                if (nodeBean.path == storageBean.storageDeviceName) {
                                    nodeBean.setSelected(1)
                                } else {
                                    nodeBean.setSelected(0)
                                }
                            }
                        }
                    }
                    // The request goes out for deviceId with the nvrStorage whose flags were just
                    // rewritten; both callbacks close the dialog opened above.
                    ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId)
                        .setPeerStorage(nvrStorage, object : IResultCallback {
                            override fun onSuccess() {
                                dismissDialog()
                                showSuccessToast(R.string.warnning_save_successfully)
                                val intent = Intent()
                                intent.putExtra("model", storageBean)
                                // NVRLocalStorageActivity matches this code and reads "model" back
                                // as a StorageDeviceBean to update its label and node flags.
                                setResult(getStorageDeviceSetResult(), intent)
                                finish()
                            }

                            // The screen stays open on error, so the user can save again.
                            override fun onError(code: Int) {
                                showFaildToast(R.string.save_faild)
                                dismissDialog()
                            }
                        })
                }
            }
        }
        // Covers both a null list and no selected item: null?.none gives null, and null != false
        // is true, so the dialog closes; with a selection the callbacks close it instead.
        if (storageList?.none { it.isSelect } != false) {
            dismissDialog()
        }
    }

    companion object {
        /**
         * Result code handed to callers through getStorageDeviceSetResult so they can tell this
         * screen's result from others.
         */
        private val NVR_STORAGE_DEVICE_SET_RESULT = 3040
        fun getStorageDeviceSetResult(): Int {
            return NVR_STORAGE_DEVICE_SET_RESULT
        }
    }
}
