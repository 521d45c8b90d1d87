/*
 * Title bar state for a bound view: title, right-side text and color, and back and next-step
 * visibility. Only rightTextColor is bindable and notified, through its generated BR id. The other
 * setters only assign fields and send no notification, so bound views do not refresh when those
 * values change.
 */
package app.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import binding.BR;

public class TitleBarViewModel extends BaseObservable {
    public String title, rightText;
    public int rightTextColor;
    public boolean backVisible, nextStepVisible;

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

    public void setBackVisible(boolean visible) {
        this.backVisible = visible;
    }

    public void setNextStepVisible(boolean visible) {
        this.nextStepVisible = visible;
    }

    public void setRightText(String text) {
        this.rightText = text;
    }

    public void setRightTextColor(int color) {
        this.rightTextColor = color;
        notifyPropertyChanged(BR.rightTextColor);
    }

    /**
     * Like setRightText and the visibility setters, this only assigns, so bindings on the title do
     * not refresh.
     */
    public void setTitle(String text) {
        this.title = text;
    }
}
