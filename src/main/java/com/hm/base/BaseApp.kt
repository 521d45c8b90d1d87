/*
 * Acts as the application and as a ViewModelStoreOwner, and stores itself in the companion during
 * onCreate so that static helpers can reach it. Both helpers read that lateinit field, so calling
 * them before onCreate throws. Subclasses supply the HmLifecycle.
 */
package com.hm.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

abstract class BaseApp: Application(), ViewModelStoreOwner {


    companion object {

        /**
         * 全局app
         */
        @JvmStatic
        lateinit var app: BaseApp

        /**
         * 寻找HMLifecycle容器
         */
        fun findHMLifecycle(): HmLifecycle? {
            // Delegates to the subclass implementation through the global instance.
            return app.getHmLifecycle()
        }
        /**
         * 请求应用程序
         */
        fun requireApp(): BaseApp{
            return app
        }

    }



    private var mFactory: Factory? = null
    private val appFactory: Factory
        private get() {
            // Creates the factory on first use and reuses it afterwards; no lock guards this.
            if (mFactory == null) {
                mFactory = AndroidViewModelFactory.getInstance(this)

            }
            return mFactory as Factory
        }

    fun getAppViewModelProvider(): ViewModelProvider {
        // Passing this app as the owner scopes the models to the application rather than to any
        // activity.
        return ViewModelProvider(this, appFactory)
    }



    private lateinit var mAppViewModelStore: ViewModelStore

    abstract fun getHmLifecycle(): HmLifecycle

    override fun onCreate() {
        super.onCreate()
        app = this
        // A new store is made each time onCreate runs.
        mAppViewModelStore = ViewModelStore()
    }
}
