/*
 * Chooses the setup method: AP, QR code, or direct link to the device's access point. Each returns
 * a new activator that keeps its own builder and listener. Nothing is cached, so two calls with
 * the same builder give two independent activators.
 */
package com.evlevio.smarthome.viewer.api.impl.activor;

import com.evlevio.smarthome.viewer.api.activator.IZJAPActivator;
import com.evlevio.smarthome.viewer.api.activator.IZJAPDirectActivator;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.APActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.builder.MineZaActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder;

/**
 * Each call builds a new activator from its builder.
 */
public class ZJActivatorFactoryImpl implements IZJActivatorFactory {

    @Override
    public IZJAPActivator newAPActivator(APActivatorBuilder builder) {
        return new ZJAPActivatorImpl(builder);
    }

    @Override
    public IZJQRActivator newQRActivator(QRActivatorBuilder builder) {
        return new ZJQRActivatorImpl(builder);
    }

    @Override
    public IZJAPDirectActivator newMineZaActivator(MineZaActivatorBuilder builder) {
        // The MineZa builder leads to the AP direct-link activator.
        return new ZJAPDirectActivatorImpl(builder);
    }
}
