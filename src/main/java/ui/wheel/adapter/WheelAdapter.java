package ui.wheel.adapter;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter<T> {

    /**
     * Gets items count
     *
     * @return the count of wheel items in wheel
     */
    int getItemsCount();

    /**
     * Gets a wheel item by its index.
     *
     * @param index the item index
     * @return the wheel item
     */
    T getItem(int index);

    /**
     * Gets the index of the given item.
     *
     * @return the index of the item
     */
    int indexOf(T t);


}
