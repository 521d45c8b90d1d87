/*
 * Mutable holder for one local video's metadata: name, path, time, size, bitmap, duration text,
 * pixel dimensions and encoding type. Callers fill it through setters and read it back through
 * getters, and nothing is computed or validated.
 */
package com.torrelia.care.modelBean;

import android.graphics.Bitmap;

import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

public class LocalVideoBean {
    private String fileName;
    private String fileTime;
    /**
     * As an int, this size can hold values only up to 2,147,483,647.
     */
    private int fileSize;// 文件大小
    private String filePath;
    /**
     * Holds a reference to the bitmap, so that bitmap stays reachable for as long as the bean
     * does.
     */
    private Bitmap bitMap;
    private String duration;
    private int width;
    private int height;
    /**
     * Starts as UNKNOWN, so a bean whose setter is never called reports UNKNOWN rather than null.
     */
    private VideoEncTypeEnum videoEncType = VideoEncTypeEnum.UNKNOWN;

    /**
     * Lists every field except width and height, and bitMap is printed through Bitmap's own
     * toString.
     */
    @Override
    public String toString() {
        return "LocalVideoBean{" +
                "fileName='" + fileName + '\'' +
                ", fileTime='" + fileTime + '\'' +
                ", fileSize=" + fileSize +
                ", filePath='" + filePath + '\'' +
                ", bitMap=" + bitMap +
                ", duration='" + duration + '\'' +
                ", videoEncType=" + videoEncType +
                '}';
    }

    public Bitmap getBitMap() {
        return bitMap;
    }

    public String getDuration() {
        return duration;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getFileTime() {
        return fileTime;
    }

    public int getHeight() {
        return height;
    }

    public VideoEncTypeEnum getVideoEncType() {
        return videoEncType;
    }

    public int getWidth() {
        return width;
    }

    public void setBitMap(Bitmap bitMap) {
        this.bitMap = bitMap;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setVideoEncType(VideoEncTypeEnum videoEncType) {
        this.videoEncType = videoEncType;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
