package app.callback;

/**
 * Description: 回调接口，添加取消回调
 */
public interface Callback2<T> {
    /**
     * 结果回调
     */
    void onResult(T result);

    /**
     * 取消回调
     */
    void onCancel();
}
