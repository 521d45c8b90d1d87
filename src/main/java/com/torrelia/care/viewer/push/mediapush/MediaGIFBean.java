/*
 * Holds the parsed answer to a push picture request. The picture's location is split into host and
 * path under BODY.data, and CODE is a string, unlike the old answer's int code.
 */
package com.torrelia.care.viewer.push.mediapush;

/**
 * The server's answer for a push picture: CODE "0" on success ("2028" while it is not ready yet),
 * and in BODY where the picture is.
 */
public class MediaGIFBean {
    private String CODE;
    private BodyBean BODY;

    public String getCODE() {
        return CODE;
    }

    public BodyBean getBODY() {
        return BODY;
    }

    public static class BodyBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }
    }

    public static class DataBean {
        private String host;
        private String path;

        public String getHost() {
            return host;
        }

        public String getPath() {
            return path;
        }
    }
}
