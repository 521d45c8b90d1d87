/*
 * Sound files live in the cloud: one is uploaded with its SoundType, then listed, renamed or
 * deleted, and a device is pointed at it by id. Every call returns a cancelable ITask.
 */
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback;
import com.evlevio.smarthome.viewer.constant.SoundType;

import java.util.List;

/**
 * The user's sound files in the cloud (alarm voices, prompt tones) and handing one to a device.
 */
public interface IZJViewerSound {

    ITask getCloudSoundList(IGetSoundListCallback callback);

    /**
     * filePath names a local file; the IUploadFileCallback reports how the upload goes.
     */
    ITask uploadSoundFile(String filePath, SoundType soundType, IUploadFileCallback callback);

    ITask modifyCloudSoundInfo(String soundFileId, String fileName, IResultCallback callback);

    /**
     * Takes whole RingFileBn entries, as listed, and deletes all of them in one request.
     */
    ITask delCloudSoundFile(List<RingFileBn> soundFiles, IResultCallback callback);

    /**
     * Tells the device to fetch the cloud sound file soundId.
     */
    ITask noticeDevDownloadSound(String deviceId, String soundId, IResultCallback callback);
}
