/*
 * Wraps one identifier string and delegates equality, hashing and text output to it.
 */
package ad.model

class AdIdentifier(val identifier: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdIdentifier) return false
        return identifier == other.identifier
    }

    override fun hashCode(): Int = identifier.hashCode()

    override fun toString(): String = identifier
}
