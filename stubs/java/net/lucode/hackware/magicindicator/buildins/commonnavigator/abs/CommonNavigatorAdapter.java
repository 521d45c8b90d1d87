// Part of the stand-in for MagicIndicator (see net.lucode.hackware.magicindicator.MagicIndicator): gives a
// CommonNavigator its tabs and its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonNavigatorAdapter {
    private final List<Runnable> observers = new ArrayList<>();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public final void notifyDataSetChanged() {
        for (Runnable r : new ArrayList<>(observers)) {
            r.run();
        }
    }

    /**
     * Observers are plain Runnables in this stub, while the library registers DataSetObserver
     * objects.
     */
    public final void registerDataSetObserver(Runnable observer) {
        observers.add(observer);
    }

    public final void unregisterDataSetObserver(Runnable observer) {
        observers.remove(observer);
    }
}
