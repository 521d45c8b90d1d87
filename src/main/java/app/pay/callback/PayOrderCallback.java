package app.pay.callback;

import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.framwork.network.model.PayInfoBean;

/**
 * Follows paying an order from the pay-way dialog: paid, the package's pay info, or the error code.
 */
public interface PayOrderCallback {
    void onPaySuccess(SuborderRespData data);

    void onPayInfo(PayInfoBean bean);

    void onError(int errorCode);
}
