/*
 * Empty marker interface limited to use within the library group.
 */
package work.constraints;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ConstraintsMarker {
}
