package com.evlevio.smarthome.viewer.api;

/**
 * A request started through the SDK; the result arrives through the callback given when it was
 * started.
 */
public interface ITask {

    /**
     * 取消请求
     */
    void cancelRequest();

    /**
     * 获取任务id
     */
    int getTaskId();
}
