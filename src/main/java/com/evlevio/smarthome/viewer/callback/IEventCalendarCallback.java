/*
 * Result callback listing event calendar entries as strings, or an int error code.
 */
package com.evlevio.smarthome.viewer.callback;

import java.util.List;

public interface IEventCalendarCallback extends IBaseCallback {
    void onSuccess(List<String> calendarList);
}
