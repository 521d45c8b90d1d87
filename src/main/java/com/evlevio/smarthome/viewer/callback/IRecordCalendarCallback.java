/*
 * Result callback listing record calendar entries as strings, or an error code.
 */
package com.evlevio.smarthome.viewer.callback;

import java.util.List;

public interface IRecordCalendarCallback extends IBaseCallback {
    void onSuccess(List<String> calendarList);
}
