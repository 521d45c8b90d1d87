/*
 * Same signature as OnObjectChangedListener, under its own interface name.
 */
package list;

public interface OnObjectUpdatedListener {
    void onObjectUpdated(int viewType, Object size);
}
