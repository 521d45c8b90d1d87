/*
 * Holds one row as plain mutable fields with a getter and setter each. No setter checks its value
 * or notifies anyone, so whoever changes a row must refresh the list that shows it. A new instance
 * starts as a non-title row with status false, id and ioTId at 0, and null strings and type.
 */
package com.torrelia.scene_mode.model;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

/**
 * A row of the hub-device list in a protection mode: a title row, or a doorbell or outlet with
 * whether it takes part in the mode (status).
 */
public class EditHubIotModel {
    private boolean title;
    private String name;
    private int id;
    private String ioTName;
    /**
     * Stays null until set, since no default is given.
     */
    private AIIoTTypeEnum ioTType;
    /**
     * ioTId is a long kept apart from the int id, and nothing here links the two.
     */
    private long ioTId;
    private boolean status;

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIoTName() {
        return ioTName;
    }

    public void setIoTName(String ioTName) {
        this.ioTName = ioTName;
    }

    public AIIoTTypeEnum getIoTType() {
        return ioTType;
    }

    public void setIoTType(AIIoTTypeEnum ioTType) {
        this.ioTType = ioTType;
    }

    public long getIoTId() {
        return ioTId;
    }

    public void setIoTId(long ioTId) {
        this.ioTId = ioTId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
