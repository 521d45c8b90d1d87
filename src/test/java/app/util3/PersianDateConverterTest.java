/*
 * Each case turns a yyyy-MM-dd Gregorian day into a Persian year/month/day and compares it as
 * text. Together the cases pin the start of the year and the month lengths the converter uses.
 */
package app.util3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Gregorian days shown in the Persian calendar: new year, the move to 30-day months, leap years. */
public class PersianDateConverterTest {

    private static String persian(String day) throws Exception {
        PersianDateConverter.PersianDate2 d = PersianDateConverter.INSTANCE.fromString(day);
        // Numbers are joined unpadded, so the first month prints as 1, not 01.
        return d.getYear() + "/" + d.getMonth() + "/" + d.getDay();
    }

    @Test
    public void convertsGregorianDays() throws Exception {
        assertEquals("1402/1/1", persian("2023-03-21"));
        // The day before the new year is 12/29, so the last month of 1401 has 29 days.
        assertEquals("1401/12/29", persian("2023-03-20"));
        // 6/31 and then 7/1 on the next day: the sixth month has 31 days.
        assertEquals("1402/6/31", persian("2023-09-22"));
        assertEquals("1402/7/1", persian("2023-09-23"));
        // From 7/1 on 23 September, months of 30 days bring 1 January to 10/11.
        assertEquals("1402/10/11", persian("2024-01-01"));
        // The new year falls on 20 March, a day earlier than the year before, because 2024 has a
        // 29 February; 1402 still runs 365 days, with a last month of 29.
        assertEquals("1403/1/1", persian("2024-03-20"));
    }
}
