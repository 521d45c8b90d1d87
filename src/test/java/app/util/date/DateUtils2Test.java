package app.util.date;

import calendar.DateInterval;
import calendar.DayMarks;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/** The date calendar's months and the marks of a chosen span on a month's grid. */
public class DateUtils2Test {

    private static Date day(int year, int month, int dayOfMonth) {
        return new GregorianCalendar(year, month - 1, dayOfMonth, 12, 0).getTime();
    }

    private static List<Integer> marks(Date target, Date start, Date end) {
        DayMarks m = DateUtils2.buildMonthGrid(target, new DateInterval<>(start, end));
        return Arrays.asList(m.getFirstIndex(), m.getLastIndex(), m.getRangeStartIndex(), m.getRangeEndIndex());
    }

    @Test
    public void listsEveryMonthOfTheSpan() {
        List<Integer> months = new ArrayList<>();
        for (Date d : DateUtils2.listMonths(day(2024, 1, 31), day(2024, 4, 1))) {
            months.add(DateUtils2.toCalendar(d).get(Calendar.MONTH) + 1);
        }
        assertEquals(Arrays.asList(1, 2, 3, 4), months);
        assertEquals(11, DateUtils2.getMonthSpan(day(2025, 2, 1), day(2024, 3, 31)));
        assertEquals(1, DateUtils2.listMonths(null, day(2024, 4, 1)).size());
    }

    @Test
    public void marksTheSpanOnAMonth() {
        assertEquals(Arrays.asList(9, 19, 9, 19), marks(day(2024, 5, 15), day(2024, 5, 10), day(2024, 5, 20)));
        assertEquals(Arrays.asList(9, 19, 9, 19), marks(day(2024, 5, 15), day(2024, 5, 20), day(2024, 5, 10)));
        assertEquals(Arrays.asList(0, 2, -1, 2), marks(day(2024, 5, 15), day(2024, 4, 25), day(2024, 5, 3)));
        assertEquals(Arrays.asList(0, 30, -1, 30), marks(day(2024, 1, 15), day(2023, 12, 30), null));
    }
}
