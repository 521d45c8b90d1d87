/*
 * Hands analytics events to one listener kept in static state. init must run first: until it sets
 * a listener, report silently drops every event.
 */
package analytics.tracking;

import android.app.Application;

public class EventReporter {
    public static EventListener listener;
    public static Application application;

    public static void report(String event, String key) {
        if(listener == null)
            return;
        listener.onEvent(event,key);
    }

    public static void init(Application application, EventListener listener) {
        EventReporter.listener = listener;
        EventReporter.application = application;
    }

    public interface EventListener {
        void onEvent(String event, String key);
    }
}
