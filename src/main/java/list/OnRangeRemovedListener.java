/*
 * A callback that receives a removal position, an item count and a total count.
 */
package list;

public interface OnRangeRemovedListener {
    void onRangeRemoved(int position, int itemCount, int totalCount);
}
