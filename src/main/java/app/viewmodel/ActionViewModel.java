/*
 * Observable state for a bound view, covering general UI flags and texts plus a live video tile's
 * playing, connecting, failure, camera, recording and status state. Setters either notify one
 * integer property id, which refreshes only bindings on that id, or call notifyChange, which
 * refreshes every binding. Fields that two getters read use notifyChange, and so do all the live
 * video setters. Some setters also clear related flags, so the tile's state moves together.
 * Because all fields are public, writing one directly changes nothing on screen until some setter
 * sends a notification.
 */
package app.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class ActionViewModel extends BaseObservable {

    /**
     * active alone starts true; every other flag starts false and every string starts null.
     */
    public boolean active = true;
    /**
     * Direct assignment to these public fields sends no notification, so bindings refresh only
     * through the setters.
     */
    public boolean checked, loading, dirty, enabled, expanded, focused, locked, ready, selected, visible;
    public String hint, subtitle, title;

    /**
     * Uses notifyChange rather than one id because both isExpanded and isExpandedState read
     * expanded, so bindings on either getter refresh.
     */
    public void setExpanded(boolean value) {
        this.expanded = value;
        notifyChange();
    }

    /**
     * Only bindings observing id 53 re-read; bindings on other properties keep their old values.
     */
    public void setLoading(boolean value) {
        this.loading = value;
        notifyPropertyChanged(53);
    }

    public void setSelected(boolean value) {
        this.selected = value;
        notifyPropertyChanged(55);
    }

    public void setReady(boolean value) {
        this.ready = value;
        notifyPropertyChanged(56);
    }

    public void setSubtitle(String value) {
        this.subtitle = value;
        notifyPropertyChanged(57);
    }

    @Bindable
    public String getTitle() {
        return this.title;
    }

    @Bindable
    public boolean isEnabled() {
        return this.enabled;
    }

    @Bindable
    public String getHint() {
        return this.hint;
    }

    @Bindable
    public boolean isExpanded() {
        return this.expanded;
    }

    @Bindable
    public String getSubtitle() {
        return this.subtitle;
    }

    @Bindable
    public boolean isLocked() {
        return this.locked;
    }

    /**
     * Second getter over enabled; because setEnabled calls notifyChange, this getter and isEnabled
     * both refresh.
     */
    @Bindable
    public boolean isEnabledState() {
        return this.enabled;
    }

    @Bindable
    public boolean isDirty() {
        return this.dirty;
    }

    @Bindable
    public boolean isVisible() {
        return this.visible;
    }

    @Bindable
    public boolean isActive() {
        return this.active;
    }

    @Bindable
    public boolean isFocused() {
        return this.focused;
    }

    /**
     * Second getter over expanded, kept in step with isExpanded by the notifyChange in
     * setExpanded.
     */
    @Bindable
    public boolean isExpandedState() {
        return this.expanded;
    }

    @Bindable
    public boolean isChecked() {
        return this.checked;
    }

    @Bindable
    public boolean isLoading() {
        return this.loading;
    }

    @Bindable
    public boolean isSelected() {
        return this.selected;
    }

    @Bindable
    public boolean isReady() {
        return this.ready;
    }

    public void setLocked(boolean value) {
        this.locked = value;
        notifyPropertyChanged(4);
    }

    public void setTitle(String value) {
        this.title = value;
        notifyPropertyChanged(10);
    }

    /**
     * All properties are notified here, so a binding that uses either getter for the same field
     * refreshes.
     */
    public void setEnabled(boolean value) {
        this.enabled = value;
        notifyChange();
    }

    public void setDirty(boolean value) {
        this.dirty = value;
        notifyPropertyChanged(19);
    }

    public void setHint(String value) {
        this.hint = value;
        notifyPropertyChanged(30);
    }

    public void setVisible(boolean value) {
        this.visible = value;
        notifyPropertyChanged(35);
    }

    public void setActive(boolean value) {
        this.active = value;
        notifyPropertyChanged(38);
    }

    public void setFocused(boolean value) {
        this.focused = value;
        notifyPropertyChanged(43);
    }

    public void setChecked(boolean value) {
        this.checked = value;
        notifyPropertyChanged(45);
    }

    /*
     * Live video tile state, used by the group live video presenters and LiveVideoHelper. These
     * setters call notifyChange() instead of a single property id, so they need no binding ids.
     * hidden and connecting have no setters: they are written through the fields.
     */
    public boolean playing, hidden, failed, connecting, recording, muted, cameraClosed, talkEnabled;
    /**
     * controlsVisible, muted, talkEnabled, deviceStatus and streamStatus have setters but no
     * getter, so views can read them only through the public fields.
     */
    public boolean controlsVisible;
    public String deviceStatus, streamStatus;

    @Bindable
    public boolean isPlaying() {
        return playing;
    }

    /** Playing ends connecting and failure. */
    public void setPlaying(boolean value) {
        this.playing = value;
        // Only true clears the other states. For example, connecting=true then setPlaying(true)
        // gives playing=true, connecting=false and failed=false, while setPlaying(false) leaves
        // connecting and failed as they were.
        if (value) {
            this.connecting = false;
            this.failed = false;
        }
        // notifyChange also refreshes isConnecting and isFailed, whose fields may have changed
        // here without their own notification.
        notifyChange();
    }

    @Bindable
    public boolean isHidden() {
        return hidden;
    }

    @Bindable
    public boolean isFailed() {
        return failed;
    }

    /** Showing the connect-failed view marks the tile failed and no longer connecting. */
    public void setConnectFailVisible(boolean value) {
        this.failed = value;
        // false clears failed but leaves connecting unchanged; true also sets connecting false, so
        // a failed tile stops showing as connecting.
        if (value) {
            this.connecting = false;
        }
        notifyChange();
    }

    @Bindable
    public boolean isConnecting() {
        return connecting;
    }

    /**
     * All tile setters from here on call notifyChange, so every bound property on this model is
     * re-read on each change.
     */
    public void setDeviceStatus(String value) {
        this.deviceStatus = value;
        notifyChange();
    }

    /** closed is true when the camera is switched off. */
    public void setCameraState(boolean closed) {
        this.cameraClosed = closed;
        notifyChange();
    }

    /** True while the tile shows the camera-closed state, as set by setCameraState. */
    @Bindable
    public boolean isCameraEnabled() {
        return cameraClosed;
    }

    public void setControlsVisible(boolean value) {
        this.controlsVisible = value;
        notifyChange();
    }

    /** Stream status text shown on the tile. */
    public void setStreamStatus(String value) {
        this.streamStatus = value;
        notifyChange();
    }

    @Bindable
    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean value) {
        this.recording = value;
        notifyChange();
    }

    public void setMuted(boolean value) {
        this.muted = value;
        notifyChange();
    }

    public void setTalkEnabled(boolean value) {
        this.talkEnabled = value;
        notifyChange();
    }
}
