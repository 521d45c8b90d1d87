/*
 * A single no-argument hook that implementers run from onCall.
 */
package com.evlevio.smarthome.viewer.callback;


public interface Callback {
    void onCall();
}
