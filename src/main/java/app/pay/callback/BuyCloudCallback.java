package app.pay.callback;

import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.framwork.network.model.PayInfoBean;

/**
 * Follows buying a cloud package: the package chosen, the order created, or the error code.
 */
public interface BuyCloudCallback {
    void onCloudPackage(PayInfoBean bean);

    void onOrderSuccess(SuborderRespData data);

    void onOrderFail(int errorCode);
}
