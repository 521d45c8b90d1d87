package callback;

/**
 * Receives the result of a firmware version check.
 */
public interface UpdateCheckCallback {
    void onCheckResult(boolean hasNewVersion, int updateMode, boolean isOldDevice);
}
