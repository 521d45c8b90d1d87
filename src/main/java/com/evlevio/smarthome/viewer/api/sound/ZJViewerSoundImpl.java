/*
 * Implements the sound calls by handing each native request to a fresh BaseTask. The call to
 * NativeCommand or NativeUser is wrapped in a lambda and given to startRequest together with the
 * caller's callback, and the task comes back as ITask. Listing and device notices go through
 * NativeCommand, while upload, rename and delete go through NativeUser. The lambdas capture the
 * arguments, so those are fixed at the moment the method is called.
 */
package com.evlevio.smarthome.viewer.api.sound;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerSound;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback;
import com.evlevio.smarthome.viewer.constant.SoundType;

import java.util.ArrayList;
import java.util.List;

/**
 * Sound API bound to one device id; cloud files belong to the user, so only the device download
 * uses the id.
 */
public class ZJViewerSoundImpl implements IZJViewerSound {

    private final String deviceId;

    public ZJViewerSoundImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public ITask getCloudSoundList(IGetSoundListCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCommand.getInstance().getCloudSoundList(), callback);
        return task;
    }

    @Override
    public ITask uploadSoundFile(final String filePath, final SoundType soundType, IUploadFileCallback callback) {
        BaseTask task = new BaseTask();
        // soundType is turned into its int code inside the lambda, so a null soundType only fails
        // once startRequest runs the lambda.
        task.startRequest(() -> NativeUser.getInstance().uploadSoundFile(filePath, soundType.intValue()), callback);
        return task;
    }

    @Override
    public ITask modifyCloudSoundInfo(final String soundFileId, final String fileName, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeUser.getInstance().modifyCloudSoundInfo(soundFileId, fileName), callback);
        return task;
    }

    @Override
    public ITask delCloudSoundFile(List<RingFileBn> soundFiles, IResultCallback callback) {
        // The ids are copied out before the task starts, so later changes to soundFiles do not
        // reach the request. For example, files with ids "a" and "b" give ["a", "b"]. A null list
        // sends an empty id list, while a null element throws in the loop.
        final List<String> ids = new ArrayList<>();
        if (soundFiles != null) {
            for (RingFileBn file : soundFiles) {
                ids.add(file.getSoundFileId());
            }
        }
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeUser.getInstance().delCloudSoundFile(ids), callback);
        return task;
    }

    @Override
    public ITask noticeDevDownloadSound(final String deviceId, final String soundId, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCommand.getInstance().noticeDevDownloadSound(deviceId, soundId), callback);
        return task;
    }
}
