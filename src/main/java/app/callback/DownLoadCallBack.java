package app.callback;

/**
 * 日志下载回调: told whether a device's log was fetched.
 */
public interface DownLoadCallBack {
    void requestSuccess(String deviceId);

    void requestFail(String deviceId);
}
