package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Answer to taking over a device.
 */
public class ChangeOwnerResp extends CodeResp {
}
