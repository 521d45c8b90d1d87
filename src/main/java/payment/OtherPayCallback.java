/*
 * Collapses the events of the pay-way dialog and the buy dialog into onSuccess, onError and
 * onPayInfo. The default overrides route each inherited call onward, so an implementer writes only
 * the first two. Both parents declare onOrderCreated with the same signature, so one default
 * serves both, and onError also stands as AlarmPayCallback's own error method.
 */
package payment;

import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.framwork.network.model.PayInfoBean;

import payment.callback.AlarmPayCallback;
import payment.callback.PayResultCallback;

/**
 * Follows paying for a package with a chosen pay method: the order created, the package's pay
 * info once known, or the error code. It follows the buy dialog (PayResultCallback) and the
 * pay-way dialog (AlarmPayCallback): a created order reaches onSuccess, a failed one onError,
 * and either dialog's close or cancel onPayInfo.
 */
public interface OtherPayCallback extends AlarmPayCallback, PayResultCallback {
    void onSuccess(SuborderRespData data);

    /**
     * Empty by default, so a close or a cancel is dropped unless this is overridden.
     */
    default void onPayInfo(PayInfoBean payInfo) {
    }

    void onError(int errorCode);

    @Override
    default void onOrderCreated(SuborderRespData data) {
        onSuccess(data);
    }

    @Override
    default void onClose(PayInfoBean payInfoBean) {
        onPayInfo(payInfoBean);
    }

    @Override
    default void onCancel(PayInfoBean payInfoBean) {
        onPayInfo(payInfoBean);
    }

    @Override
    default void onOrderFailed(int errorCode) {
        onError(errorCode);
    }
}
