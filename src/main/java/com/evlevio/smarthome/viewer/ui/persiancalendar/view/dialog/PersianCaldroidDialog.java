/*
 * A DialogFragment that builds three NumberPicker wheels in code and returns the picked Persian
 * date through OnDateSetListener. The wheels start at selectedDate, or today, and the year wheel
 * runs from ten years before that year to one after it. Whenever the year or month wheel changes,
 * the day wheel's upper bound is worked out again with monthLength, which asks DateConverter
 * whether Esfand has 29 or 30 days. OK also stores the date in selectedDate, so a later
 * onCreateDialog on the same instance opens at it.
 */
package com.evlevio.smarthome.viewer.ui.persiancalendar.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.DateConverter;
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.PersianDate;

/**
 * Picks a date of the Persian calendar: year, month and day wheels, starting at the selected date
 * (today by default). The listener gets the dialog and the date when OK is pressed.
 */
public class PersianCaldroidDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(PersianCaldroidDialog dialog, PersianDate date);
    }

    private OnDateSetListener onDateSetListener;
    private PersianDate selectedDate;
    private boolean uiType;
    private boolean land;

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.onDateSetListener = listener;
    }

    public void setSelectedDate(PersianDate date) {
        this.selectedDate = date;
    }

    /**
     * Kept for the caller's choice of look; the wheels are the same either way.
     */
    public void setUiType(boolean uiType) {
        this.uiType = uiType;
    }

    public void setLand(boolean land) {
        this.land = land;
    }

    /**
     * Months 1-6 have 31 days and 7-11 have 30, fixed; only month 12 needs the calendar converter.
     */
    private static int monthLength(int year, int month) {
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        // Esfand has 30 days in a leap year: the next year then starts a day later.
        PersianDate next = DateConverter.civilToPersian(DateConverter.persianToCivil(new PersianDate(year, 12, 30)));
        // The round trip shows whether 30 Esfand exists: day offset 11*31 - 5 + 29 = 365 from the
        // start of the year is the last day of a 366-day year, but the first day of the next year
        // otherwise, where the month comes back as 1 and the answer is 29.
        return next.getMonth() == 12 ? 30 : 29;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Today, when the caller set no date.
        PersianDate start = selectedDate != null ? selectedDate : new PersianDate();
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        final NumberPicker year = new NumberPicker(requireContext());
        final NumberPicker month = new NumberPicker(requireContext());
        final NumberPicker day = new NumberPicker(requireContext());
        // e.g. a start year of 1402 lets the wheel run from 1392 to 1403.
        year.setMinValue(start.getYear() - 10);
        year.setMaxValue(start.getYear() + 1);
        year.setValue(start.getYear());
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(start.getMonth());
        day.setMinValue(1);
        // The range is set before the value because NumberPicker clamps any value into its current
        // range.
        day.setMaxValue(monthLength(start.getYear(), start.getMonth()));
        day.setValue(start.getDayOfMonth());
        // If the new bound is below the shown day, NumberPicker lowers the day to it; e.g. 31
        // Shahrivar moved to Mehr becomes 30.
        NumberPicker.OnValueChangeListener fixDays =
                (picker, oldVal, newVal) -> day.setMaxValue(monthLength(year.getValue(), month.getValue()));
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
        layout.addView(year);
        layout.addView(month);
        layout.addView(day);
        return new AlertDialog.Builder(requireContext())
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, (d, which) -> dismiss())
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    PersianDate date = new PersianDate(year.getValue(), month.getValue(), day.getValue());
                    // Remembered so the next dialog built from this fragment starts at the picked
                    // date.
                    selectedDate = date;
                    // The listener is optional; without it the pick is only kept in selectedDate.
                    if (onDateSetListener != null) {
                        onDateSetListener.onDateSet(this, date);
                    }
                })
                .create();
    }
}
