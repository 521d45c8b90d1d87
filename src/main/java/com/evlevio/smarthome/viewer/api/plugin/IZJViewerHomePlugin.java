/*
 * Plugin contract for groups: a no-argument getter for the group manager and a lookup by group id.
 */
package com.evlevio.smarthome.viewer.api.plugin;

import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;

public interface IZJViewerHomePlugin {

	public IZJViewerGroupManager getZJViewerGroupManager();

	public IZJViewerGroup getZJViewerGroup(String groupId);

}
