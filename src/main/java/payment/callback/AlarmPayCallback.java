/*
 * OtherPayCallback implements this with defaults that pass onClose to onPayInfo and onOrderCreated
 * to onSuccess, leaving onError to the implementer.
 */
package payment.callback;

import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.framwork.network.model.PayInfoBean;

/**
 * Follows a purchase started from an alarm prompt: the dialog closed, the order created, or the
 * error code.
 */
public interface AlarmPayCallback {
    void onClose(PayInfoBean payInfoBean);

    void onOrderCreated(SuborderRespData data);

    void onError(int errorCode);
}
