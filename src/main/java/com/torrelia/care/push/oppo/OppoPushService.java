/*
 * A Service whose onBind returns null, so nothing binds to it; processMessage takes a Context and
 * a MySptDataMessage, the same shape as the other data-message service.
 */
package com.torrelia.care.push.oppo;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.torrelia.care.push.oppo.model.MySptDataMessage;

/**
 * OPPO push service for the older push channel: each data message is handed to processMessage.
 */
public class OppoPushService extends Service {

    public void processMessage(Context context, MySptDataMessage sptDataMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
