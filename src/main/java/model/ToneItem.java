/*
 * A data-binding row model: views read the getters. setTitle, setName and setSelected call
 * notifyPropertyChanged so bound views refresh. Every other setter, along with setBean and
 * copyFrom, changes fields silently, so bound views show those changes only after the row is bound
 * again. setBean fills a row from a recorded tone, and copyFrom clones every field from another
 * row.
 */
package model;

import androidx.databinding.BaseObservable;

import com.torrelia.calrevel.bean.CalreVelBean;

import binding.BR;

/**
 * One row of the prompt tone list: the default entry, a section header, a built-in tone (a1, b1,
 * c1), a recorded tone taken from its CalreVelBean, or the row that records a new one.
 */
public class ToneItem extends BaseObservable {
    /** "default", a built-in tone's key, or a recorded tone's uuid. */
    private String key;
    /** The text shown for the row, also its name. */
    private String title;
    /**
     * There is no setter; only setBean, from the bean's file size, or copyFrom gives it a value.
     */
    private String subtitle;
    /** The name the device knows the sound by; empty while the row holds no recorded sound. */
    private String soundName = "";
    /** The recorded file in the app's audio folder; empty for rows that have none. */
    private String filePath;
    private boolean header;
    private boolean divider;
    /** Built-in tones, played from the app's raw resources and sent to the device by key. */
    private boolean selectable;
    private boolean selected;
    /**
     * There is no setter; only copyFrom changes it, so it stays false unless copied from another
     * row.
     */
    private boolean loading;
    /**
     * Stored as given by setPosition; nothing here keeps it in step with the row's place in the
     * list.
     */
    private int position;

    /**
     * The id is the key itself, null until setKey, setBean or copyFrom gives one.
     */
    public String getId() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // BR.title is the generated binding id of the title property, so bound views showing the
        // title redraw.
        notifyPropertyChanged(BR.title);
    }

    public String getName() {
        return title;
    }

    public void setName(String name) {
        // Goes through setTitle so a name change also notifies; name and title are one field.
        setTitle(name);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        // No notification is sent, so a bound view showing the sound name keeps its old text until
        // rebound.
        this.soundName = soundName;
    }

    public String getFilePath() {
        return filePath;
    }

    /** A section header, shown with the title layout. */
    public boolean isTitle() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    /** The last row of a section shows no divider below it. */
    public boolean isDividerHidden() {
        // Returns true exactly when setDivider(true) was called or copied.
        return divider;
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
    }

    public boolean isCustom() {
        // Returns true exactly when setSelectable(true) was called or copied.
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Notifies arrowVisible because isArrowVisible reads this same field; no separate selected
        // notification is sent.
        notifyPropertyChanged(BR.arrowVisible);
    }

    /** The mark beside the selected row. */
    public boolean isArrowVisible() {
        return selected;
    }

    public boolean isLoading() {
        return loading;
    }

    /** The row with no key and no recorded sound, the one that records a new tone. */
    public boolean isRecordSlot() {
        // True for every non-header row whose key is null, e.g. a new ToneItem given only a title.
        // A non-null key from setKey or setBean makes it false.
        return key == null && !header;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** A recorded tone: its uuid, its name (also its name on the device), size and file. */
    public void setBean(CalreVelBean bean) {
        // Assigned straight to the fields, so unlike setTitle this sends no notification.
        key = bean.getUuid();
        title = bean.getFileName();
        soundName = bean.getFileName();
        subtitle = bean.getFileSize();
        // The uuid plus ".pcm", e.g. uuid ab12 gives ab12.pcm. A null uuid throws
        // NullPointerException here, after key, title, soundName and subtitle are already set.
        filePath = bean.getUuid().concat(".pcm");
        // header, divider, selectable, loading and position keep whatever values they had.
        selected = bean.isSelect();
    }

    public void copyFrom(ToneItem other) {
        // A null other throws NullPointerException on this first read. The strings are shared
        // references, and String is immutable.
        key = other.key;
        title = other.title;
        subtitle = other.subtitle;
        soundName = other.soundName;
        filePath = other.filePath;
        header = other.header;
        divider = other.divider;
        selectable = other.selectable;
        selected = other.selected;
        loading = other.loading;
        position = other.position;
    }
}
