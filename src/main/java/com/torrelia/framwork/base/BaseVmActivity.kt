/*
 * Base activity that builds its view model from the subclass's generic VM type and then lets the
 * subclass wire its observers.
 */
package com.torrelia.framwork.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseViewModel
import app.base.GenericClassUtil

/**
 * ViewModelActivity的父类
 */
abstract class BaseVmActivity<VM : BaseViewModel> : BasicActivity() {
    lateinit var mViewModel: VM
    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(GenericClassUtil.getGenericClass(this) as Class<VM>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is assigned before createObserver runs, so subclasses can use mViewModel
        // there. Reading the lateinit field any earlier throws.
        mViewModel = createViewModel()
        createObserver()
    }

    abstract fun createObserver()

}
