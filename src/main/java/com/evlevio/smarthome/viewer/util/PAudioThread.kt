/*
 * Provides one process-wide thread pool, created lazily behind a double-checked lock, for callers
 * to submit tasks to.
 */
package com.evlevio.smarthome.viewer.util

import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class PAudioThread private constructor() {

    companion object {
        private var instance: PAudioThread? = null

        fun getInstance(): PAudioThread {
            if (instance == null) {
                synchronized(PAudioThread::class.java) {
                    if (instance == null) {
                        instance = PAudioThread()
                    }
                }
            }
            return instance!!
        }
    }

    var executorPool: ThreadPoolExecutor

    init {
        // Because the queue is unbounded, tasks beyond the three core threads wait in the queue
        // instead of starting up to six threads.
        executorPool = ThreadPoolExecutor(3, 6, 10, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(),
            Executors.defaultThreadFactory(), ThreadPoolExecutor.AbortPolicy())
    }
}
