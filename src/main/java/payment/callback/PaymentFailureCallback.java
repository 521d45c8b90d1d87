/*
 * Only onClose is handed the PayInfoBean; the other two buttons report with no arguments.
 */
package payment.callback;

import com.torrelia.framwork.network.model.PayInfoBean;

/**
 * Buttons of the "payment failed" dialog: close it, pay again, or look at other offers.
 */
public interface PaymentFailureCallback {
    void onClose(PayInfoBean payInfoBean);

    void onContinuePay();

    void onSeeOtherOffers();
}
