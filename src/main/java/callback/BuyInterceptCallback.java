/*
 * A single-method callback that a lambda can implement; the PayInfoBean it receives is the package
 * the offer showed.
 */
package callback;

import com.torrelia.framwork.network.model.PayInfoBean;

/**
 * Told that the user confirmed the new-device purchase offer, with the package it offered.
 */
public interface BuyInterceptCallback {
    void onConfirm(PayInfoBean payInfoBean);
}
