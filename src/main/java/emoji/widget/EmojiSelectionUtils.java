/*
 * A stateless static helper; the private constructor keeps it from being instantiated.
 */
package emoji.widget;

import android.text.Selection;
import android.text.Spannable;

/**
 * Puts a selection back after emoji processing replaced spans in the text.
 */
final class EmojiSelectionUtils {

    private EmojiSelectionUtils() {
    }

    // A negative index means that end of the selection was not set.
    static void updateSelection(Spannable spannable, int start, int end) {
        // With both ends at 0 or above the range comes back, e.g. start 2 and end 5; if both are
        // negative nothing changes.
        if (start >= 0 && end >= 0) {
            Selection.setSelection(spannable, start, end);
        } else if (start >= 0) {
            // Only start is known, so a caret goes there.
            Selection.setSelection(spannable, start);
        } else if (end >= 0) {
            // Only end is known, so a caret goes there.
            Selection.setSelection(spannable, end);
        }
    }
}
