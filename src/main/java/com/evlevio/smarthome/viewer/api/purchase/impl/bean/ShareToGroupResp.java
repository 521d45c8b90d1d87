package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Answer to joining a group by share code.
 */
public class ShareToGroupResp extends CodeResp {
}
