/*
 * Holds two endpoints of any type T. They are final and set only by the constructor, and nothing
 * checks that the start comes before the end.
 */
package calendar;

/**
 * A span of dates; either end may be open (null).
 */
public class DateInterval<T> {
    private final T startDate;
    private final T endDate;

    public DateInterval(T startDate, T endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public T getStartDate() {
        return startDate;
    }

    public T getEndDate() {
        return endDate;
    }
}
