/*
 * Ties an optional cancel callback to a PresetFragment. runAndClose fires the callback once and
 * then closes. close unregisters from the source and drops both references.
 */
package app.links

import java.io.Closeable

class CancellationRegistration internal constructor(tokenSource: PresetFragment, onCancel: Runnable?) :
    Closeable {
    var onCancel: Runnable?
    private var source: PresetFragment?
    private var closed = false

    init {
        this.source = tokenSource
        this.onCancel = onCancel
    }

    fun runAndClose() {
        synchronized(this) {
            // Throws IllegalStateException if the registration is already closed, so it cannot run
            // twice.
            checkNotClosed()
            if (onCancel != null) {
                onCancel!!.run()
            }
            close()
        }
    }

    fun checkNotClosed() {
        check(!closed) { "Object already closed" }
    }

    override fun close() {
        synchronized(this) {
            // Repeat calls do nothing, so unregister happens at most once.
            if (!closed) {
                closed = true
                if (source != null) {
                    source!!.unregister(this)
                }
                source = null
                onCancel = null
            }
        }
    }
}
