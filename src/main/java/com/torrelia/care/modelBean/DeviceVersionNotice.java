/*
 * Holds a version string and a nested content object whose brief is read as
 * getContent().getBrief(); nothing here sets them, so check getContent for null first.
 */
package com.torrelia.care.modelBean;

/**
 * The release notes of a new device firmware: its version and the notes, whose brief is shown.
 */
public class DeviceVersionNotice {
    private String version;
    private Content content;

    public String getVersion() {
        return version;
    }

    public Content getContent() {
        return content;
    }

    public static class Content {
        private String brief;

        public String getBrief() {
            return brief;
        }
    }
}
