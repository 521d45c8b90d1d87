package analytics.codeless;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import app.belvera.BelveRa;

import kotlin.text.CharsKt;
import kotlin.text.Regex;

import kotlin.jvm.JvmStatic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Decides whether a view's text looks sensitive. Every check returns false when BelveRa ignores
 * it or when it throws.
 */
public final class SensitiveTextDetector {
    @NonNull
    public static final SensitiveTextDetector INSTANCE = new SensitiveTextDetector();

    @JvmStatic
    public static final boolean isSensitiveText(@Nullable View view) {
        if (BelveRa.isIgnored(SensitiveTextDetector.class)) {
            return false;
        }
        try {
            boolean z = false;
            if (!(view instanceof TextView)) {
                return false;
            }
            SensitiveTextDetector sensitiveTextDetector = INSTANCE;
            if (!sensitiveTextDetector.isPassword((TextView) view) && !sensitiveTextDetector.isCreditCard((TextView) view) && !sensitiveTextDetector.isPersonName((TextView) view) && !sensitiveTextDetector.isPostalAddress((TextView) view) && !sensitiveTextDetector.isPhoneNumber((TextView) view) && !sensitiveTextDetector.isEmail((TextView) view)) {
                return false;
            }
            z = true;
            return z;
        } catch (Throwable th) {
            BelveRa.handleCrash(th, SensitiveTextDetector.class);
            return false;
        }
    }

    public final boolean isPassword(TextView textView) {
        if (BelveRa.isIgnored(this)) {
            return false;
        }
        try {
            // Compares the whole input type value for equality, so a value with more bits set
            // fails here; the transformation check below can still match.
            if (textView.getInputType() == 128) {
                return true;
            }
            return textView.getTransformationMethod() instanceof PasswordTransformationMethod;
        } catch (Throwable th) {
            BelveRa.handleCrash(th, this);
            return false;
        }
    }

    public final boolean isCreditCard(TextView textView) {
        if (BelveRa.isIgnored(this)) {
            return false;
        }
        try {
            // Whitespace is stripped first, so spaced digit groups count as their digits only. The
            // length limits of 12 to 19 apply after stripping.
            String digits = new Regex("\\s").replace(ViewTextExtractor.getText(textView), "");
            int length = digits.length();
            boolean z = false;
            if (12 <= length && length <= 19) {
                // Luhn checksum, walking from the rightmost digit
                int checkSum = 0;
                int digit = 0;
                int i = length - 1;
                if (i >= 0) {
                    int index = i;
                    while (true) {
                        int i2 = index - 1;
                        char current = digits.charAt(index);
                        // Any non-digit left after stripping means the text is not a card number.
                        if (!Character.isDigit(current)) {
                            return false;
                        }
                        int intValue = CharsKt.digitToInt(current);
                        // Every second digit from the right is doubled, starting with the
                        // second-to-last. A doubled value over 9 has its digits summed: 8 becomes
                        // 16, then 1 + 6 = 7.
                        if (digit != 0) {
                            intValue *= 2;
                            if (intValue > 9) {
                                intValue = (intValue % 10) + 1;
                            }
                        }
                        checkSum += intValue;
                        digit ^= 1;
                        if (i2 < 0) {
                            break;
                        }
                        index = i2;
                    }
                }
                // Passes only when the weighted sum is a multiple of 10.
                if (checkSum % 10 == 0) {
                    z = true;
                }
                return z;
            }
            return false;
        } catch (Throwable th) {
            BelveRa.handleCrash(th, this);
            return false;
        }
    }

    public final boolean isPersonName(TextView textView) {
        if (BelveRa.isIgnored(this)) {
            return false;
        }
        try {
            return textView.getInputType() == 96;
        } catch (Throwable th) {
            BelveRa.handleCrash(th, this);
            return false;
        }
    }

    public final boolean isPhoneNumber(TextView textView) {
        if (BelveRa.isIgnored(this)) {
            return false;
        }
        try {
            return textView.getInputType() == 3;
        } catch (Throwable th) {
            BelveRa.handleCrash(th, this);
            return false;
        }
    }

    public final boolean isPostalAddress(TextView textView) {
        if (BelveRa.isIgnored(this)) {
            return false;
        }
        try {
            return textView.getInputType() == 112;
        } catch (Throwable th) {
            BelveRa.handleCrash(th, this);
            return false;
        }
    }

    public final boolean isEmail(TextView textView) {
        if (BelveRa.isIgnored(this)) {
            return false;
        }
        try {
            if (textView.getInputType() == 32) {
                return true;
            }
            ViewTextExtractor viewTextExtractor = ViewTextExtractor.INSTANCE;
            CharSequence text = ViewTextExtractor.getText(textView);
            // Null or empty text is not an email. matches() requires the whole text to be one
            // address.
            if (text == null || text.length() == 0) {
                return false;
            }
            return Patterns.EMAIL_ADDRESS.matcher(text).matches();
        } catch (Throwable th) {
            BelveRa.handleCrash(th, this);
            return false;
        }
    }
}
