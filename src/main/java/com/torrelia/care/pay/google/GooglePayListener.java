package com.torrelia.care.pay.google;

import androidx.annotation.NonNull;

/**
 * Purchase flow events; on success all four onPurchased strings are non-null.
 */
public interface GooglePayListener {

    /**
     * 准备支付
     */
    void onPrepare();

    /**
     * 支付结果回调
     *
     * @param orderId       订单id
     * @param product       商品id
     * @param purchaseToken 谷歌支付凭证
     * @param payload       payload
     */
    void onPurchased(@NonNull String orderId, @NonNull String product, @NonNull String purchaseToken, @NonNull String payload);

    /**
     * 支付失败
     *
     * @param errorCode 错误码
     * @param error     错误信息
     */
    void onError(int errorCode, @NonNull String error);

    /**
     * 取消支付
     */
    void onCancel();

    /**
     * 支付进度
     *
     * @param progress 进度
     */
    void onProgress(int progress);
}
