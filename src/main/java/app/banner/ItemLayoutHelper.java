/*
 * Computes dp-based padding, margins and width for banner items. Edge padding and spacing are
 * static fields, so setting them through any instance changes them for every helper. They need to
 * be set before items are created and bound, because sizing and spacing read them at that moment.
 */
package app.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.device3.DensityUtils;

public class ItemLayoutHelper {
    public static int edgePadding;
    public static int itemSpacing;

    public ItemLayoutHelper() {
    }

    public void applySpacing(View itemView, int position, int itemCount) {
        int padding = DensityUtils.dpToPx(itemView.getContext(),edgePadding);
        int leftPadding = padding;
        int rightPadding = padding;
        itemView.setPadding(leftPadding, 0, rightPadding, 0);
        int leftMargin = 0;
        int topMargin = 0;
        int rightMargin = 0;
        int bottomMargin = 0;
        // Only the first and last adapter positions get outer margins. Every other item gets zero
        // margins, which also clears margins left over on recycled views.
        if (position == 0) {
            leftMargin = leftPadding + DensityUtils.dpToPx(itemView.getContext(),itemSpacing);
        }
        if (position == itemCount - 1) {
            rightMargin = rightPadding + DensityUtils.dpToPx(itemView.getContext(),itemSpacing);
        }
        applyMargins(itemView, leftMargin, topMargin, rightMargin, bottomMargin);
    }

    public void sizeItemWidth(ViewGroup parent, View itemView) {
        RecyclerView.LayoutParams itemViewLayoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Reserves padding plus spacing on both sides: with edgePadding 10 and itemSpacing 5, the
        // item is 30dp narrower than its parent.
        int cardItemWidth = parent.getWidth() - DensityUtils.dpToPx(itemView.getContext(),(edgePadding + itemSpacing) * 2);
        itemViewLayoutParams.width = cardItemWidth;
        itemView.setLayoutParams(itemViewLayoutParams);
    }

    public void setEdgePadding(int padding) {
        edgePadding = padding;
    }

    public void setItemSpacing(int spacing) {
        itemSpacing = spacing;
    }

    public final void applyMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // setLayoutParams is skipped when nothing has changed, which avoids a needless layout
        // request.
        if (layoutParams.leftMargin != left || layoutParams.topMargin != top || layoutParams.rightMargin != right || layoutParams.bottomMargin != bottom) {
            layoutParams.setMargins(left, top, right, bottom);
            view.setLayoutParams(layoutParams);
        }
    }
}
