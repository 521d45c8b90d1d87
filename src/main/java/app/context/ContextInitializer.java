package app.context;

import android.content.Context;

public class ContextInitializer {

    /**
     * Does nothing here; a subclass can override it to run setup that needs a context.
     */
    public void init(Context context) {
        // No-op by default
    }
}
