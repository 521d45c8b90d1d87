/*
 * Relays lifecycle events of a LifecycleOwner to a LifecycleCallbacks listener, passing the owner
 * along. The annotated methods run for ON_START, ON_STOP and ON_DESTROY once the adapter is added
 * as an observer to a Lifecycle. Each one logs the event name at warning level before forwarding
 * it.
 */
package com.torrelia.hubiotmodule.view.newBanner.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import ui.banner.BannerLog;
import ui.banner.LifecycleCallbacks;

public class BannerLifecycleObserverAdapter implements LifecycleObserver {

    public final LifecycleOwner owner;
    public final LifecycleCallbacks listener;

    public BannerLifecycleObserverAdapter(LifecycleOwner owner, LifecycleCallbacks listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        BannerLog.logWarn("onDestroy");
        listener.onDestroy(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        BannerLog.logWarn("onStart");
        listener.onStart(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        BannerLog.logWarn("onStop");
        listener.onStop(owner);
    }
}
