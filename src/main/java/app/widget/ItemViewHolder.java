package app.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ol.l_2;

/**
 * Holds references to the views of one list row. There is no constructor, so every field is null
 * until a setter is called or the field is assigned directly.
 */
public final class ItemViewHolder {
    /**
     * Every field is public and also has a setter, and the two are interchangeable. The setters
     * store what they are given with no null check, so a getter can return null for any view that
     * was never assigned.
     */
    @l_2
    public View headerView;

    @l_2
    public TextView timeView;

    @l_2
    public TextView nameView;

    @l_2
    public TextView descView;

    @l_2
    public TextView actionView;

    @l_2
    public View footerView;

    @l_2
    public View dividerView;

    @l_2
    public ImageView thumbView;

    @l_2
    public TextView titleView;

    @l_2
    public ImageView coverView;

    @l_2
    public TextView countView;

    @l_2
    public TextView statusView;

    @l_2
    public View overlayView;

    @l_2
    public View progressView;

    @l_2
    public View dotView;

    @l_2
    public ConstraintLayout rootLayout;

    @l_2
    public ImageButton moreButton;

    @l_2
    public TextView durationView;

    @l_2
    public TextView subtitleView;

    @l_2
    public ImageView badgeView;

    @l_2
    public ImageView signalView;

    @l_2
    public ImageView previewView;

    @l_2
    public ImageView lockView;

    @l_2
    public View selectionView;
    @l_2
    public View clickArea;

    @l_2
    public ImageView iconView;

    @l_2
    public LinearLayout container;

    @l_2
    public ImageView arrowView;

    /**
     * This returns whatever dotView currently holds, including null before setDotView runs.
     */
    @l_2
    public final View getDotView() {
        return dotView;
    }

    @l_2
    public final TextView getDurationView() {
        return durationView;
    }

    /**
     * This replaces the cover reference only; the previously held view is not touched.
     */
    public final void setCoverView(@l_2 ImageView coverView) {
        this.coverView = coverView;
    }

    public final void setActionView(@l_2 TextView actionView) {
        this.actionView = actionView;
    }

    public final void setRootLayout(@l_2 ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public final void setPreviewView(@l_2 ImageView previewView) {
        this.previewView = previewView;
    }

    public final void setDividerView(@l_2 View dividerView) {
        this.dividerView = dividerView;
    }

    public final void setTitleView(@l_2 TextView titleView) {
        this.titleView = titleView;
    }

    public final void setThumbView(@l_2 ImageView thumbView) {
        this.thumbView = thumbView;
    }

    public final void setContainer(@l_2 LinearLayout container) {
        this.container = container;
    }

    public final void setCountView(@l_2 TextView countView) {
        this.countView = countView;
    }

    public final void setIconView(@l_2 ImageView iconView) {
        this.iconView = iconView;
    }

    public final void setTimeView(@l_2 TextView timeView) {
        this.timeView = timeView;
    }

    public final void setOverlayView(@l_2 View overlayView) {
        this.overlayView = overlayView;
    }

    public final void setHeaderView(@l_2 View headerView) {
        this.headerView = headerView;
    }

    public final void setBadgeView(@l_2 ImageView badgeView) {
        this.badgeView = badgeView;
    }

    public final void setNameView(@l_2 TextView nameView) {
        this.nameView = nameView;
    }

    public final void setFooterView(@l_2 View footerView) {
        this.footerView = footerView;
    }

    public final void setSignalView(@l_2 ImageView signalView) {
        this.signalView = signalView;
    }

    public final void setDescView(@l_2 TextView descView) {
        this.descView = descView;
    }

    public final void setSelectionView(@l_2 View selectionView) {
        this.selectionView = selectionView;
    }

    public final void setSubtitleView(@l_2 TextView subtitleView) {
        this.subtitleView = subtitleView;
    }

    public final void setProgressView(@l_2 View progressView) {
        this.progressView = progressView;
    }

    public final void setStatusView(@l_2 TextView statusView) {
        this.statusView = statusView;
    }

    public final void setMoreButton(@l_2 ImageButton moreButton) {
        this.moreButton = moreButton;
    }

    public final void setLockView(@l_2 ImageView lockView) {
        this.lockView = lockView;
    }

    public final void setArrowView(@l_2 ImageView arrowView) {
        this.arrowView = arrowView;
    }


    public final void setClickArea(@l_2 View clickArea) {
        this.clickArea = clickArea;
    }

    public final void setDotView(@l_2 View dotView) {
        this.dotView = dotView;
    }

    public final void setDurationView(@l_2 TextView durationView) {
        this.durationView = durationView;
    }

    @l_2
    public final ImageView getCoverView() {
        return coverView;
    }

    @l_2
    public final TextView getActionView() {
        return actionView;
    }

    @l_2
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @l_2
    public final ImageView getPreviewView() {
        return previewView;
    }

    @l_2
    public final View getDividerView() {
        return dividerView;
    }

    @l_2
    public final TextView getTitleView() {
        return titleView;
    }

    @l_2
    public final ImageView getThumbView() {
        return thumbView;
    }

    @l_2
    public final LinearLayout getContainer() {
        return container;
    }

    @l_2
    public final TextView getCountView() {
        return countView;
    }

    @l_2
    public final ImageView getIconView() {
        return iconView;
    }

    @l_2
    public final TextView getTimeView() {
        return timeView;
    }

    @l_2
    public final View getOverlayView() {
        return overlayView;
    }

    @l_2
    public final View getHeaderView() {
        return headerView;
    }

    @l_2
    public final ImageView getBadgeView() {
        return badgeView;
    }

    @l_2
    public final TextView getNameView() {
        return nameView;
    }

    @l_2
    public final View getFooterView() {
        return footerView;
    }

    @l_2
    public final ImageView getSignalView() {
        return signalView;
    }

    @l_2
    public final TextView getDescView() {
        return descView;
    }

    @l_2
    public final View getSelectionView() {
        return selectionView;
    }

    @l_2
    public final TextView getSubtitleView() {
        return subtitleView;
    }

    @l_2
    public final View getProgressView() {
        return progressView;
    }

    @l_2
    public final TextView getStatusView() {
        return statusView;
    }

    @l_2
    public final ImageButton getMoreButton() {
        return moreButton;
    }

    @l_2
    public final ImageView getLockView() {
        return lockView;
    }

    @l_2
    public final ImageView getArrowView() {
        return arrowView;
    }

    @l_2
    public final View getClickArea() {
        return clickArea;
    }
}
