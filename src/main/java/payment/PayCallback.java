package payment;

import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.framwork.network.model.PayInfoBean;

import payment.callback.PayResultCallback;
import payment.callback.SuborderCallback;

/**
 * Follows paying an order from the buy dialog: the sub-order created, the error code, or the
 * dialog closed to look at other pay methods. It is the buy dialog's PayResultCallback under the
 * names its callers use.
 */
public interface PayCallback extends SuborderCallback<SuborderRespData>, PayResultCallback {
    void onOtherPay(PayInfoBean otherPayInfo);

    @Override
    default void onOrderCreated(SuborderRespData data) {
        onSuccess(data);
    }

    @Override
    default void onOrderFailed(int errorCode) {
        onError(errorCode);
    }

    @Override
    default void onCancel(PayInfoBean payInfoBean) {
        onOtherPay(payInfoBean);
    }
}
