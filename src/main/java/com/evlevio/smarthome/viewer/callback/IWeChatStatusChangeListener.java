/*
 * Listener with a bare signal that a WeChat status changed; it carries no data.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IWeChatStatusChangeListener extends IBaseListener {
    void onWeChatStatusChange();
}
