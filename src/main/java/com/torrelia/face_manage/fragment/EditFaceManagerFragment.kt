/*
 * Shows a four-column grid of face labels for one device and lets the user toggle selections,
 * select everything, delete, or merge several labels into one. The label list is handed in through
 * setData and is the same object the adapter draws from, so every selection change, sort and
 * removal here shows up in the grid after notifyDataSetChanged. Each tap records a selection time
 * on the model, and the merge flow sorts by that time so the earliest-selected label becomes the
 * one kept. Delete and merge first ask for confirmation, then call the device's AI instance and
 * update the list and grid only in the success callbacks.
 */
package com.torrelia.face_manage.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.IZJViewerAI
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.base.BaseApplication
import com.hm.base.utils.KdToast
import com.torrelia.care.viewer.base.BaseFragment
import app.face.ui.FaceManagerAdapter
import com.torrelia.face_manage.callback.DatasCallBack
import com.torrelia.face_manage.callback.FaceItemClickListener
import com.torrelia.face_manage.model.FaceLabelModel
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.login.R.id as LoginViewIds
import com.sqcom.shangqing.R
import com.sqcom.shangqing.R.id as ViewIds
import app.common.ToastUtil
import app.util3.PrefsHelper
import callback.DialogCallback
import java.util.Comparator
import java.util.Locale

/**
 * Displays a grid of face labels and lets the user select, merge or delete them.
 */
class EditFaceManagerFragment : BaseFragment(), View.OnClickListener, FaceItemClickListener<FaceLabelModel>  {
    lateinit var backTv: TextView
    lateinit var rightTv: TextView
    lateinit var rightLayout: LinearLayout
    lateinit var delete: TextView
    lateinit var merge: TextView
    lateinit var select_num: TextView
    lateinit var titleTv: TextView
    /**
     * Read from the hosting activity's "deviceId" intent extra in onCreate; initData asserts it
     * non-null, so the fragment needs that extra before its events are initialised.
     */
    var deviceID: String? = null
    lateinit var recyclerView: RecyclerView
    /**
     * Must be assigned through setData before initEvent runs, because initData passes it to the
     * adapter; reading it earlier throws because it is lateinit.
     */
    lateinit var lists: ArrayList<FaceLabelModel>
    lateinit var adapter: FaceManagerAdapter
    lateinit var loadingDialog: DialogManager
    lateinit var izjViewerAI: IZJViewerAI
    /**
     * Only used after a successful merge, so setDatasCallBack must be called before a merge can
     * finish.
     */
    private lateinit var datasCallBack: DatasCallBack<FaceLabelModel>
    override fun getLayoutId(): Int {
        return R.layout.edit_face_manager_layout
    }

    /**
     * Uses the views found in initView, so initView has to run first; the adapter is also built
     * here, once the listeners are attached.
     */
    override fun initEvent() {
        rightTv.setOnClickListener(this)
        backTv.setOnClickListener(this)
        delete.setOnClickListener(this)
        merge.setOnClickListener(this)
        initData()
    }

    override fun initView() {
        backTv = rootView.findViewById(LoginViewIds.back_tv)
        // The right-hand "cancel" button comes from a different resource package than the other
        // views, and onClick matches its id against that same package.
        rightTv = rootView.findViewById(com.yalantis.ucrop.R.id.right_tv)
        rightLayout = rootView.findViewById(LoginViewIds.right_layout)
        recyclerView = rootView.findViewById(ViewIds.recycler_view)
        delete = rootView.findViewById(ViewIds.delete)
        titleTv = rootView.findViewById(com.hm.base.R.id.title_tv)
        rootView.findViewById<View>(LoginViewIds.back_btn).visibility = View.GONE
        titleTv.text = getText(com.hm.base.R.string.faceset_identify_select_face)
        merge = rootView.findViewById(ViewIds.merge)
        select_num = rootView.findViewById(ViewIds.select_num)
        // back_tv is hidden but relabelled "select all" below; onClick sends its clicks to
        // selectAllItem, not to navigation.
        backTv.visibility = View.GONE
        rightTv.visibility = View.VISIBLE
        rightLayout.visibility = View.VISIBLE
        rightLayout.setOnClickListener { goBack() }
        backTv.text = getText(com.hm.base.R.string.faceset_identify_select_all)
        rightTv.text = getText(com.hm.adbase.R.string.cancel_btn)
    }


    /**
     * Initializes the adapter.
     */
    private fun initData() {
        recyclerView.setLayoutManager(GridLayoutManager(context, 4))
        // The adapter gets this fragment's list object itself, so later changes to lists only need
        // notifyDataSetChanged to show.
        adapter = FaceManagerAdapter(context, deviceID!!, lists)
        recyclerView.setAdapter(adapter)
        adapter.setItemClickListener(this)
    }

    /**
     * Deletes the selected face labels or all face labels if none are selected.
     */
    fun deleteSelectItem() {
        val dialog = DialogManager.getInstance()
        // Captured once, before the dialog opens, so confirming acts on whatever was selected when
        // delete was tapped.
        val haseSelect = isSelector()
        dialog.showUtilDialog(requireActivity(), object :
            DialogCallback {
            override fun onConfirm() {
                dialog.dismissDialogs()
                this@EditFaceManagerFragment.loadingDialog.showLoading(activity!!)
                // With nothing selected, delete means "delete all": every AI record for the device
                // is removed with one call, not label by label.
                if (!haseSelect) {
                    izjViewerAI.delPeerAllAIData(deviceID, object : IResultCallback {
                        override fun onSuccess() {
                            lists.clear()
                            this@EditFaceManagerFragment.loadingDialog.dismissDialogs()
                            goBack()
                        }

                        override fun onError(errorCode: Int) {
                            this@EditFaceManagerFragment.loadingDialog.dismissDialogs()
                            KdToast.showFaildToast(com.hm.base.R.string.warnning_request_failed)
                        }

                    })
                } else {
                    // Only the selected beans are sent, because isSelector() returns true in this
                    // branch.
                    izjViewerAI.deleteFaceLabels(getSelectFaceLabel(isSelector()),
                        object : IResultCallback {

                            override fun onSuccess() {
                                lists.removeAll { item -> if (haseSelect) item.isSelected() else true }
                                this@EditFaceManagerFragment.loadingDialog.dismissDialogs()
                                goBack()
                            }

                            override fun onError(errorCode: Int) {
                                this@EditFaceManagerFragment.loadingDialog.dismissDialogs()
                                KdToast.showFaildToast(com.hm.base.R.string.warnning_request_failed)
                            }


                        })
                }
                adapter.notifyDataSetChanged()
            }

            override fun onCancel() {
                dialog.dismissDialogs()
            }
        })
        // The prompt text is set after the dialog is shown and depends on the captured flag: a
        // selected-items prompt or a delete-everything warning.
        if (haseSelect) dialog.setContentText(getText(R.string.delete_select_face_prompt).toString()) else dialog.setContentText(
            getText(com.hm.base.R.string.faceset_identify_delete_tip1).toString()
        )
    }

    /**
     * Merges the selected face labels into a single label.
     */
    fun faceIDList() {
        // Must run before the IDs are collected: it sorts lists by selection time, so the
        // earliest-selected label becomes the one that is kept.
        val main_FaceLabelID = getFirstFaceLabelID()
        var selectedFaceLabelID = getSelectFaceLabelID(true)
        // The kept ID is taken out so that only the labels to be folded into it are sent. Example:
        // selected IDs [a, b, c] with a first gives mergeFaceLabel([b, c], a).
        selectedFaceLabelID.remove(main_FaceLabelID)
        izjViewerAI.mergeFaceLabel(selectedFaceLabelID, main_FaceLabelID, object : IResultCallback {
            override fun onSuccess() {
                // The list was already sorted in getFirstFaceLabelID, so this returns the same
                // kept model whose ID was sent to the merge.
                val faceLabelModel: FaceLabelModel? = getFirstFaceLabelModel()
                val faceLabels = getSelectFaceLabelModels(true)
                // faceLabels ends up holding only the merged-away models; the rename callback uses
                // their IDs to remove them from the grid.
                faceLabels.remove(faceLabelModel)
                datasCallBack.onDatas(null)
                val renameFragment = FaceReNameFragment()
                val bundle = Bundle()
                bundle.putString("StartPageName", "merge_face")
                renameFragment.setModel(faceLabelModel)
                bundle.putString("deviceId", deviceID)
                renameFragment.arguments = bundle
                renameFragment.setDatasCallback(object : DatasCallBack<String> {
                    override fun onData(name: String) {
                        faceLabelModel?.getFaceLabelBean()?.setFaceLabelName(name)
                        // Matching goes by label ID rather than by object, so any model carrying a
                        // merged-away ID is removed.
                        lists.removeAll { item ->
                            faceLabels.any { it.getFaceLabelBean().getFaceLabelID() == item.getFaceLabelBean().getFaceLabelID() }
                        }
                        adapter.notifyDataSetChanged()
                    }
                })
                addFragment(LoginViewIds.content_layout, renameFragment)
                // Sets a shared preference flag on success only, so a failed merge leaves it
                // untouched.
                PrefsHelper.getInstance(context)
                    .putBoolean("FaceRefrenshFlag", true)
                // Closes the loading dialog that faceMerge opened before calling this method.
                loadingDialog.dismissDialogs()
            }

            override fun onError(errorCode: Int) {
                ToastUtil.showToast(BaseApplication.getInstance()
                    .getString(com.hm.base.R.string.warnning_request_failed))
                loadingDialog.dismissDialogs()
            }

        })
    }

    /**
     * Displays a dialog to confirm merging selected face labels.
     */
    fun faceMerge() {
        val selectSize = getSelectItemSize()
        // Fewer than two selected labels cannot be merged, so the tap does nothing; this matches
        // onItemClick, which shows merge in the theme colour only when the count is above one.
        if (selectSize < 2) return
        // More than ten selected: only a notice dialog is shown and the merge is not started.
        if (selectSize > 10) {
            val dialog = DialogManager.getInstance()
            dialog.showUtilDialog(requireActivity(), object : DialogCallback {
                override fun onConfirm() {
                    dialog.dismissDialogs()
                }

                override fun onCancel() {
                    dialog.dismissDialogs()
                }
            })
                .setTitle(getText(com.hm.base.R.string.faceset_identify_merge_all).toString())
                .setContentText("选择人数最多10人")
                .setRightButtonText(getText(com.hm.adbase.R.string.ok_btn).toString())
                .setRightButtonTextColor(com.hm.adbase.R.color.theme_color).setLeftButtonVisible(true)
            return
        }
        val dialog = DialogManager.getInstance()
        dialog.showUtilDialog(requireActivity(), object : DialogCallback {
            override fun onConfirm() {
                dialog.dismissDialogs()
                // The loading dialog stays open until faceIDList's success or error callback
                // closes it.
                loadingDialog.showLoading(activity!!)
                faceIDList()
            }

            override fun onCancel() {
                dialog.dismissDialogs()
            }
        })
            .setTitle(getText(com.hm.base.R.string.faceset_identify_merge_all).toString())
            .setContentText(getText(com.hm.base.R.string.faceset_identify_merge_tips).toString())
            .setRightButtonText(getText(com.hm.base.R.string.yes).toString())
            .setLeftButtonText(getText(com.hm.base.R.string.no_label).toString())
            .setRightButtonTextColor(com.hm.adbase.R.color.theme_color)
    }

    /**
     * Gets the ID of the first selected face label.
     *
     * @return The ID of the first selected face label.
     */
    fun getFirstFaceLabelID(): String? {
        // Sorts the shared list in place by selection time, ascending. Unselected models have time
        // 0 and move to the front. The loop below then returns the selected model with the
        // smallest time. Example: A selected at 500, B unselected, C selected at 300 sorts to B,
        // C, A and returns C's ID. The grid order changes as well.
        if (lists.size > 1) lists.sortWith(FaceLabelOrderComparator())
        for (item in lists) {
            if (item.isSelected()) {
                item.getFaceLabelBean().toString()
                return item.getFaceLabelBean().getFaceLabelID()
            }
        }
        // Null when nothing is selected.
        return null
    }

    /**
     * Gets the model of the first selected face label.
     *
     * @return The model of the first selected face label.
     */
    fun getFirstFaceLabelModel(): FaceLabelModel? {
        // Uses the same ordering as getFirstFaceLabelID, so both methods pick the same model as
        // long as no selection changes in between.
        if (lists.size > 1) lists.sortWith(FaceLabelOrderComparator())
        for (item in lists) {
            if (item.isSelected()) {
                return item
            }
        }
        return null
    }

    /**
     * Gets the list of selected face labels.
     */
    fun getSelectFaceLabel(isSelect: Boolean): ArrayList<FaceLabelBean> {
        // With isSelect true, only selected labels are collected; with false, every label is
        // collected. Example: three labels with one selected give one item for true and three for
        // false.
        var selectFaceLabels = ArrayList<FaceLabelBean>()
        lists.forEach {
            if (isSelect && it.isSelected()) {
                selectFaceLabels.add(it.getFaceLabelBean())
            } else if (!isSelect) {
                selectFaceLabels.add(it.getFaceLabelBean())
            }
        }
        return selectFaceLabels
    }

    /**
     * Gets the IDs of the selected face labels.
     */
    fun getSelectFaceLabelID(isSelect: Boolean): ArrayList<String> {
        // Same filter rule as getSelectFaceLabel, but it returns IDs, in the current list order.
        var selectFaceLabels = ArrayList<String>()
        lists.forEach {
            if (isSelect && it.isSelected()) {
                selectFaceLabels.add(it.getFaceLabelBean().getFaceLabelID())
            } else if (!isSelect) {
                selectFaceLabels.add(it.getFaceLabelBean().getFaceLabelID())
            }
        }
        return selectFaceLabels
    }


    /**
     * Gets the list of selected face label models.
     */
    fun getSelectFaceLabelModels(isSelect: Boolean): ArrayList<FaceLabelModel> {
        // Same filter rule, but it returns the model objects themselves, so removing from the
        // result leaves lists unchanged.
        var selectFaceLabels = ArrayList<FaceLabelModel>()
        lists.forEach {
            if (isSelect && it.isSelected()) {
                selectFaceLabels.add(it)
            } else if (!isSelect) {
                selectFaceLabels.add(it)
            }
        }
        return selectFaceLabels
    }

    /**
     * Gets the size of the selected items.
     */
    fun getSelectItemSize(): Int {
        var selectSize = 0
        lists.forEach {
            if (it.isSelected()) {
                selectSize++
            }
        }
        return selectSize
    }

    /**
     * Checks if there are any selected items.
     */
    fun isSelector(): Boolean {
        // Returns at the first selected model, so it stops early without counting the whole list.
        lists.forEach {
            if (it.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles item clicks.
     */
    override fun onItemClick(model: FaceLabelModel, position: Int) {
        // Toggling also records the moment of selection. Clearing it back to 0 puts a deselected
        // model ahead of every selected one when the list is sorted for a merge.
        model.setSelected(!model.isSelected())
        if (model.isSelected()) {
            model.setSelectTime(System.currentTimeMillis())
        } else {
            model.setSelectTime(0)
        }
        val hasSelectedItem = isSelector()
        if (hasSelectedItem) {
            // The delete button label shows what a tap will do: delete the selection, or delete
            // everything when nothing is selected.
            delete.setText(getText(com.hm.base.R.string.delete))
        } else {
            delete.setText(getText(com.hm.base.R.string.faceset_identify_delete_all))
        }
        var size = getSelectItemSize()
        // Merge is shown in the theme colour only from two selections upward, the same minimum
        // faceMerge needs before it does anything.
        if (size > 1) {
            merge.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.hm.adbase.R.color.theme_color
                )
            )
        } else {
            merge.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.hm.base.R.color.color_999999
                )
            )
        }
        if (size == 0) {
            select_num.visibility = View.GONE
        } else {
            select_num.visibility = View.VISIBLE
            // The count is passed as a string into the localised format.
            select_num.text = String.format(
                getText(com.hm.base.R.string.faceset_identify_select_num).toString(),
                size.toString()
            )
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Selects all items.
     */
    fun selectAllItem() {
        // Marks every model selected but leaves its selection time as it is.
        for (item in lists) {
            if (!item.isSelected()) {
                item.setSelected(true)
            }
        }
        merge.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                com.hm.adbase.R.color.theme_color
            )
        )
        // The count shown is the full list size, since every item is now selected.
        select_num.text = String.format(
            Locale.US,
            getText(com.hm.base.R.string.faceset_identify_select_num).toString(), lists.size
        )
        adapter.notifyDataSetChanged()
    }

    fun setDatasCallBack(datasCallBack: DatasCallBack<FaceLabelModel>) {
        this.datasCallBack = datasCallBack
    }

    override fun onClick(v: View?) {
        // back_tv works as "select all" and right_tv works as cancel; each id is checked against
        // the resource package it was looked up from in initView.
        when (v?.getId()) {
            LoginViewIds.back_tv -> selectAllItem()
            com.yalantis.ucrop.R.id.right_tv -> goBack()
            ViewIds.delete -> deleteSelectItem()
            ViewIds.merge -> faceMerge()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceID = activity?.intent?.getStringExtra("deviceId")
        // One AI instance per fragment, bound to the device from the intent; every delete and
        // merge call goes through it.
        izjViewerAI = ZJViewerSdk.getInstance().newAIInstance(deviceID)
        loadingDialog = DialogManager.getInstance()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The models are shared with whoever called setData, so selection flags and times are
        // cleared here and do not carry over to the next screen that uses them.
        for (item in lists) {
            item.setSelected(false)
            item.setSelectTime(0)
        }
    }


    fun setData(list: List<FaceLabelModel>?) {
        // Null leaves the current list in place. Anything else is cast to ArrayList, so passing
        // another List type throws ClassCastException. The caller's list object is kept and
        // changed directly rather than copied.
        list?.let { lists = it as ArrayList<FaceLabelModel> }
    }

    private class FaceLabelOrderComparator : Comparator<FaceLabelModel> {
        override fun compare(o1: FaceLabelModel, o2: FaceLabelModel): Int {
            // Ascending by selection time, so unselected models (time 0) sort first and the
            // earliest selection sorts first among the selected ones.
            return compareValues(o1.getSelectTime(), o2.getSelectTime())
        }
    }

}
