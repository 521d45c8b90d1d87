/*
 * Each builder carries its own settings and listener, and the factory returns the matching
 * activator. newMineZaActivator yields the direct-link kind, IZJAPDirectActivator, not
 * IZJAPActivator.
 */
package com.evlevio.smarthome.viewer.api.activator;

import com.evlevio.smarthome.viewer.api.activator.builder.APActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.builder.MineZaActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder;

/**
 * Makes the activator for each way of adding a device.
 */
public interface IZJActivatorFactory {

    IZJAPActivator newAPActivator(APActivatorBuilder builder);

    IZJQRActivator newQRActivator(QRActivatorBuilder builder);

    IZJAPDirectActivator newMineZaActivator(MineZaActivatorBuilder builder);
}
