/*
 * Supplies one shared executor that posts work to the Android main thread, and builds new
 * background thread pools sized from the processor count. The shared instance is created once,
 * when the companion object loads. Each createThreadPool call returns a separate pool, which the
 * caller must shut down.
 */
package app.links

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AppExecutors private constructor() {
    private val mainExecutor: Executor = MainThreadExecutor()

    class MainThreadExecutor : Executor {
        override fun execute(command: Runnable) {
            // A new Handler on the main looper is made for each command. The command is always
            // queued to run later on the main thread, even when execute is called from that
            // thread.
            Handler(Looper.getMainLooper()).post(command)
        }
    }

    companion object {
        private val instance = AppExecutors()
        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
        /**
         * For example, with 4 processors the core size is 5 and the maximum is 9.
         */
        private val CORE_POOL_SIZE = CPU_COUNT + 1
        private val MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1
        private const val KEEP_ALIVE_TIME = 1L

        /**
         * Creates a thread pool whose core threads also time out when idle.
         */
        @JvmStatic
        fun createThreadPool(): ExecutorService {
            val threadPoolExecutor = ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE,
                KEEP_ALIVE_TIME,
                TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>()
            )

            // Idle threads, core ones included, end after one second, so a pool with no work holds
            // no threads.
            threadPoolExecutor.allowCoreThreadTimeOut(true)
            return threadPoolExecutor
        }

        @JvmStatic
        fun mainThread(): Executor = instance.mainExecutor
    }
}
