/*
 * The callback gets the picked time both as a TimeSelectBean and as a ready-styled
 * SpannableString, so the receiver need not format it.
 */
package callback;

import android.text.SpannableString;

import com.torrelia.framwork.bean.TimeSelectBean;

/**
 * Told the time picked on the time picker's wheels, with the text that shows it.
 */
public interface TimeSelectCallback {
    void onTimeSelected(TimeSelectBean time, SpannableString text);
}
