/*
 * Each test builds a new EditText with applyBasicFilter on it and checks what setText leaves
 * behind, since an EditText runs its input filters on text set in code as well as on typed text.
 * Robolectric supplies the Android classes and the application context.
 */
package app.util3;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The name fields' input filter: emoji and a lone space are dropped, the text is cut at its byte limit. */
@RunWith(RobolectricTestRunner.class)
public class EmojiInputFilterTest {

    private EditText field() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        EmojiInputFilter.applyBasicFilter(et);
        return et;
    }

    @Test
    public void dropsEmojiAndKeepsText() {
        EditText et = field();
        // The escaped surrogate pair is the emoji; removing it keeps the space that followed it.
        et.setText("Door\uD83D\uDE00 cam");
        assertEquals("Door cam", et.getText().toString());
    }

    @Test
    public void rejectsLoneSpaceAndStarSpace() {
        EditText et = field();
        // A text that is only a space is refused whole, leaving the field empty.
        et.setText(" ");
        assertEquals("", et.getText().toString());
        // Here too the whole text is refused, not just the star, so the field ends empty rather
        // than "a b".
        et.setText("a* b");
        assertEquals("", et.getText().toString());
    }

    @Test
    public void keepsTheLetterAfterADroppedSymbol() {
        EditText et = field();
        // Dropping the semicolon must not take the letter after it along.
        et.setText("Garage;Side");
        assertEquals("GarageSide", et.getText().toString());
    }

    @Test
    public void cutsAtByteLimit() {
        EditText et = field();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 60; i++) s.append('a');
        // Sixty ASCII letters are cut to 50, so each counts once toward the limit.
        et.setText(s);
        assertEquals(50, et.getText().length());
        // Twenty copies of one non-ASCII character are cut to 17, so such a character counts for
        // more than an ASCII letter does.
        et.setText("\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d\u4e2d");
        assertEquals(17, et.getText().length());
    }
}
