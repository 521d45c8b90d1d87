/*
 * All four methods are abstract, so every implementer must handle double tap, single tap, scroll
 * start and long press, even if some of them do nothing.
 */
package callback;

/**
 * Touch gestures on one tile of the NVR multi-screen view. The type parameter is the tile view
 * that was touched; MultiplexedView zooms or restores on a double tap and then passes every
 * gesture on to the callback set from outside.
 */
public interface GestureCallback<T> {
    void onDoubleTap(T view);

    void onSingleTap(T view);

    void onScrollStart(T view);

    void onLongPress(T view);
}
