/*
 * Single callback that reports pull state changes as two boolean flags.
 */
package refresh.listener;

public interface PullStateListener {

    void onPullStateChanged(boolean isStart, boolean isFraction);

}
