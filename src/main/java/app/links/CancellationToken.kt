/*
 * Gives a read-only view of a PresetFragment: it reports the cancellation flag, adds callbacks,
 * and asks the source to throw on cancellation. It does all of this by delegating to the source,
 * which holds the state.
 */
package app.links

import java.util.Locale
import java.util.concurrent.CancellationException

class CancellationToken internal constructor(private val tokenSource: PresetFragment) {
    val isCancellationRequested: Boolean
        get() = tokenSource.isCancellationRequested()

    fun register(onCancel: Runnable?): CancellationRegistration {
        return tokenSource.register(onCancel)
    }

    @Throws(CancellationException::class)
    fun cancel() {
        // Declared to throw CancellationException; the check itself runs in the source.
        tokenSource.throwIfCancellationRequested()
    }

    override fun toString(): String {
        // Locale.US keeps the format fixed. The result looks like app.links.CancellationToken@<hex
        // hash>[cancellationRequested=false].
        return String.format(
            Locale.US,
            "%s@%s[cancellationRequested=%s]",
            CancellationToken::class.java.name,
            Integer.toHexString(hashCode()),
            tokenSource.isCancellationRequested().toString()
        )
    }
}
