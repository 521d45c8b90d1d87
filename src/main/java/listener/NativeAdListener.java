package listener;

/**
 * Listener of a native (in-list) ad. No ad channel is built in, so nothing is reported to it.
 */
public interface NativeAdListener {
}
