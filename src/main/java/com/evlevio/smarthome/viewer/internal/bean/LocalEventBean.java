/*
 * Extends EventBean with a linked nearby face event.
 */
package com.evlevio.smarthome.viewer.internal.bean;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

public class LocalEventBean extends EventBean{

    private EventBean nearFaceEvent;

    public EventBean getNearFaceEvent() {
        // Never returns null. With nothing set, each call returns a new empty EventBean, and
        // changes to it are not kept here.
        return nearFaceEvent == null ? new EventBean() : nearFaceEvent;
    }

    public void setNearFaceEvent(EventBean nearFaceEvent) {
        this.nearFaceEvent = nearFaceEvent;
    }
}
