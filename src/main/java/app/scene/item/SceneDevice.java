/*
 * Plain bindable holder for one row. Every setter just stores its value except setEnabled, which
 * also remembers the first value it ever receives. isExpanded compares that first value with the
 * current one, so the row can tell whether its switch has moved since the list was built.
 */
package app.scene.item;

import androidx.databinding.BaseObservable;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

/**
 * One row of the protection (arming) mode list. The flags choose how the row shows: visible a
 * section title, checked the reset button, pushEnabled the push row, editable the detection row,
 * hidden a hub accessory; the rest are switch rows. For hub rows timestamp holds the IoT id, and
 * count tells the detection rows of one type apart.
 */
public class SceneDevice extends BaseObservable {
    private String name;
    private String title;
    private int count;
    private boolean editable;
    private boolean enabled;
    /**
     * Boxed so that null means setEnabled has not run yet; after the first call it never changes.
     */
    private Boolean firstEnabled;
    private AIIoTTypeEnum type;
    private boolean visible;
    private boolean checked;
    private boolean pushEnabled;
    private boolean hidden;
    private long timestamp;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        // Only the first call sets the baseline, so the builder's call must come before any user
        // toggle. Built true, then switched off: isExpanded is true; switched back on: false
        // again.
        if (firstEnabled == null) {
            firstEnabled = enabled;
        }
        this.enabled = enabled;
    }

    /** Whether the switch now differs from the value the row was built with. */
    public boolean isExpanded() {
        // Before any setEnabled this is false, and the null check also keeps the unboxing in the
        // comparison from failing.
        return firstEnabled != null && firstEnabled != enabled;
    }

    public AIIoTTypeEnum getType() {
        return type;
    }

    public void setType(AIIoTTypeEnum type) {
        this.type = type;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
