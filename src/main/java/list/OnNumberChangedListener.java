/*
 * A callback that receives an int source value and a Number named viewType.
 */
package list;

public interface OnNumberChangedListener {
    void onNumberChanged(int sourceValue, Number viewType);
}
