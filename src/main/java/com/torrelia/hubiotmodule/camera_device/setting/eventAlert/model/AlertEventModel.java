package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model;

public class AlertEventModel {
}
