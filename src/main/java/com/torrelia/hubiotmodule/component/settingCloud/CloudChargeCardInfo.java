/*
 * Both values are final and set only by the constructor, so changing a card means making a new
 * object. status is not checked against its range and is kept apart from empty.
 */
package com.torrelia.hubiotmodule.component.settingCloud;

/**
 * What the device settings cloud card shows for one charge type: the state code (0 none, 1 to 4 the
 * charge states, -1 not offered) and whether the card is left empty.
 */
public class CloudChargeCardInfo {
    private final int status;
    private final boolean empty;

    public CloudChargeCardInfo(int status, boolean empty) {
        this.status = status;
        this.empty = empty;
    }

    public int getStatus() {
        return status;
    }

    public boolean isEmpty() {
        return empty;
    }
}
