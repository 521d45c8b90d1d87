/*
 * Both calls pass only a position, so the implementer looks the row up itself.
 */
package listener;

/**
 * Told which row of the prompt tone list was tapped, or which row's icon, by the row's position.
 */
public interface ItemEventListener {
    void notifyItemClicked(int position);

    void notifyItemSelected(int position);
}
