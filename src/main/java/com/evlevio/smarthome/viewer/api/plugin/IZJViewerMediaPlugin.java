/*
 * Plugin contract for media handles: sound, image and message are looked up by device id, record
 * by record id, and the stream getter takes no key at all.
 */
package com.evlevio.smarthome.viewer.api.plugin;

import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.IZJViewerSound;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;

public interface IZJViewerMediaPlugin {

	public IZJViewerSound getZJVewerSound(String devId);

	public IZJViewerImage getZJViewerImage(String devId);

	public IZJViewerMessage getZJViewerMessage(String devId);

	public IZJViewerRecord getZJViewerRecord(String recordId);

	public IZJViewerStream getZJViewerStream();

}
