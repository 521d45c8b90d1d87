/*
 * Immutable: the flag is fixed when the event is built, so an event made with false asks nothing.
 */
package event;

/**
 * Sent on the RxBus to the pages that observe it; they close when shouldFinish is true.
 */
public class FinishActivityEvent {
    private final boolean finish;

    public FinishActivityEvent(boolean finish) {
        this.finish = finish;
    }

    public boolean shouldFinish() {
        return finish;
    }
}
