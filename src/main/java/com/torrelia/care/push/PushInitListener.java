package com.torrelia.care.push;

import androidx.annotation.NonNull;

/**
 * @detail 推送初始化
 */
public interface PushInitListener {
    /**
     * 推送初始化失败
     */
    void onInitPushFailed(int errorCode);

    /**
     * 初始化推送成功
     */
    void onInitPushSuccess(@NonNull PushManager.PushPlatformEnum platform,@NonNull String token,@NonNull String alias,@NonNull String pushId);
}
