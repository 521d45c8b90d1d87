package app.links;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

/**
 * resolve must return a non-null Task, and the outcome arrives through that task.
 */
public interface UriResolver {
    @NotNull
    Task<AppLinkResult> resolve(@NotNull Uri uri);
}
