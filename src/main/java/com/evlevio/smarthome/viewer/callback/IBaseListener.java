/*
 * Empty marker interface with no methods; the event listeners extend it as a common type.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IBaseListener {
}
