package app.doorbell;

import androidx.annotation.Nullable;

/**
 * Mutable holder for one nullable string. The field is also public.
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
}
