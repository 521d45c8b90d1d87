/*
 * A callback that receives three objects: the old, source and new data.
 */
package list;

public interface OnItemChangedListener {
    void onItemChanged(Object oldData, Object sourceData, Object newData);
}
