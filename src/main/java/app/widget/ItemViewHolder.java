/*
 * Holds references to up to 28 child views of an item layout. It performs no lookups or binding
 * itself. Every reference stays null until it is assigned, either through a setter or through the
 * public field directly, and each getter returns the last value stored. All 28 fields are nullable
 * and have exactly one getter and one setter each, so callers must null-check what they read.
 */
package app.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.Nullable;

/**
 * Final and stateless beyond its fields; holding a view here keeps that view, and through it its
 * context, reachable for as long as the holder is.
 */
public final class ItemViewHolder {
    @Nullable
    public View headerView;

    @Nullable
    public TextView timeView;

    @Nullable
    public TextView nameView;

    @Nullable
    public TextView descView;

    @Nullable
    public TextView actionView;

    @Nullable
    public View footerView;

    @Nullable
    public View dividerView;

    @Nullable
    public ImageView thumbView;

    @Nullable
    public TextView titleView;

    @Nullable
    public ImageView coverView;

    @Nullable
    public TextView countView;

    @Nullable
    public TextView statusView;

    @Nullable
    public View overlayView;

    @Nullable
    public View progressView;

    @Nullable
    public View dotView;

    /**
     * The only ConstraintLayout reference; its narrow type gives callers ConstraintLayout methods
     * without a cast, but it accepts no other layout type.
     */
    @Nullable
    public ConstraintLayout rootLayout;

    /**
     * The only button field; ImageButton extends ImageView, so this view could also be stored in
     * an ImageView field, but an ImageView cannot be stored here.
     */
    @Nullable
    public ImageButton moreButton;

    @Nullable
    public TextView durationView;

    @Nullable
    public TextView subtitleView;

    @Nullable
    public ImageView badgeView;

    @Nullable
    public ImageView signalView;

    @Nullable
    public ImageView previewView;

    @Nullable
    public ImageView lockView;

    /**
     * selectionView and clickArea are typed as plain View, so any view fits, but callers must cast
     * for anything beyond View methods.
     */
    @Nullable
    public View selectionView;
    @Nullable
    public View clickArea;

    @Nullable
    public ImageView iconView;

    /**
     * The only LinearLayout field, so child views can be added to it directly through its
     * ViewGroup methods.
     */
    @Nullable
    public LinearLayout container;

    @Nullable
    public ImageView arrowView;

    /**
     * Getters are final and return the field as is, with no lookup or caching; reading before any
     * setter has run returns null.
     */
    @Nullable
    public final View getDotView() {
        return dotView;
    }

    @Nullable
    public final TextView getDurationView() {
        return durationView;
    }

    /**
     * Setters only store the reference; they do not attach, show or check the view, and passing
     * null clears the slot.
     */
    public final void setCoverView(@Nullable ImageView coverView) {
        this.coverView = coverView;
    }

    public final void setActionView(@Nullable TextView actionView) {
        this.actionView = actionView;
    }

    public final void setRootLayout(@Nullable ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public final void setPreviewView(@Nullable ImageView previewView) {
        this.previewView = previewView;
    }

    public final void setDividerView(@Nullable View dividerView) {
        this.dividerView = dividerView;
    }

    public final void setTitleView(@Nullable TextView titleView) {
        this.titleView = titleView;
    }

    public final void setThumbView(@Nullable ImageView thumbView) {
        this.thumbView = thumbView;
    }

    public final void setContainer(@Nullable LinearLayout container) {
        this.container = container;
    }

    public final void setCountView(@Nullable TextView countView) {
        this.countView = countView;
    }

    public final void setIconView(@Nullable ImageView iconView) {
        this.iconView = iconView;
    }

    public final void setTimeView(@Nullable TextView timeView) {
        this.timeView = timeView;
    }

    public final void setOverlayView(@Nullable View overlayView) {
        this.overlayView = overlayView;
    }

    /**
     * Each setter overwrites the previous reference without comparing it, and nothing stops the
     * same View from being stored in two fields.
     */
    public final void setHeaderView(@Nullable View headerView) {
        this.headerView = headerView;
    }

    public final void setBadgeView(@Nullable ImageView badgeView) {
        this.badgeView = badgeView;
    }

    public final void setNameView(@Nullable TextView nameView) {
        this.nameView = nameView;
    }

    public final void setFooterView(@Nullable View footerView) {
        this.footerView = footerView;
    }

    public final void setSignalView(@Nullable ImageView signalView) {
        this.signalView = signalView;
    }

    public final void setDescView(@Nullable TextView descView) {
        this.descView = descView;
    }

    public final void setSelectionView(@Nullable View selectionView) {
        this.selectionView = selectionView;
    }

    public final void setSubtitleView(@Nullable TextView subtitleView) {
        this.subtitleView = subtitleView;
    }

    public final void setProgressView(@Nullable View progressView) {
        this.progressView = progressView;
    }

    public final void setStatusView(@Nullable TextView statusView) {
        this.statusView = statusView;
    }

    public final void setMoreButton(@Nullable ImageButton moreButton) {
        this.moreButton = moreButton;
    }

    public final void setLockView(@Nullable ImageView lockView) {
        this.lockView = lockView;
    }

    public final void setArrowView(@Nullable ImageView arrowView) {
        this.arrowView = arrowView;
    }


    /**
     * Storing a view here attaches no click listener to it.
     */
    public final void setClickArea(@Nullable View clickArea) {
        this.clickArea = clickArea;
    }

    public final void setDotView(@Nullable View dotView) {
        this.dotView = dotView;
    }

    /**
     * Pairs with getDurationView, which is declared among the first getters rather than with the
     * others.
     */
    public final void setDurationView(@Nullable TextView durationView) {
        this.durationView = durationView;
    }

    @Nullable
    public final ImageView getCoverView() {
        return coverView;
    }

    @Nullable
    public final TextView getActionView() {
        return actionView;
    }

    @Nullable
    public final ConstraintLayout getRootLayout() {
        // Returns the same object passed to setRootLayout, not a copy.
        return rootLayout;
    }

    @Nullable
    public final ImageView getPreviewView() {
        return previewView;
    }

    @Nullable
    public final View getDividerView() {
        return dividerView;
    }

    @Nullable
    public final TextView getTitleView() {
        return titleView;
    }

    @Nullable
    public final ImageView getThumbView() {
        return thumbView;
    }

    @Nullable
    public final LinearLayout getContainer() {
        return container;
    }

    @Nullable
    public final TextView getCountView() {
        return countView;
    }

    @Nullable
    public final ImageView getIconView() {
        return iconView;
    }

    @Nullable
    public final TextView getTimeView() {
        return timeView;
    }

    @Nullable
    public final View getOverlayView() {
        return overlayView;
    }

    @Nullable
    public final View getHeaderView() {
        return headerView;
    }

    @Nullable
    public final ImageView getBadgeView() {
        return badgeView;
    }

    @Nullable
    public final TextView getNameView() {
        return nameView;
    }

    @Nullable
    public final View getFooterView() {
        return footerView;
    }

    @Nullable
    public final ImageView getSignalView() {
        return signalView;
    }

    @Nullable
    public final TextView getDescView() {
        return descView;
    }

    @Nullable
    public final View getSelectionView() {
        return selectionView;
    }

    @Nullable
    public final TextView getSubtitleView() {
        return subtitleView;
    }

    @Nullable
    public final View getProgressView() {
        return progressView;
    }

    @Nullable
    public final TextView getStatusView() {
        return statusView;
    }

    @Nullable
    public final ImageButton getMoreButton() {
        return moreButton;
    }

    @Nullable
    public final ImageView getLockView() {
        return lockView;
    }

    @Nullable
    public final ImageView getArrowView() {
        return arrowView;
    }

    /**
     * Since every field is public, this returns the same value as reading clickArea directly.
     */
    @Nullable
    public final View getClickArea() {
        return clickArea;
    }
}
