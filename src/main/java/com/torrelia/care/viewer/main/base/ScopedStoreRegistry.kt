/*
 * Registry of shared view-model stores, keyed by name. obtainStore returns the store for a key and
 * records the caller. Each store watches its callers' lifecycles and clears and deregisters itself
 * when the last one is destroyed; a later obtainStore then starts fresh.
 */
package com.torrelia.care.viewer.main.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * View-model stores shared by name between screens (the message list and the screens it opens),
 * so they use the same view model. A store lives while a screen that obtained it is alive and is
 * cleared when the last one is destroyed.
 */
object ScopedStoreRegistry {

    /**
     * A plain HashMap with no locking.
     */
    private val stores = HashMap<String, ScopedStore>()

    fun obtainStore(key: String, owner: LifecycleOwner): ViewModelStoreOwner {
        val store = stores.getOrPut(key) { ScopedStore(key) }
        store.attach(owner)
        return store
    }

    private class ScopedStore(private val key: String) : ViewModelStoreOwner, DefaultLifecycleObserver {
        override val viewModelStore = ViewModelStore()
        private val owners = HashSet<LifecycleOwner>()

        fun attach(owner: LifecycleOwner) {
            // add is false for an owner already attached, so the observer is registered once per
            // owner.
            if (owners.add(owner)) {
                owner.lifecycle.addObserver(this)
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            owners.remove(owner)
            // For example, the list and a detail both attach. When the detail is destroyed one
            // owner remains; when the list is destroyed too, the view models are cleared and the
            // key removed.
            if (owners.isEmpty()) {
                viewModelStore.clear()
                stores.remove(key)
            }
        }
    }
}
