/*
 * Gives access to one shared instance through a static field and declares nothing else.
 */
package app.model.defaults;

import androidx.annotation.NonNull;

public final class DefaultsHolder {

    @NonNull
    public static final DefaultsHolder instance = new DefaultsHolder();

}
