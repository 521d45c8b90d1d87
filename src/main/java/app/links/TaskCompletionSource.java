package app.links;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

/**
 * The producer side of the Task it creates; callers hand out getTask() and complete it here.
 */
public class TaskCompletionSource<TResult> {

    @NotNull
    public final Task<TResult> task = new Task<>();


    @NotNull
    public final Task<TResult> getTask() {
        return this.task;
    }

    /**
     * cancel, setError and setResult throw IllegalStateException whenever the matching try call
     * returns false. Use the try forms to tolerate an already completed task.
     */
    public final void cancel() {
        if (!this.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.".toString());
        }
    }

    public final void setError(@Nullable Exception exception) {
        if (!this.trySetError(exception)) {
            throw new IllegalStateException("Cannot set the error on a completed task.".toString());
        }
    }

    public final void setResult(@Nullable TResult result) {
        if (!this.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.".toString());
        }
    }

    public final boolean trySetCancelled() {
        return this.task.trySetCancelled();
    }

    public final boolean trySetError(@Nullable Exception error) {
        return this.task.trySetError(error);
    }

    public final boolean trySetResult(@Nullable TResult result) {
        return this.task.trySetResult(result);
    }
}
