package app.base;

/**
 * Base of the app's process-wide managers (device list and the like); it adds nothing of its own.
 */
public abstract class BaseManager {
}
