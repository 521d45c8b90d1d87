/*
 * Generic over the sub-order's type; PayCallback fixes it to SuborderRespData.
 */
package payment.callback;

/**
 * Receives the sub-order the server created for a purchase, or the error code.
 */
public interface SuborderCallback<T> {
    void onSuccess(T data);

    void onError(int errorCode);
}
