package app.links;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

/**
 * then may throw any Exception and may return null.
 */
public interface Continuation<TTaskResult, TContinuationResult> {
    @Nullable
    TContinuationResult then(@NotNull Task<TTaskResult> task) throws Exception;
}
