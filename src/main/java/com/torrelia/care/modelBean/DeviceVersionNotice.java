package com.torrelia.care.modelBean;

/**
 * The release notes of a new device firmware: its version and the notes.
 */
public class DeviceVersionNotice {
    private String version;
    private String content;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }
}
