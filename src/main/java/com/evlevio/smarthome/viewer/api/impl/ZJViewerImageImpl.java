/*
 * Turns each image request for one device into a BaseTask. Every method builds a task, sometimes
 * tags it with a task type, device id or timeout, and then starts it. The task is started with a
 * request callback that calls a NativeMedia method using the deviceId fixed at construction, and
 * the caller's callback goes into the same startRequest call. The task itself is returned as the
 * ITask. Live snapshots, cloud and local image calendars and lists, and downloads by name or by
 * file id all follow this shape. Every local query passes 0 as the second native argument.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.callback.IImageCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudByteArrayCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudDataCallback;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback;
import com.evlevio.smarthome.viewer.constant.PictureTypeEnum;
import com.evlevio.smarthome.viewer.constant.SnapTypeEnum;
import com.evlevio.smarthome.viewer.internal.callback.IRequestCallback;

/**
 * 设备多媒体实现类
 */
public class ZJViewerImageImpl implements IZJViewerImage {

    // 设备唯一标识符
    private String deviceId;


    /**
     * 构造函数
     *
     * @param deviceId 设备唯一标识符
     */
    public ZJViewerImageImpl(String deviceId) {
        // The id is stored once and read by every request callback, so one instance serves one
        // device.
        this.deviceId = deviceId;
    }

    @Override
    public ITask getLiveStreamImage(final PictureTypeEnum picType,
                                    final ILiveImageCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // This variant passes 0 for the camera id and -1 for the lendId argument;
                // getLiveStreamImageEx below lets the caller choose both.
                return NativeMedia.getInstance().getLiveStreamImage(deviceId, 0, -1, picType.intValue());
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getLiveStreamImageEx(final PictureTypeEnum picType, final int cameraId, final int lendId, final ILiveImageCallback callback) {

        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Same native call as getLiveStreamImage, but with the caller's cameraId and
                // lendId instead of the fixed 0 and -1.
                return NativeMedia.getInstance().getLiveStreamImage(deviceId, cameraId, lendId, picType.intValue());
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getCloudImageCalendar(String fromDay,
                                       IImageCalendarCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Only a start day is sent; unlike the local image calendar, there is no end-day
                // argument.
                return NativeMedia.getInstance().getCloudImageCalendar(deviceId, fromDay);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getCloudImageList(final String day,
                                   final IImageListCallback callback) {
            BaseTask task = new BaseTask();
            task.startRequest(new IRequestCallback() {
                @Override
                public int onStartRequest() {
                    // Lists the cloud images of a single day through the same task pattern.
                    return NativeMedia.getInstance().getCloudImageList(deviceId, day);
                }
            }, callback);
            return task;
    }

    @Override
    public ITask downloadCloudImage(final String imageName, final String imageTime,
                                    final IImageCloudCallback callback) {
        StringBuilder logBid = new StringBuilder();
        logBid.append("imageName:").append(imageName).append("  imageTime:").append(imageTime);
        BaseTask task = new BaseTask();
        // The type and device id are set before startRequest, so they are already on the task when
        // the request begins.
        task.setTaskType(BaseTask.TASK_TYPE_DOWNLOAD_CLOUD_IMAGE);
        task.setDeviceId(deviceId);
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // A null imageName is sent as an empty string, while imageTime is passed unchanged
                // even when null.
                return NativeMedia.getInstance().downloadCloudImage(deviceId, imageName == null ? "" : imageName, imageTime);
            }
        }, callback);
        return task;
    }
    @Override
    public ITask downloadCloudImageByte(final String imageName, final String imageTime,
                                    final IImageCloudByteArrayCallback callback) {
        StringBuilder logBid = new StringBuilder();
        logBid.append("imageName:").append(imageName).append("  imageTime:").append(imageTime);
        BaseTask task = new BaseTask();
        task.setTaskType(BaseTask.TASK_TYPE_DOWNLOAD_CLOUD_IMAGE);
        task.setDeviceId(deviceId);
        // Same native download and null-name handling as the IImageCloudCallback overload; only
        // the callback type differs.
        task.startRequest(() -> NativeMedia.getInstance().downloadCloudImage(deviceId, imageName == null ? "" : imageName, imageTime), callback);
        return task;
    }

    @Override
    public ITask getLocalImageCalendar(String day,
                                       IImageCalendarCallback callback) {
        // Delegates with an empty endDay, so only the start day is given.
        return getLocalImageCalendar(day,"",callback);
    }

    @Override
    public ITask getLocalImageCalendar(final String fromDay, final String endDay,
                                       final IImageCalendarCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeMedia.getInstance().getLocalImageCalendar(deviceId, 0, fromDay,endDay);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getLocalImageList(final SnapTypeEnum snapType, final String fromTime,
                                   final int pageNum, final IImageListCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // snapType is reduced to its intValue and pageNum is forwarded unchanged; a null
                // snapType throws NullPointerException when this callback runs.
                return NativeMedia.getInstance().getLocalImageList(deviceId, 0,snapType.intValue(), fromTime, pageNum);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask downloadLocalImage(final String imageName,
                                    final IImageLocalCallback callback) {
        BaseTask task = new BaseTask();
        // Unlike the cloud downloads, this task gets the local-download type and a timeout of 5,
        // and no device id is set on it.
        task.setTaskType(BaseTask.TASK_TYPE_DOWNLOAD_LOCAL_IMAGE);
        task.setTimeout(5);
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeMedia.getInstance().downloadLocalImage(deviceId, 0, imageName);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask downloadImageByFileId(final String fileId,final IImageLocalCallback callback){

        BaseTask task = new BaseTask();
        // Although it downloads by file id, the task is tagged with the cloud-image download type
        // and carries the device id like the cloud downloads.
        task.setTaskType(BaseTask.TASK_TYPE_DOWNLOAD_CLOUD_IMAGE);
        task.setDeviceId(deviceId);
        task.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeMedia.getInstance().downloadImageByFileId(deviceId,  fileId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask downloadCloudImage(final String imageName, final String imageTime,
                                    final IImageCloudDataCallback callback) {
        BaseTask task = new BaseTask();
        task.setTaskType(BaseTask.TASK_TYPE_DOWNLOAD_CLOUD_IMAGE);
        task.setDeviceId(deviceId);
        // Third cloud download overload: the same native call and null-name handling, delivered to
        // an IImageCloudDataCallback.
        task.startRequest(()-> NativeMedia.getInstance().downloadCloudImage(deviceId, imageName == null ? "" : imageName, imageTime),callback);
        return task;
    }
}
