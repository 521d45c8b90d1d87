package work.constraints;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

/**
 * Receives one result, which may be null, on the main thread.
 */
public interface ResultCallback<T> {
    /**
     * Called when a result ready.
     *
     * @param result The result. This can be null, so watch out!
     */
    @MainThread
    void onResult(@Nullable T result);
}
