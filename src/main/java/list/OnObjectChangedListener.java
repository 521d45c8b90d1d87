/*
 * A callback that receives an int view type and an Object named size.
 */
package list;

public interface OnObjectChangedListener {
    void onObjectChanged(int viewType, Object size);
}
