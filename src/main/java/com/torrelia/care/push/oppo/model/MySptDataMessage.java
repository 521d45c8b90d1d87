/*
 * Read-only holder of a content and a body string; toString prints both in full, so logging it
 * writes the whole message text.
 */
package com.torrelia.care.push.oppo.model;

/**
 * An OPPO data message: its content (the push's JSON) and the notification body.
 */
public class MySptDataMessage {
    private String content;
    private String body;

    public String getContent() {
        return content;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "MySptDataMessage{content=" + content + ", body=" + body + "}";
    }
}
