/*
 * Updates a row of indicator images when a page is selected and passes every scroll event on to an
 * optional downstream ScrollListener. imageResIds holds two drawables: index 1 for the selected
 * indicator and index 0 for all others.
 */
package ui.indicator2;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 指示器修改器
 **/
public class IndicatorPageListener implements ScrollListener {
    public ArrayList<ImageView> indicators;
    public int[] imageResIds;
    public ScrollListener listener;

    public IndicatorPageListener(ArrayList<ImageView> indicators, int[] imageResIds) {
        this.indicators = indicators;
        this.imageResIds = imageResIds;
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (listener != null) {
            listener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (listener != null) {
            listener.onScrollStateChanged(recyclerView, newState);
        }
    }

    /**
     * position must be a valid index into indicators, and imageResIds needs at least two entries.
     * With three indicators and position 1, indicator 1 shows imageResIds[1] and indicators 0 and
     * 2 show imageResIds[0]. The downstream listener is called after the images change.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(position).setImageResource(imageResIds[1]);
            if (position == i) {
                continue;
            }
            indicators.get(i).setImageResource(imageResIds[0]);
        }
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }
}
