/*
 * Lets the user rename a face label and save the new name through the viewer SDK's AI instance.
 * The host must call setModel and setDatasCallback. onCreate builds the AI instance from the
 * activity's deviceId extra and reads the start page name that initView and the back handler use.
 * Pressing done with a non-empty name shows a loading dialog and sends the edited bean. On success
 * the new name goes to the callback and the fragment navigates back, to "merge_face" or the
 * previous page.
 */
package com.torrelia.face_manage.fragment

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.util3.EmojiInputFilter
import com.torrelia.framwork.manager.KeyboardObserver
import app.util3.TextStyleUtil
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.IZJViewerAI
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.base.R
import com.hm.base.utils.KdToast
import com.torrelia.care.viewer.base.BaseFragment
import com.torrelia.face_manage.callback.DatasCallBack
import com.torrelia.face_manage.model.FaceLabelModel
import com.torrelia.framwork.utiles.DialogManager

class FaceReNameFragment : BaseFragment(), View.OnClickListener {

    /**
     * Stays null unless setModel is called; then the editor starts blank and setFaceLabel receives
     * a null bean.
     */
    private var model: FaceLabelModel? = null
    private lateinit var loadingDialog: DialogManager
    /**
     * Lateinit: a successful save reads it, so setDatasCallback must run before then or onSuccess
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var datasCallBAck: DatasCallBack<String>
    lateinit var faceNameEdit: EditText
    lateinit var btn_done: Button
    lateinit var iZJViewerAI: IZJViewerAI
    /**
     * Set only in onCreate from the "StartPageName" argument; a missing key gives null, which
     * falls into the default prompt and plain goBack.
     */
    private var pageName: String? = ""
    lateinit var rightTv: TextView
    lateinit var back_layout: View
    override fun getLayoutId(): Int {
        return com.sqcom.shangqing.R.layout.face_rename_fragment
    }

    override fun initEvent() {
        btn_done.setOnClickListener(this)
        // Same route choice as a successful save, so cancelling and saving return to the same
        // place.
        back_layout.setOnClickListener {
            if (pageName == "merge_face") {
                backTo("merge_face")
            } else goBack()
        }
    }
    override fun initView() {
        rightTv = rootView.findViewById(com.yalantis.ucrop.R.id.right_tv)
        back_layout = rootView.findViewById(com.yalantis.ucrop.R.id.back_layout)
        rightTv.visibility = View.INVISIBLE
        rootView.findViewById<View>(com.torrelia.login.R.id.right_layout).visibility = View.VISIBLE
        val facesetIdentifyTipsTv = rootView.findViewById<TextView>(com.sqcom.shangqing.R.id.face_rename_propmt)
        // "merge_face" and "add_face" each get their own prompt; any other value, null included,
        // gets the generic enter tips.
        if (pageName == "merge_face") { facesetIdentifyTipsTv.text = getString(R.string.faceset_identify_merge_name) }
        else if (pageName == "add_face") { facesetIdentifyTipsTv.text = getString(R.string.faceset_identify_add_face_name) }
        else { facesetIdentifyTipsTv.text = getString(R.string.faceset_identify_enter_tips) }
        rootView.findViewById<TextView>(R.id.title_tv).text =
            getText(R.string.setting_device_name)
        faceNameEdit = rootView.findViewById(com.sqcom.shangqing.R.id.face_name_edit)
        btn_done = rootView.findViewById(com.sqcom.shangqing.R.id.btn_done)
        val tvDeviceTitle = rootView.findViewById<TextView>(com.sqcom.shangqing.R.id.create_name_prompt)
        tvDeviceTitle.text = getString(R.string.setting_device_name) + ":"
        rootView.findViewById<View>(com.torrelia.login.R.id.back_btn).visibility = View.VISIBLE
        val nickname = model?.faceLabelBean?.faceLabelName
        // An empty or null name leaves the field blank so the sized hint below is shown instead.
        if (TextUtils.isEmpty(nickname)) {
        } else {
            faceNameEdit.setText(model?.faceLabelBean?.faceLabelName)
        }
        faceNameEdit.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.color_CCCCCC))
        val StringBul = SpannableString(getText(R.string.faceset_identify_enter))
        // The span covers the whole hint string, so every hint character is drawn at 16sp.
        val AbsoluteSizeSpan = AbsoluteSizeSpan(16, true) //设置字体大小 true表示单位是sp
        StringBul.setSpan(
            AbsoluteSizeSpan,
            0,
            StringBul.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        faceNameEdit.hint = SpannedString(StringBul)
        // Applied once at setup and again on every non-empty change in the watcher below.
        EmojiInputFilter.applyBasicFilter(faceNameEdit)
        faceNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    EmojiInputFilter.applyBasicFilter(faceNameEdit)
                    // Cut the name back once it reaches the 32 limit
                    val truncatedContent = TextStyleUtil.truncateToWidth(s.toString(), 32)
                    // Example: typing past the limit makes truncatedContent shorter than s, so the
                    // text is replaced; the setText call fires onTextChanged again, but then s
                    // equals truncatedContent and no further replace happens.
                    if (TextStyleUtil.getCharCount() >= 32){
                        if (s.toString() != truncatedContent) {
                            faceNameEdit.setText(truncatedContent)
                            // setText resets the selection, so the cursor is moved back to the end
                            // of the cut text.
                            faceNameEdit.setSelection(truncatedContent!!.length)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
        // Added after the watcher is registered, as the last filter step in initView.
        EmojiInputFilter.applyStrictSymbolFilter(faceNameEdit)
    }
    override fun onClick(v: View?) {
        if (v?.id == com.sqcom.shangqing.R.id.btn_done) {
            // Trimmed first, so a name of only spaces counts as empty and just refocuses the field
            // with the keyboard shown.
            val value = faceNameEdit.text.toString().trim()
            if (TextUtils.isEmpty(value)) {
                faceNameEdit.requestFocus()
                KeyboardObserver.showKeyboard(activity, faceNameEdit)
            } else {
                KeyboardObserver.hideKeyboard(activity, faceNameEdit)
                // activity!! throws if the fragment is no longer attached when done is pressed.
                loadingDialog.showLoading(activity!!)
                changeFaceName(value)
            }
        }
    }
    private fun changeFaceName(labelName: String) {
        // The shared bean is changed before the request, so it keeps the new name even when the
        // save fails and only a toast is shown.
        model?.faceLabelBean?.faceLabelName = labelName
        iZJViewerAI.setFaceLabel(model?.faceLabelBean, object : IResultCallback {
            override fun onError(errorCode: Int) {
                loadingDialog.dismissDialogs()
                KdToast.showToast(getString(R.string.save_faild))
            }
            override fun onSuccess() {
                loadingDialog.dismissDialogs()
                // The caller is told the new name only after the SDK reports success.
                datasCallBAck.onData(labelName)
                if (pageName == "merge_face") { backTo("merge_face") }
                else { goBack() }
            }
        })
    }

    fun setModel(model: FaceLabelModel?) {
        this.model = model
    }

    fun setDatasCallback(datasCallBack: DatasCallBack<String>) {
        datasCallBAck = datasCallBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deviceId: String? = activity?.intent?.getStringExtra("deviceId")
        // deviceId is null when the intent lacks the extra, and is passed to newAIInstance as is.
        iZJViewerAI = ZJViewerSdk.getInstance().newAIInstance(deviceId)
        pageName = arguments?.getString("StartPageName")
        loadingDialog = DialogManager.getInstance()
    }
}
