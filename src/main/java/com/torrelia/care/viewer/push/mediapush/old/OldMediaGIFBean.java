/*
 * Holds the old answer to a push picture request: an int code and, in data, the picture's host and
 * path as separate strings, with no setters.
 */
package com.torrelia.care.viewer.push.mediapush.old;

/**
 * The old server's answer for a push picture: code 1000 on success, and where the picture is.
 */
public class OldMediaGIFBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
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
