package model;

/**
 * Sent on the RxBus when the alarm messages were loaded anew, for the views that show them.
 */
public class RefreshStoreEvent {
}
