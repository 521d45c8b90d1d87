/*
 * A generic single-method callback; T is the type of the list item whose checked state flipped.
 */
package callback;

/**
 * Told when an item's checked state changes.
 */
public interface CheckChangeCallback<T> {
    void onCheckChanged(T item);
}
