/*
 * Each call passes the wheel itself, so one listener can serve several wheels and tell which one
 * moved.
 */
package listeners;

import com.torrelia.framwork.view.TimeSeletView.widget.WheelView;

/**
 * Told when the user starts turning a time-picker wheel and when it has come to rest.
 */
public interface WheelChangeListener {
    void onScrollingStarted(WheelView wheelView);

    void onScrollingFinished(WheelView wheelView);
}
