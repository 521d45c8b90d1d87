package com.torrelia.hubiotmodule.camera_device.message.bean;

public class BirdDetailsModel {
}
