/*
 * The view model comes from createViewModel, or from setMViewModel when createViewModelAuto is
 * false. The screen registers itself as the view model's UI target. Detaching happens at pause for
 * shared view models and at destroy otherwise, so a hidden screen never shows another screen's
 * loading or toasts.
 */
package com.torrelia.care.viewer.main.base

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import app.common.ToastUtil
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.baseflow.IUIChanged
import com.torrelia.framwork.baseflow.LoadingViewModel
import generics.getViewModelClass

/**
 * Base of the screens driven by a flow view model: the view model is made from the screen's type
 * argument, or set by the screen before onCreate when it is shared with other screens, and shows
 * and hides this screen's loading dialog.
 */
open class BaseFlowActivity<VM : LoadingViewModel> : BasicActivity(), IUIChanged {

    /**
     * When createViewModelAuto is false, setMViewModel must run before onCreate, or the next
     * access throws.
     */
    private lateinit var viewModel: VM

    fun getMViewModel(): VM = viewModel

    fun setMViewModel(vm: VM) {
        viewModel = vm
    }

    @Suppress("UNCHECKED_CAST")
    open fun createViewModel(): VM {
        // Scoped to this activity, so a configuration change keeps the same view model.
        return ViewModelProvider(this).get(getViewModelClass(this) as Class<VM>)
    }

    open fun createViewModelAuto(): Boolean = true

    open fun isViewModelShared() = false

    /**
     * 有改动时返回给上一页的结果码
     */
    open fun getChangedResultCode(): Int = Activity.RESULT_OK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (createViewModelAuto()) {
            viewModel = createViewModel()
        }
        viewModel.setUIChanged(this)
        (viewModel as? LifecycleEventObserver)?.let { lifecycle.addObserver(it) }
    }

    override fun onResume() {
        super.onResume()
        // Reattaches on resume, because a shared view model may have been pointed at another
        // screen meanwhile.
        viewModel.setUIChanged(this)
    }

    override fun onPause() {
        super.onPause()
        if (isViewModelShared()) {
            viewModel.setUIChanged(null)
        }
    }

    override fun onDestroy() {
        if (!isViewModelShared()) {
            viewModel.setUIChanged(null)
        }
        super.onDestroy()
    }

    override fun showLoadingDialog() {
        // The view model may call from a background thread, so the dialog work is moved to the UI
        // thread.
        runOnUiThread { progressDialogs() }
    }

    override fun dismissLoadingDialog() {
        runOnUiThread { dismissDialog() }
    }

    override fun showToast(tip: String) {
        runOnUiThread { ToastUtil.show(tip) }
    }
}
