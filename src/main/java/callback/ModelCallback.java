/*
 * onSuccess may receive null, as its annotation allows. onError defaults to a no-op, so failures
 * are ignored unless it is overridden.
 */
package callback;

import androidx.annotation.Nullable;

/**
 * Receives a model fetched from the server, or the error code of the request.
 */
public interface ModelCallback<T> {
    void onSuccess(@Nullable T result);

    default void onError(int errorCode) {
    }
}
