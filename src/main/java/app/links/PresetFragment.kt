/*
 * One lock guards the flag and the list. cancel and register decide under the lock, then run
 * actions after releasing it. Each registration runs at most once from here, because cancel takes
 * and clears the list and a repeated cancel returns early.
 */
package app.links

import java.util.concurrent.CancellationException

/**
 * The source behind CancellationToken: it keeps whether cancellation was asked for and the
 * registrations waiting for it.
 */
class PresetFragment {
    private val lock = Any()
    private val registrations = ArrayList<CancellationRegistration>()
    private var cancellationRequested = false

    fun isCancellationRequested(): Boolean {
        synchronized(lock) {
            return cancellationRequested
        }
    }

    fun cancel() {
        val toRun = synchronized(lock) {
            if (cancellationRequested) {
                return
            }
            cancellationRequested = true
            // Copying and clearing under the lock means no action, even one that calls unregister
            // or register, runs while the lock is held.
            ArrayList(registrations).also { registrations.clear() }
        }
        for (registration in toRun) {
            registration.runAndClose()
        }
    }

    // A registration made after cancellation runs its action at once.
    fun register(onCancel: Runnable?): CancellationRegistration {
        val registration = CancellationRegistration(this, onCancel)
        val runNow = synchronized(lock) {
            if (!cancellationRequested) {
                registrations.add(registration)
            }
            cancellationRequested
        }
        if (runNow) {
            registration.runAndClose()
        }
        return registration
    }

    @Throws(CancellationException::class)
    fun throwIfCancellationRequested() {
        if (isCancellationRequested()) {
            throw CancellationException()
        }
    }

    fun unregister(registration: CancellationRegistration) {
        synchronized(lock) {
            // Removing a registration that is not in the list, such as one already run, does
            // nothing.
            registrations.remove(registration)
        }
    }
}
