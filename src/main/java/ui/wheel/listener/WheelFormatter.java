/*
 * Single-method contract that turns a non-null wheel item into a String.
 */
package ui.wheel.listener;

import androidx.annotation.NonNull;

public interface WheelFormatter {
    String format(@NonNull Object item);
}
