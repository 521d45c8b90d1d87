package app.callback2;

import java.util.List;

import androidx.annotation.NonNull;

/**
 * 结果监听
 */
public interface ResultListener {
    /**
     * 任务是否还处于有效状态
     */
    boolean isEnabled();

    /**
     * 当结果返回(成功，失败)
     */
    void onResult(@NonNull List<String> succeededIDs, boolean success);

    /**
     * 完成时的回调
     */
    void onComplete();
}
