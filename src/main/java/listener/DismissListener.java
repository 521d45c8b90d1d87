/*
 * Failure only; the code arrives as a string, not a number.
 */
package listener;

/**
 * Told that an ad (or the picture shown in its place) could not be shown: an error code and why.
 */
public interface DismissListener {
    void onError(String code, String message);
}
