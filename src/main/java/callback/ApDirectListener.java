/*
 * The two outcomes of an AP direct add are both abstract methods, so an implementer must handle
 * success and error alike.
 */
package callback;

/**
 * Follows adding a device through its own hotspot (AP direct): the device id once it is added, or
 * the error code.
 */
public interface ApDirectListener {
    void onDirectSuccess(String deviceId);

    void onError(int errorCode);
}
