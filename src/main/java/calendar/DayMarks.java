/*
 * Mutable holder of four grid indexes, filled through setters. Every index starts at -1, so
 * callers must treat -1 as unmarked rather than as a position in the grid.
 */
package calendar;

/**
 * Day indexes of a month grid marked by buildMonthGrid: the first and last day inside the
 * interval, and where the interval's own start and end fall. -1 where nothing is marked.
 */
public class DayMarks {
    private int firstIndex = -1;
    private int lastIndex = -1;
    /**
     * Each of the four is set on its own, so one may still be -1 while another holds an index.
     */
    private int rangeStartIndex = -1;
    private int rangeEndIndex = -1;

    public int getFirstIndex() {
        return firstIndex;
    }

    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public int getRangeStartIndex() {
        return rangeStartIndex;
    }

    public void setRangeStartIndex(int rangeStartIndex) {
        this.rangeStartIndex = rangeStartIndex;
    }

    public int getRangeEndIndex() {
        return rangeEndIndex;
    }

    public void setRangeEndIndex(int rangeEndIndex) {
        this.rangeEndIndex = rangeEndIndex;
    }
}
