package com.torrelia.care.push.oppo.model;

/**
 * An OPPO data message: its content (the push's JSON) and the notification title and body.
 */
public class MySptDataMessage {
    private String title;
    private String content;
    private String body;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "MySptDataMessage{title=" + title + ", content=" + content + ", body=" + body + "}";
    }
}
