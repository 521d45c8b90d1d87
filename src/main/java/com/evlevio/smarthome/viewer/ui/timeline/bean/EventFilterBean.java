/*
 * A mutable holder for one time-line filter entry whose identity is its event id alone. Because
 * equals and hashCode read only eventId, the name, the checked flag and the resource ids can
 * change without breaking a lookup or moving the bean in a hash set. The resource fields are plain
 * ints handed to whatever draws the entry.
 */
package com.evlevio.smarthome.viewer.ui.timeline.bean;

/**
 * One event type in the time-line filter: its id and name, whether it is ticked, and the colours
 * and pictures it is drawn with. Two beans are equal when their event ids are.
 */
public class EventFilterBean {
    private int eventId;
    private String eventName;
    private boolean checked;
    private int colorRes;
    private int selectEventBGRes;
    private int selectTextColorRes;
    private int selectCloseImgRes;
    private int timeLineColorRes;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public int getSelectEventBGRes() {
        return selectEventBGRes;
    }

    public void setSelectEventBGRes(int selectEventBGRes) {
        this.selectEventBGRes = selectEventBGRes;
    }

    public int getSelectTextColorRes() {
        return selectTextColorRes;
    }

    public void setSelectTextColorRes(int selectTextColorRes) {
        this.selectTextColorRes = selectTextColorRes;
    }

    public int getSelectCloseImgRes() {
        return selectCloseImgRes;
    }

    public void setSelectCloseImgRes(int selectCloseImgRes) {
        this.selectCloseImgRes = selectCloseImgRes;
    }

    public int getTimeLineColorRes() {
        return timeLineColorRes;
    }

    public void setTimeLineColorRes(int timeLineColorRes) {
        this.timeLineColorRes = timeLineColorRes;
    }

    @Override
    public boolean equals(Object o) {
        // Only ids are compared. A bean with id 3 and checked true equals a freshly built bean
        // with id 3 and nothing else set, so contains or indexOf finds the ticked entry from that
        // bare key. instanceof also accepts subclasses and returns false for null.
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventFilterBean)) {
            return false;
        }
        return eventId == ((EventFilterBean) o).eventId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, which keeps hashCode consistent with equals: id 3 hashes to 3
        // whatever the other fields hold.
        return eventId;
    }
}
