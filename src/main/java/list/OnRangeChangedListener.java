/*
 * A callback that receives a start position, count and payload, plus removed, moved and inserted
 * ints.
 */
package list;

public interface OnRangeChangedListener {
    void onRangeChanged(int positionStart, int itemCount, int payload, int removed, int moved, int inserted);
}
