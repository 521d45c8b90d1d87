/*
 * Two static clocks that never affect each other: checkInterval measures against lastCheckTime
 * with the caller's window, and isRepeatClick measures against lastRepeatTime with a fixed second.
 */
package app.util3;

/**
 * A second click throttle with its own timestamps, so it does not share state with ClickThrottle.
 */
public class ClickThrottle2 {
    public static final int REPEAT_INTERVAL_MS = 1000;
    /**
     * Both start at 0, so the first call of each is never throttled.
     */
    public static long lastCheckTime;
    public static long lastRepeatTime;

    /** True when this call comes within intervalMs of the previous one; each call records its time. */
    public static boolean checkInterval(long intervalMs) {
        long now = System.currentTimeMillis();
        // The time is recorded even when the call is throttled: calls every 600 ms against a 1000
        // ms window stay throttled after the first.
        boolean fast = now - lastCheckTime < intervalMs;
        lastCheckTime = now;
        return fast;
    }

    /** True when this call comes within a second of the previous one; each call records its time. */
    public static boolean isRepeatClick() {
        long now = System.currentTimeMillis();
        boolean repeat = now - lastRepeatTime < REPEAT_INTERVAL_MS;
        lastRepeatTime = now;
        return repeat;
    }
}
