package payment.callback;

import androidx.annotation.Nullable;

/**
 * Receives the sub-order the server created for a purchase, or the error code.
 */
public interface SuborderCallback<T> {
    void onSuccess(@Nullable T data);

    void onError(int errorCode);
}
