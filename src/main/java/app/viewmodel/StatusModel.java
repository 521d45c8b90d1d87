/*
 * Plain holder of seven boolean UI flags with getters and setters. It sends no change
 * notification: unlike the BaseObservable models, setting a flag here updates nothing bound to it,
 * so a view shows new values only after it reads them again.
 */
package app.viewmodel;

public class StatusModel {
    /**
     * All flags start false; the fields are public, so each setter does exactly what direct
     * assignment does.
     */
    public boolean checked, visible, dirty, expanded, locked, selected, loading;

    public boolean isVisible() {
        return visible;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean value) {
        this.loading = value;
    }

    public void setExpanded(boolean value) {
        this.expanded = value;
    }

    public void setLocked(boolean value) {
        this.locked = value;
    }

    public void setSelected(boolean value) {
        this.selected = value;
    }

    public void setDirty(boolean value) {
        this.dirty = value;
    }

    public void setChecked(boolean value) {
        this.checked = value;
    }

    public void setVisible(boolean value) {
        this.visible = value;
    }
}
