/*
 * Reports either a chosen range as two non-null dates or a single date.
 */
package ui.calendar;

import androidx.annotation.NonNull;

import java.util.Date;

public interface DateSelectListener {

    void onDoubleSelect(@NonNull Date left, @NonNull Date right);

    void onSingleSelect(@NonNull Date date);
}
