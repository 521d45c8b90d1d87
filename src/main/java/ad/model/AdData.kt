/*
 * Holds a render Uri with a metadata string and compares instances by both values.
 */
package ad.model

import android.net.Uri

class AdData(val renderUri: Uri, val metadata: String) {

    override fun equals(other : Any?): Boolean {
        if (this === other) return true
        if (other !is AdData) return false

        return renderUri == other.renderUri && metadata == other.metadata
    }

    override fun hashCode(): Int {
        // Mixes both hashes with 31, so objects equal under equals always get equal hashes.
        return renderUri.hashCode() * 31 + metadata.hashCode()
    }

    override fun toString(): String {
        return "AdData: renderUri=$renderUri, metadata='$metadata'"
    }
}
