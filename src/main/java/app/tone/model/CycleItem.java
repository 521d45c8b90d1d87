/*
 * getName reads the same field as getValue, so a row's shown text always equals its stored value;
 * the selected flag is separate and set by whoever handles a tap.
 */
package app.tone.model;

import androidx.databinding.BaseObservable;

/**
 * One row of the repeat-count list: its value ("1" to "5"), shown as its name, and whether it is
 * the selected one.
 */
public class CycleItem extends BaseObservable {
    private String value;
    private boolean selected;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The text shown for the row: its value. */
    public String getName() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
