/*
 * Listener told the file path produced for a given record request id.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IRecordMP4Listener extends IBaseListener {
    void onRecordResult(int requestId, String filePath);
}
