/*
 * Subclasses supply isCompatible by calling isCompatibleWith with our own version. With ours at
 * 1.4, versions 1.3 and 1.4 pass while 1.5 and 2.0 fail; with ours at 0.3, only 0.3 passes.
 */
package version

/**
 * A version of numbers, major.minor.patch and any further parts; missing parts count as -1.
 * A version is compatible with ours when the major parts match and its minor part is not newer
 * (for major 0 the minor parts must match).
 */
abstract class BaseVersion(vararg val numbers: Int) {
    val major: Int = numbers.getOrElse(0) { -1 }
    /**
     * A version given as one number gets minor -1, which is never newer than our minor, so version
     * 1 passes against any 1.x.
     */
    val minor: Int = numbers.getOrElse(1) { -1 }
    val patch: Int = numbers.getOrElse(2) { -1 }

    abstract fun isCompatible(): Boolean

    protected fun isCompatibleWith(ourVersion: BaseVersion): Boolean =
        if (major == 0) ourVersion.major == 0 && minor == ourVersion.minor
        else major == ourVersion.major && minor <= ourVersion.minor

    /**
     * Joins only the numbers given, so the -1 fill-ins never show.
     */
    override fun toString(): String = numbers.joinToString(".")
}
