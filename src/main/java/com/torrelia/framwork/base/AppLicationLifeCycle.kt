/*
 * Watches a lifecycle owner's start and stop events and passes the foreground or background state
 * to the rest of the app. On start it sets the shared BaseApplication.isForeground flag to true,
 * posts Payload 1054 and tells the viewer SDK 1. On stop it sets false, posts 1053 and sends 0.
 * All other events are ignored.
 */
package com.torrelia.framwork.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.track.Payload
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.eightbitlab.rxbus.Bus
import com.hm.base.BaseApplication
import org.greenrobot.eventbus.EventBus

internal class AppLicationLifeCycle : LifecycleEventObserver {

    //     监听应用程序的前后台状态
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        StringBuilder().append("event = ").append(event)
        when (event) {
            Lifecycle.Event.ON_START -> {
                ZJLog.e("AppLicationLifeCycle", "----------------------------- App in foreground ------------------------");
                // The flag is set before the payload is posted, so a subscriber that reads
                // BaseApplication.isForeground on receipt already sees the new state.
                BaseApplication.isForeground = true
                EventBus.getDefault().post(Payload<Any>(1054));
                // The same code goes out on both EventBus and RxBus, so listeners on either bus
                // are told.
                Bus.send(Payload<Any>(1054))
                // 监听应用程序进入前台
                ZJViewerSdk.getInstance().setBackgroundToFront(1)
            }

            Lifecycle.Event.ON_STOP -> {
                ZJLog.e(
                    "AppLicationLifeCycle",
                    "------------------------------ App in background ------------------------------"
                );
                BaseApplication.isForeground = false
                EventBus.getDefault().post(Payload<Any>(1053));
                Bus.send(Payload<Any>(1053))
                // 监听应用程序进入后台
                ZJViewerSdk.getInstance().setBackgroundToFront(0)
            }

            else -> {

            }
        }
    }
}
