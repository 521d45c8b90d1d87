/*
 * Starts album queries and deletions on a device. Each call runs as a BaseTask whose request
 * lambda calls into NativeCommand, and the answer reaches the given callback. The returned ITask
 * stands for that one request, and no state is kept between calls.
 */
package com.evlevio.smarthome.viewer.api.album;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerAlbum;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IGetAlbumPicListCallback;
import com.evlevio.smarthome.viewer.callback.IGetAlbumVideoListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

import java.util.List;

/**
 * Album requests go to the device as commands; the picture list comes back through
 * NativeInternal's album result.
 */
public class ZJViewerAlbumImpl implements IZJViewerAlbum {

    /**
     * The album folder of a day and model is named "day_model", which the native list call takes;
     * the whole day is asked for (start and end 0).
     */
    @Override
    public ITask getAlbumPicList(final String deviceId, final String day, final int albumType, final int listType,
            final int pageNo, final int pageSize, IGetAlbumPicListCallback callback) {
        // A new task is made on every call, so concurrent album requests each get their own task.
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCommand.getInstance()
                .getAIBumPicList(deviceId, day + "_" + albumType, pageNo, pageSize, 0, 0), callback);
        return task;
    }

    /**
     * The signed-in user's list of the model, whole days (start and end 0).
     */
    @Override
    public ITask getAlbumVideoList(final String deviceId, final int albumType, final int pageNo, final int pageSize,
            IGetAlbumVideoListCallback callback) {
        BaseTask task = new BaseTask();
        // The user id is read when the method is called, not when the request runs, so the lambda
        // uses that captured value.
        String userId = ZJViewerSdk.getInstance().getUserInstance().getUserId();
        task.startRequest(() -> NativeCommand.getInstance()
                .getAIBumList(deviceId, userId, albumType, pageNo, pageSize, 0, 0), callback);
        return task;
    }

    @Override
    public ITask deleteAlbum(final String deviceId, final int modelId, final String day, final List<String> ids,
            IResultCallback callback) {
        BaseTask task = new BaseTask();
        // Unlike the list calls, deletion takes the model id and the day as separate values rather
        // than as one joined folder name.
        task.startRequest(() -> NativeCommand.getInstance().deleteAIBum(deviceId, modelId, day, ids), callback);
        return task;
    }
}
