/*
 * Holds a single event id, which callers set and read back through the plain getter and setter
 * pair.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * An event id, as sent when resources are asked for by event.
 */
public class EventIdBean {
    private int eventId;

    public EventIdBean() {
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
}
