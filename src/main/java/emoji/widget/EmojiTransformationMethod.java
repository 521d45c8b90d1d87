/*
 * Chains an optional TransformationMethod with EmojiCompat: the wrapped method transforms the text
 * first, and its result is processed only when EmojiCompat reports LOAD_STATE_SUCCEEDED. In the
 * layout editor the text comes back untouched, and focus changes are only passed on to the wrapped
 * method.
 */
package emoji.widget;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.RestrictTo;
import androidx.emoji2.text.EmojiCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(19)
@RestrictTo({RestrictTo.Scope.LIBRARY})
public class EmojiTransformationMethod implements TransformationMethod {
    @Nullable
    public final TransformationMethod transformationMethod;

    public EmojiTransformationMethod(@Nullable TransformationMethod transformationMethod) {
        this.transformationMethod = transformationMethod;
    }

    public TransformationMethod getTransformationMethod() {
        return this.transformationMethod;
    }

    @Override
    public CharSequence getTransformation(@Nullable CharSequence sequence, @NonNull View view) {
        if (view.isInEditMode()) {
            return sequence;
        }
        if (this.transformationMethod != null) {
            sequence = this.transformationMethod.getTransformation(sequence, view);
        }
        // A null from the wrapped method, or any other load state, returns the text unprocessed,
        // so emoji spans are added only once loading has succeeded.
        if (sequence != null && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(sequence);
        }
        return sequence;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (this.transformationMethod != null) {
            this.transformationMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
