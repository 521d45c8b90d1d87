/*
 * A BroadcastReceiver with onReceive for raw intents plus two callbacks: one takes a message
 * object for a tapped notification, the other a register id string.
 */
package com.torrelia.care.push.vivo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import vivomodel.VivoPushMessage;

/**
 * vivo push receiver: the push service reports a tapped notification and the device's register id,
 * each through its method.
 */
public class MyOpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageClicked(Context context, VivoPushMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
