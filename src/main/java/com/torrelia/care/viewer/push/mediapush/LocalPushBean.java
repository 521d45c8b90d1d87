/*
 * Holds one push notification as plain mutable properties: text fields for url, did, title, body
 * and time, a numeric id, pushmode, type and a cloud image file id. Setters store values as given,
 * with no checks or conversion. toString prints every field, so a whole instance can be logged in
 * one line.
 */
package com.torrelia.care.viewer.push.mediapush;

public class LocalPushBean {
    private String url, did, title, body, time;
    private long id;
    private int pushmode;
    /**
     * Starts at -1, so a bean whose setType was never called can be told apart from one given type
     * 0.
     */
    private int type = -1;
    private String cloudImageFileId;

    @Override
    public String toString() {
        return "LocalPushBean{" +
                "url='" + url + '\'' +
                ", did='" + did + '\'' +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", time='" + time + '\'' +
                ", pushmode=" + pushmode +
                ", type=" + type +
                ", id=" + id +
                ", cloudImageFileId='" + cloudImageFileId + '\'' +
                '}';
    }

    public String getBody() {
        return body;
    }

    public String getCloudImageFileId() {
        return cloudImageFileId;
    }

    public String getDid() {
        return did;
    }

    public long getId() {
        return id;
    }

    public int getPushmode() {
        return pushmode;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCloudImageFileId(String cloudImageFileId) {
        this.cloudImageFileId = cloudImageFileId;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPushmode(int pushmode) {
        this.pushmode = pushmode;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
