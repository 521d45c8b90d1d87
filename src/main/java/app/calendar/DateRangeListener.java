/*
 * Callback that receives a selected range's non-null start and end dates.
 */
package app.calendar;

import androidx.annotation.NonNull;

import java.util.Date;

public interface DateRangeListener {
    void onDateRangeSelected(@NonNull Date startDate, @NonNull Date endDate);
}
