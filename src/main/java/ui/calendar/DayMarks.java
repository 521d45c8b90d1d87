/*
 * Integer day interval whose ends and bounds all start at -1, with an inclusive range test.
 */
package ui.calendar;

public class DayMarks extends DateInterval<Integer> {

    public DayMarks() {
        this.setLeft(-1);
        this.setLBound(-1);
        this.setRight(-1);
        this.setRBound(-1);
    }

    /**
     * 是否在范围内
     */
    public boolean isInRange(int day) {
        return (day >= this.getLeft()) && (day <= this.getRight());
    }

}
