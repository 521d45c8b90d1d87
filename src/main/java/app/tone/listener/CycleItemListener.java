/*
 * Generic in the row type, so the tapped item itself is passed rather than its position.
 */
package app.tone.listener;

/**
 * Told which row of the repeat-count list was tapped.
 */
public interface CycleItemListener<T> {
    void onItemClick(T item);
}
