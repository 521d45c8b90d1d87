/*
 * Receives a request's outcome: either a timeout with no data, or a response map.
 */
package smarthome.request;

import java.util.Map;

public interface RequestCallback {
    void onTimeout();

    void onResponse(Map result);
}
