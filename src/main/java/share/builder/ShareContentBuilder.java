/*
 * Declares a self-typed builder contract: B is the builder's own type, so setShareContent can
 * return it for chained calls on model M.
 */
package share.builder;

import com.facebook.share.model.ShareModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.share.model.ShareModelBuilder;

public interface ShareContentBuilder<M extends ShareModel, B extends ShareContentBuilder<M, B>> extends ShareModelBuilder<M, B> {
    @NonNull
    B setShareContent(@Nullable M iShareContent);
}
