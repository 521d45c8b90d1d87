/*
 * Holds the result of resolving a link: its source and web URLs, plus candidate target apps. A
 * null target list is replaced by an empty one.
 */
package app.links

import android.net.Uri
import java.util.Collections

class AppLinkResult(val sourceUrl: Uri, targets: List<AppLinkTarget>?, val webUrl: Uri) {
    val targets: List<AppLinkTarget>
        get() = Collections.unmodifiableList(field)

    init {
        var targets = targets
        if (targets == null) {
            targets = emptyList()
        }
        this.targets = targets
    }

    class AppLinkTarget(
        val packageName: String, val className: String, val url: Uri, val appName: String
    )
}
