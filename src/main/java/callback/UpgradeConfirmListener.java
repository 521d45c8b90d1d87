/*
 * A single-method callback that a lambda can implement; it carries no argument about which update
 * was confirmed.
 */
package callback;

/**
 * Told when the user confirms a firmware update.
 */
public interface UpgradeConfirmListener {
    void onUpdate();
}
