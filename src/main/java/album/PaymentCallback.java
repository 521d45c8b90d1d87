/*
 * Callback that receives a payment's PayInfoBean together with an integer result code.
 */
package album;

import com.torrelia.framwork.network.model.PayInfoBean;

import androidx.annotation.NonNull;

public interface PaymentCallback {

void onPayResult(@NonNull PayInfoBean payInfo, int code);
}
