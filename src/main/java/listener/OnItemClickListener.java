/*
 * Only the position is passed, and the implementer maps it to its item.
 */
package listener;

/**
 * Told which row of a list was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
