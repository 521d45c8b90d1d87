/*
 * A callback that receives the source and target section and position, an item count and a total.
 */
package list;

public interface OnRangeMovedListener {
    void onRangeMoved(int fromSectionIndex, int fromPosition, int itemCount, int toSectionIndex, int toPosition, int totalCount);
}
