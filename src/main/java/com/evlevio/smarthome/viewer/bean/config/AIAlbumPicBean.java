/*
 * Built either empty or with id, date and picture URL. Both constructors leave videoDownloadUrl
 * null and uiType 0, so an item is neither header nor footer until setUiType is called. date has
 * no setter, and only the three-argument constructor sets it.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A picture of the AI daily album. uiType tells the list how to show the item (1 the video header, 3 the footer).
 */
public class AIAlbumPicBean {
    private String fileId;
    private String date;
    private String picDownloadUrl;
    private String videoDownloadUrl;
    /**
     * 0 by default; only the values 1 and 3 have a meaning stated in this class.
     */
    private int uiType;

    public AIAlbumPicBean() {
    }

    public AIAlbumPicBean(String fileId, String date, String picDownloadUrl) {
        this.fileId = fileId;
        this.date = date;
        this.picDownloadUrl = picDownloadUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getDate() {
        return date;
    }

    public String getPicDownloadUrl() {
        return picDownloadUrl;
    }

    public String getVideoDownloadUrl() {
        return videoDownloadUrl;
    }

    public void setVideoDownloadUrl(String videoDownloadUrl) {
        this.videoDownloadUrl = videoDownloadUrl;
    }

    public int getUiType() {
        return uiType;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }
}
