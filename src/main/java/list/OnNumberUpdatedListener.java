/*
 * Matches OnNumberChangedListener's signature but is a separate type to implement.
 */
package list;

public interface OnNumberUpdatedListener {
    void onNumberUpdated(int sourceValue, Number viewType);
}
