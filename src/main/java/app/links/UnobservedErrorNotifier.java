package app.links;

import annotations.VisibleForTesting;

import com.facebook.bolts.UnobservedTaskException;

import androidx.annotation.Nullable;

/**
 * Reports the task's error from finalize unless clear() ran first. With no handler set, nothing is
 * reported.
 */
public final class UnobservedErrorNotifier {
    @Nullable public Task<?> task;

    public UnobservedErrorNotifier(@Nullable Task<?> task) {
        this.task = task;
    }

    public final void clear() {
        this.task = null;
    }

    @Override
    @VisibleForTesting(otherwise=4)
    public final void finalize() {
        Task<?> task = this.task;
        if (task != null) {
            Task.UnobservedExceptionHandler handler = Task.Companion.getUnobservedExceptionHandler();
            if (handler != null) {
                handler.unobservedException(task, new UnobservedTaskException(task.getError()));
            }
        }
    }
}
