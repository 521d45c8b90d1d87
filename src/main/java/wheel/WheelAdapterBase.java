/*
 * Subclasses supply the item count and the text for each index. getItem, called by the wheel with
 * a view to reuse or null, turns these into a row. The layout id and the sizes are fixed at
 * construction; only the text view id can change later, through setItemTextResource.
 */
package wheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Base of the text adapters of a wheel: each item is inflated from a layout and its text is put
 * into one TextView of it. The item at currentIndex gets the larger text size, the others the
 * smaller one, and every text view made is kept in testViews so that the selection can be
 * highlighted again while the wheel scrolls.
 */
public abstract class WheelAdapterBase {
    /** The text view id is not set: the item view itself must be the TextView. */
    protected static final int NO_RESOURCE = 0;

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final int itemResourceId;
    protected int itemTextResourceId;
    /**
     * Fixed at construction: only the row at this index is ever bound with maxTextSize.
     */
    protected final int currentIndex;
    /**
     * Passed to TextView.setTextSize, which reads these values as sp.
     */
    protected final int maxTextSize;
    protected final int minTextSize;

    /**
     * Holds only text views, each at most once. Nothing in this class removes entries, so it keeps
     * every row text view made so far.
     */
    public ArrayList<View> testViews = new ArrayList<>();

    protected WheelAdapterBase(Context context, int itemResource, int itemTextResource, int currentIndex,
                               int maxTextSize, int minTextSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    /**
     * Affects only rows bound after this call; rows already made keep the text view they were
     * bound with.
     */
    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public View getItem(int index, View cachedView, ViewGroup parent) {
        // Returns null for an index outside 0..count-1; with 5 items, both 5 and -1 give null.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A cached view is rebound as it is. A new one is inflated with parent for its layout
        // params but not attached, which is left to the caller.
        View view = cachedView != null ? cachedView : inflater.inflate(itemResourceId, parent, false);
        // With NO_RESOURCE, the row itself is used only if it is a TextView. Otherwise the id is
        // looked up inside the row. If no text view is found, the row is returned unfilled.
        TextView textView = itemTextResourceId == NO_RESOURCE
                ? (view instanceof TextView ? (TextView) view : null)
                : view.findViewById(itemTextResourceId);
        if (textView != null) {
            textView.setText(getItemText(index));
            // For example, with currentIndex 2, row 2 gets maxTextSize and rows 0, 1 and 3 get
            // minTextSize.
            textView.setTextSize(index == currentIndex ? maxTextSize : minTextSize);
            // contains compares views by identity, so a cached row bound again is not listed
            // twice.
            if (!testViews.contains(textView)) {
                testViews.add(textView);
            }
        }
        return view;
    }
}
