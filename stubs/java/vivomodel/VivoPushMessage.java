// Stand-in for the vivo push SDK's notification message, which Maven Central does not serve: the texts of a
// tapped notification; there is no push service here, so none is ever made.
package vivomodel;

public class VivoPushMessage {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
