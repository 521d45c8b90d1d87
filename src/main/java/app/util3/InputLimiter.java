/*
 * Holds one shared helper that caps an EditText's length in characters.
 */
package app.util3;

import android.text.InputFilter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InputLimiter {
   @NonNull
   public static final InputLimiter INSTANCE = new InputLimiter();

   private InputLimiter() {
   }

   public final void setMaxLength(@Nullable EditText editText, int max) {
      if(editText != null) {
         // Replaces every existing filter with a single LengthFilter; a null field is ignored.
         editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(max)});
      }

   }

}
