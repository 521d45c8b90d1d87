/*
 * Hands out one shared SingletonManager, created on the first read of instance. The outer null
 * check skips the lock once the object exists, and the inner check, under the class lock, stops a
 * second construction.
 */
package com.torrelia.framwork.manager

class SingletonManager {
    companion object {
        private var INSTANCE: SingletonManager? = null

        @JvmStatic
        val instance: SingletonManager
            get() {
                if (INSTANCE == null) {
                    synchronized(SingletonManager::class.java) {
                        if (INSTANCE == null) {
                            INSTANCE = SingletonManager()
                        }
                    }
                }
                return INSTANCE!!
            }
    }
}
