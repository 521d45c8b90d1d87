/*
 * onItemClick is the only method left to implement, so a lambda can serve as the listener.
 * onStateChanged is optional and does nothing unless overridden.
 */
package com.torrelia.framwork.callback;

/**
 * Told which item of a list was chosen, and when an on/off state that the list drives changes
 * (the item may be null when the change is not about one item).
 */
public interface ItemClickListener<T> {
    void onItemClick(T item);

    default void onStateChanged(boolean state, T item) {
    }
}
