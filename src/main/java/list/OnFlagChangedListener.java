/*
 * A one-method callback that receives a view type, position, source index and scroll flag.
 */
package list;

public interface OnFlagChangedListener {
    void onFlagChanged(int viewType, int position, int sourceIndex, boolean isScrolled);
}
