/*
 * Declares a final class with no declared members at all.
 */
package com.evlevio.smarthome.viewer.util;

public final class EmptyUtilHolder {

}
