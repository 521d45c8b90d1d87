/*
 * Callback that receives one selected, non-null date.
 */
package app.calendar;

import androidx.annotation.NonNull;

import java.util.Date;

public interface SingleDateListener {
    void onDateSelected(@NonNull Date date);
}
