/*
 * Adds a page-selected notification to the RecyclerView scroll callbacks, for lists that page.
 */
package ui.indicator2;

import androidx.recyclerview.widget.RecyclerView;

public interface ScrollListener {
    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onPageSelected(int position);
}
