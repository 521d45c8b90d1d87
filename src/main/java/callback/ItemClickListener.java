/*
 * A generic single-method callback; T is the list's item type, passed along with its position.
 */
package callback;

/**
 * Told which item of a list was tapped: its position and the item.
 */
public interface ItemClickListener<T> {
    void onItemClick(int position, T item);
}
