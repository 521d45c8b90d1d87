/*
 * A final class declaring no fields or methods, so it has no behavior.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi;

public final class WifiEventHelper {
}
