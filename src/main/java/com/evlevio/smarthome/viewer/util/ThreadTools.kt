/*
 * Holds one lazily created, lock-guarded shared thread pool for background work.
 */
package com.evlevio.smarthome.viewer.util

import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class ThreadTools private constructor(){
    companion object {
        private var instance:ThreadTools? = null
        fun getInstance():ThreadTools{
            if(instance == null){
                synchronized(ThreadTools::class.java){
                    if(instance == null){
                        instance = ThreadTools()
                    }
                }
            }
            return instance!!
        }

    }

    /**
     * With an unbounded queue, tasks beyond three running wait rather than spawning threads, so
     * the pool stays at three and AbortPolicy applies only after shutdown.
     */
    var executorPool: ThreadPoolExecutor =ThreadPoolExecutor(3,6,10L,TimeUnit.SECONDS,LinkedBlockingQueue<Runnable>(),Executors.defaultThreadFactory(),ThreadPoolExecutor.AbortPolicy())

}
