/*
 * Base fragment that owns a LoadingViewModel, registers itself as that model's IUIChanged
 * listener, and shows loading dialogs and toasts on the main thread. onAttach must run before any
 * dialog call, because it sets mActivity. The listener is registered in onCreate and onResume, and
 * cleared on pause for a shared model or on view destruction otherwise.
 */
package com.torrelia.framwork.baseflow

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.torrelia.framwork.utiles.DialogManager
import generics.getViewModelClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.common.ToastUtil

open class BaseFlowFragment<VM : LoadingViewModel> : BaseFragment(), IUIChanged {

    private var loadingDialogUtil: DialogManager? = null

    lateinit var mViewModel: VM

    lateinit var mActivity: AppCompatActivity


    open fun createViewModel(): VM {
        // ViewModelProvider(this) scopes the model to this fragment, and the class comes from
        // getViewModelClass(this) through an unchecked cast.
        return ViewModelProvider(this).get(getViewModelClass(this) as Class<VM>)
    }

    open fun createViewModelAuto(): Boolean = true

    open fun isViewModelShared() = false

    override fun dismissLoadingDialog() {
        CoroutineScope(Dispatchers.Main).launch {
            dismissDialog()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this returns false, a subclass must assign mViewModel before calling
        // super.onCreate, or the next line throws UninitializedPropertyAccessException.
        if (createViewModelAuto()) {
            mViewModel = createViewModel()
        }
        mViewModel.setUIChanged(this)
    }

    override fun onDestroyView() {
        if (!this.isViewModelShared()) {
            mViewModel.setUIChanged(null)
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // For a shared model, callbacks stop while this fragment is paused, and onResume registers
        // it again.
        if (isViewModelShared()) {
            mViewModel.setUIChanged(null)
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.setUIChanged(this)
    }

    override fun showLoadingDialog() {
        CoroutineScope(Dispatchers.Main).launch {
            progressDialogs()
        }
    }

    override fun showToast(toastContent: String) {
        CoroutineScope(Dispatchers.Main).launch {
            ToastUtil.show(toastContent)
        }
    }

    override fun dismissDialog() {
        CoroutineScope(Dispatchers.Main).launch {
            if (this@BaseFlowFragment.loadingDialogUtil != null) {
                if (!mActivity.isFinishing) {
                    this@BaseFlowFragment.loadingDialogUtil?.dismissDialogs()
                }
            }
            // The reference is cleared even when dismissal was skipped, so the next
            // progressDialogs call fetches DialogManager.getInstance() again.
            this@BaseFlowFragment.loadingDialogUtil = null
        }
    }

    override fun progressDialogs() {
        CoroutineScope(Dispatchers.Main).launch {
            if (!mActivity.isFinishing) {
                // The dialog is shown only when there is no manager yet or its dialog is not
                // already showing, which avoids showing it twice.
                if (loadingDialogUtil == null || !loadingDialogUtil!!.isDialogShowing()) {
                    if (loadingDialogUtil == null) {
                        loadingDialogUtil =
                            DialogManager.getInstance()
                    }
                    loadingDialogUtil?.showLoading(mActivity)
                }
            }
        }
    }
}
