/*
 * Plain mutable model for one item, with public fields, getters and setters, plus an optional
 * click listener that dispatchClick forwards to. Nothing validates values, so each field holds
 * whatever was last assigned.
 */
package app.widget;

import android.view.View;


public class CardItem {
    /**
     * Fields default to zero, false and null, so a newly constructed item is invisible, disabled
     * and unselected until its setters run.
     */
    public int index;//索引位置
    public int level;//层级
    public boolean visible;
    public String tag;//扩展标记
    public String name;//名称
    public int viewType;
    public String iconUrl;
    public int priority;
    public boolean enabled;
    public String summary;
    public View.OnClickListener clickListener;

    public boolean selected;//是否被选中

    public String getName() {
        return name;
    }

    public int getViewType() {
        return viewType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getPriority() {
        return priority;
    }

    public int getLevel() {
        return level;
    }

    public String getTag() {
        return tag;
    }

    public int getIndex() {
        return index;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Reads the listener into a local once, so a setClickListener(null) between the check and the
     * call cannot cause a NullPointerException; with no listener the click is dropped silently.
     */
    public void dispatchClick(View view) {
        View.OnClickListener listener = this.clickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }

    /**
     * Passing null turns dispatchClick into a no-op; the listener is stored by reference and
     * replaces any earlier one.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
