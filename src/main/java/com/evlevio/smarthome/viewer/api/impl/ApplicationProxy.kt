package com.evlevio.smarthome.viewer.api.impl

import android.app.Application

/**
 * Holds the Application for SDK code that has no Context of its own; the app sets it first thing
 * in its Application.onCreate.
 */
class ApplicationProxy {
    companion object {
        @JvmStatic
        lateinit var application: Application
    }
}
