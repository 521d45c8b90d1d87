package refresh;

/**
 * Told that the protection mode list was rebuilt; paramChanged says whether the mode's settings
 * now differ from what the device has.
 */
public interface ProtectionRefreshListener {
    void onRefresh(boolean paramChanged);
}
