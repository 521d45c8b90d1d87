/*
 * Same three-object shape as OnItemChangedListener, as a separate callback type.
 */
package list;

public interface OnItemInsertedListener {
    void onItemInserted(Object oldData, Object sourceData, Object newData);
}
