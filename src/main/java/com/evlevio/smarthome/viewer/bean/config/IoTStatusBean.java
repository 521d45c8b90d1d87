/*
 * Holds a raw IoT type, an id and a status, all primitives, so the shallow clone gives a fully
 * independent copy. Unlike InnerIoTBean, getIoTType here returns the raw int.
 */
package com.evlevio.smarthome.viewer.bean.config;

public class IoTStatusBean implements Cloneable {
    private int IoTType;
    private long IoTId;
    private int status;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public long getIoTId() {
        return IoTId;
    }

    public int getIoTType() {
        return IoTType;
    }

    public int getStatus() {
        return status;
    }

    public void setIoTId(long ioTId) {
        IoTId = ioTId;
    }

    public void setIoTType(int ioTType) {
        IoTType = ioTType;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
