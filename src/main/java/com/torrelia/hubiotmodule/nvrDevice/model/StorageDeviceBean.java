package com.torrelia.hubiotmodule.nvrDevice.model;

public class StorageDeviceBean {
}
