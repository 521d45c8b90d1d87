/*
 * Same three int parameters as OnPositionChangedListener, as a separate type.
 */
package list;

public interface OnPositionUpdatedListener {
    void onPositionUpdated(int sourceIndex, int itemCount, int viewType);
}
