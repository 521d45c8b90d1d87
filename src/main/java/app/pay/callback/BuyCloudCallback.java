/*
 * Adapts the generic SuborderCallback to a cloud-package order. Its default onSuccess and onError
 * forward straight to onOrderSuccess and onOrderFail, so an implementer writes only the three
 * abstract methods and never overrides the generic pair.
 */
package app.pay.callback;

import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.framwork.network.model.PayInfoBean;

import payment.callback.SuborderCallback;

/**
 * Follows the order request for a cloud package (a SuborderCallback): the created order reaches
 * onOrderSuccess and the error code onOrderFail. Nothing calls onCloudPackage.
 */
public interface BuyCloudCallback extends SuborderCallback<SuborderRespData> {
    void onCloudPackage(PayInfoBean bean);

    void onOrderSuccess(SuborderRespData data);

    void onOrderFail(int errorCode);

    @Override
    default void onSuccess(SuborderRespData data) {
        onOrderSuccess(data);
    }

    @Override
    default void onError(int errorCode) {
        onOrderFail(errorCode);
    }
}
