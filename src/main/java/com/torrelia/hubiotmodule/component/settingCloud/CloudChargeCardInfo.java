package com.torrelia.hubiotmodule.component.settingCloud;

public class CloudChargeCardInfo {
}
