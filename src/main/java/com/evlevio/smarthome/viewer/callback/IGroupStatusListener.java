/*
 * Listener whose change signal carries no data about what changed.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IGroupStatusListener extends IBaseListener {
    void onGroupStatusChange();
}
