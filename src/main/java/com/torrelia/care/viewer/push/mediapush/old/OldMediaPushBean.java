/*
 * Wraps the payload's media_info object, whose field names are the JSON keys Gson matches by
 * default. It is Serializable, so the whole message can travel in an Intent or Bundle.
 */
package com.torrelia.care.viewer.push.mediapush.old;

import java.io.Serializable;

/**
 * A push message in the old format, parsed from the push payload by Gson.
 */
public class OldMediaPushBean implements Serializable {

    private MediaInfoBean media_info;

    public MediaInfoBean getMedia_info() {
        return media_info;
    }

    /**
     * The message: the device and its IoT event (type, id), how it is shown (pushmode), the
     * texts, the time and the picture address.
     */
    public static class MediaInfoBean implements Serializable {
        private int type;
        /**
         * The id is a long, so event ids beyond the int range survive parsing.
         */
        private long id;
        private int pushmode;
        private String did;
        private String title;
        private String body;
        private String time;
        private String url;

        public int getType() {
            return type;
        }

        public long getId() {
            return id;
        }

        public int getPushmode() {
            return pushmode;
        }

        public String getDid() {
            return did;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Only title and body have setters, so the texts can be replaced after parsing while the
         * other fields keep what the payload carried.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }
    }
}
