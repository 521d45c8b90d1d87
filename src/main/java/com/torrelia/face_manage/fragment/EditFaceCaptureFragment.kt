/*
 * Shows a four-column grid of one device's face samples in edit mode, lets the user toggle single
 * items or select all of them, and deletes the selected ones through the device's AI interface
 * after a confirm dialog. setDatas must run before initView, because initView passes faceModels to
 * the adapter. The adapter is also built with deviceID!!, so the deviceId extra read in onCreate
 * must be present. Selection lives in each FaceSampleModel's isSelected flag, which the adapter
 * shares; the counter label and delete colour are recomputed from it. On destroy, the current
 * list, minus any deleted items, is returned through the callback from setDatasCallBack.
 */
package com.torrelia.face_manage.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.DialogCallback
import com.evlevio.smarthome.viewer.api.IZJViewerAI
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.care.viewer.base.BaseFragment
import com.hm.base.R
import app.face.ui.FaceCaptureAdapter
import com.torrelia.face_manage.callback.DatasCallBack
import com.torrelia.face_manage.callback.FaceItemClickListener
import com.torrelia.face_manage.model.FaceSampleModel
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.GridDividerDecoration
import app.device3.DensityUtils
import java.util.Locale

class EditFaceCaptureFragment : BaseFragment(), View.OnClickListener, FaceItemClickListener<FaceSampleModel> {
    /**
     * Created in onCreate for the device ID taken from the hosting activity's intent, and used
     * here only to delete samples.
     */
    private lateinit var izjViewerAI: IZJViewerAI
    private lateinit var loadingDialog: DialogManager
    private var deviceID: String? = null
    private lateinit var datasCallback: DatasCallBack<FaceSampleModel>
    private lateinit var adapter: FaceCaptureAdapter
    lateinit var rightTv: TextView
    lateinit var conentTitle: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var delete: TextView
    lateinit var selectNumber: TextView
    lateinit var selectAll: TextView
    /**
     * Must be assigned through setDatas before initView or any click, or the lateinit access
     * throws.
     */
    lateinit var faceModels: ArrayList<FaceSampleModel>
    override fun getLayoutId(): Int = com.sqcom.shangqing.R.layout.edit_face_capture_fragment

    override fun initEvent() {
        rightTv.setOnClickListener(this)
        selectAll.setOnClickListener(this)
        delete.setOnClickListener(this)
    }

    override fun initView() {
        // The back controls are hidden, so the right text, labelled cancel, is the way to leave
        // the screen.
        rootView.findViewById<ImageView>(com.torrelia.login.R.id.back_btn).visibility = View.GONE
        rootView.findViewById<TextView>(com.torrelia.login.R.id.back_tv).visibility = View.GONE
        rootView.findViewById<View>(com.torrelia.login.R.id.right_layout).visibility = View.VISIBLE
        rightTv = rootView.findViewById(com.yalantis.ucrop.R.id.right_tv)
        rightTv.text = getText(com.hm.adbase.R.string.cancel_btn)
        conentTitle = rootView.findViewById(R.id.title_tv)
        conentTitle.text = getText(R.string.faceset_capture)
        recyclerView = rootView.findViewById(com.sqcom.shangqing.R.id.recycler_view)
        selectAll = rootView.findViewById(com.sqcom.shangqing.R.id.select_all)
        selectNumber = rootView.findViewById(com.sqcom.shangqing.R.id.select_num)
        delete = rootView.findViewById(com.sqcom.shangqing.R.id.delete)
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        // Throws if the activity's intent carried no "deviceId" extra.
        adapter = FaceCaptureAdapter(context!!, deviceID!!)
        adapter.setItemClickListener(this)
        val spacing = DensityUtils.dpToPx(context, 2.0f)
        recyclerView.addItemDecoration(
                GridDividerDecoration(Color.WHITE, spacing, false)
        )
        recyclerView.adapter = adapter
        adapter.setSamples(faceModels)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = DialogManager.getInstance()
        deviceID = activity?.intent?.getStringExtra("deviceId")
        izjViewerAI = ZJViewerSdk.getInstance().newAIInstance(deviceID)
    }

    // Every incoming model is put into edit mode
    fun setDatas(faceModels: ArrayList<FaceSampleModel>) {
        // The list is new but holds the same model objects, so setting isEditable and isSelected
        // is also visible through the caller's list.
        val newDatas = ArrayList<FaceSampleModel>(faceModels.size)
        faceModels.forEach {
            it.isEditable = true
            newDatas.add(it)
        }
        this.faceModels = newDatas
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.yalantis.ucrop.R.id.right_tv -> {
                goBack()
            }
            com.sqcom.shangqing.R.id.select_all -> {
                selectAll()
            }
            com.sqcom.shangqing.R.id.delete -> {
                deleteFace()
            }
        }
    }

    private fun deleteFace() {
        // With nothing selected, no dialog is shown.
        if (getSelectFaceModel().size <= 0) {
            return
        }
        val dialog = DialogManager.getInstance()
        val numbers: Int = getSelectFaceModel().size
        // A selected count that reaches the list size picks the delete-all tip; for example, 5 of
        // 5 selected uses tips4 and 3 of 5 uses the capture prompt.
        var contentText: String = if (numbers >= faceModels.size) {
            getText(R.string.faceset_identify_delete_tips4).toString()
        } else {
            getText(com.sqcom.shangqing.R.string.delete_capture_propmt).toString()
        }
        dialog.showUtilDialog(activity!!, object : DialogCallback {
            override fun onConfirm() {
                dialog.dismissDialogs()
                loadingDialog.showLoading(activity!!)
                // The selection is rebuilt at confirm time as fresh beans that carry only the
                // three IDs.
                izjViewerAI.deleteFaceSamples(getSelectFaceModel(), object : IResultCallback {
                    override fun onSuccess() {
                        loadingDialog.dismissDialogs()
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while the list is traversed.
                        val iterator = faceModels.iterator()
                        while (iterator.hasNext()) {
                            val model: FaceSampleModel = iterator.next()
                            if (model.isSelected) {
                                iterator.remove()
                            }
                        }
                        // Leaving here leads to onDestroy, which passes the shortened list back.
                        goBack()
                    }

                    // On failure only the loading dialog closes, and the list and selections stay
                    // as they were.
                    override fun onError(errorCode: Int) {
                        loadingDialog.dismissDialogs()
                    }

                })
            }

            override fun onCancel() {
               dialog.dismissDialogs()
            }

        }).setTitle(getText(R.string.faceset_identify_delete_img).toString()).setContentText(contentText)
    }

    private fun selectAll() {
        var selectNum = 0
        // Every model is selected without condition, so selectNum ends equal to faceModels.size;
        // this method has no way to deselect.
        faceModels.forEach {
            it.isSelected = true
            selectNum += 1
        }
        selectNumber.visibility = View.VISIBLE
        selectNumber.text = String.format(Locale.US,resources.getString(
            R.string.faceset_identify_select_num1), selectNum)
        delete.setTextColor(ContextCompat.getColor(context!!, R.color.color_D0021B))
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds one new bean per selected model and returns an empty list when none is selected; each
     * call walks the whole list.
     */
    private fun getSelectFaceModel():ArrayList<FaceSampleBean> {
        val list = ArrayList<FaceSampleBean>()
        faceModels.forEach{
            if (it.isSelected) {
                val bean = FaceSampleBean()
                bean.faceID = it.faceSample.faceID
                bean.faceLabelID = it.faceSample.faceLabelID
                bean.faceFileID = it.faceSample.faceFileID
                list.add(bean)
            }
        }
        return list
    }

    override fun onItemClick(model: FaceSampleModel, position: Int) {
        // Toggles this item, then showSelectFace recounts the whole list.
        model.isSelected = !model.isSelected
        showSelectFace()
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Throws if setDatasCallBack was never called before destruction.
        datasCallback.onDatas(faceModels)
    }

    fun setDatasCallBack(datasCallBack: DatasCallBack<FaceSampleModel>) {
        datasCallback = datasCallBack
    }

    private fun showSelectFace() {
        val selectNum = getSelectFaceModel().size
        selectNumber.text = String.format(Locale.US,resources.getString(
            R.string.faceset_identify_select_num1), selectNum)
        // A count of zero hides the counter and greys the delete text, and any other count shows
        // the counter with red delete text.
        if (selectNum == 0) {
            selectNumber.visibility = View.GONE
            delete.setTextColor(ContextCompat.getColor(context!!, R.color.color_999999))
        } else {
            selectNumber.visibility = View.VISIBLE
            delete.setTextColor(ContextCompat.getColor(context!!, R.color.color_D0021B))
        }
    }


}
