/*
 * Shares one thread pool among callers through a lazily created singleton. The pool keeps two core
 * threads, and threads above the core count end after ten idle seconds. Waiting tasks are held in
 * an unbounded queue, and a task the pool refuses throws RejectedExecutionException under
 * AbortPolicy.
 */
package app.util

import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ExecutorHolder private constructor() {

    var executor: ThreadPoolExecutor = ThreadPoolExecutor(
            2,
            6,
            10L,
            TimeUnit.SECONDS,
            LinkedBlockingQueue<Runnable>(),
            Executors.defaultThreadFactory(),
            ThreadPoolExecutor.AbortPolicy()
    )

    companion object{
        private var instance : ExecutorHolder? = null

        /** The same instance, as the callers that write peekInstance reach it. */
        @JvmStatic
        fun peekInstance(): ExecutorHolder = getInstance()

        @JvmStatic
        fun getInstance() : ExecutorHolder {
            // The unlocked test skips the lock once the instance exists, and the locked test stops
            // two racing first callers from each building a pool.
            if (instance == null) {
                synchronized(ExecutorHolder::class.java) {
                    if (instance == null) {
                        instance = ExecutorHolder()
                    }
                }
            }
            return instance!!
        }
    }

}
