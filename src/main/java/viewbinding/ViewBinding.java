/*
 * Exposes the root View of a binding; implementations must not return null.
 */
package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
