/*
 * startConfig begins an add with the builder's settings, and stop aborts it.
 */
package com.evlevio.smarthome.viewer.api.activator;

/**
 * Adds a device through its access point, as set in an APActivatorBuilder.
 */
public interface IZJAPActivator {

    void startConfig();

    void stop();
}
