/*
 * Narrows AlarmPayCallback to three plain outcomes. The default onOrderCreated hands the created
 * order to onPaySuccess, and the default onClose hands the pay info to onPayInfo, so an
 * implementer supplies only onPaySuccess, onPayInfo and onError.
 */
package app.pay.callback;

import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.framwork.network.model.PayInfoBean;

import payment.callback.AlarmPayCallback;

/**
 * Follows paying an order from the pay-way dialog: paid, the package's pay info, or the error code.
 * As the pay-way dialog's AlarmPayCallback, a created order reaches onPaySuccess and a closed
 * dialog onPayInfo with the package's pay info.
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
