/*
 * An abstract class rather than an interface, so an implementer subclasses it and cannot extend
 * another class.
 */
package callback;

/**
 * Receives the result of a firmware version check.
 */
public abstract class UpdateCheckCallback {
    public abstract void onCheckResult(boolean hasNewVersion, int updateMode, boolean isOldDevice);
}
