/*
 * A callback that receives a source index, an item count and a view type.
 */
package list;

public interface OnPositionChangedListener {
    void onPositionChanged(int sourceIndex, int itemCount, int viewType);
}
