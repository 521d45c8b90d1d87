/*
 * Classifies a view's text as sensitive when the view is a TextView and one of six checks matches:
 * password, card number, person name, postal address, phone or email. isSensitiveText is the
 * static entry point; it runs the instance checks on the shared INSTANCE in that order and stops
 * at the first match. The name, postal address and phone checks compare only the input type. The
 * password check also looks at the transformation method, and the card and email checks read the
 * text through ViewHierarchy.getTextOfView. Each method first asks BelveRa whether it is ignored,
 * and routes any Throwable to BelveRa.handleCrash.
 */
package analytics.codeless;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import app.belvera.BelveRa;

import kotlin.text.CharsKt;
import kotlin.text.Regex;

import kotlin.jvm.JvmStatic;

import com.facebook.appevents.codeless.internal.ViewHierarchy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Decides whether a view's text looks sensitive. Every check returns false when BelveRa ignores
 * it or when it throws.
 */
public final class SensitiveTextDetector {
    @NonNull
    public static final SensitiveTextDetector INSTANCE = new SensitiveTextDetector();

    /**
     * A null view or any non-TextView returns false before any check runs.
     */
    @JvmStatic
    public static final boolean isSensitiveText(@Nullable View view) {
        if (BelveRa.isIgnored(SensitiveTextDetector.class)) {
            return false;
        }
        try {
            if (!(view instanceof TextView)) {
                return false;
            }
            // The six calls are joined so that the first true one decides and later checks are
            // skipped, and each called check makes its own BelveRa ignore test.
            if (!INSTANCE.isPassword((TextView) view) && !INSTANCE.isCreditCard((TextView) view) && !INSTANCE.isPersonName((TextView) view) && !INSTANCE.isPostalAddress((TextView) view) && !INSTANCE.isPhoneNumber((TextView) view) && !INSTANCE.isEmail((TextView) view)) {
                return false;
            }
            return true;
        } catch (Throwable th) {
            BelveRa.handleCrash(th, SensitiveTextDetector.class);
            return false;
        }
    }

    /**
     * The input type is compared as one whole value against the password variation. If that does
     * not match, a view whose text is masked by a PasswordTransformationMethod still counts.
     */
    public final boolean isPassword(TextView textView) {
        if (BelveRa.isIgnored(this)) {
            return false;
        }
        try {
            if (textView.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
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
            // All whitespace is removed first, so spaced groups such as "4111 1111" are read as
            // one run of characters.
            String digits = new Regex("\\s").replace(ViewHierarchy.getTextOfView(textView), "");
            int length = digits.length();
            // Only 12 to 19 characters go on to the checksum; any other length is not a card
            // number.
            if (12 <= length && length <= 19) {
                // Luhn checksum, walking from the rightmost digit
                int checkSum = 0;
                // alternate flips 0, 1, 0, ... per digit, so the rightmost digit is added as is
                // and every second digit to its left is doubled.
                int alternate = 0;
                int lastIndex = length - 1;
                if (lastIndex >= 0) {
                    int index = lastIndex;
                    while (true) {
                        int nextIndex = index - 1;
                        char current = digits.charAt(index);
                        // Any non-digit, such as a dash, ends the check with false.
                        if (!Character.isDigit(current)) {
                            return false;
                        }
                        int intValue = CharsKt.digitToInt(current);
                        if (alternate != 0) {
                            intValue *= 2;
                            if (intValue > 9) {
                                // A doubled value of 10 to 18 becomes the sum of its two digits;
                                // for example, 16 gives 6 + 1 = 7.
                                intValue = (intValue % 10) + 1;
                            }
                        }
                        checkSum += intValue;
                        alternate ^= 1;
                        if (nextIndex < 0) {
                            break;
                        }
                        index = nextIndex;
                    }
                }
                // Example: "4111 1111 1111 1111" strips to 16 digits. The eight undoubled 1s add
                // 8, seven doubled 1s add 14, and the leading 4 is doubled to 8, giving 30, so the
                // text counts as a card number.
                return checkSum % 10 == 0;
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
            // True only when the whole input type equals the person-name variation.
            return textView.getInputType() == InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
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
            // True only when the whole input type equals the phone class.
            return textView.getInputType() == InputType.TYPE_CLASS_PHONE;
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
            // True only when the whole input type equals the postal-address variation.
            return textView.getInputType() == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;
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
            // An email input type decides at once, without reading the text.
            if (textView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                return true;
            }
            CharSequence text = ViewHierarchy.getTextOfView(textView);
            // Null or empty text is not an email.
            if (text == null || text.length() == 0) {
                return false;
            }
            // matches() requires the whole text, not a substring, to fit Patterns.EMAIL_ADDRESS.
            return Patterns.EMAIL_ADDRESS.matcher(text).matches();
        } catch (Throwable th) {
            BelveRa.handleCrash(th, this);
            return false;
        }
    }
}
