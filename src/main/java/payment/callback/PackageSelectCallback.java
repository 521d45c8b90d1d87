/*
 * Unlike PayResultCallback, a failure here carries the PayInfoBean along with its error code, and
 * there is no cancel event; onClose has the same signature as AlarmPayCallback's.
 */
package payment.callback;

import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.framwork.network.model.PayInfoBean;

/**
 * Follows a package picked in a purchase dialog: the dialog closed (with the package shown), the
 * order created, or the order failed with its error code.
 */
public interface PackageSelectCallback {
    void onClose(PayInfoBean payInfoBean);

    void onOrderCreated(SuborderRespData data);

    void onOrderFailed(int errorCode, PayInfoBean payInfoBean);
}
