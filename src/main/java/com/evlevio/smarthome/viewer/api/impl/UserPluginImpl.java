/*
 * Supplies user-level API objects. The AI object is built new for each device id, and the
 * activator factory is built new on each call. The charge, user and legacy objects are shared
 * instances returned by their getInstance methods.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.api.impl.activor.ZJActivatorFactoryImpl;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerUserPlugin;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.old.impl.ZJViewerOldImpl;

public class UserPluginImpl implements IZJViewerUserPlugin {

    @Override
    public IZJViewerAI getZJViewerAI(String deviceId) {
        return new ZJViewerAIImpl(deviceId);
    }

    @Override
    public IZJActivatorFactory getZJActivatorFactory() {
        return new ZJActivatorFactoryImpl();
    }

    @Override
    public IZJViewerCharge getZJViewerCharge() {
        return ZJViewerChargeImpl.getInstance();
    }

    @Override
    public IZJViewerUser getZJViewerUser() {
        return ZJViewerUserImpl.getInstance();
    }

    @Override
    public IZJViewerOld getZJViewerOld() {
        return ZJViewerOldImpl.getInstance();
    }

}
