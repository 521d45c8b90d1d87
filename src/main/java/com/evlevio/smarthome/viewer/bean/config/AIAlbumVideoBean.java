/*
 * Pairs one album video with its pictures. Only the file id and the download URL have setters. The
 * cover URL, duration, date and picture list are filled only by something that writes fields
 * directly, such as JSON parsing, and otherwise stay null or 0.
 */
package com.evlevio.smarthome.viewer.bean.config;

import java.util.List;

/**
 * A video of the AI daily album with the pictures it was made from.
 */
public class AIAlbumVideoBean {
    private String videoFileId;
    private String videoDownloadUrl;
    private String videoPicUrl;
    private int videoDuration;
    private String date;
    /**
     * null until filled, so check it before iterating.
     */
    private List<AIAlbumPicBean> picList;

    public AIAlbumVideoBean() {
    }

    public String getVideoFileId() {
        return videoFileId;
    }

    public void setVideoFileId(String videoFileId) {
        this.videoFileId = videoFileId;
    }

    public String getVideoDownloadUrl() {
        return videoDownloadUrl;
    }

    public void setVideoDownloadUrl(String videoDownloadUrl) {
        this.videoDownloadUrl = videoDownloadUrl;
    }

    public String getVideoPicUrl() {
        return videoPicUrl;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public String getDate() {
        return date;
    }

    public List<AIAlbumPicBean> getPicList() {
        return picList;
    }
}
