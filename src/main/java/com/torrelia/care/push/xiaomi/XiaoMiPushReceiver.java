/*
 * A BroadcastReceiver exposing onReceive and five callbacks. Two take a notification message, for
 * one that arrived and one that was tapped; two take a command message, for the register result
 * and other command results; one takes an array of permission names. Each callback gets the
 * Context it runs in.
 */
package com.torrelia.care.push.xiaomi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mimodel.MiCommandMessage;
import mimodel.MiNotificationMessage;

/**
 * Xiaomi push receiver: the push service reports notifications arriving and tapped, the result of
 * registering and of other commands, and permissions it needs, each through its method.
 */
public class XiaoMiPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageArrived(Context context, MiNotificationMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiNotificationMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiCommandMessage message) {
    }

    public void onCommandResult(Context context, MiCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
