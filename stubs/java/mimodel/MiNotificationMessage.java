// Stand-in for the Xiaomi push SDK's notification message, which Maven Central does not serve: the texts of a
// notification as the push service hands them over; there is no push service here, so none is ever made.
package mimodel;

public class MiNotificationMessage {
    private String title;
    private String description;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }
}
