package app.listener;

/**
 * Marks a helper of the multi-screen live video pages. No member is called through this type.
 */
public interface LiveVideoListener {
}
