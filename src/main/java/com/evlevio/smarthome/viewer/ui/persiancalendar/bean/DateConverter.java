package com.evlevio.smarthome.viewer.ui.persiancalendar.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Converts between Gregorian (civil) and Persian dates through the Julian day number, with the
 * 33-year leap cycles of the Persian calendar and the years in which they shift.
 */
public class DateConverter {
    private static long civilToJdn(long year, long month, long day) {
        long a = (14 - month) / 12;
        long y = year + 4800 - a;
        long m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }

    private static CivilDate jdnToCivil(long jdn) {
        long a = jdn + 32044;
        long b = (4 * a + 3) / 146097;
        long c = a - 146097 * b / 4;
        long d = (4 * c + 3) / 1461;
        long e = c - 1461 * d / 4;
        long m = (5 * e + 2) / 153;
        int day = (int) (e - (153 * m + 2) / 5 + 1);
        int month = (int) (m + 3 - 12 * (m / 10));
        int year = (int) (100 * b + d - 4800 + m / 10);
        return new CivilDate(year, month, day);
    }

    /** Years in which the 33-year leap pattern of the Persian calendar shifts */
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097,
            2192, 2262, 2324, 2394, 2456, 3178};

    /**
     * For a Persian year: {leap (0 when it is a leap year), its Gregorian year, the day of March
     * on which it starts}.
     */
    private static int[] persianYear(int jy) {
        int gy = jy + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm) {
                break;
            }
            leapJ = leapJ + jump / 33 * 8 + (jump % 33) / 4;
            jp = jm;
        }
        int n = jy - jp;
        leapJ = leapJ + n / 33 * 8 + ((n % 33) + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) {
            leapJ += 1;
        }
        int leapG = gy / 4 - ((gy / 100 + 1) * 3) / 4 - 150;
        int march = 20 + leapJ - leapG;
        if (jump - n < 6) {
            n = n - jump + (jump + 4) / 33 * 33;
        }
        int leap = (((n + 1) % 33) - 1) % 4;
        if (leap == -1) {
            leap = 4;
        }
        return new int[]{leap, gy, march};
    }

    private static long persianToJdn(int year, int month, int day) {
        int[] r = persianYear(year);
        return civilToJdn(r[1], 3, r[2]) + (month - 1) * 31L - (month / 7) * (month - 7) + day - 1;
    }

    private static PersianDate jdnToPersian(long jdn) {
        int gy = jdnToCivil(jdn).getYear();
        int jy = gy - 621;
        int[] r = persianYear(jy);
        long k = jdn - civilToJdn(gy, 3, r[2]);
        if (k >= 0) {
            if (k <= 185) {
                return new PersianDate(jy, (int) (1 + k / 31), (int) (k % 31) + 1);
            }
            k -= 186;
        } else {
            jy -= 1;
            k += 179;
            if (r[0] == 1) {
                k += 1;
            }
        }
        return new PersianDate(jy, (int) (7 + k / 30), (int) (k % 30) + 1);
    }

    public static PersianDate civilToPersian(CivilDate civil) {
        return jdnToPersian(civilToJdn(civil.getYear(), civil.getMonth(), civil.getDayOfMonth()));
    }

    public static CivilDate persianToCivil(PersianDate persian) {
        return jdnToCivil(persianToJdn(persian.getYear(), persian.getMonth(), persian.getDayOfMonth()));
    }

    private static Calendar parse(String date, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Lenient, so day 0 means the last day of the month before.
        format.setLenient(true);
        Date parsed = format.parse(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return calendar;
    }

    /**
     * The Persian date of a civil date given as text in the pattern; today if it can't be read.
     */
    public static PersianDate getPersianDate(String date, String pattern) {
        try {
            return civilToPersian(new CivilDate(parse(date, pattern)));
        } catch (ParseException | IllegalArgumentException e) {
            return new PersianDate();
        }
    }

    /**
     * The civil date-time given as text in the pattern, written again in the same pattern with
     * the year, month and day of the Persian calendar; the text as given if it can't be read.
     */
    public static String getPersianDateFormat(String date, String pattern) {
        try {
            Calendar calendar = parse(date, pattern);
            PersianDate persian = civilToPersian(new CivilDate(calendar));
            String marked = pattern.replaceAll("y+", "'\u0001'").replaceAll("M+", "'\u0002'").replaceAll("d+", "'\u0003'");
            String text = new SimpleDateFormat(marked, Locale.US).format(calendar.getTime());
            return text.replace("\u0001", String.format(Locale.US, "%04d", persian.getYear()))
                    .replace("\u0002", String.format(Locale.US, "%02d", persian.getMonth()))
                    .replace("\u0003", String.format(Locale.US, "%02d", persian.getDayOfMonth()));
        } catch (ParseException | IllegalArgumentException e) {
            return date;
        }
    }
}
