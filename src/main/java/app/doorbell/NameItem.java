package app.doorbell;

import androidx.annotation.Nullable;

/**
 * Mutable holder for one nullable string (a name in a list of names). The field is also public.
 */
public final class NameItem {

    @Nullable
    public String value;

    @Nullable
    public final String getValue() {
        return this.value;
    }

    public final void setValue(@Nullable String value) {
        this.value = value;
    }

    /** The same value, under the name the name lists use. */
    @Nullable
    public final String getName() {
        return this.value;
    }

    public final void setName(@Nullable String name) {
        this.value = name;
    }
}
