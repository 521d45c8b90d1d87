/*
 * Implementers write the three named methods. The defaults route PayResultCallback's
 * onOrderCreated, onOrderFailed and onCancel to them, so the buy dialog can be handed this
 * interface directly.
 */
package vc;

import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.framwork.network.model.PayInfoBean;

import payment.callback.PayResultCallback;

/**
 * Follows the buy dialog of the live-video screen: paid, the payment failed (error code), or the
 * dialog closed to look at other pay methods. It is the buy dialog's PayResultCallback under the
 * names its caller uses.
 */
public interface PayDialogCallback extends PayResultCallback {
    void onPaySuccess(SuborderRespData data);

    void onPayError(int errorCode);

    /**
     * Reached from onCancel, so any cancel of the buy dialog lands here, not only a choice of
     * another pay method.
     */
    void onOtherPay(PayInfoBean payInfoBean);

    @Override
    default void onOrderCreated(SuborderRespData data) {
        onPaySuccess(data);
    }

    @Override
    default void onOrderFailed(int errorCode) {
        onPayError(errorCode);
    }

    @Override
    default void onCancel(PayInfoBean payInfoBean) {
        onOtherPay(payInfoBean);
    }
}
