package app.wheel.data;

/**
 * 数据源
 * <p>
 * Data source
 */
public interface WheelDataSource<T> {

    /**
     * 获取数据长度
     * <p>
     * Get data length
     */
    int getCount();

    /**
     * 获取数据项
     * <p>
     * Get data item
     */
    T getItem(int position);

    /**
     * 索引数据项
     * <p>
     * Index data item
     *
     * @param item Data item
     */
    int indexOf(T item);

}
