/*
 * Fire-and-forget: setEvent returns nothing, so the caller gets no confirmation that the event was
 * delivered.
 */
package com.evlevio.smarthome.viewer.api;

import java.util.Map;

/**
 * Usage events of the app, sent to the platform's statistics.
 */
public interface IZJViewerAnalysis {

    void setEvent(int bussId, Map<String, String> params);
}
