package app.belvera

import android.os.Handler
import android.os.Looper
import c.i1_2
import com.facebook.internal.instrument.InstrumentData
import dialog.InfraredModeSelectDialog
import java.util.Collections
import java.util.WeakHashMap
import report.ExceptionReporter

/**
 * All state lives in this singleton, so enable, disable and the ignored set are shared by every
 * caller in the process.
 */
object BelveRa {
    private var enabled = false

    // Weakly held objects whose code has already crashed
    private val ignoredObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    @i1_2
    fun disable() {
        enabled = false
    }

    @JvmStatic
    @i1_2
    fun isPosting(): Boolean {
        return false
    }

    @JvmStatic
    fun handleCrash(e: Throwable?, o: Any) {
        // While disabled, a crash is neither recorded nor reported, so isIgnored keeps returning
        // false for that object.
        if (enabled) {
            // The object is marked before reporting, so even if reporting throws, later isIgnored
            // checks already skip it.
            ignoredObjects.add(o)
            if (InfraredModeSelectDialog.isReady()) {
                ExceptionReporter.report(e)
                InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
            }
            postCrashToMain(e)
        }
    }

    @JvmStatic
    fun isIgnored(o: Any): Boolean {
        return ignoredObjects.contains(o)
    }

    @JvmStatic
    fun track(o: Any?) {
    }

    @JvmStatic
    fun reset() {
        clearIgnoredObjects()
    }

    @JvmStatic
    fun clearIgnoredObjects() {
        ignoredObjects.clear()
    }

    // Rethrows the throwable on the main looper; inactive while isPosting() returns false
    @JvmStatic
    @i1_2
    fun postCrashToMain(e: Throwable?) {
        // isPosting always returns false here, so nothing is ever posted to the main looper.
        val checkNotNull = isPosting()
        if (checkNotNull) {
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    // Inside the Runnable, this is the Runnable itself, so the ignore check covers
                    // only this posted task.
                    if (isIgnored(this)) {
                        return
                    }

                    try {
                        if (isIgnored(this)) {
                            return
                        }

                        try {
                            throw RuntimeException(e)
                        } catch (ex: Throwable) {
                            handleCrash(ex, this)
                        }
                    } catch (ex: Throwable) {
                        handleCrash(ex, this)
                    }
                }
            })
        }
    }
}
