package wheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the adapters of the time picker's wheels: each item is the given item layout with
 * the item's text put in the TextView whose id setItemTextResource names. The TextViews made so
 * far are kept in testViews, so the picker can restyle the selected one.
 */
public abstract class WheelAdapterBase {
    protected final Context context;
    protected final int itemResourceId;
    protected final int minValue;
    protected final int maxValue;
    protected final int len;
    protected final int currentPos;
    private int itemTextResourceId;
    public final List<View> testViews = new ArrayList<>();

    protected WheelAdapterBase(Context context, int itemResource, int minValue, int maxValue, int len, int currentPos) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.len = len;
        this.currentPos = currentPos;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = cachedView != null ? cachedView
                : LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        View found = itemTextResourceId != 0 ? view.findViewById(itemTextResourceId) : view;
        if (found instanceof TextView) {
            ((TextView) found).setText(getItemText(index));
            if (!testViews.contains(found)) {
                testViews.add(found);
            }
        }
        return view;
    }
}
