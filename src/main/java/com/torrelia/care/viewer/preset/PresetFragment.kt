/*
 * Shows a camera's preset positions and its intelligent cruise tasks as two horizontal lists, and
 * turns taps on them into device commands. The data comes from two view models whose lists live in
 * static LiveData. The fragment observes those lists, re-emits the same list object to force a
 * redraw after editing it in place, and clears them in onDestroy. Preset taps move the camera
 * through the preset view model, while cruise task taps come back through onViewClick and drive
 * the SDK device instance created in onCreate. Edit screens open through one result launcher, and
 * onActivityResult merges their answers into the lists.
 */
package com.torrelia.care.viewer.preset

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.CruiseBean
import com.evlevio.smarthome.viewer.bean.config.CruisePointBean
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.base.BaseApplication
import com.hm.base.utils.KdToast
import com.torrelia.care.viewer.R
import app.binding.IntelligentCruiseDialogBinding
import app.binding.MoreSelectDialogBinding
import app.binding.PresetEditDialogLayoutBinding
import app.binding.PresetFragmentBinding
import com.torrelia.care.viewer.main.LiveVideoActivity
import com.torrelia.care.viewer.main.cruise.IntelligentCruiseActivity
import com.torrelia.care.viewer.preset.adapter.CruisingTaskAdapter
import com.torrelia.care.viewer.preset.adapter.PresetAdapter
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle
import callback.DialogCallback
import callback.ModelCallback
import com.torrelia.framwork.callback.ItemClickListener
import callback.PresetClickCallback
import com.torrelia.framwork.callback.PtzStatusListener
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.BottomDialogView
import com.torrelia.framwork.view.SwitchButton
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel
import com.torrelia.framwork.view.DividerItemDecoration
import app.device3.DensityUtils

/**
 * Acts as the click presenter bound into its own layouts and bottom sheets, and as the cruise item
 * callback registered in initEvent, so onClick and onViewClick receive taps from several inflated
 * views.
 */
class PresetFragment : Fragment(), PresetClickCallback<IntelligentCruiseModel>, View.OnClickListener {
    /**
     * Time in ms of the last accepted onClick; clicks that are ignored leave it unchanged.
     */
    private var lastClickTime = 0L
    private lateinit var binding: PresetFragmentBinding
    private var presetAdapter: PresetAdapter? = null
    private var cruisingTaskAdapter: CruisingTaskAdapter? = null
    private var viewModel: PresetPositionViewModle? = null
    private var deviceID: String? = null
    private var cruisingViewmodel: CruisingTaskViewModel? = null
    private var clickListener: ItemClickListener<PresetModel>? = null
    private var callback: ItemClickListener<PresetModel>? = null
    /**
     * Set by the host; positionCorrection passes the device's status code to it with a null
     * preset, for both success and error.
     */
    var ptzStausListener: PtzStatusListener<PresetModel>? = null
    /**
     * SDK handle for this device, used to run, stop and save cruises; it is built from deviceID,
     * which is null when the argument is missing.
     */
    private var newDeviceInstance: IZJViewerDevice? = null
    /**
     * Only assigned in clickOpenCruising, so the loading calls elsewhere do nothing until a switch
     * has been toggled once with the cruise ready.
     */
    private var loadingDialog: DialogManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same key is put into the PresetEditActivity and IntelligentCruiseActivity intents
        // below.
        deviceID = arguments?.getString("deviceId")
        newDeviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
        // The two view models use different keys, so the provider keeps them as separate
        // instances.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory(BaseApplication.getInstance())
            )
                .get(
                    "key1",
                    PresetPositionViewModle::class.java
                )
        // Presets are requested even when deviceID is null; the cruise refresh below is skipped
        // for a null or empty ID.
        viewModel?.loadPresets(deviceID)
        cruisingViewmodel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory(BaseApplication.getInstance())
            )
                .get(
                    "key2",
                    CruisingTaskViewModel::class.java
                )
        if (!android.text.TextUtils.isEmpty(deviceID)) {
            cruisingViewmodel?.refreshCruiseList(deviceID!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.preset_fragment,
                container,
                false
            )
        // The layout binds to the preset view model and to this fragment as presenter, so its
        // click attributes reach onClick.
        binding.viewModel = viewModel
        binding.presenter = this
        // initView must run before initEvent: it creates presetAdapter, and initEvent's
        // setOnClickCallback is a safe call that would silently do nothing on a null adapter.
        initView()
        initEvent()
        return binding.root
    }

    /**
     * Hooks the preset adapter's item taps and registers this fragment to receive cruise task taps
     * from the cruise view model.
     */
    private fun initEvent() {
        presetAdapter?.setOnClickCallback(
            object : PresetClickCallback<PresetModel> {
                override fun onViewClick(
                    view: View,
                    model: PresetModel,
                ) {
                    // 执行云镜反转时，不允许点击预置位
                    if (cruisingViewmodel != null && cruisingViewmodel!!.isCruisingNow()) {
                        KdToast.showToast(
                            R.string.preset_function_intelligent_settings_tips5,
                            R.mipmap.preset_cruising_warning_icon
                        )
                        return
                    }

                    // Read once per tap from the shared static list; the callbacks below run after
                    // gotoPreset answers and use this same reference.
                    val presetList = PresetPositionViewModle.presetList.value
                    // The tapped row is redrawn once when the move request ends, whether it
                    // succeeded or failed, and once straight away below.
                    viewModel?.run {
                        gotoPreset(
                            model,
                            object : IPTZStatusCallback {
                                override fun onError(code: Int) {
                                    presetList?.run {
                                        if (indexOf(model) != null) {
                                            presetAdapter?.notifyItemChanged(indexOf(model))
                                        }
                                    }
                                }

                                override fun onSuccess(code: Int) {
                                    presetList?.run {
                                        if (indexOf(model) != null) {
                                            presetAdapter?.notifyItemChanged(indexOf(model))
                                        }
                                    }
                                }
                            }
                        )
                    }
                    presetList?.run {
                        if (indexOf(model) != null) {
                            presetAdapter?.notifyItemChanged(indexOf(model))
                        }
                    }
                    // The row the adapter holds as clickedModel is refreshed as well; nothing
                    // happens when that model is not in the list.
                    presetList?.run {
                        val index = indexOf(presetAdapter?.clickedModel)
                        if (index != -1) {
                            presetAdapter?.notifyItemChanged(index)
                        }
                    }

                    // The host's listener is told last, after the move has been requested.
                    clickListener?.onItemClick(model)
                }
            }
        )
        cruisingViewmodel?.setClickCallback(this)
    }

    /**
     * Sets the empty-state visuals, builds both horizontal lists and starts observing the shared
     * preset and cruise LiveData.
     */
    private fun initView() {
        // Sharing status is read once here and passed to every preset list change.
        val shareDevice = DeviceManager.instance.isShareDevice(deviceID)
        val presetList = PresetPositionViewModle.presetList.value
        // Starting state before the first LiveData emission: with no presets, the list area and
        // its close and help icons are hidden and the empty placeholder shows.
        if (presetList == null || presetList.size <= 0) {
            binding.scrollView.visibility = View.GONE
            binding.presetBottom.root.visibility = View.VISIBLE
            binding.closeImage.visibility = View.GONE
            binding.helpImage.visibility = View.GONE
        }
        // A shared device gets a read-only empty state with no navigation bar and no click on the
        // placeholder; for an owned device, tapping the placeholder image goes to onClick.
        if (DeviceManager.instance.isShareDevice(deviceID)) {
            binding.closeImage.visibility = View.GONE
            binding.helpImage.visibility = View.GONE
            binding.presetBottom.emptyImage.setImageResource(R.drawable.not_preset_image)
            binding.presetBottom.emptyText.setText(R.string.text_no_favorites)
            binding.presetNavigation.root.visibility = View.GONE
        } else {
            binding.presetBottom.emptyImage.setImageResource(R.drawable.not_preset_add_icon)
            binding.presetBottom.emptyText.setText(R.string.text_frequent_view)
            binding.presetBottom.emptyImage.setOnClickListener(this)
        }
        // Both lists scroll horizontally, with an 11 dp divider in color_FFFFFF between items.
        binding.secondRecycler.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.secondRecycler.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.HORIZONTAL,
                DensityUtils.dp2px(getContext(), 11.0f),
                ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_FFFFFF)
            )
        )
        binding.presetRecycler.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )

        binding.presetRecycler.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.HORIZONTAL,
                DensityUtils.dp2px(getContext(), 11.0f),
                ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_FFFFFF)
            )
        )
        // secondRecycler shows presets and presetRecycler shows cruise tasks. The third argument
        // tells the adapter whether the SDK reports watch-preset support for this device.
        presetAdapter =
            PresetAdapter(
                requireContext(),
                viewModel,
                ZJViewerSdk.getInstance().getPresetInstance(getContext()).isSupportWatchPresetPos(deviceID)
            )
        binding.secondRecycler.adapter = presetAdapter

        // Both observers are tied to the fragment lifecycle. onDestroy also removes the
        // observers explicitly and clears the static lists.
        PresetPositionViewModle.presetList.observe(
            this,
            {
                // A null emission is treated as an empty list, which brings up the empty state.
                onPresetListChanged(shareDevice, it ?: mutableListOf())
            }
        )
        cruisingTaskAdapter = CruisingTaskAdapter(requireContext(), cruisingViewmodel)
        binding.presetRecycler.adapter = cruisingTaskAdapter
        CruisingTaskViewModel.cruiseLiveData.observe(
            this,
            {
                updateCruisingList(it)
            }
        )
    }

    /**
     * Applies a new preset list: adapter data first, then visibility. With at least one preset,
     * the list shows, the close icon shows for owned devices, and the help icon shows only when
     * cruise is enabled and the device is not shared. With none, everything returns to the empty
     * placeholder.
     */
    private fun onPresetListChanged(shareDevice: Boolean, list: MutableList<PresetModel>) {
        presetAdapter?.setData(list)
        if (list.size > 0) {
            binding.presetBottom.root.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            if (!DeviceManager.instance.isShareDevice(deviceID)) {
                binding.closeImage.visibility = View.VISIBLE
            }
            if (viewModel?.cruiseEnabled?.get() == true && !shareDevice) {
                binding.helpImage.visibility = View.VISIBLE
            } else {
                binding.helpImage.visibility = View.GONE
            }
        } else {
            binding.scrollView.visibility = View.GONE
            binding.presetBottom.root.visibility = View.VISIBLE
            binding.closeImage.visibility = View.GONE
            binding.helpImage.visibility = View.GONE
        }
    }

    /**
     * Replaces the cruise adapter's data on each cruise LiveData emission.
     */
    private fun updateCruisingList(list: MutableList<IntelligentCruiseModel>) {
        cruisingTaskAdapter?.setData(list)
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * activity result API requires; both edit screens launch through it.
     */
    private val startActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(result)
        }

    /**
     * Merges the result of an edit screen. With RESULT_OK and a returned cruise model, an equal
     * model already in the list is replaced at the same index: [A, B, C] with B' equal to B
     * becomes [A, B', C]. A model that is not found triggers a reload from the device. Result code
     * 1010 either reloads cruises (extra remote_upgrade equal to 1000) or re-emits the preset
     * list.
     */
    private fun onActivityResult(result: ActivityResult) {
        if (result.data != null && result.resultCode == Activity.RESULT_OK) {
            val model =
                result.data?.getParcelableExtra<IntelligentCruiseModel>(
                    "intent_intelligent_cruise_model"
                )
            if (model != null) {
                val index = CruisingTaskViewModel.cruiseLiveData.value?.indexOf(model)
                if (index != null && index != -1) {
                    val editModel = CruisingTaskViewModel.cruiseLiveData.value?.get(index)
                    if (editModel != null) {
                        if (CruisingTaskViewModel.cruiseLiveData.value == null) {
                            CruisingTaskViewModel.cruiseLiveData.value = mutableListOf()
                        }
                        CruisingTaskViewModel.cruiseLiveData.value?.remove(editModel)
                        CruisingTaskViewModel.cruiseLiveData.value?.add(index, model)
                        // Assigning the list to itself re-emits it, so observers redraw even
                        // though the list object is the same one that was edited in place.
                        CruisingTaskViewModel.cruiseLiveData.value =
                            CruisingTaskViewModel.cruiseLiveData.value
                    }
                } else {
                    cruisingViewmodel?.loadCruiseList(deviceID!!)
                    cruisingTaskAdapter?.notifyDataSetChanged()
                }
            }
        } else if (result.resultCode == 1010) {
            if (result.data != null && result.data?.getIntExtra("remote_upgrade", 0) == 1000
            ) {
                cruisingViewmodel?.loadCruiseList(deviceID!!)
                cruisingTaskAdapter?.notifyDataSetChanged()
            } else {
                // The same self-assignment: observers receive the current preset list again
                // without any data change.
                PresetPositionViewModle.presetList.value =
                    PresetPositionViewModle
                        .presetList
                        .value
            }
        }
    }

    /**
     * The preset and cruise lists are static and outlive this fragment, so they are emptied here
     * and the observers removed; otherwise the next fragment would start with this device's data.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel?.clearPresetList()
        PresetPositionViewModle.presetList.removeObservers(this)
        // Before the list is cleared, the first cruise model's time policies and cruise points are
        // emptied too, so any other holder of that object sees it empty.
        if (CruisingTaskViewModel.cruiseLiveData.value != null && CruisingTaskViewModel.cruiseLiveData.value!!.size > 0
        ) {
            val firstModel = CruisingTaskViewModel.cruiseLiveData.value?.get(0)
            firstModel?.timePolicyList?.clear()
            (firstModel?.cruisePointList as MutableList<CruisePointBean>).clear()
        }
        CruisingTaskViewModel.cruiseLiveData.value?.clear()
        CruisingTaskViewModel.cruiseLiveData.removeObservers(this)
    }

    /**
     * Adds a preset through the view model, then fetches cruises if the cruise list exists but is
     * empty. A null cruise list does not compare equal to 0, so no refresh happens in that case.
     */
    fun addPresetModel(model: PresetModel) {
        viewModel?.addPreset(context, model)
        if (CruisingTaskViewModel.cruiseLiveData.value?.size == 0 && !android.text.TextUtils.isEmpty(deviceID)) {
            cruisingViewmodel?.refreshCruiseList(deviceID!!)
        }
    }

    /**
     * Returns 0 when the preset list has never been set.
     */
    fun getPresetSize(): Int = PresetPositionViewModle.presetList.value?.size ?: 0

    /**
     * Passes the add-preset dialog to the view model and relays its success model or error code to
     * the caller's callback unchanged.
     */
    fun addPresetDialog(
        context: Activity,
        pointZ: String,
        bitmap: Bitmap,
        callback: ModelCallback<PresetModel>,
        apMode: Boolean,
    ) {
        viewModel?.showAddDialog(context, pointZ, bitmap, object : ModelCallback<PresetModel> {
            override fun onSuccess(model: PresetModel?) {
                callback.onSuccess(model)
            }

            override fun onError(code: Int) {
                callback.onError(code)
            }
        }, apMode)
    }

    /**
     * Handles clicks from this fragment's layout and from the bottom sheets it inflates with this
     * as their presenter.
     */
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        // 500 ms debounce: with the last accepted click at 1000, a click at 1400 is dropped and
        // one at 1501 is accepted, because dropped clicks do not move lastClickTime.
        if (nowTime - lastClickTime > 500) {
            lastClickTime = nowTime
        } else {
            return
        }
        when (v.id) {
            R.id.not_preset_add_icon, R.id.preset_add_icon -> {
                // Adding and closing are handed to the host only when it is LiveVideoActivity;
                // other hosts ignore these taps.
                if (requireActivity() is LiveVideoActivity) {
                    (requireActivity() as LiveVideoActivity).addPreset()
                }
            }

            R.id.preset_setting_icon -> {
                val presetEditLayoutBinding =
                    DataBindingUtil.inflate<PresetEditDialogLayoutBinding>(
                        layoutInflater,
                        R.layout.preset_edit_dialog_layout,
                        null,
                        false
                    )
                presetEditLayoutBinding.preset = this
                // bottomDialog is one slot shared by every sheet, so any sheet still showing is
                // dismissed before the new one replaces it.
                if (bottomDialog != null && bottomDialog!!.isShowing) {
                    bottomDialog?.dismiss()
                }
                bottomDialog =
                    BottomDialogView(
                        requireContext(),
                        presetEditLayoutBinding.root
                    )
                bottomDialog?.setBackable(true)
                bottomDialog?.show()
            }

            R.id.ic_close_xx -> {
                if (requireActivity() is LiveVideoActivity) {
                    (requireActivity() as LiveVideoActivity).showPresetFragment(false)
                }
            }

            // The sheet is dismissed first; positionCorrection can still refuse if a cruise is
            // running.
            R.id.position_correction_tv, R.id.direction_recovery_view -> {
                bottomDialog?.dismiss()
                positionCorrection()
            }

            R.id.cancel -> {
                bottomDialog?.dismiss()
            }

            R.id.preset_edit_tv, R.id.edit_preset_view -> {
                bottomDialog?.dismiss()
                // PresetEditActivity's result comes back through onActivityResult.
                val intent = Intent(requireContext(), PresetEditActivity::class.java)
                intent.putExtra("deviceId", deviceID)
                startActivity.launch(intent)
            }
        }
    }

    /**
     * This listener receives preset taps after the move request, and the cruise running state
     * changes from onViewClick.
     */
    fun setOnClickPrestListener(click: ItemClickListener<PresetModel>) {
        clickListener = click
    }

    /**
     * Recalibrates the camera position through the view model unless a cruise is running; deviceID
     * is asserted non-null here.
     */
    fun positionCorrection() {
        if (cruisingViewmodel?.isCruisingNow() == true) {
            KdToast.showToast(R.string.preset_function_intelligent_settings_tips5, R.mipmap.preset_cruising_warning_icon)
            return
        }
        viewModel?.positionCorrection(
            deviceID!!,
            object : IPTZStatusCallback {
                override fun onSuccess(code: Int) {
                    ptzStausListener?.onPtzStatus(code, null)
                }

                override fun onError(code: Int) {
                    ptzStausListener?.onPtzStatus(code, null)
                }
            }
        )
    }

    /**
     * Holds whichever bottom sheet is current: preset edit, more options or the running cruise
     * sheet. Each opener dismisses the previous one first.
     */
    private var bottomDialog: BottomDialogView? = null

    /**
     * Opens the cruise editor for one task. When the view model says the cruise is not ready, the
     * model's point list is first replaced by one point per preset, in list order. Presets with
     * IDs 3 and 5 give points [3, 5], whatever was there before.
     */
    private fun startCruiseEditActivity(model: IntelligentCruiseModel) {
        if (cruisingViewmodel != null && !cruisingViewmodel!!.isCruiseReady(deviceID)) {
            val cruisePointBeanList = mutableListOf<CruisePointBean>()
            val presetModelList = PresetPositionViewModle.presetList.value
            presetModelList?.forEach {
                val cruisePointBean = CruisePointBean()
                cruisePointBean.presetId = it.presetID
                cruisePointBeanList.add(cruisePointBean)
            }
            (model.cruisePointList as MutableList<CruisePointBean>).clear()
            (model.cruisePointList as MutableList<CruisePointBean>).addAll(cruisePointBeanList)
        }
        val intent = Intent(requireContext(), IntelligentCruiseActivity::class.java)
        intent.putExtra("deviceId", deviceID)
        // The same extra key that onActivityResult reads back.
        intent.putExtra("intent_intelligent_cruise_model", model)
        startActivity.launch(intent)
    }

    /**
     * Receives taps from cruise task items and their sheets; it is registered through
     * setClickCallback in initEvent.
     */
    override fun onViewClick(
        view: View,
        model: IntelligentCruiseModel,
    ) {
        when (view.id) {
            // With no switch view, clickOpenCruising redraws the list instead of setting a button.
            R.id.cruising_task_switch_status -> {
                bottomDialog?.dismiss()
                clickOpenCruising(null, model)
            }

            R.id.cruising_task_switch -> {
                clickOpenCruising(view as SwitchButton, model)
            }

            R.id.a_cruise_tv -> {
                bottomDialog?.dismiss()
                // A cruise runs now only when the task has an active policy, no cruise is running
                // and the cruise is ready; otherwise one of the two toasts below explains why.
                if (cruisingViewmodel != null &&
                    cruisingViewmodel!!.hasActivePolicy(deviceID, model) &&
                    !cruisingViewmodel!!.isCruisingNow() &&
                    cruisingViewmodel!!.isCruiseReady(deviceID)
                ) {
                    loadingDialog?.showLoading(requireActivity())
                    newDeviceInstance?.ctrlPtzToCruise(
                        model.cruiseId,
                        object : IResultCallback {
                            override fun onSuccess() {
                                loadingDialog?.dismissDialogs()
                                val presetFragmentDilogLayoutBinding2 = DataBindingUtil.inflate<IntelligentCruiseDialogBinding>(layoutInflater, R.layout.in_cruise_dilog_layout, null, false)

                                presetFragmentDilogLayoutBinding2.preset = this@PresetFragment
                                presetFragmentDilogLayoutBinding2.model = model
                                // The user cannot cancel the in-cruise sheet. It closes when
                                // status polling reports 0, or through stop_in_cruise_iv.
                                if (bottomDialog?.isShowing == true) {
                                    bottomDialog?.dismiss()
                                }
                                bottomDialog =
                                    BottomDialogView(
                                        requireContext(),
                                        presetFragmentDilogLayoutBinding2.root
                                    )
                                bottomDialog?.clearFlags()
                                bottomDialog?.setDimAmount()
                                bottomDialog?.setCancelable(false)
                                bottomDialog?.show()
                                // Tells the host that a cruise started; it is told false again
                                // when the status check reports code 0.
                                clickListener?.onStateChanged(true, null)

                                // Both status callbacks treat only code 0 as finished; any other
                                // code leaves the sheet open.
                                viewModel?.checkPtzStatus(
                                    deviceID,
                                    object : IPTZStatusCallback {
                                        override fun onSuccess(code: Int) {
                                            if (code == 0) {
                                                // 云镜转动完毕
                                                clickListener?.onStateChanged(false, null)
                                                bottomDialog?.dismiss()
                                            }
                                        }

                                        override fun onError(code: Int) {
                                            if (code == 0) {
                                                // 云镜转动完毕
                                                clickListener?.onStateChanged(false, null)
                                                bottomDialog?.dismiss()
                                            }
                                        }
                                    }
                                )
                            }

                            override fun onError(code: Int) {
                                KdToast.showFaildToast(R.string.warnning_request_failed)
                                loadingDialog?.dismissDialogs()
                            }
                        }
                    )
                    return
                }
                // A missing active policy gets its own hint. The remaining case, a running or
                // not-ready cruise, falls through to the general warning.
                if (cruisingViewmodel != null && !cruisingViewmodel!!.hasActivePolicy(deviceID, model)) {
                    KdToast.showToast(
                        R.string.preset_function_intelligent_enable_patrol,
                        R.mipmap.preset_cruising_warning_icon
                    )
                    return
                }
                KdToast.showToast(
                    R.string.preset_function_intelligent_settings_tips5,
                    R.mipmap.preset_cruising_warning_icon
                )
            }
            R.id.more_select -> {
                val moreSelectDialogBinding =
                    DataBindingUtil.inflate<MoreSelectDialogBinding>(
                        layoutInflater,
                        R.layout.more_select_dialog_layout,
                        null,
                        false
                    )
                moreSelectDialogBinding.cruiseModel = model
                moreSelectDialogBinding.presetData = this
                // The sheet's toggle label offers the opposite of the current state: disable for
                // an active task, enable otherwise.
                if (cruisingViewmodel != null && cruisingViewmodel!!.hasActivePolicy(deviceID, model)) {
                    moreSelectDialogBinding.cancelTv.text = getString(R.string.preset_function_intelligent_disable)
                } else {
                    moreSelectDialogBinding.cancelTv.text = getString(R.string.preset_function_intelligent_enable)
                }
                if (bottomDialog != null && bottomDialog?.isShowing == true) {
                    bottomDialog?.dismiss()
                }
                bottomDialog =
                    BottomDialogView(
                        requireContext(),
                        moreSelectDialogBinding.root
                    )
                bottomDialog?.setBackable(true)
                bottomDialog?.show()
            }
            R.id.cruising_edit_tv -> {
                bottomDialog?.dismiss()
                startCruiseEditActivity(model)
            }
            // Stops the camera motion. The sheet closes only on success; a failure leaves it open
            // and shows a toast.
            R.id.stop_in_cruise_iv -> {
                loadingDialog?.showLoading(requireActivity())
                newDeviceInstance?.stopCtrlPtz(object : IResultCallback {
                    override fun onSuccess() {
                        loadingDialog?.dismissDialogs()
                        bottomDialog?.dismiss()
                    }

                    override fun onError(code: Int) {
                        KdToast.showFaildToast(R.string.warnning_request_failed)
                        loadingDialog?.dismissDialogs()
                    }
                })
            }
        }
    }

    /**
     * Toggles one cruise task on the device. button is the switch that was tapped, or null when
     * the call comes from a sheet.
     */
    private fun clickOpenCruising(
        button: SwitchButton?,
        model: IntelligentCruiseModel,
    ) {
        // When the cruise is not ready, the switch is forced off and a dialog offers to open the
        // editor instead of sending anything.
        if (cruisingViewmodel != null && cruisingViewmodel!!.isCruiseReady(deviceID)) {
            if (loadingDialog == null) {
                loadingDialog = DialogManager.getInstance()
            }
            loadingDialog?.showLoading(requireActivity())
            // An active task is switched off, an inactive one switched on
            val switchOn =
                !(cruisingViewmodel != null && cruisingViewmodel!!.hasActivePolicy(deviceID, model))
            // wasOpen lets the error callback restore the model's flag: false becomes true here
            // and goes back to false if the device refuses.
            val wasOpen = model.isOpen
            model.isOpen = switchOn
            val cruiseBean: CruiseBean? = cruisingViewmodel?.toCruiseBean(model)

            cruiseBean?.let {
                newDeviceInstance?.addPtzCruise(
                    cruiseBean,
                    object : IResultCallback {
                        override fun onSuccess() {
                            loadingDialog?.dismissDialogs()
                            // With a switch, the result is shown on it; without one, the shared
                            // list is re-emitted so the item redraws.
                            button?.run {
                                setChecked(switchOn)
                            } ?: run {
                                CruisingTaskViewModel.cruiseLiveData.value =
                                    CruisingTaskViewModel.cruiseLiveData.value
                            }
                        }

                        override fun onError(code: Int) {
                            model.isOpen = wasOpen
                            button?.setChecked(!switchOn) ?: run {
                                CruisingTaskViewModel.cruiseLiveData.value =
                                    CruisingTaskViewModel.cruiseLiveData.value
                            }
                            KdToast.showFaildToast(R.string.warnning_request_failed)
                            loadingDialog?.dismissDialogs()
                        }
                    }
                )
            }
            // No bean means no request was sent, so the switch goes back to its previous position.
            if (cruiseBean == null) {
                button?.run {
                    setChecked(!switchOn)
                }
            }
            // This model is put in its slot in the shared cruise list, which is re-emitted straight
            // away, before the device call has answered. So the list shows the new switch state until
            // a failed request puts the old one back.
            val cruiseList = CruisingTaskViewModel.cruiseLiveData.value
            val modelIndex = cruiseList?.indexOf(model) ?: -1
            // A model not yet in the list is appended rather than dropped.
            if (modelIndex != -1) cruiseList?.set(modelIndex, model) else cruiseList?.add(model)
            CruisingTaskViewModel.cruiseLiveData.value =
                CruisingTaskViewModel.cruiseLiveData.value
        } else {
            button?.setChecked(false)
            val dialogManager = DialogManager.getInstance()
            dialogManager.showUtilDialog(requireActivity(), object : DialogCallback {
                override fun onConfirm() {
                    dialogManager.dismissDialogs()
                    startCruiseEditActivity(model)
                }

                override fun onCancel() {
                    dialogManager.dismissDialogs()
                }
            })
            dialogManager.setLeftButtonText(getString(R.string.cancel_btn))
            dialogManager.setLeftButtonTextColor(R.color.color_007AFF)
            dialogManager.setRightButtonTextColor(R.color.color_007AFF)
            dialogManager.setRightButtonText(getString(R.string.preset_function_intelligent_time_settings))
            // The dialog text depends on whether a time policy exists: with one, the user is asked
            // to set the patrol path; without one, the patrol time.
            if (cruisingViewmodel != null && cruisingViewmodel?.hasTimePolicy(deviceID) == true) {
                dialogManager.setContentText(getString(R.string.preset_function_intelligent_set_patrol_path))
            } else {
                dialogManager.setContentText(getString(R.string.preset_function_intelligent_set_patrol_time))
            }
            dialogManager.setTitle(getString(R.string.alert_title))
        }
    }

    /**
     * True only when the view model's cruiseEnabled flag is set; false when the flag or the view
     * model is missing.
     */
    fun isWhetherSupportCruise(): Boolean = viewModel?.cruiseEnabled?.get() == true

    /**
     * Returns false when there is no cruise view model.
     */
    fun isItCruising(): Boolean = cruisingViewmodel?.isCruisingNow() ?: false

    fun getDeviceID(): String? = deviceID
}
