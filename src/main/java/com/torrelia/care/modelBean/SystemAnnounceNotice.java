/*
 * Mutable model for a system announcement: an int flag, a subject and a nested Content carrying
 * brief text, creation time, duration, end time and URL. Content keeps its creation time as stored
 * and converts it to local time only when it is read.
 */
package com.torrelia.care.modelBean;

import app.util3.DateUtil2;

public class SystemAnnounceNotice {
    private int flag;
    private String subject;
    private Content content;

    public Content getContent() {
        // Creates an empty Content on first access when none was set, so this getter never returns
        // null, and a later setContent(null) is replaced on the next call.
        if(content==null) {
            content = new Content();
        }
        return content;
    }

    public int getFlag() {
        return flag;
    }

    public String getSubject() {
        return subject;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * An inner, non-static class, so each instance is tied to an enclosing notice.
     */
    public class Content {
        private String brief;
        private String createtime;
        private int duration;
        private String endTime;
        private String url;

        public String getCreatetime() {
            return DateUtil2.gmtToLocalTime(createtime);
        }

        public String getBrief() {
            return brief;
        }

        public int getDuration() {
            return duration;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getUrl() {
            return url;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


}
