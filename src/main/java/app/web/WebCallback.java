/*
 * Lets the chrome client of a hosted web page hand its progress updates and script calls back to
 * the screen that shows it.
 */
package app.web;

/**
 * What a web page's chrome client reports to its screen: the loading progress (0 to 100), and
 * each call the page's script makes to the app (method, script callback id, JSON arguments).
 */
public interface WebCallback {
    void onLoadingProgress(int progress);

    void distribute(String method, String script, String json);
}
