/*
 * Holds three account objects: the owner's account and card, which have setters only, and a
 * sharing user's card, which can be both read and written.
 */
package com.torrelia.care.modelBean;

import com.evlevio.smarthome.viewer.bean.config.UserBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;

/**
 * What the app keeps of an account: the owner's account and card, or a sharing user's card.
 */
public class UserConfig {
    /**
     * The two owner fields have no getters, so they cannot be read back through this class once
     * set.
     */
    private UserBean ownerAccountInfo;
    private UserVCardBean ownerVCardInfo;
    private UserVCardBean shareVCardInfo;

    public void setOwnerAccountInfo(UserBean ownerAccountInfo) {
        this.ownerAccountInfo = ownerAccountInfo;
    }

    public void setOwnerVCardInfo(UserVCardBean ownerVCardInfo) {
        this.ownerVCardInfo = ownerVCardInfo;
    }

    public UserVCardBean getShareVCardInfo() {
        return shareVCardInfo;
    }

    public void setShareVCardInfo(UserVCardBean shareVCardInfo) {
        this.shareVCardInfo = shareVCardInfo;
    }
}
