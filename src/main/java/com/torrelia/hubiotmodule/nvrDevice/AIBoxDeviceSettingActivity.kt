package com.torrelia.hubiotmodule.nvrDevice

/**
 * Settings page of a camera channel of an AI box. LiveVideoActivity opens it with the same extras
 * as NvrSubDeviceSettingActivity, and an AI box channel is managed the same way.
 */
class AIBoxDeviceSettingActivity : NvrSubDeviceSettingActivity()
