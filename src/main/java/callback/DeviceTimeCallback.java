/*
 * onResult is the only abstract method, so a lambda can implement it. onError defaults to a no-op,
 * so a failed clock read goes unnoticed unless the implementer overrides it.
 */
package callback;

/**
 * Receives a device's clock: whether daylight saving is on, the zone offset in seconds, its date
 * and time, the zone's display name, the zone id and the daylight saving rule.
 */
public interface DeviceTimeCallback {
    void onResult(boolean dst, int offset, String date, String time, String timeZone, String zoneId, String extra);

    default void onError(int errorCode) {
    }
}
