package listener;

/**
 * Listener of a permission request made before an ad picture is saved; nothing is called through
 * this type, as no ad channel is built in.
 */
public interface PickListener {
}
