/*
 * Shows a device's enrolled face labels in a four-column grid and lets the user edit them, add one
 * by hand or switch automatic face capture. onCreate takes the device id from the hosting
 * activity's intent and reads its alarm policies. Each onStart, while isResetRefresh is set,
 * clears the list and calls getAIGroupList, which sends one getFaceLabelList request per AI group
 * and merges the answers into mLabelModelList once the last reply arrives. That same list object
 * goes to FaceManagerAdapter and EditFaceManagerFragment, and FaceCaptureFragment's delete
 * callback removes items from it, so their changes appear after notifyDataSetChanged.
 */
package com.torrelia.face_manage.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.IZJViewerAI
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AIGroupBean
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean
import com.evlevio.smarthome.viewer.callback.IFaceLabelCallback
import com.evlevio.smarthome.viewer.callback.IGetAIGroupListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.torrelia.care.viewer.base.BaseFragment
import com.torrelia.face_manage.FaceManagerActivity
import com.torrelia.face_manage.ManualInputFaceActivity
import app.face.ui.FaceManagerAdapter
import com.torrelia.face_manage.callback.DatasCallBack
import com.torrelia.face_manage.callback.FaceItemClickListener
import com.torrelia.face_manage.model.FaceLabelModel
import com.torrelia.framwork.bean.prop.MotionProp
import com.torrelia.framwork.utiles.DialogManager
import com.hm.base.utils.KdToast
import com.torrelia.login.R
import callback.DialogCallback
import app.util3.ClickThrottle2
import app.util3.PrefsHelper
import com.hm.base.utils.JsonSerializer
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as the click listener for the back, edit and manual-input views wired in initEvent, and
 * as the item click listener that getFaceLabelList hands to FaceManagerAdapter.
 */
class FaceManagerFragment : BaseFragment() , View.OnClickListener, FaceItemClickListener<FaceLabelModel> {

   private lateinit var backLayout: View

   private lateinit var auto_input_switch: SwitchCompat

   private lateinit var manual_input_tv: TextView

   private lateinit var leftBtn: ImageView

   private lateinit var right_tv: TextView

   private lateinit var rightLayout: View

   private lateinit var face_list: RecyclerView

   private lateinit var not_face_parompt: LinearLayout

   private lateinit var face_list_layout: NestedScrollView

   private lateinit var face_list_prompt: View

   private lateinit var face_manage_instructions: View

   private lateinit var smartRefreshLayout: SmartRefreshLayout

   /**
    * Stays null until the first label reply. Once created, it is the same instance the adapter and
    * EditFaceManagerFragment hold, so it is cleared and refilled in place rather than replaced.
    */
   private var mLabelModelList: ArrayList<FaceLabelModel>? = null

   /**
    * Page index sent with every group's label request. onStart resets it to 0, and each load-more
    * gesture adds 1.
    */
   private var PAGE_NO:Int = 0

   /**
    * Page size sent with each group's label request; a group with more labels than this needs
    * later pages.
    */
   private val PAGE_SIZE:Int = 40

   /**
    * Set from the group whose name is exactly "default". It stays empty if no such group has been
    * listed yet, and it is passed to ManualInputFaceActivity.
    */
   private var defaultAIGroupId: String = ""

   private lateinit var izjViewerAI: IZJViewerAI;

   /**
    * Filled either by the policy loop in onCreate or by getAlarmPolicyBean when the device reports
    * no policies.
    */
   private lateinit var alarmPolicyBean: AlarmPolicyBean

   private var motionProp: MotionProp? = null

   /**
    * Assigned only in onStart, so anything that shows or dismisses the loading dialog must run
    * after the first onStart.
    */
   private lateinit var loadingDialog: DialogManager

   private var faceCapturePage:FaceCaptureFragment? = null

   private  var adapter:FaceManagerAdapter?= null

   private var isRefrensh:Boolean = false

   private var deviceID:String?=null

   private var dialog:DialogManager?=null

   /**
    * Face status read from the motion alarm policy in onCreate. getAIGroupList uses it to pick the
    * layout when the group request fails.
    */
   private var isOpen: Boolean = false

   private var support4G: Boolean = false

   private var TAG = "FaceManagerFragment"

   /**
    * Starts a refresh. When the group list fails, the layout follows isOpen. When it is empty, the
    * empty prompt is forced. Otherwise the groups go on to getFaceLabelList, which dismisses the
    * loading dialog itself.
    */
   private fun getAIGroupList() {
        izjViewerAI.getAIGroupList(object : IGetAIGroupListCallback {
            override fun onError(errorCode: Int) {
                loadingDialog.dismissDialogs()
                isUIShowling(isOpen)
            }

            override fun onSuccess(aiGroupBeanList: List<AIGroupBean>?) {
                if (aiGroupBeanList == null || aiGroupBeanList.size == 0) {
                    loadingDialog.dismissDialogs()
                    isUIShowling(false)
                    return
                }
                getFaceLabelList(aiGroupBeanList)
            }
        })
    }
    /**
     * Fallback for a device that returned no alarm policies: builds a motion alarm policy through
     * the SDK's policy factory and keeps its bean.
     */
    private fun getAlarmPolicyBean() {
        val motionAlarmPolicy =
            ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceID)
        alarmPolicyBean = motionAlarmPolicy.alarmPolicyBean
    }

    /**
     * Sends one label request per group and appends every returned label to mLabelModelList,
     * unselected and with a 0 time value. Success and error replies both count down
     * totalGroupSize, so the list is only sorted and shown after the last group answers. With
     * three groups, for example, the count goes 3→2→1→0, and only the third reply updates the UI.
     * A failed group just contributes nothing.
     */
    private fun getFaceLabelList(groupList: List<AIGroupBean>?) {
        if (mLabelModelList == null) {
            mLabelModelList = ArrayList()
        }
        // counts down the groups still waiting for their label list
        var totalGroupSize = groupList?.size
        if (groupList != null) {
            for (bean in groupList) {
                // Group names are compared case-sensitively, and a later group with the same name
                // would overwrite the id.
                if (bean.groupName == "default") {
                    defaultAIGroupId = bean.groupId
                }
                izjViewerAI.getFaceLabelList(PAGE_NO, PAGE_SIZE, bean.groupId, object : IFaceLabelCallback {
                    override fun onSuccess(faceLabelList: List<FaceLabelBean>?) {
                        ZJLog.i(TAG,"get Face Label Success labelList size = ${faceLabelList?.size}")
                        if (faceLabelList != null) {
                            for (labelBean in faceLabelList) {
                                ZJLog.i(TAG,"labelBean = $labelBean")
                                val faceLabelModel = FaceLabelModel(labelBean, false, 0L)
                                mLabelModelList?.add(faceLabelModel)
                            }
                        }
                        // Counted even when the reply carries a null list, so an empty group still
                        // lets the final step run.
                        totalGroupSize = totalGroupSize?.minus(1)
                        if (totalGroupSize == 0){
                            loadingDialog.dismissDialogs()
                            isUIShowling(true)

                            if (!mLabelModelList.isNullOrEmpty()) {
                                if (mLabelModelList != null && mLabelModelList!!.size > 1) {
                                    // Sorts the whole list, earlier pages included, newest
                                    // creation time first. This is why appended load-more pages
                                    // end up mixed in by time rather than at the end.
                                    mLabelModelList?.sortWith(compareByDescending { it.getFaceLabelBean().getCreateTime() })
                                }
                                not_face_parompt.visibility = View.GONE
                                // The adapter is built once with the shared list. Later refreshes
                                // only notify it, which works because the list is mutated in
                                // place.
                                if (adapter == null) {
                                    adapter = FaceManagerAdapter(context, deviceID!!, mLabelModelList)
                                    adapter?.setItemClickListener(this@FaceManagerFragment)
                                    face_list.adapter = adapter
                                } else {
                                    adapter?.notifyDataSetChanged()
                                }
                                // Ends the load-more animation that the smartRefresh listener
                                // started.
                                smartRefreshLayout.finishLoadMore()
                            } else {
                                isUIShowling(false)
                            }
                        }
                    }
                    // Same completion path as onSuccess, so a group that fails is treated as a
                    // group with no labels. If every group fails and the list is empty, the empty
                    // prompt shows.
                    override fun onError(errorCode: Int) {
                        totalGroupSize = totalGroupSize?.minus(1)
                        if (totalGroupSize == 0){
                            loadingDialog.dismissDialogs()
                            isUIShowling(true)

                            if (!mLabelModelList.isNullOrEmpty()) {
                                if (mLabelModelList != null && mLabelModelList!!.size > 1) {
                                    mLabelModelList?.sortWith(compareByDescending { it.getFaceLabelBean().getCreateTime() })
                                }
                                not_face_parompt.visibility = View.GONE
                                if (adapter == null) {
                                    adapter = FaceManagerAdapter(context, deviceID!!, mLabelModelList)
                                    adapter?.setItemClickListener(this@FaceManagerFragment)
                                    face_list.adapter = adapter
                                } else {
                                    adapter?.notifyDataSetChanged()
                                }
                                smartRefreshLayout.finishLoadMore()
                            } else {
                                isUIShowling(false)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * true means the data loaded: it shows the grid and the edit button when labels exist, or the
     * empty prompt when there are none. false always shows the empty prompt and hides the edit
     * button. The true branch does not hide the prompt itself, so callers with labels set it to
     * GONE separately.
     */
    private fun isUIShowling(it: Boolean) {
        if (it) {
            if (mLabelModelList.isNullOrEmpty()) {
                not_face_parompt.visibility = View.VISIBLE
                rightLayout.visibility = View.INVISIBLE
                face_list_layout.visibility = View.GONE
            } else {
                rightLayout.visibility = View.VISIBLE
                face_list_layout.visibility = View.VISIBLE
            }
        } else {
            not_face_parompt.visibility = View.VISIBLE
            rightLayout.visibility = View.INVISIBLE
            face_list_layout.visibility = View.GONE
        }
    }
    /**
     * Opens a new FaceCaptureFragment for the tapped label in content_layout. Its callback removes
     * the label from the shared list after a delete, and it sets isResetRefresh so the next
     * onStart reloads only after a delete.
     */
    override fun onItemClick(model: FaceLabelModel, position: Int) {
        faceCapturePage = FaceCaptureFragment()
        faceCapturePage?.setDeleteCallBack { data ->
            if (data.editType == FaceLabelModel.FaceEditType.FACE_LABEL_DELETE) {
                mLabelModelList?.remove(data)
                isResetRefresh = true
            } else {
                isResetRefresh = false
            }
            adapter?.notifyDataSetChanged()
        }
        faceCapturePage?.setCurrentModel(model)
        faceCapturePage?.let { addFragment(R.id.content_layout, it) }
    }

    /**
     * Switches on face detection in the device's motion alarm policy. It takes the first policy
     * whose IoT type is MOTION and whose id is MOTION_ALARM, sets Face.Status to "1" in its JSON
     * prop, and writes it back. With no policies it only closes the loading dialog.
     */
    private fun openFaceDetect() {
        val policyInfo = ZJViewerSdk.getInstance().newPolicyInstance(deviceID).alarmPolicyInfo
        if (policyInfo == null || policyInfo.isEmpty()) {
            loadingDialog.dismissDialogs()
            return
        } else {
            for (policyBean in policyInfo) {
                if ((policyBean.ioTType != AIIoTTypeEnum.MOTION.intValue()
                        || policyBean.policyId != DefaultPolicyIDEnum.MOTION_ALARM.intValue()
                    )
                ) {
                    continue
                }
                val prop = policyBean.prop
                try {
                    val propObject = JSONObject(prop)
                    // Throws JSONException when the prop has no "Face" key, which the catch below
                    // turns into closing the dialog.
                    val faceObject = propObject["Face"] as JSONObject
                    faceObject.put("Status", "1")
                    policyBean.prop = propObject.toString()
                    ZJViewerSdk.getInstance().newPolicyInstance(deviceID).setAlarmPolicy(policyBean,
                        object : IResultCallback {
                            override fun onError(errorCode: Int) {
                                loadingDialog.dismissDialogs()
                            }

                            override fun onSuccess() {
                                loadingDialog.dismissDialogs()
                            }
                        })

                } catch (e: JSONException) {
                    loadingDialog.dismissDialogs()
                    e.printStackTrace()
                }
                // Only the first matching policy is changed; any further matches are left as they
                // are.
                break
            }
            // Runs right after the write is sent, so the loading dialog closes without waiting for
            // the result callback.
            loadingDialog.dismissDialogs()
        }
    }

    /**
     * Pull-to-refresh is disabled in initView, so load-more is the only gesture. It fetches the
     * next page of every group and appends the results to the current list.
     */
    private fun smartRefresh(){
        smartRefreshLayout.setOnLoadMoreListener {
            PAGE_NO++
            getAIGroupList()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        right_tv.setText(com.hm.base.R.string.faceset_identify_edit)

        // Four labels per row.
        face_list.layoutManager = GridLayoutManager(context, 4)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resets this preference flag every time the fragment attaches.
        PrefsHelper.getInstance(context).putBoolean("FaceRefrenshFlag", false)


    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            com.yalantis.ucrop.R.id.back_layout -> {
                activity?.finish()
            }

            R.id.right_layout -> {
                val editFaceManagerFragment = EditFaceManagerFragment()
                editFaceManagerFragment.setDatasCallBack(
                    object : DatasCallBack<FaceLabelModel> {
                        override fun onDatas(datas: ArrayList<FaceLabelModel>?) {
                            if (datas != null) {
                                // Runs only when the returned list differs in size from this
                                // fragment's list. In that case it clears every returned item's
                                // selection and redraws the grid.
                                if (mLabelModelList == null || mLabelModelList!!.size != datas.size) {
                                    for (model in datas) {
                                        model.setSelected(false)
                                    }
                                    adapter?.notifyDataSetChanged()
                                }
                            } else {
                                // Sets isRefrensh when the edit screen returns null.
                                isRefrensh = true
                            }
                        }
                    }
                )
                val args = Bundle()
                args.putString("deviceId", deviceID)
                editFaceManagerFragment.setArguments(args)
                // Passes the shared list object itself, so edits made there change this grid's
                // data.
                editFaceManagerFragment.setData(mLabelModelList)
                addFragment(R.id.content_layout, editFaceManagerFragment, "merge_face")

            }

            com.sqcom.shangqing.R.id.manual_input_tv -> {
                // Ignores repeated taps, and opens the manual input screen only after the
                // activity's camera permission callback runs. This requires the host activity to
                // be FaceManagerActivity.
                if (!ClickThrottle2.isRepeatClick()) {
                    (activity as FaceManagerActivity).applyCameraPermission {
                        val intent = Intent()
                        intent.setClass(requireContext(), ManualInputFaceActivity::class.java)
                        intent.putExtra("deviceId", deviceID)
                        intent.putExtra(
                            "intent_add_face_type",
                            0
                        )
                        intent.putExtra("intent_default_ai_group", defaultAIGroupId)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "deviceId" extra leaves deviceID null. That null is passed to every SDK
        // instance built below and would fail the deviceID!! when the adapter is created.
        deviceID = activity?.intent?.getStringExtra("deviceId")
        izjViewerAI = ZJViewerSdk.getInstance().newAIInstance(deviceID)
        val policyInfo = ZJViewerSdk.getInstance().newPolicyInstance(deviceID).alarmPolicyInfo
        support4G = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo.isSupport4G
        // alarmPolicyBean ends up as the last policy in the list. motionProp and isOpen come from
        // the MOTION_ALARM policy, and if several share that id, the last one wins.
        if (policyInfo.isNotEmpty()) {
            for (policyBean in policyInfo) {
                alarmPolicyBean = policyBean
                if (policyBean.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    motionProp = JsonSerializer.fromJson(policyBean.prop, MotionProp::class.java)
                    if (motionProp != null) {
                        if (motionProp?.getFace() != null) {
                            isOpen = motionProp?.getFace()!!.status
                        }
                    }
                }
            }
        } else {
            getAlarmPolicyBean()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the face status under "isOpen".
        outState.putBoolean("isOpen", isOpen)
    }


     /**
      * Starts true so the first onStart loads data. Only the FaceCaptureFragment callback can set
      * it to false, which skips the reload on a later onStart.
      */
     private var isResetRefresh:Boolean = true
    override fun onStart() {
        super.onStart()
        // A full reload: shows the loading dialog, resets paging to the first page and empties the
        // shared list before fetching groups again.
        if (isResetRefresh) {
            loadingDialog = DialogManager.getInstance()
            loadingDialog.showLoading(requireActivity())
            PAGE_NO = 0
            mLabelModelList?.clear()
            getAIGroupList()
            isResetRefresh = true
        }
    }

    override fun getLayoutId(): Int {
        return com.sqcom.shangqing.R.layout.face_manager_fragment_layout
    }

    override fun initEvent() {
        backLayout.setOnClickListener(this)
        rightLayout.setOnClickListener(this)
        manual_input_tv.setOnClickListener(this)
    }

    override fun initView() {
        leftBtn = rootView.findViewById(R.id.back_btn)
        leftBtn.visibility = View.VISIBLE
        face_list = rootView.findViewById(com.sqcom.shangqing.R.id.face_list_view)
        not_face_parompt = rootView.findViewById(com.sqcom.shangqing.R.id.not_face_parompt)
        face_list_layout = rootView.findViewById(com.sqcom.shangqing.R.id.face_list_layout)
        // Any scroll of the grid, horizontal or vertical, ends a load-more animation that is still
        // running.
        face_list_layout.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollX != oldScrollX || scrollY != oldScrollY){
                smartRefreshLayout.finishLoadMore()
            }
        })
        right_tv = rootView.findViewById(com.yalantis.ucrop.R.id.right_tv)
        backLayout = rootView.findViewById(com.yalantis.ucrop.R.id.back_layout)
        rightLayout = rootView.findViewById(R.id.right_layout)
        face_manage_instructions = rootView.findViewById(com.sqcom.shangqing.R.id.face_manage_instructions)
        auto_input_switch = rootView.findViewById(com.sqcom.shangqing.R.id.auto_input_switch)
        manual_input_tv = rootView.findViewById(com.sqcom.shangqing.R.id.manual_input_tv)
        smartRefreshLayout = rootView.findViewById(com.sqcom.shangqing.R.id.smartRefreshLayout)
        // Disables pull-to-refresh, leaving load-more as the only refresh gesture.
        smartRefreshLayout.setEnableRefresh(false)
        smartRefresh()


        val rlAutoInputFace = rootView.findViewById<RelativeLayout>(com.sqcom.shangqing.R.id.auto_input_rl)
        // Makes a fresh AI instance just to read its info. The row for automatic face capture
        // appears only when the device supports AI face, with the switch starting at the device's
        // current flag.
        val aiInfo = ZJViewerSdk.getInstance().newAIInstance(deviceID).aiInfo
        if (aiInfo.isSupportAIFace) {
            rlAutoInputFace.visibility = View.VISIBLE
            auto_input_switch.isChecked = aiInfo.isAutoInputFaceFlag
            auto_input_switch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    // Only user touches count. Setting isChecked from code, as the cancel and
                    // error paths do, comes back here with the button unpressed and returns early,
                    // so it never sends a second request.
                    if (!buttonView!!.isPressed) {
                        return
                    }
                    if (isChecked) {
                        setAutoInputFaceFlag(true)
                    } else {
                        // Turning the switch off asks for confirmation first. Confirm sends false,
                        // and cancel puts the switch back on without a request.
                        val mCallback = DialogManager.getInstance()
                        mCallback.showUtilDialog(activity!!,
                            object : DialogCallback {
                                override fun onConfirm() {
                                    mCallback.dismissDialogs()
                                    setAutoInputFaceFlag(false)
                                }

                                override fun onCancel() {
                                    mCallback.dismissDialogs()
                                    auto_input_switch.isChecked = true
                                }
                            })
                        mCallback.setTitle(getString(com.hm.base.R.string.close_auto_add_face_title))
                        mCallback.setRightButtonText(getString(com.hm.adbase.R.string.ok_btn))
                        mCallback.setRightButtonTextColor(com.hm.adbase.R.color.theme_color)
                        mCallback.setContentText(getString(com.hm.base.R.string.close_auto_add_face_tips))
                    }
                }

                // Sends the flag to the device while the loading dialog is shown. On failure it
                // flips the switch back and shows a failure toast. On success, enabling continues
                // into openFaceDetect, which closes the dialog, and disabling closes it directly.
                fun setAutoInputFaceFlag(isChecked: Boolean) {
                    loadingDialog.showLoading(activity!!)
                    izjViewerAI.setAutoInputFaceFlag(isChecked, object : IResultCallback {
                        override fun onError(errorCode: Int) {
                            loadingDialog.dismissDialogs()
                            auto_input_switch.isChecked = !isChecked
                            KdToast.showFaildToast(getString(com.hm.base.R.string.warnning_request_failed))
                        }

                        override fun onSuccess() {
                            if (isChecked) {
                                openFaceDetect()
                            } else {
                                loadingDialog.dismissDialogs()
                            }
                        }
                    })
                }
            })
        } else {
            rlAutoInputFace.visibility = View.GONE
        }
    }

}
