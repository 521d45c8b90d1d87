package listener;

/**
 * What a page's title bar can ask of it: to load its content again.
 */
public interface PageActions {
    void onRefresh();
}
