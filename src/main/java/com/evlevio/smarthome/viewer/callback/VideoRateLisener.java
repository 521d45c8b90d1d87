/*
 * Listener reporting a video rate as a single long value.
 */
package com.evlevio.smarthome.viewer.callback;

public interface VideoRateLisener {
    void onVideoRate(long rate);
}
