/*
 * Shows one face label's captured samples in a four-column grid and lets the user rename the
 * label, add samples, edit the samples or delete the whole label. The host must pass in the label
 * with setCurrentModel and the result listener with setDeleteCallBack. onCreate builds an AI
 * client for the device ID from the activity intent, initView wires the views and adapter, and
 * initEvent loads the samples through getFaceList. Rename and sample editing run in child
 * fragments swapped into content_layout, which report back through DatasCallBack. Label changes
 * and deletion go to the caller through faceEditCallback.
 */
package com.torrelia.face_manage.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.IZJViewerAI
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean
import com.evlevio.smarthome.viewer.callback.IFaceSampleCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.hm.base.R
import com.hm.base.utils.KdToast
import com.torrelia.care.viewer.base.BaseFragment
import com.torrelia.face_manage.FaceManagerActivity
import com.torrelia.face_manage.ManualInputFaceActivity
import app.face.ui.FaceCaptureAdapter
import com.torrelia.face_manage.callback.DatasCallBack
import com.torrelia.face_manage.callback.FaceEditCallback
import com.torrelia.face_manage.model.FaceLabelModel
import com.torrelia.face_manage.model.FaceSampleModel
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.GridDividerDecoration
import com.torrelia.framwork.view.RoundImageView
import com.torrelia.login.R.id as LoginViewIds
import com.sqcom.shangqing.R.id as Id
import com.yalantis.ucrop.R.id as CropViewIds
import callback.DialogCallback
import java.util.Locale
import app.device3.DensityUtils

class FaceCaptureFragment : BaseFragment(), View.OnClickListener {
    private lateinit var roundImageView: RoundImageView
    private lateinit var backImg: ImageView
    private lateinit var rightTv: TextView
    private lateinit var titleTv: TextView
    private lateinit var faceName: TextView
    private lateinit var addFaceTv: TextView
    private lateinit var deleteFace: TextView
    private lateinit var faceNumber: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var renameLayout: View
    /**
     * The label shown on this screen, null until setCurrentModel is called. Most reads use safe
     * calls, but the `!!` uses throw if it is still null.
     */
    private var faceLabelModel: FaceLabelModel? = null
    private lateinit var izjViewerAI: IZJViewerAI
    /**
     * Stays null until the first successful load. After that it holds only this label's samples,
     * newest first.
     */
    private var faceSampleModels: ArrayList<FaceSampleModel>? = null
    private lateinit var adapter: FaceCaptureAdapter
    private var deviceID: String? = null
    private lateinit var loadingDialog: DialogManager
    /**
     * Must be set through setDeleteCallBack before a delete or rename completes, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var faceEditCallback: FaceEditCallback
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from the host activity's intent. If the extra is missing this is null and
        // initView's `deviceID!!` throws.
        deviceID = activity?.intent?.getStringExtra("deviceId")
        izjViewerAI = ZJViewerSdk.getInstance().newAIInstance(deviceID)
        loadingDialog = DialogManager.getInstance()
    }

    override fun getLayoutId(): Int {
        return com.sqcom.shangqing.R.layout.face_capture_fragment
    }

    override fun initView() {
        roundImageView = rootView.findViewById(Id.profile_photo_iv)
        backImg = rootView.findViewById(LoginViewIds.back_btn)
        rootView.findViewById<TextView>(LoginViewIds.back_tv).visibility = View.GONE
        rightTv = rootView.findViewById(CropViewIds.right_tv)
        rootView.findViewById<View>(CropViewIds.back_layout).setOnClickListener {
            goBack()
        }
        rightTv.text = getText(R.string.faceset_identify_select)
        titleTv = rootView.findViewById(R.id.title_tv)
        titleTv.text = getText(R.string.faceset_capture)
        faceName = rootView.findViewById(Id.name)
        addFaceTv = rootView.findViewById(Id.add_sample_tv)
        deleteFace = rootView.findViewById(Id.delete_face_title)
        faceNumber = rootView.findViewById(Id.face_number)
        recyclerView = rootView.findViewById(Id.recycler_view)
        renameLayout = rootView.findViewById(Id.rename_layout)
        // Every sample cell is bound against this device, so a missing device ID fails here rather
        // than later.
        adapter = FaceCaptureAdapter(requireContext(), deviceID!!)
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        // The 2 dp gap is converted to pixels for the current screen density before it is handed
        // to the white grid divider.
        val dividerHeight = DensityUtils.dpToPx(context, 2f)
        recyclerView.addItemDecoration(GridDividerDecoration(Color.WHITE, dividerHeight, false))
        recyclerView.adapter = adapter
    }

    override fun initEvent() {
        // A loaded, non-empty list means the samples are already in memory. Those samples are
        // handed to the adapter again without a new request, and listeners, name and photo are not
        // rebound. Otherwise the screen is set up from scratch and a load is started.
        if (faceSampleModels != null && faceSampleModels?.isNotEmpty() == true) {
            if (this::adapter.isInitialized) {
                adapter.setSamples(faceSampleModels!!)
            }
        } else {
            rightTv.setOnClickListener(this)
            renameLayout.setOnClickListener(this)
            addFaceTv.setOnClickListener(this)
            deleteFace.setOnClickListener(this)
            backImg.setOnClickListener(this)
            getFaceList()
            val faceName1 = faceLabelModel?.faceLabelBean?.faceLabelName
            faceName.text = faceName1
            // The label's cloud image is loaded into the round avatar, with user_icon used as the
            // placeholder drawable.
            GlideImageManager.getInstance().requestCloudFaceImage(
                context,
                deviceID,
                faceLabelModel?.faceLabelBean?.faceLabelFileId,
                roundImageView,
                com.torrelia.care.viewer.R.drawable.user_icon
            )
        }
    }

    /**
     * Wraps the single label bean in a list, which holds null if no model is set, and asks the SDK
     * to delete it. On success the model is marked FACE_LABEL_DELETE, reported to the caller, both
     * dialogs are closed and the screen goes back. On error the dialogs close and a toast appears,
     * but the screen stays.
     */
    private fun deleteCurrentFaceLable(dialog: DialogManager?) {
        val faceLabels = ArrayList<FaceLabelBean?>()
        faceLabels.add(faceLabelModel?.faceLabelBean)
        izjViewerAI.deleteFaceLabels(faceLabels, object : IResultCallback {
            override fun onSuccess() {
                faceLabelModel?.editType = FaceLabelModel.FaceEditType.FACE_LABEL_DELETE
                faceEditCallback.faceLabelEditType(faceLabelModel!!)
                dialog?.dismissDialogs()
                loadingDialog.dismissDialogs()
                goBack()
            }

            override fun onError(errorCode: Int) {
                dialog?.dismissDialogs()
                loadingDialog.dismissDialogs()
                KdToast.showFaildToast(R.string.warnning_request_failed)
            }
        })
    }

    /**
     * Asks for confirmation first. The confirm dialog is passed into the delete call, so it closes
     * only once the request finishes.
     */
    fun deleteFace() {
        val dialog = DialogManager.getInstance()
        dialog.showUtilDialog(requireActivity(), object : DialogCallback {
            override fun onConfirm() {
                loadingDialog.showLoading(activity!!)
                deleteCurrentFaceLable(dialog)
            }

            override fun onCancel() {
                dialog.dismissDialogs()
            }
        }).setTitle(getText(R.string.faceset_identify_delete_face).toString())
            .setContentText(getText(R.string.faceset_identify_delete_tip2).toString())
    }

    /**
     * Shows the loading dialog, then requests the samples for this label's group and ID. The
     * success path rebuilds the list, updates the counter and adapter, and toggles the select
     * action.
     */
    private fun getFaceList() {
        loadingDialog.showLoading(requireActivity())
        izjViewerAI.getFaceSampleList(
            faceLabelModel?.faceLabelBean?.aiGroupId,
            faceLabelModel?.faceLabelBean?.faceLabelID, object : IFaceSampleCallback {
                override fun onSuccess(faceSampleBeanList: MutableList<FaceSampleBean>?) {
                    // The reply can arrive after the fragment is detached. In that case it returns
                    // before touching any view or context.
                    if (this@FaceCaptureFragment.context == null || !this@FaceCaptureFragment.isAdded) {
                        return
                    }
                    faceSampleModels = ArrayList<FaceSampleModel>()
                    if (faceSampleBeanList != null) {
                        for (i in faceSampleBeanList) {
                            // Only samples whose faceLabelID matches this label are kept. For
                            // example, a reply with labels A, A, B for label A yields two models,
                            // both unselected.
                            if (faceLabelModel?.faceLabelBean?.faceLabelID == i.faceLabelID) {
                                faceSampleModels?.add(FaceSampleModel(i, false))
                            }
                        }
                    }
                    // Newest samples first
                    if (faceSampleModels != null && faceSampleModels!!.size > 1) {
                        // The arguments are swapped, so the sort is descending by createTime. For
                        // example, 100, 300, 200 becomes 300, 200, 100. compareValues ranks null
                        // lowest, so samples without a time end up last.
                        faceSampleModels!!.sortWith(Comparator { m1, m2 ->
                            compareValues(
                                m2.faceSample.createTime,
                                m1.faceSample.createTime
                            )
                        })
                    }
                    // Locale.US keeps the count in ASCII digits whatever the device language is.
                    faceNumber.text = String.format(
                        Locale.US,
                        getText(R.string.faceset_identify_ex).toString(),
                        faceSampleModels?.size
                    )

                    adapter.setSamples(faceSampleModels!!)
                    loadingDialog.dismissDialogs()
                    // The "select" action is shown only when there is something to edit. INVISIBLE
                    // keeps its space in the layout.
                    val visibility =
                        if (faceSampleModels!!.size > 0) View.VISIBLE else View.INVISIBLE
                    rootView.findViewById<View>(LoginViewIds.right_layout).visibility = visibility
                }

                override fun onError(errorCode: Int) {
                    loadingDialog.dismissDialogs()
                    KdToast.showFaildToast(R.string.warnning_request_failed)
                }
            })
    }

    /**
     * Only the request code used by onAddFaceClick with a confirmed result triggers a reload.
     * Every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reload the samples after a face was added manually
        if (requestCode == 1000
            && resultCode == Activity.RESULT_OK
        ) {
            getFaceList()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(view: View?) {
        if (view?.id == CropViewIds.right_tv) {
            // Opens the sample editor, which receives the current list with every selection
            // cleared.
            val faceEditFragment = EditFaceCaptureFragment()
            faceEditFragment.setDatasCallBack(object :
                DatasCallBack<FaceSampleModel> {
                // A non-empty list is the set of samples that remain. It replaces the contents of
                // faceSampleModels in place, and the adapter and counter are refreshed.
                override fun onDatas(datas: ArrayList<FaceSampleModel>?) {
                    if (datas != null && datas.size > 0) {
                        for (m in datas) {
                            m.setSelected(false)
                        }
                        faceSampleModels?.clear()
                        faceSampleModels?.addAll(datas)
                        adapter.notifyDataSetChanged()
                        faceNumber.text = String.format(
                            Locale.US,
                            getText(R.string.faceset_identify_ex).toString(),
                            faceSampleModels?.size
                        )
                    } else {
                        // All samples were removed, so the whole face label goes too
                        loadingDialog.showLoading(activity!!)
                        // There is no confirm dialog on this path, so null is passed and only the
                        // loading dialog gets dismissed.
                        deleteCurrentFaceLable(null)
                    }
                }
            })
            faceSampleModels?.forEach { m ->
                m.setSelected(false)
            }
            // Throws if the list was never loaded. initEvent only makes this view clickable on
            // that path, and the load there may still be pending.
            faceEditFragment.faceModels = faceSampleModels!!
            replaceFragment(LoginViewIds.content_layout, faceEditFragment)
        } else if (view?.id == LoginViewIds.back_btn) {
            goBack()
        } else if (view?.id == Id.add_sample_tv) {
            (activity as FaceManagerActivity).applyCameraPermission { onAddFaceClick() }
        } else if (view?.id == Id.delete_face_title) {
            deleteFace()
        } else if (view?.id == Id.rename_layout) {
            // The rename screen gets the label model plus arguments that mark it as an edit
            // started from here, together with the device ID.
            val fragment = FaceReNameFragment()
            val bundle = Bundle()
            fragment.setModel(faceLabelModel)
            bundle.putString("StartPageName", "edit_face")
            bundle.putString("deviceId", deviceID)
            fragment.arguments = bundle
            fragment.setDatasCallback(object : DatasCallBack<String> {
                // The new name is written into the shared model, which is marked FACE_LABEL_NAME
                // before it is reported to the caller.
                override fun onData(name: String) {
                    faceName.text = name
                    faceLabelModel?.editType = FaceLabelModel.FaceEditType.FACE_LABEL_NAME
                    faceLabelModel?.faceLabelBean?.faceLabelName = name
                    faceEditCallback.faceLabelEditType(faceLabelModel!!)
                }
            })
            replaceFragment(LoginViewIds.content_layout, fragment)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onAddFaceClick() {
        // The capacity must be non-null here, or this throws; a sample list that is not loaded
        // is requested again instead of opening the add screen.
        val faceLabelCapacity = faceLabelModel?.faceLabelBean?.faceLabelCapacity!!
        // The sample list has not loaded yet, so it is requested instead of opening the add
        // screen.
        if (faceSampleModels == null) {
            getFaceList()
            return
        }
        // For example, with capacity 5, five samples show the limit dialog and four open the add
        // screen.
        if (faceSampleModels!!.size >= faceLabelCapacity) {
            val dialog = DialogManager.getInstance()
            val activity = requireActivity()
            // This is an information dialog: the left button is hidden, and only the right OK
            // button closes it.
            dialog.showUtilDialog(activity, object : DialogCallback {
                override fun onConfirm() {
                    dialog.dismissDialogs()
                }

                override fun onCancel() {
                }
            }).setTitle(getString(R.string.exceed_the_upper_limit))
                .setContentText(
                    String.format(
                        Locale.US, getString(R.string.exceed_the_upper_limit_tips1), faceLabelCapacity
                    )
                )
                .setRightButtonText(getText(com.hm.adbase.R.string.ok_btn).toString())
                .setRightButtonTextColor(R.color.color_4A90E2)
                .setLeftButtonVisible(false)
        } else {
            val intent = Intent()
            intent.setClass(requireContext(), ManualInputFaceActivity::class.java)
            intent.putExtra("deviceId", deviceID)
            // Type 1 together with the group and label ID tells the add screen to attach the new
            // sample to this existing label.
            intent.putExtra("intent_add_face_type", 1)
            val groupId = faceLabelModel?.faceLabelBean?.aiGroupId
            intent.putExtra("intent_default_ai_group", groupId)
            val labelID = faceLabelModel?.faceLabelBean?.faceLabelID
            intent.putExtra("intent_face_labelid", labelID)
            // Code 1000 is the value onActivityResult checks before it reloads the samples.
            startActivityForResult(intent, 1000)
        }
    }

    /**
     * Despite its name, the listener also receives rename events, not only deletions.
     */
    fun setDeleteCallBack(faceEditCallback: FaceEditCallback) {
        this.faceEditCallback = faceEditCallback
    }

    /**
     * Needs to be called before initEvent runs, because the name, photo and sample request all
     * read this model.
     */
    fun setCurrentModel(model: FaceLabelModel) {
        faceLabelModel = model
    }
}
