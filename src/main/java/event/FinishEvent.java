/*
 * The flag is set once in the constructor; an event built with false leaves watching screens open.
 */
package event;

/**
 * Asks the screens that watch the bus for it to close themselves when isFinish is true.
 */
public class FinishEvent {
    private final boolean isFinish;

    public FinishEvent(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public boolean isFinish() {
        return isFinish;
    }
}
