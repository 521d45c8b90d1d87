/*
 * Generic over the item type; the arguments come item first, then position.
 */
package listener;

/**
 * Told which item of a function list was clicked, and its position.
 */
public interface FunctionItemCallback<T> {
    void onItemClick(T item, int position);
}
