/*
 * OtherPayCallback and PayDialogCallback implement all three methods as defaults that forward to
 * their own method names, so either can be passed wherever this type is wanted.
 */
package payment.callback;

import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.framwork.network.model.PayInfoBean;

/**
 * Follows a purchase from a buy dialog: the order created, the order failed (error code), or the
 * dialog cancelled with the package it showed.
 */
public interface PayResultCallback {
    void onOrderCreated(SuborderRespData data);

    void onOrderFailed(int errorCode);

    void onCancel(PayInfoBean payInfoBean);
}
