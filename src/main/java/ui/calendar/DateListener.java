/*
 * Callback that receives the new Date after a date change.
 */
package ui.calendar;

import java.util.Date;

/**
 * 日期选择监听
 */
public interface DateListener {
    void onDateChanged(Date date);
}
