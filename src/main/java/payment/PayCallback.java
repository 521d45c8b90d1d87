package payment;

import com.torrelia.care.pay.model.SuborderRespData;

import payment.callback.SuborderCallback;

/**
 * Follows paying an order: the sub-order created, or the error code.
 */
public interface PayCallback extends SuborderCallback<SuborderRespData> {
}
