/*
 * Data-binding model for a title bar: title text and visibility, back and next-step visibility,
 * and right-side text with its color. Only rightTextColor is Bindable and raises a change notice
 * in its setter. The other setters only store values, so bound views are not told when those
 * values change.
 */
package com.torrelia.framwork.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import binding.BR;

public class TitleStatus extends BaseObservable {
    private String rightText;
    private String title;
    private boolean isTitleVisible;
    private boolean backVisible;
    private boolean nextStepVisible;
    private int rightTextColor;

    public TitleStatus() {
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        // BR.rightTextColor is the id generated for the Bindable getter below, so views bound to
        // that getter refresh.
        notifyPropertyChanged(BR.rightTextColor);
    }

    public String getRightText() {
        return rightText;
    }

    @Bindable
    public int getRightTextColor() {
        return rightTextColor;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBackVisible() {
        return backVisible;
    }

    public boolean isNextStepVisible() {
        return nextStepVisible;
    }

    public boolean isTitleVisible() {
        return isTitleVisible;
    }

    public void setBackVisible(boolean backVisible) {
        this.backVisible = backVisible;
    }

    public void setNextStepVisible(boolean nextStepVisible) {
        this.nextStepVisible = nextStepVisible;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleVisible(boolean titleVisible) {
        isTitleVisible = titleVisible;
    }
}
