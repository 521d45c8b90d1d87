/*
 * Same parameters as OnFlagChangedListener, under its own interface and method name.
 */
package list;

public interface OnFlagUpdatedListener {
    void onFlagUpdated(int viewType, int position, int sourceIndex, boolean isScrolled);
}
