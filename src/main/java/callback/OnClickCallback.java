/*
 * A generic single-method callback, so callers can pass a lambda that takes the clicked item.
 */
package callback;

/**
 * Told which item was clicked.
 */
public interface OnClickCallback<T> {
    void onClick(T item);
}
