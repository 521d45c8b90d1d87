/*
 * Takes no arguments, so the confirmed name is not passed along.
 */
package devicegroup;

/**
 * Told that the group's name was confirmed on the name page.
 */
public interface GroupNameListener {
    void onNameConfirmed();
}
