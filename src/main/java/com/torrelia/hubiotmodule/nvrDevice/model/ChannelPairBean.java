package com.torrelia.hubiotmodule.nvrDevice.model;

public class ChannelPairBean {
}
