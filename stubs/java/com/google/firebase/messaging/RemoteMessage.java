// Stand-in for Firebase Cloud Messaging's RemoteMessage (see FirebaseMessaging in this folder): a message's
// data payload.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;

    /**
     * Copies the map read-only, while Firebase's RemoteMessage takes a Bundle.
     */
    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RemoteMessage{data=" + data + "}";
    }
}
