/*
 * Has a single abstract method, so callers can pass a lambda.
 */
package com.torrelia.framwork.callback;

/**
 * Told the result code of a pan/tilt request, with the item it was about (null when none).
 */
public interface PtzStatusListener<T> {
    void onPtzStatus(int code, T item);
}
