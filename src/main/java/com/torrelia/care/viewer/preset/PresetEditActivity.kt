/*
 * The preset list lives in the companion LiveData PresetPositionViewModle.presetList, and the
 * adapter follows it through an observer, so changing that value redraws the screen. Confirm,
 * rename, text-length and delete-all outcomes are handled by separate callback classes that are
 * given this activity and call back into deleteOnePreset, dismissDialog or deleteAllCruiseResult.
 * Every network step first opens the loading dialog held in loadingDialog, and dismissDialog
 * closes it. Delete-all is a coroutine that waits on each SDK callback in turn.
 */
package com.torrelia.care.viewer.preset

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PresetEditActivityBinding
import app.binding.PresetRenameDialogBinding
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.hm.base.utils.KdToast
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.preset.adapter.PresetEditListAdapter
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel
import callback.PresetClickCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Edits the presets of a device: renames or deletes one preset, or deletes every cruise task with
 * its presets and cruise time policies. Started by PresetFragment with "deviceId"; a change is
 * answered with result code 1010.
 */
class PresetEditActivity : BasicActivity() {
    private var deviceId: String? = null
    private var viewModel: PresetPositionViewModle? = null
    var adapter: PresetEditListAdapter? = null
    private var loadingDialog: DialogManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null when the extra is missing. Only deleteAllCruise uses it; the single-preset
        // actions take the device from the model.
        deviceId = intent.getStringExtra("deviceId")
        val binding = PresetEditActivityBinding.inflate(layoutInflater)
        setContentView(true, binding.root)
        setTitleContent(R.string.faceset_identify_edit)
        setRightText(R.string.faceset_identify_delete_all)
        viewModel = PresetPositionViewModle.getInstance(this)
        adapter = PresetEditListAdapter(this, viewModel, true)
        adapter?.setClickListener(object : PresetClickCallback<PresetModel> {
            override fun onViewClick(view: View, model: PresetModel) {
                // The preset icon renames; the delete icon deletes (the direction icon has no action here).
                when (view.id) {
                    R.id.preset_rename_icon -> showRenameDialog(model)
                    R.id.preset_delete_icon -> showDeleteDialog(model)
                }
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Each change replaces the adapter's data, and a null value becomes an empty list.
        PresetPositionViewModle.presetList.observe(this) { adapter?.setData(it ?: mutableListOf()) }
    }

    /**
     * The title's right button, "delete all", reaches the same dialog with no model.
     */
    override fun rightClick(v: View?) {
        showDeleteDialog(null)
    }

    /**
     * A null model asks to delete all cruises (DeleteConfirmListener picks the action).
     */
    private fun showDeleteDialog(model: PresetModel?) {
        // The dialog is handed to DeleteConfirmListener inside this holder rather than directly.
        val dialogRef = Ref.ObjectRef<DialogManager>()
        dialogRef.element = DialogManager.getInstance()
        dialogRef.element.showUtilDialog(this, DeleteConfirmListener(dialogRef, model, this))
        // The text says delete all when there is no model, otherwise plain delete.
        dialogRef.element.setContentText(getString(if (model == null) R.string.video_list_controller_delete_all_btn else R.string.delete))
        dialogRef.element.setLeftButtonText(getString(R.string.cancel_btn))
        dialogRef.element.setRightButtonText(getString(R.string.camera_tips_confirm))
    }

    private fun showRenameDialog(model: PresetModel) {
        val bindingRef = Ref.ObjectRef<PresetRenameDialogBinding>()
        bindingRef.element = PresetRenameDialogBinding.inflate(layoutInflater)
        val dialog = DialogManager.getInstance()
        dialog.showFullScreenBottomDialog(this, bindingRef.element.root)
        bindingRef.element.nameEdit.setText(model.name)
        // The watcher gets the binding holder and this activity and reacts to every edit of the
        // name.
        bindingRef.element.nameEdit.addTextChangedListener(NameLengthTextWatcher(bindingRef, this))
        bindingRef.element.closeIcon.setOnClickListener { bindingRef.element.nameEdit.setText("") }
        // By their ids, titleText is Cancel and hintText OK (NameLengthTextWatcher enables it while there is a name).
        bindingRef.element.titleText.setOnClickListener { dialog.dismissDialogs() }
        bindingRef.element.hintText.setOnClickListener {
            val name = bindingRef.element.nameEdit.text.toString()
            // The name is read before the dialog closes and is sent as typed, with no trimming.
            // RenamePresetCallback gets the model and the new name to finish up.
            dialog.dismissDialogs()
            showLoading()
            ZJViewerSdk.getInstance().getPresetInstance(this)
                .updataPreset(model.deviceID, model.presetID, name, model.fileID, RenamePresetCallback(this, model, name))
        }
    }

    private fun showLoading() {
        // Keeps only the latest loading dialog, which is the one dismissDialog closes.
        loadingDialog = DialogManager.getInstance().showLoading(this)
    }

    override fun dismissDialog() {
        loadingDialog?.dismissDialogs()
    }

    fun deleteOnePreset(model: PresetModel) {
        showLoading()
        viewModel?.deletePreset(model, object : IResultCallback {
            override fun onSuccess() {
                // The model is removed from the list in place, and the same list is then assigned
                // again; LiveData notifies observers on every assignment, so the adapter redraws.
                PresetPositionViewModle.presetList.value?.remove(model)
                PresetPositionViewModle.presetList.value = PresetPositionViewModle.presetList.value
                // The result is set only on success; an error leaves the activity's result as it
                // was.
                setResult(1010, Intent())
                dismissDialog()
            }

            override fun onError(code: Int) {
                dismissDialog()
                KdToast.showFaildToast(R.string.warnning_delete_fail)
            }
        })
    }

    /**
     * Deletes every cruise of the device, then its cruise time policies, then all presets, one
     * request after another; the first failure ends the chain.
     */
    fun deleteAllCruise() {
        showLoading()
        val device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        val policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
        val isRequestError = Ref.BooleanRef()
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // A null cruise list skips this step. Each delete suspends until its callback
                // resumes it, so the requests go out one at a time, in list order.
                device.presetInfo.cruiseList?.forEach { cruise ->
                    suspendCancellableCoroutine<Int> {
                        device.deletePtzCruise(cruise.cruiseId, DeleteAllCruiseCallback(it, cruise.cruiseId))
                    }
                }
                // Only policies whose id is at or above TIME_INTELLIGENT_CRUISE's value are
                // deleted; policies with lower ids are kept.
                policy.timePolicyInfo?.filter { it.policyId >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue() }
                    ?.forEach { bean ->
                        suspendCancellableCoroutine<Int> {
                            policy.deleteTimerPolicy(bean.policyId, DeleteAllTimePolicyCallback(it, bean))
                        }
                    }
                suspendCancellableCoroutine<String> {
                    // The presets are deleted last, after every cruise and policy.
                    viewModel?.deleteAllPreset(DeleteAllPresetCallback(it))
                }
            } catch (e: Exception) {
                // Any exception from a step lands here. It is recorded in the flag rather than
                // rethrown, so the result step below runs in both cases.
                isRequestError.element = true
            }
            withContext(Dispatchers.Main) {
                // deleteAllCruiseResult gets the error flag and this activity and reports the
                // outcome.
                deleteAllCruiseResult(isRequestError, this@PresetEditActivity)
            }
        }
    }
}
