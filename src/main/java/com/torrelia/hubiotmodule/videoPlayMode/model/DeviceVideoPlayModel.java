package com.torrelia.hubiotmodule.videoPlayMode.model;

public class DeviceVideoPlayModel {
}
