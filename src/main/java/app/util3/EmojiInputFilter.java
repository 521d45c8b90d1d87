/*
 * Restricts what can be typed or pasted into an EditText. The filter override keeps only
 * characters inside a fixed set of code ranges, and it stops adding them once the field's text
 * reaches a byte limit. Each static helper replaces the field's filters with two filters. The
 * first is pattern-based and discards a whole insertion on a match. Android then runs this byte
 * filter on whatever the first one let through.
 */
package app.util3;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.evlevio.smarthome.viewer.api.ZJLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The override replaces LengthFilter's character count entirely, so only maxLength, counted in
 * bytes, limits input.
 */
public class EmojiInputFilter extends InputFilter.LengthFilter {

    public int maxLength;

    public EmojiInputFilter(int maxlen){
        super(maxlen);
        maxLength = maxlen;
    }

    /**
     * True means the character lies outside every listed range, and filter drops it, so true means
     * removed. For example, 0x0041 and 0x4E00 give false and are kept, while the surrogates 0xD800
     * to 0xDFFF and 0x003B to 0x003F give true.
     */
    public static boolean isAllowedChar(char c) {
        return !(c == 0x0000
                        || c == 0x0009
                        || c == 0x000A
                        || c == 0x000D
                        || (c >= 0x0020 && c <= 0x0029)
                        || (c >= 0x002A && c <= 0x003A)
                        || (c >= 0x0040 && c <= 0x00A8)
                        || (c >= 0x00AF && c <= 0x203B)
                        || (c >= 0x203D && c <= 0x2048)
                        || (c >= 0x2050 && c <= 0x20E2)
                        || (c >= 0x20E4 && c <= 0x2100)
                        || (c >= 0x21AF && c <= 0x2300)
                        || (c >= 0x23FF && c <= 0x24c1)
                        || (c >= 0x24c3 && c <= 0x2500)
                        || (c >= 0x2800 && c <= 0x2933)
                        || (c >= 0x2936 && c <= 0x2AFF)
                        || (c >= 0x2C00 && c <= 0x3029)
                        || (c >= 0x3031 && c <= 0x303C)
                        || (c >= 0x303E && c <= 0x3296)
                        || (c >= 0x32A0 && c <= 0xD7FF)
                        || (c >= 0xE000 && c <= 0xFE0E)
                        || (c >= 0xFE10 && c <= 0xFFFD)
                        || (c >= 0x10000 && c <= 0x10FFFF)
        );
    }

    public static void applyBasicFilter(EditText et){
        try {
            et.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Rejects only an insertion that is a lone space; a paste of "a b" passes this
                    // check.
                    if (source.equals(" "))
                        return ("");

                    // Because the source is trimmed first, "a* " passes here while
                    // applyFilterWithLimit rejects it; "a* b" is rejected by both.
                    String content = source.toString().trim();
                    Pattern p = Pattern.compile("[\\*] ");
                    Matcher m = p.matcher(content);
                    if (m.find()) {
                        return ("");
                    }
                    // Null keeps the source as it is and hands it to the byte filter.
                    return null;
                }
            }, new EmojiInputFilter(50)});
        }catch (Exception e){
            ZJLog.d("EmojiFilter", "setEditTextInhibitInputEmoji  failed =" + e.getMessage());
        }
    }

    /**
     * Same as applyBasicFilter, but it searches the untrimmed source and takes the byte limit from
     * length.
     */
    public static void applyFilterWithLimit(EditText et, int length){
        try {
            et.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if (source.equals(" "))
                        return ("");

                    Pattern p = Pattern.compile("[\\*] ");
                    Matcher m = p.matcher(source.toString());
                    if (m.find()) {
                        return ("");
                    }
                    return null;
                }
            }, new EmojiInputFilter(length)});
        }catch (Exception e){
            ZJLog.d("EmojiFilter", "setEditTextInhibitInputEmoji  failed =" + e.getMessage());
        }
    }

    public static void applySymbolFilter(EditText et){
        try {
            et.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Any newline or listed ASCII or full-width punctuation drops the whole
                    // insertion, so pasting "ab#c" adds nothing.
                    Pattern p = Pattern.compile("[\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
                    Matcher m = p.matcher(source.toString());
                    if (m.find()) {
                        return ("");
                    }
                    return null;
                }
            }, new EmojiInputFilter(50)});
        }catch (Exception e){
            ZJLog.d("EmojiFilter", "setEditTextInhibitInputEmoji  failed =" + e.getMessage());
        }
    }

    /**
     * Same as applySymbolFilter, except this pattern lets newlines through and the byte limit is
     * 30.
     */
    public static void applyStrictSymbolFilter(EditText et){
        try {
            et.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    Pattern p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
                    Matcher m = p.matcher(source.toString());
                    if (m.find()) {
                        return ("");
                    }
                    return null;
                }
            }, new EmojiInputFilter(30)});
        }catch (Exception e){
            ZJLog.d("EmojiFilter", "setEditTextInhibitInputEmoji  failed =" + e.getMessage());
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int schemeStart, int schemeEnd, Spanned dest, int dstart, int dend) {
        try {
            // Construct a new string of clean chars
            StringBuffer  buffer = new StringBuffer();
            int index = schemeStart;
            while (index < schemeEnd) {
                // Counts the whole field text plus the characters kept so far, in the default
                // charset, which is UTF-8 on Android. A character is added only while that total
                // is below maxLength, so the last one may overshoot. For example, at 49 of 50
                // bytes one three-byte character is kept, giving 52, and then the loop stops.
                if (((dest.toString() + buffer).getBytes().length) >= maxLength) {
                    break;
                }

                char c = source.charAt(index);
                if (!isAllowedChar(c)) {
                    buffer.append(c);
                } else {
                    // Skip this character, and the one after it when the two form a surrogate pair
                    if (Character.isHighSurrogate(c) && index + 1 < schemeEnd
                            && Character.isLowSurrogate(source.charAt(index + 1))) {
                        // Dropping the low half as well keeps the result free of an unpaired
                        // surrogate.
                        index++;
                    }
                }
                index++;
            }

            // A non-null result replaces the inserted range with buffer even when nothing was
            // removed. Styled sources get their spans copied onto it starting at offset 0.
            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(buffer);
                if (source.length() != 0) {
                    TextUtils.copySpansFrom((Spanned) source, schemeStart, schemeEnd, null, sp, 0);
                }
                return sp;
            } else {
                return buffer;
            }

        }catch (Exception e){
            new StringBuilder().append("exception = ").append(e.getMessage()).toString();
            // Any failure rejects the whole insertion.
            return "";
        }
    }
}
