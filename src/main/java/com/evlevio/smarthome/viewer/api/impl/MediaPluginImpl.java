/*
 * Hands out media API objects. The sound, image, message and record getters each build a new
 * implementation for the given device id on every call. The stream getter takes no device id and
 * returns the single shared instance from ZJViewerStreamImpl.getInstance.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.IZJViewerSound;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerMediaPlugin;
import com.evlevio.smarthome.viewer.api.sound.ZJViewerSoundImpl;

public class MediaPluginImpl implements IZJViewerMediaPlugin {

    @Override
    public IZJViewerSound getZJVewerSound(String deviceId) {
        return new ZJViewerSoundImpl(deviceId);
    }

    @Override
    public IZJViewerImage getZJViewerImage(String deviceId) {
        return new ZJViewerImageImpl(deviceId);
    }

    @Override
    public IZJViewerMessage getZJViewerMessage(String deviceId) {
        return new ZJViewerMessageImpl(deviceId);
    }

    @Override
    public IZJViewerRecord getZJViewerRecord(String deviceId) {
        return new ZJViewerRecordImpl(deviceId);
    }

    @Override
    public IZJViewerStream getZJViewerStream() {
        return ZJViewerStreamImpl.getInstance();
    }
}
