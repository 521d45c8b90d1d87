/*
 * One instance per process, made under the class lock on the first getInstance call; later calls
 * ignore their context. It keeps the application context, not the one passed, so holding the
 * instance does not keep a screen alive.
 */
package sound;

import android.content.Context;

/**
 * The prompt-tone screen's helper for its sound files, one per process. The screen keeps a
 * reference and calls nothing else on it.
 */
public class SoundFileHelper {
    private static SoundFileHelper instance;
    private final Context context;

    private SoundFileHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SoundFileHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SoundFileHelper(context);
        }
        return instance;
    }
}
