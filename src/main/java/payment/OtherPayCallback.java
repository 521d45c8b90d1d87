package payment;

import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.framwork.network.model.PayInfoBean;

/**
 * Follows paying for a package with a chosen pay method: the order created, the package's pay
 * info once known, or the error code.
 */
public interface OtherPayCallback {
    void onSuccess(SuborderRespData data);

    default void onPayInfo(PayInfoBean payInfo) {
    }

    void onError(int errorCode);
}
