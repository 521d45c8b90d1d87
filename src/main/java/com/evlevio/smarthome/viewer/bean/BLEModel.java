/*
 * Carries one scanned Bluetooth device through the steps of adding it. The five-argument
 * constructor fixes what the scan found: name, MAC address, service UUID and serial number have no
 * setters, so they never change afterwards, and after the no-argument constructor they stay null.
 * Status can change through setStatus. The bind code, Bluetooth handle, device id and owner id
 * start null, and longTong starts false, until their setters run.
 */
package com.evlevio.smarthome.viewer.bean;

import android.bluetooth.BluetoothDevice;

import com.evlevio.smarthome.viewer.constant.BleDeviceStatus;

/**
 * A Bluetooth device found while adding devices, and how far adding it has come.
 */
public class BLEModel {
    private String name;
    private String macAddress;
    private String serviceUuid;
    private String serialNumber;
    private BleDeviceStatus status;
    private String bindCode;
    /**
     * The Android handle through which a connection to this device is opened. It is null until
     * setBlueDevice runs.
     */
    private BluetoothDevice blueDevice;
    private String deviceId;
    private String ownerId;
    private boolean longTong;

    public BLEModel() {
    }

    public BLEModel(String name, String macAddress, String serviceUuid, String serialNumber, BleDeviceStatus status) {
        this.name = name;
        this.macAddress = macAddress;
        this.serviceUuid = serviceUuid;
        this.serialNumber = serialNumber;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getServiceUuid() {
        return serviceUuid;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public BleDeviceStatus getStatus() {
        return status;
    }

    /**
     * status is the only scan-time value that can change after construction.
     */
    public void setStatus(BleDeviceStatus status) {
        this.status = status;
    }

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public BluetoothDevice getBlueDevice() {
        return blueDevice;
    }

    public void setBlueDevice(BluetoothDevice blueDevice) {
        this.blueDevice = blueDevice;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public boolean isLongTong() {
        return longTong;
    }

    public void setLongTong(boolean longTong) {
        this.longTong = longTong;
    }
}
