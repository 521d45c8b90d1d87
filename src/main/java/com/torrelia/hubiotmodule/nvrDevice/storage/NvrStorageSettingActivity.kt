/*
 * Lets the user pick one of two NVR storage modes and saves the choice to the device. onCreate
 * sets the layout, title and save button, then initView builds the list from storageModeList and
 * gives it to the adapter. The current mode is read from the launching intent. On save, rightClick
 * checks the isSelect flags in storageList, and saveStorageMode writes the mode through the SDK. A
 * successful save closes the screen with result code 3030 and the new mode under the same extra
 * key. A failure shows a toast and leaves the screen open.
 */
package com.torrelia.hubiotmodule.nvrDevice.storage

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity
import com.torrelia.hubiotmodule.nvrDevice.model.StorageDeviceBean
import nvr.ui.NvrStorageSettingAdapter

class NvrStorageSettingActivity : BaseNvrDeviceActivity() {
    private var adapter: NvrStorageSettingAdapter? = null
    /**
     * Set once by initView; while it is null, rightClick saves nothing.
     */
    private var storageList: MutableList<StorageDeviceBean>? = null
    private var storage_device_list: RecyclerView? =null
    companion object {
        /**
         * Result code given to setResult after a successful save, so the caller can tell this
         * result apart from others.
         */
        val NVR_STORAGE_SET_RESULT = 3030
    }

    /**
     * Builds a new two-item list on each read: patrol storage with mode 1 first, then full
     * magnetic storage with mode 0. An item starts selected only when its mode equals the
     * intent_nvr_storage_mode extra. If the extra is missing it defaults to -1, so neither item
     * starts selected.
     */
    private val storageModeList: MutableList<StorageDeviceBean>
        private get() {
            val current_storage_mode = intent.getIntExtra("intent_nvr_storage_mode", -1)
            val mDeviceList: MutableList<StorageDeviceBean> = ArrayList()
            val nvr_patrol_storage_title = getString(R.string.form_item_label_patrol_storage)
            val nvr_patrol_storage_content = getString(R.string.form_item_summary_patrol_storage)
            var mStorageDevieBean = StorageDeviceBean(
                current_storage_mode == 1,
                nvr_patrol_storage_title, nvr_patrol_storage_content,
                1
            )
            mDeviceList.add(mStorageDevieBean)
            val nvr_full_storage_title = getString(R.string.form_item_label_full_magnetic_storage)
            val nvr_full_storage_content = getString(R.string.form_item_summary_full_magnetic_storage)
            mStorageDevieBean = StorageDeviceBean(
                current_storage_mode == 0,
                nvr_full_storage_title, nvr_full_storage_content,
                0
            )
            mDeviceList.add(mStorageDevieBean)
            return mDeviceList
        }

    private fun initView() {
        storage_device_list = findViewById<RecyclerView>(R.id.storage_device_list)
        storage_device_list?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        storage_device_list?.addItemDecoration(
            DividerItemDecoration(
                this@NvrStorageSettingActivity,
                LinearLayoutManager.VERTICAL
            )
        )
        adapter = NvrStorageSettingAdapter()
        storage_device_list?.adapter = adapter
        // The getter runs here, so the intent's mode is read once, when the view is set up.
        storageList = storageModeList
        if (storageList != null && adapter != null) {
            adapter!!.setStorageDevices(storageList!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_nvr_storage_device_layout)
        setTitleContent(R.string.form_item_label_storage_settings)
        setRightText(R.string.save_btn)
        initView()
    }

    /**
     * Calls super first, then saves each item whose isSelect is true. If no item is selected,
     * nothing is sent and the screen stays open.
     */
    override fun rightClick(v: View?) {
        super.rightClick(v)
        if (storageList != null) {
            for (storageDeviceBean in storageList!!) {
                if (storageDeviceBean.isSelect) {
                    saveStorageMode(storageDeviceBean)
                }
            }
        }
    }

    /**
     * Shows a progress dialog, reads the device's current storage settings, changes only their
     * mode and sends them back with setPeerStorage. Both callbacks dismiss the dialog.
     */
    private fun saveStorageMode(storageDeviceBean: StorageDeviceBean) {
        progressDialogs()
        val NVRStorageBean =
            ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).nvrStorage
        // When nvrStorage is null, the ?. skips the assignment and setPeerStorage receives null.
        NVRStorageBean?.mode = storageDeviceBean.mode
        ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).setPeerStorage(NVRStorageBean,
            object : IResultCallback {
                override fun onSuccess() {
                    dismissDialog()
                    showSuccessToast(R.string.warnning_save_successfully)
                    val intent = Intent()
                    // Returns the mode now stored in the bean, for example 0 after choosing full
                    // magnetic storage, under the key the caller used to launch this screen.
                    intent.putExtra("intent_nvr_storage_mode", NVRStorageBean?.mode)
                    setResult(NVR_STORAGE_SET_RESULT, intent)
                    finish()
                }

                override fun onError(code: Int) {
                    showFaildToast(R.string.save_faild)
                    dismissDialog()
                }
            })
    }
}
