/*
 * Two calls without arguments; each page decides what back and refresh do.
 */
package listener;

/**
 * What a page's title bar can ask of it: to go back, or to load its content again.
 */
public interface PageActions {
    void handleBack();

    void onRefresh();
}
