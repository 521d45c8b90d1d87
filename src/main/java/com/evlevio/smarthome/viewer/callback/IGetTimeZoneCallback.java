/*
 * Result callback with a synced flag, the time, an int zone, and DST start and end strings.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IGetTimeZoneCallback extends IBaseCallback {
    void onSuccess(boolean synced, String time, int zone, String dstStart, String dstEnd);
}
