/*
 * A callback that receives an insert position, an item count and a total count.
 */
package list;

public interface OnRangeInsertedListener {
    void onRangeInserted(int position, int itemCount, int totalCount);
}
