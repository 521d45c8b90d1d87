/*
 * Plain holder for a notice's brief text, link and title, with a clone that copies all three.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * 通知公告.
 */
public class AdNoticeBean implements Cloneable {
    private String brief ;
    private String url ;
    private String title;

    @Override
    public String toString() {
        return "AdNoticeBean{" +
                "brief='" + brief + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    public String getBrief() {
        return brief;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies the three references; Strings are immutable, so setters on the copy
        // leave the original unchanged.
        return super.clone();
    }
}
