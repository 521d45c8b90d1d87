/*
 * Tracks one native request by its id and type so it can later be cancelled through the matching
 * native module. startRequest gets the id from the supplied IRequestCallback. When that id is
 * negative it reports ErrorEnum.ERR to the base callback. Otherwise it registers the task with
 * NativeInternal under that id. cancelRequest removes that registration and then routes the cancel
 * by task type.
 */
package com.evlevio.smarthome.viewer.api.impl;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.internal.callback.IRequestCallback;

public class BaseTask implements ITask {

    /**
     * Task type codes 1000 to 1006. In cancelRequest only the video, local image and cloud image
     * download types get their own cancel paths; every other type is cancelled through NativeUser.
     */
    public static int TASK_TYPE_COMMON = 1000; //普通request
    public static int TASK_TYPE_DOWNLOAD_VIDEO = 1001; //下载视频
    public static int TASK_TYPE_DOWNLOAD_LOCAL_IMAGE = 1002; //下载本地图片
    public static int TASK_TYPE_DOWNLOAD_CLOUD_IMAGE = 1003; //下载云端图片
    public static int TASK_TYPE_STREAM = 1004; //视频流
    public static int TASK_REMOVE_DEVICE = 1005; //删除设备
    public static int TASK_TYPE_DOWNLOAD_ALARM_VOICE_FILE = 1006; //下载报警语音文件


    /**
     * Protected so RetryTask can store the id that its retry loop obtains. It stays 0 until a
     * constructor or a start call sets it.
     */
    protected int requestId;
    public int timeout = 30;
    private int taskType;
    private String deviceId;
    private IBaseCallback baseCallback;

    /**
     * Leaves requestId at 0 and deviceId and baseCallback null until startRequest or the setters
     * fill them in.
     */
    public BaseTask()
    {
        this.taskType = TASK_TYPE_COMMON;
    }


    public BaseTask(int requestId, int taskType,IBaseCallback baseCallback) {
        this.requestId = requestId;
        this.taskType = taskType;
        this.baseCallback = baseCallback;
    }

    /**
     * This form sets no request id, so calling cancelRequest before startRequest cancels with id
     * 0.
     */
    public BaseTask(String deviceId, int taskType) {
        this.taskType = taskType;
        this.deviceId = deviceId;
    }

    public IBaseCallback getBaseCallback()
    {
        return this.baseCallback;
    }

    public void setBaseCallback(IBaseCallback baseCallback)
    {
        this.baseCallback = baseCallback;
    }

    /**
     * 获取设备id
     * @return
     */
    public String getDeviceId()
    {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    /***
     * 取消请求
     */
    @Override
    public void cancelRequest() {
        // Drops the registration made in startRequest before the module-specific cancel runs.
        NativeInternal.getInstance().removeCallback(requestId);
        if (taskType == TASK_TYPE_DOWNLOAD_VIDEO) {
            ZJViewerSdk.getInstance().getStreamInstance().closeStream(requestId);
            // Clears the shared NativeInternal downloading flag once the stream opened under this
            // id is closed.
            NativeInternal.downloading = false;
        } else if (taskType == TASK_TYPE_DOWNLOAD_LOCAL_IMAGE) {
            NativeMedia.getInstance().cancelDownloadLocalImage(requestId);
        } else if (taskType == TASK_TYPE_DOWNLOAD_CLOUD_IMAGE) {
            NativeMedia.getInstance().cancelDownloadCloudImage(requestId);
        } else {
            NativeUser.getInstance().cancelRequest(requestId);
        }
    }

    /***
     * 发起请求
     */
    public void startRequest(@NonNull IRequestCallback requestCallback, IBaseCallback baseCallback)
    {
        // The callback starts the native request and returns its id; a negative id is treated as a
        // start failure.
        int requestId = requestCallback.onStartRequest();
        this.requestId = requestId;
        this.baseCallback = baseCallback;
        // A negative id with a callback reports the error once and skips registration, so
        // NativeInternal keeps nothing for the failed request.
        if (requestId < 0 && baseCallback != null)
        {
            baseCallback.onError(ErrorEnum.ERR.intValue());
            return;
        }
        NativeInternal.getInstance().addCallback(requestId, BaseTask.this);

    }


    /***
     * 获取任务id
     * @return
     */
    @Override
    public int getTaskId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "BaseTask{" +
                "timeout=" + timeout +
                ", requestId=" + requestId +
                ", taskType=" + taskType +
                '}';
    }

    /****
     * 获取超时时长
     * @return
     */
    public int getTimeout()
    {
        return this.timeout;
    }

    /***
     * 设置超时时长
     */
    public void setTimeout(int timeout) {this.timeout = timeout;}

    public int getTaskType()
    {
        return this.taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

}
