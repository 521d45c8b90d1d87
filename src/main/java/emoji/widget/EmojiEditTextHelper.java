/*
 * Runs EmojiCompat over the edits made in one EditText. onTextChanged processes only the typed
 * range when the load state is 1. When the state is 0 or 3 it registers a callback that holds the
 * EditText weakly and, once EmojiCompat initialises, reprocesses the whole text through
 * processUpdate, keeping the selection. setEnabled switches this on and off, and maxEmojiCount and
 * spanLimit are passed to every range call.
 */
package emoji.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.RestrictTo;
import androidx.emoji2.text.EmojiCompat;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

@RequiresApi(19)
@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class EmojiEditTextHelper implements TextWatcher {
    // Created on first use by getEmojiHelper and then reused, so the unregister in setEnabled
    // removes the same object that onTextChanged registered.
    public EmojiCompat.InitCallback emojiHelper;
    public boolean enabled;
    public final boolean mask;
    public final EditText editText;
    public int maxEmojiCount = Integer.MAX_VALUE;
    public int spanLimit = 0;

    @RequiresApi(19)
    public static class WeakEditTextCallback extends EmojiCompat.InitCallback {
        /**
         * Weak, so a callback that is still registered does not keep the EditText alive; once the
         * view is collected, get() returns null, which processUpdate ignores.
         */
        public final Reference<EditText> editTextRef;

        public WeakEditTextCallback(EditText editText) {
            this.editTextRef = new WeakReference<>(editText);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            EmojiEditTextHelper.processUpdate(this.editTextRef.get(), 1);
        }
    }

    public EmojiEditTextHelper(EditText editText, boolean masking) {
        this.editText = editText;
        this.mask = masking;
        this.enabled = true;
    }

    public static void processUpdate(@Nullable EditText editText, int loadState) {
        // It acts only for state 1 and a view attached to a window, and the callback passes 1
        // itself. The selection bounds are read first and handed back after process has changed
        // the text.
        if (loadState == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat.get().process(editable);
            EmojiSelectionUtils.updateSelection(editable, selectionStart, selectionEnd);
        }
    }

    public void setEnabled(boolean enabled) {
        // Only a real change does anything. The callback is unregistered both when enabling and
        // when disabling, and enabling reprocesses the full text with the current load state.
        if (this.enabled != enabled) {
            if (this.emojiHelper != null) {
                EmojiCompat.get().unregisterInitCallback(this.emojiHelper);
            }
            this.enabled = enabled;
            if (enabled) {
                processUpdate(this.editText, EmojiCompat.get().getLoadState());
            }
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setMaxEmojiCount(int maxEmojiCount) {
        this.maxEmojiCount = maxEmojiCount;
    }

    public int getMaxEmojiCount() {
        return this.maxEmojiCount;
    }

    public int getSpanLimit() {
        return this.spanLimit;
    }

    public void setSpanLimit(int spanLimit) {
        this.spanLimit = spanLimit;
    }

    public final EmojiCompat.InitCallback getEmojiHelper() {
        if (this.emojiHelper == null) {
            this.emojiHelper = new WeakEditTextCallback(this.editText);
        }
        return this.emojiHelper;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Edits that remove more than they add are skipped: replacing 3 chars with 1 gives before
        // 3 > count 1. Typing 2 chars at offset 5 processes the range 5 to 7.
        if (!this.editText.isInEditMode() && !shouldSkipProcessing() && before <= count && (charSequence instanceof Spannable)) {
            int state = EmojiCompat.get().getLoadState();
            if (state != 0) {
                if (state == 1) {
                    EmojiCompat.get().process((Spannable) charSequence, start, start + count, this.maxEmojiCount, this.spanLimit);
                    return;
                } else if (state != 3) {
                    return;
                }
            }
            EmojiCompat.get().registerInitCallback(getEmojiHelper());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    // Also true when mask is false and EmojiCompat is not configured; with mask true, processing
    // goes ahead even when it is not configured.
    public final boolean shouldSkipProcessing() {
        return !this.enabled || (!this.mask && !EmojiCompat.isConfigured());
    }
}
