/*
 * Maps wheel indices to consecutive integers from minValue to maxValue inclusive. Within that
 * range, getItem and indexOf are inverses.
 */
package ui.wheel.adapter;

/**
 * Wheel adapter for a range of integers.
 */
public class NumericWheelAdapter implements WheelAdapter {

    public int minValue;
    public int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // The count is inclusive: minValue 1 and maxValue 12 give 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        } else {
            // An index outside 0 to count minus 1 yields 0.
            return 0;
        }
    }

    @Override
    public int indexOf(Object o) {
        try {
            // A null or non-Integer argument throws inside the try and gives -1. There is no range
            // check, so with minValue 1 an argument of 20 returns 19.
            return (Integer) o - minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}
