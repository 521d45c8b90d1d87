package app.pay.callback;

import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.framwork.network.model.PayInfoBean;

import payment.callback.PayResultCallback;

/**
 * Follows buying a cloud package: the package chosen, the order created, or the error code.
 * It is the buy dialog's PayResultCallback under the names its callers use.
 */
public interface BuyCloudCallback extends PayResultCallback {
    void onCloudPackage(PayInfoBean bean);

    void onOrderSuccess(SuborderRespData data);

    void onOrderFail(int errorCode);

    @Override
    default void onOrderCreated(SuborderRespData data) {
        onOrderSuccess(data);
    }

    @Override
    default void onOrderFailed(int errorCode) {
        onOrderFail(errorCode);
    }

    @Override
    default void onCancel(PayInfoBean payInfoBean) {
        onCloudPackage(payInfoBean);
    }
}
