/*
 * Lets the user name a newly added camera, pick its use and a time zone, then save and open the
 * device setup screen. The use grid is filled from a server list merged with uses saved locally
 * through LitePal, with a retry loop for failed loads. Picking a use fills the name field, and
 * deleting one goes through a confirm dialog that may move the selection first. Saving the name
 * and time zone is handed to the base class, and only on success is the setup screen started with
 * the chosen use's details.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.common.ToastUtil
import app.device3.DensityUtils
import app.network.RetrofitProvider
import app.url.UrlHelper
import api.NetworkApi
import androidx.core.content.ContextCompat
import binding.DeviceAddNamingBinding
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.BaseApplication
import com.torrelia.framwork.network.model.GoodscollectionReq
import com.torrelia.framwork.network.model.UseModel
import com.torrelia.framwork.network.model.UseRootModel
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.GridDividerDecoration
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedNewDeviceConfigActivity
import callback.DialogCallback
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import org.litepal.LitePal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.adapter.SelectUseAdapter
import app.util3.InputLimiter

class DeviceAdditionNamingActivity : BaseNamingActivity() {
    var dataBinding: DeviceAddNamingBinding? = null
    private var deviceName: String? = null
    private var loadingDialog: DialogManager? = null
    private var adapter: SelectUseAdapter? = null

    /**
     * Retries left for loading the use list; a successful response resets it to 3.
     */
    private var requestCount = 3
    /**
     * Holds the last time zone id reported with a non-empty name, and is sent as is when the name
     * is saved.
     */
    private var timezoneID = ""
    private var selectUse: String? = null
    /**
     * Called with the user's time zone choice; an empty display name is ignored, so neither the id
     * nor the shown text changes.
     */
    override fun resultTimeZone(timezoneID: String, timeZoneName: String) {
        if (!TextUtils.isEmpty(timeZoneName)) {
            this.timezoneID = timezoneID
            dataBinding?.countText?.setText(timeZoneName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is built before super.onCreate and setContentView, so the dataBinding!!
        // below never sees null.
        dataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_device_add_naming_layout,
            null,
            false
        )
        super.onCreate(savedInstanceState)
        setContentView(false, dataBinding!!.root)
        initTitle()
        initView()
    }

    /**
     * Loads the use list for the grid. When the load fails or the response is not successful, it
     * is tried again after 1000 ms until requestCount runs out. From a fresh count of 3 that is at
     * most four attempts in a row before it stops.
     */
    private fun getUseModels() {
        // Google Play builds ask for the "EN" list and other builds for "CN".
        val country = if (BaseApplication.isGooglePlayVersion()) "EN" else "CN"
        val bean =
            GoodscollectionReq(
                country,
                ZJViewerSdk.getInstance().userInstance.userId,
                ZJUtil.getCurLanguage().toString()
            )
        val call = RetrofitProvider.create()
            .buildForUrl(UrlHelper.goDomain())
            .create(NetworkApi::class.java).goodscollection(bean)
        call?.enqueue(object : Callback<UseRootModel> {
            override fun onResponse(
                call: Call<UseRootModel>,
                response: Response<UseRootModel>
            ) {
                // The dialog closes on every response, even one that schedules a retry. A network
                // failure only closes it once no retries are left.
                dismissDialog()
                val modelRoot = response.body()
                if (response.isSuccessful && modelRoot != null) {
                    requestCount = 3
                    if (modelRoot.data != null) {
                        val models = getUseDataList(modelRoot.data!!.toMutableList())
                        if (models.isNotEmpty()) {
                            // The first entry starts selected.
                            models[0].isSelect = true
                        }
                        adapter?.setData(models)
                    }
                } else {
                    if (requestCount > 0) {
                        requestCount--
                        handler.postDelayed({ getUseModels() }, 1000)
                    }
                }
            }

            override fun onFailure(call: Call<UseRootModel>, t: Throwable) {
                if (requestCount > 0) {
                    // Once requestCount is 0 the loop stops, and the grid keeps whatever it showed
                    // before.
                    requestCount--;
                    handler.postDelayed({ getUseModels() }, 1000)
                } else {
                    dismissDialog()
                }
            }
        })
    }

    private fun initTitle() {
        deviceName = intent.getStringExtra("device_name")
        setBackBtnImg(R.drawable.back_arrow_img)
        // The back button is hidden, and goBack below does nothing.
        setBackBtnVisible(false)
        setTitleContent(R.string.columns_title_name)
    }

    /**
     * Left empty, so a goBack call on this screen has no effect.
     */
    override fun goBack() {
    }

    private fun initView() {
        progressDialogs()
        getUseModels()
        loadingDialog = DialogManager.getInstance()
        dataBinding?.iconImage?.setOnClickListener(this)
        dataBinding?.countText?.setOnClickListener(this)
        dataBinding?.confirmButton?.setOnClickListener(this)
        // The name input accepts at most 30 characters.
        InputLimiter.INSTANCE.setMaxLength(dataBinding?.nameInput, 30)
        dataBinding?.deviceList?.layoutManager = GridLayoutManager(this, 3)
        dataBinding?.deviceList?.addItemDecoration(
            GridDividerDecoration(
                ContextCompat.getColor(this, R.color.color_FFFFFF),
                DensityUtils.dp2px(
                    this@DeviceAdditionNamingActivity, 0f
                ),
                DensityUtils.dp2px(this@DeviceAdditionNamingActivity, 0f), false
            )
        )
        adapter = SelectUseAdapter()
        // When the adapter reports a default use, the name field is filled with that use's name
        // followed by the tabbar_deviceList_tips text.
        adapter?.setDefaultSelectCallback(object : IResultValueCallback<UseModel> {
            override fun onResult(t: UseModel) {
                val name = t.name
                dataBinding?.nameInput?.setText(name + getString(R.string.tabbar_deviceList_tips))

            }
        })
        dataBinding?.deviceList?.adapter = adapter
        // Tapping a use in delete mode opens the confirm dialog, which gets this adapter.
        adapter?.setSelectCallback(object : IResultValueCallback<UseModel> {
            override fun onResult(t: UseModel) {
                removeUseDailog(adapter, t)
            }
        })
    }

    /**
     * The message depends on the model. A selected use gets the text_purpose_default wording, and
     * any other use gets text_sure_delete, each formatted with the use's name.
     */
    private fun removeUseDailog(adapter: SelectUseAdapter?, model: UseModel) {
        val dialog = DialogManager.getInstance()
        dialog.showUtilDialog(
            this@DeviceAdditionNamingActivity,
            DeleteUseCallback(dialog, model, adapter,this@DeviceAdditionNamingActivity)
        )
        dialog.setTitle(R.string.alert_title)
        if (model.isSelect) {
            dialog.setContentText(String.format(getString(R.string.text_purpose_default), model.name))
        } else {
            dialog.setContentText(String.format(getString(R.string.text_sure_delete), model.name))
        }
        dialog.setLeftButtonTextColor(R.color.color_999999)
        dialog.setRightButtonText(R.string.ok_btn)
        dialog.setLeftButtonText(getString(R.string.cancel_btn))
        dialog.setRightButtonTextColor(R.color.color_1677ff)
    }

    /**
     * Handles the two buttons of the delete dialog and holds the activity, so it can rewrite the
     * name field after the selection moves.
     */
    class DeleteUseCallback(
        private val dialog: DialogManager,
        private val model: UseModel,
        private val adapter: SelectUseAdapter?,
        private val activity: DeviceAdditionNamingActivity
    ) : DialogCallback {
        /**
         * The order matters here. A new selection is chosen while the deleted model is still in
         * uses, and only then is the model removed from the list and from LitePal by uuid, the
         * grid redrawn and the dialog closed.
         */
        override fun onConfirm() {
            // Deleting the selected use moves the selection to the first entry
            if (model.isSelect) {
                adapter?.let {
                    // The first entry other than the deleted model takes the selection, and the
                    // name field holds its name.
                    val model = it.uses.firstOrNull { u -> u !== this.model } ?: return@let
                    model.isSelect = true
                    activity.dataBinding?.nameInput?.setText(
                        model.name + activity.getString(
                            R.string.tabbar_deviceList_tips
                        )
                    )
                }
            }
            // Removal compares by equals, while the search above compares by identity.
            adapter?.uses?.remove(model)
            LitePal.deleteAll(
                UseModel::class.java,
                "uuid = ?", model.uuid
            )
            adapter?.notifyDataSetChanged()
            dialog.dismissDialogs()
        }

        override fun onCancel() {
            dialog.dismissDialogs()
        }
    }

    /**
     * Merges server and local uses. For example, server [A, B, C] and local [L1, L2] give [A, B,
     * L1, L2, C]. L1 and L2 take C's package_id, package_id_v2 and icon, and C gets uuid "2000".
     * An empty list comes back untouched and local uses are not loaded.
     */
    fun getUseDataList(dataList: MutableList<UseModel>): MutableList<UseModel> {
        if (dataList.isNotEmpty()) {
            // The last server entry stays last, after the locally saved uses, which take over its icon and package ids
            val model = dataList.removeLast()
            val findAll = LitePal.findAll(UseModel::class.java)
            // These field changes are not saved back to LitePal in this method.
            for (localModel in findAll) {
                localModel.package_id = model.package_id
                localModel.package_id_v2 = model.package_id_v2
                localModel.icon = model.icon
            }
            dataList.addAll(findAll)
            model.uuid = "2000"
            dataList.add(model)
        }
        return dataList
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.select_time_zone_tv -> startSelectTimeZoneActivity()
            R.id.clear_input_name_iv -> dataBinding?.nameInput?.setText("")
            // Saves the name and time zone, then opens the setup screen.
            R.id.next_button -> {
                val deviceName = dataBinding?.nameInput?.text.toString()
                // With an empty name, the input is made focusable in touch mode so requestFocus
                // can take effect. The keyboard is shown, and nothing is saved.
                if (TextUtils.isEmpty(deviceName)) {
                    dataBinding?.nameInput?.isFocusableInTouchMode = true;
                    dataBinding?.nameInput?.requestFocus()
                    val inputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(dataBinding?.nameInput, 0)
                    return
                }
                loadingDialog?.showLoading(this@DeviceAdditionNamingActivity)
                saveDeviceNameAndTimezone(
                    deviceName,
                    timezoneID,
                    object : IResultCallback {
                        override fun onSuccess() {
                            loadingDialog?.dismissDialogs()
                            // The extras come from the adapter's current selection. If no use is
                            // selected, those extras are null.
                            val model = adapter?.selectUse
                            val intent = Intent(
                                this@DeviceAdditionNamingActivity,
                                AddedNewDeviceConfigActivity::class.java
                            )
                            intent.putExtra("deviceId", mDeviceId)
                            intent.putExtra("intent_device_use", model?.name)
                            // package_id_v2 is sent under "package_id" and package_id under
                            // "old_package_id".
                            intent.putExtra("package_id", model?.package_id_v2)
                            intent.putExtra("old_package_id", model?.package_id)
                            intent.putExtra("code", model?.code)
                            intent.putExtra("device_name", deviceName)
                            // The flag this screen was started with is passed on unchanged, with
                            // false when it was absent.
                            intent.putExtra(
                                "intent_not_goto_main",
                                getIntent().getBooleanExtra(
                                    "intent_not_goto_main",
                                    false
                                )
                            )
                            intent.putExtra("device_type", deviceType)
                            startActivity(intent)
                        }

                        // On failure the screen stays open with the typed name, so the user can
                        // try again.
                        override fun onError(code: Int) {
                            ToastUtil.showToast(R.string.device_name_save_failed)
                            loadingDialog?.dismissDialogs()
                        }
                    })
            }
        }
    }
}
