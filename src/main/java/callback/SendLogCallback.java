package callback;

/**
 * Listener handed to the device log list adapter; the list's rows report their clicks to the send
 * log screen itself, so nothing is called through this type.
 */
public interface SendLogCallback {
}
