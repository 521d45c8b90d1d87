/*
 * Mutable holder for a named, indexed String value, plus a device id, an event count and event
 * info. Its fields are public and also settable through setters. getFormattedValue is the only
 * getter that transforms its field: it passes value to DateUtil2.convertDateFormatLocalized with
 * dateTimePattern as both the source and the target pattern.
 */
package data.model;

import app.util3.DateUtil2;

public class FormattedItem {

    public String name;
    public int index;

    public String value;

    /** Filled by CloudEventManager when it posts this as the new-event message on the bus. */
    public String deviceId;
    public int eventCount;
    public String eventInfo;

    /**
     * Leaves every String field null and both ints at 0 until the setters or direct field writes
     * fill them.
     */
    public FormattedItem() {

    }

    public int getIndex() {
        return index;
    }

    public String getFormattedValue() {
        return DateUtil2.convertDateFormatLocalized(value, DateUtil2.dateTimePattern, DateUtil2.dateTimePattern);
    }

    public String getName() {
        return name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public void setEventInfo(String eventInfo) {
        this.eventInfo = eventInfo;
    }
}
