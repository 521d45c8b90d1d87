/*
 * Builds a value once from the first caller's argument and then returns it to every caller. A
 * volatile read skips the lock once the value exists.
 */
package app.util3

class SynchronizedLazy<T, A>(creator: (A) -> T) {
    @JvmField
    var creator: ((A) -> T)? = creator

    @JvmField
    @Volatile
    var value: T? = null

    fun get(o: A): T {
        val v = value
        if (v != null) return v

        synchronized(this) {
            var b = value
            if (b == null) {
                b = creator!!(o)
                value = b
                creator = null
            }
            return b as T
        }
    }
}
