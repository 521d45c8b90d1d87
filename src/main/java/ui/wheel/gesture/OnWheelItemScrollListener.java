/*
 * Single callback that receives an int position; implementers decide what to do with it.
 */
package ui.wheel.gesture;

public interface OnWheelItemScrollListener {
    void onItemScrolled(int position);
}
