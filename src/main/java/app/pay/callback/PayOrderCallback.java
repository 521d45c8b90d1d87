package app.pay.callback;

import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.framwork.network.model.PayInfoBean;

import payment.callback.AlarmPayCallback;

/**
 * Follows paying an order from the pay-way dialog: paid, the package's pay info, or the error code.
 * It is the pay-way dialog's AlarmPayCallback under the names its callers use.
 */
public interface PayOrderCallback extends AlarmPayCallback {
    void onPaySuccess(SuborderRespData data);

    void onPayInfo(PayInfoBean bean);

    void onError(int errorCode);

    @Override
    default void onOrderCreated(SuborderRespData data) {
        onPaySuccess(data);
    }

    @Override
    default void onClose(PayInfoBean payInfoBean) {
        onPayInfo(payInfoBean);
    }
}
