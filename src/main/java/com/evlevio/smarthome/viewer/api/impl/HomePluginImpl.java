/*
 * Returns a new group object for each group id, but the one shared group manager from getInstance.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerHomePlugin;

public class HomePluginImpl implements IZJViewerHomePlugin {

    @Override
    public IZJViewerGroup getZJViewerGroup(String groupId) {
        return new ZJViewerGroupImpl(groupId);
    }

    @Override
    public IZJViewerGroupManager getZJViewerGroupManager() {
        return ZJViewerGroupManagerImpl.getInstance();
    }

}
