/*
 * A single no-argument callback, so a lambda can implement it.
 */
package callback;

/**
 * Told when the user asks, from the live video's function panel, to steer an AI robot dog.
 */
public interface AiDogControlListener {
    void onAiDogControl();
}
