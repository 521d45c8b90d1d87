/*
 * Holds one MonthView item for CalendarAdapter; the constructor casts itemView, so it must be
 * given a MonthView or construction throws ClassCastException.
 */
package app.calendar2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.calendarpicker.calendar.view.MonthView;

public class CalendarViewHolder extends RecyclerView.ViewHolder {
    public final MonthView monthView;

    public CalendarViewHolder(View itemView) {
        super(itemView);
        monthView = (MonthView) this.itemView;
    }

    public MonthView getMonthView() {
        return monthView;
    }
}
