/*
 * Declares two argument-free hooks, one called at a start and one at a finish.
 */
package com.torrelia.care.pay.google;

public interface GooglePayCallback {

    void onStart();

    void onFinish();
}
