/*
 * Generic interval with left and right ends and two int bounds. It counts as valid only when both
 * ends are non-null, whatever the bounds hold. setLeft and setRight return the interval for
 * chaining; the bound setters return nothing.
 */
package ui.calendar;

/**
 * 日期选择间隔
 **/
public class DateInterval<T> {
    public T left;
    public T right;
    public int lBound;
    public int rBound;

    public boolean isValid() {
        return (this.getLeft() != null) && (this.getRight() != null);
    }

    public int getLBound() {
        return this.lBound;
    }

    public void setLBound(int lBound) {
        this.lBound = lBound;
    }

    public DateInterval setLeft(T left) {
        this.left = left;
        return this;
    }

    public T getLeft() {
        return this.left;
    }

    public int getRBound() {
        return this.rBound;
    }

    public void setRBound(int rBound) {
        this.rBound = rBound;
    }

    public DateInterval setRight(T right) {
        this.right = right;
        return this;
    }

    public T getRight() {
        return this.right;
    }
}
