/*
 * Wraps one signals string; equality and hashing use it directly, while toString adds a label.
 */
package ad.model

class AdSelectionSignals(val signals: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSelectionSignals) return false
        return signals == other.signals
    }

    override fun hashCode(): Int = signals.hashCode()

    override fun toString(): String = "AdSelectionSignals: $signals"
}
