/*
 * Static click debouncers with separate timestamps for one-second and two-second windows, shared
 * by every caller.
 */
package app.util3;

public class ClickThrottle {
    public static final int RAPID_INTERVAL_MS = 1000;
    public static final int LONG_INTERVAL_MS = 2000;
    public static long lastRapidTime;
    public static long lastLongTime;

    public static boolean isRapidClick() {
        long now = System.currentTimeMillis();
        boolean isRapid = now - lastRapidTime < RAPID_INTERVAL_MS;
        // The timestamp updates even on rejected clicks. For taps at 0, 800 and 1600 ms, the last
        // two count as rapid because each comes 800 ms after the one before.
        lastRapidTime = now;
        return isRapid;
    }

    public static boolean isLongIntervalPassed() {
        long now = System.currentTimeMillis();
        boolean passed = now - lastLongTime > LONG_INTERVAL_MS;
        lastLongTime = now;
        return passed;
    }
}
