/*
 * Drives a RecyclerView of month grids, where each entry in dates is one month drawn by a
 * MonthView and is usually produced from a start/end pair by DateUtils2.listMonths. Each bind
 * passes minBounds, maxBounds, the single-select flag and the notes to a fresh DateSelection for
 * that month. maxBounds also holds the current selection, because every day tap rewrites it
 * through setRange. Taps from any month arrive in onDateChanged, which keeps pendingStart between
 * taps so that two taps make a range, and reports the result to listener. Each bound setter
 * rebinds the whole list.
 */
package app.calendar2;

import ui.calendar.DateInterval;
import ui.calendar.DateSelectListener;
import ui.calendar.DateListener;
import ui.calendar.DateSelection;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.util.date.DateFormatCache;
import app.util.date.DateUtils2;

import com.github.gzuliyujiang.calendarpicker.calendar.view.MonthView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarViewHolder> implements DateListener {
    public final String tag = CalendarAdapter.class.getSimpleName();

    /**
     * One Date per adapter position, and getItemCount is its size; getPositionForDate's bracket
     * search only gives meaningful positions when this list is in ascending order.
     */
    public final List<Date> dates = new ArrayList<>();
    public DateInterval<Date> minBounds = new DateInterval<>();
    public DateInterval<Date> maxBounds = new DateInterval<>();
    /**
     * Left and right note strings handed to every month through setSelectNote; setNotes does not
     * rebind, so they show on the next bind.
     */
    public DateInterval<String> notes = new DateInterval<>();

    public boolean singleSelect = false;
    public DateSelectListener listener;

    // first day of a range that is still waiting for its end day
    public Date pendingStart = null;

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void setNotes(String startNote, String endNote) {
        notes.setLeft(startNote);
        notes.setRight(endNote);
    }

    /**
     * With clear false the new months are appended to the existing ones. A null or empty list adds
     * nothing, but clear still empties dates. With flush false the caller must notify the adapter
     * itself.
     */
    public void setDateList(List<Date> dateList, boolean clear, boolean flush) {
        if (clear) {
            dates.clear();
        }

        if (dateList != null && dateList.size() > 0) {
            dates.addAll(dateList);
        }

        if (flush) {
            notifyDataSetChanged();
        }
    }

    /**
     * Parsing uses Locale.SIMPLIFIED_CHINESE. If either string fails to parse, the exception is
     * printed and any slot not yet filled stays null; setDates is still called with those nulls.
     */
    public void parseAndSetDates(String sDateStr, String eDateStr, String format, boolean clear, boolean flush) {
        Date[] left = new Date[2];
        try {
            DateFormat tf = new SimpleDateFormat(format, Locale.SIMPLIFIED_CHINESE);
            left[0] = tf.parse(sDateStr);
            left[1] = tf.parse(eDateStr);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        setDates(left[0], left[1], clear, flush);
    }

    public void setDates(Date sDate, Date eDate, boolean clear, boolean flush) {
        setDateList(DateUtils2.listMonths(sDate, eDate), clear, flush);
    }

    /**
     * Both strings are parsed before setRange runs, so a bad value in either one clears both ends
     * of maxBounds rather than half of it.
     */
    public void setRangeFromStrings(String start, String end) {
        try {
            setRange(
                    DateFormatCache.parse2(start, "yyyy-MM-dd"),
                    DateFormatCache.parse2(end, "yyyy-MM-dd")
            );

        } catch (Exception ex) {
            maxBounds.setLeft(null);
            maxBounds.setRight(null);
            notifyDataSetChanged();
        }
    }

    public void setRange(Date bound0, Date bound1) {
        maxBounds.setLeft(bound0);
        maxBounds.setRight(bound1);
        notifyDataSetChanged();
    }

    /**
     * Each end is parsed on its own, so a bad end string clears only that side of minBounds and
     * the other side keeps its parsed value.
     */
    public void setLimitsFromStrings(String start, String end) {
        try {
            minBounds.setLeft(DateFormatCache.parse2(start, "yyyy-MM-dd"));

        } catch (Exception ex) {
            minBounds.setLeft(null);
        }

        try {
            minBounds.setRight(DateFormatCache.parse2(end, "yyyy-MM-dd"));

        } catch (Exception ex) {
            minBounds.setRight(null);
        }
        notifyDataSetChanged();
    }

    public void setLimits(Date bound0, Date bound1) {
        minBounds.setLeft(bound0);
        minBounds.setRight(bound1);
        notifyDataSetChanged();
    }

    public void setSingleSelect(boolean single) {
        singleSelect = single;
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Full parent width, and height from the content.
        MonthView rvc = new MonthView(parent.getContext());
        rvc.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        );

        // The adapter is the click listener of every month page, so taps from all positions meet
        // in onDateChanged and share pendingStart.
        rvc.setOnDayInMonthClickListener(this);
        return new CalendarViewHolder(rvc);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        // Each bind gets a new DateSelection built from the shared interval objects and this
        // position's month date.
        DateSelection selection = DateSelection.obtain(minBounds, maxBounds).setDate(dates.get(position)).setSingle(singleSelect).setSelectNote(notes);
        holder.getMonthView().setValue(selection);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * Nothing happens, and pendingStart is not updated, while no listener is set. For example: a
     * tap on the 5th sets pendingStart to the 5th, marks 5th–5th and calls onSingleSelect. A tap
     * on the 9th then marks 5th–9th, calls onDoubleSelect and clears pendingStart. If the second
     * tap is on the 3rd instead, the range restarts at the 3rd.
     */
    @Override
    public void onDateChanged(Date date) {
        if (listener == null) {
            return;
        }

        if (date == null) {
            return;
        }

        // In single-select mode this branch is skipped, so every tap starts a fresh one-day
        // selection.
        if (pendingStart != null && !singleSelect) {
            // a later day closes the range, any other day starts a new one
            if (pendingStart.getTime() < date.getTime()) {
                this.setRange(pendingStart, date);
                listener.onDoubleSelect(pendingStart, date);
                // Clearing pendingStart makes the next tap begin a new range instead of extending
                // this one.
                pendingStart = null;

            } else {
                pendingStart = date;
                this.setRange(pendingStart, date);
                listener.onSingleSelect(date);
            }
            return;
        }

        pendingStart = date;
        this.setRange(pendingStart, date);
        listener.onSingleSelect(date);
    }

    /**
     * Returns the index p with dates[p] ≤ date ≤ dates[p+1], or 0 or the last index for dates
     * outside the list. With fewer than two months it returns -1, even when one month is present.
     * Example: for Jan 1, Feb 1 and Mar 1, a date of Feb 15 gives 1 and a date of Apr 10 gives 2.
     */
    public int getPositionForDate(Date date) {
        if (dates.size() > 1) {
            if (date.getTime() <= dates.get(0).getTime()) {
                return 0;

            } else if (date.getTime() >= dates.get(dates.size() - 1).getTime()) {
                return dates.size() - 1;

            } else {
                for (int p = 0; p < dates.size() - 1; p++) {
                    if (date.getTime() >= dates.get(p).getTime() && date.getTime() <= dates.get(p + 1).getTime()) {
                        return p;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * An out-of-range position yields a Date at epoch 0, never null.
     */
    public Date getDateAt(int pos) {
        if (pos < 0 || pos >= dates.size()) {
            return new Date(0L);
        }

        return dates.get(pos);
    }
}
