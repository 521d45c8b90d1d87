/*
 * Static helpers for text widgets: auto-sizing, a clear button tied to an EditText, span-based
 * size, colour and bold styling of text and hints, and truncation of a string to a width counted
 * in weighted characters. truncateToWidth leaves its running total in the static charCount, which
 * getCharCount returns. That value therefore belongs to the most recent call made on any thread.
 */
package app.util3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import app.device3.DensityUtils;
import androidx.core.content.ContextCompat;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.hm.base.BaseApplication;

import java.util.Locale;

public class TextStyleUtil {
    public static int charCount;

    /**
     * set text auto size
     */
    public static void setAutoSizeText(TextView tv, float size) {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // Uniform auto-size from 1 sp up to the value DensityUtils.toSp returns for size, in steps
        // of 1 sp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv, 1,
                DensityUtils.toSp(tv.getContext(), size), 1, TypedValue.COMPLEX_UNIT_SP);
    }

    public static void bindClearButton(EditText et, View clearButton) {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is shown or hidden only after the first text change, so its initial
                // visibility stays as the layout set it. INVISIBLE keeps the button's space in the
                // layout.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    if (clearButton.getVisibility() != View.VISIBLE) {
                        clearButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    clearButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        clearButton.setOnClickListener(v -> {
            // Setting empty text fires onTextChanged, which hides the button.
            clearText(et, v);
        });
        et.addTextChangedListener(textWatcher);
    }

    public static int getCharCount() {
        return charCount;
    }

    public static String truncateToWidth(String text, int width) {
        charCount = 0;
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // ASCII characters weigh 1. Non-ASCII characters weigh 2 when the default language is
        // Russian and 3 otherwise.
        String language = Locale.getDefault().getLanguage();
        boolean isCyrillic = "ru".equals(language);
        int index = 0;

        for (; index < text.length(); index++) {
            char ch = text.charAt(index);
            if (ch < 128) {
                charCount++;
            } else {
                if (isCyrillic) {
                    charCount += 2;
                } else {
                    charCount += 3;
                }
            }
            // There are three stops. Reaching width keeps the current character. A non-ASCII
            // character landing exactly one past width is also kept, so the result may exceed
            // width by one. Any larger overshoot drops the current character. With an English
            // locale and width 4, "abcdef" gives "abcd", "ab中c" gives "ab中" with weight 5, and
            // "abc中" gives "abc" while charCount stays 6.
            if (width == charCount) {
                break;
            }
            if (ch >= 128 && (width + 1 == charCount)) {
                // 最后一个是中文并且超过宽度点
                break;
            }
            if (charCount > width) {
                // Steps back so the substring below ends before the character that overshot. With
                // a width of 0 or less, any non-empty text becomes "".
                index--;
                break;
            }
        }
        // If the loop ran to the end without stopping, the total stayed below width and the
        // whole text is returned.
        if (index >= text.length()) {
            index = 0;
        }
        if (charCount < width) {
            return text;
        }
        return text.substring(0, index + 1);
    }

    public static void clearText(EditText et, View clearButton) {
        et.setText("");
    }

    /**
     * set text hint size
     *
     * @param textView
     * @param content
     * @param size
     */
    public static void setTextHintSize(TextView textView, String content, int size) {
        SpannableString ss = new SpannableString(content);
        // Passing true makes size a dip value.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setHint(new SpannedString(ss));
    }

    /**
     * 设置特定的文本颜色大小
     *
     * @param textString
     * @param start
     * @param end
     * @param textColor
     * @param textSize   小于等于0时，不生效
     * @param isBold
     */
    public static Spannable buildPartStyledText(String textString, int start, int end, int textColor, int textSize, boolean isBold) {
        SpannableString ss = new SpannableString(textString);
        try {
            // Size is in pixels here, unlike the dip-based hint helpers. All spans share start and
            // end, so an out-of-range pair fails at the first setSpan and the text comes back
            // unstyled.
            if (textSize > 0) {
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize); //设置字体大小
                ss.setSpan(ass, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (isBold) {
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);//设置成加粗
                ss.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ForegroundColorSpan fcs = new ForegroundColorSpan(textColor);//设置字体颜色
            ss.setSpan(fcs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
        } catch (IndexOutOfBoundsException e) {
            ZJLog.d("setPartTextColorAndSize", "exception e =" + e.getMessage());
        }
        return ss;
    }


    public static void setHighlightedText(TextView textView, int resource, String text, String highlight) {
        try {
            int color = ContextCompat.getColor(BaseApplication.getInstance(), resource);
            // text is a format string. For example, "Code %s" with highlight "AB" gives "Code AB",
            // and the first "AB" (5 to 7) is coloured and bolded; if the template itself contains
            // the highlight earlier, that earlier copy is the one styled. A highlight that is not
            // found makes setSpan throw, and the view's text is left unchanged.
            String content = String.format(text, highlight);
            SpannableString ss = new SpannableString(content);
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            //设置指定字体颜色
            int indexStart = content.indexOf(highlight);
            // The end is the position just past the highlight, so the span covers the highlight.
            int indexEnd = content.indexOf(highlight) + highlight.length();
            ss.setSpan(span, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            ss.setSpan(boldSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        } catch (Exception e) {
            ZJLog.d("setTextBoldAndColor", e.getMessage());
        }
    }

    public static void setStyledText(Context context, TextView pwdNumTv, String content, int size, int begin) {
        ColorStateList csl = ColorStateList.valueOf(Color.parseColor("#333333"));
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        TextAppearanceSpan tas = new TextAppearanceSpan(null, 0, DensityUtils.toPx(context, size), csl, null);
        // The span runs from begin to length minus one, so the last character keeps the view's
        // style; "12345" with begin 1 styles "234". The size goes through DensityUtils.toPx and is
        // used as pixels. A begin past that end throws, and nothing catches it.
        ssb.setSpan(tas, begin, ssb.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pwdNumTv.setText(ssb);
    }

    /**
     * set edittext hint size
     *
     * @param editText
     * @param hintSpanned
     * @param size
     */
    public static void setEditHintSize(EditText editText, String hintSpanned, int size) {
        try {
            SpannableString ss = new SpannableString(hintSpanned);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
            // A null hint throws inside the try and leaves the existing hint in place.
            ss.setSpan(ass, 0, hintSpanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setHint(new SpannedString(ss));
        } catch (Exception e) {
            ZJLog.d("TextUtil", "showHintTextColor error e = " + e.getMessage());
        }
    }


}
