/*
 * Holds one send-log row's data for a list and for data binding. The getters marked @Bindable are
 * read by bound views, and their setters call notifyPropertyChanged so those views refresh when
 * the name, firmware or download state changes. The identity fields, the view type and the
 * selection have plain setters that notify nothing, so changing them refreshes no binding by
 * itself.
 */
package com.torrelia.hubiotmodule.camera_device.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import binding.BR;

/**
 * One row of the send-log list: the app log (viewType 0) or a device (viewType 1) with its
 * selection and the state of its log download. The bound views follow the download fields.
 */
public class SendLogListModel extends BaseObservable {
    private String deviceId;
    /**
     * Held apart from deviceId; the two are set separately and nothing here keeps them in step.
     */
    private String uiDeviceID;
    private String name;
    private String firmwareVersion;
    private int viewType;
    /**
     * setSelectStatus raises no change notification, so a view showing the selection is not
     * updated through binding when it changes.
     */
    private boolean selectStatus;
    private String downloadStatus;
    /**
     * The status text and the download control each have their own flag and notify their own
     * property, so either can be shown or hidden without the other.
     */
    private boolean downloadStatusVisible;
    private boolean downloadVisible;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUiDeviceID() {
        return uiDeviceID;
    }

    public void setUiDeviceID(String uiDeviceID) {
        this.uiDeviceID = uiDeviceID;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Without this call a bound view keeps showing the old name until the whole row is
        // rebound.
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
        notifyPropertyChanged(BR.firmwareVersion);
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    @Bindable
    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
        notifyPropertyChanged(BR.downloadStatus);
    }

    @Bindable
    public boolean isDownloadStatusVisible() {
        return downloadStatusVisible;
    }

    public void setDownloadStatusVisible(boolean downloadStatusVisible) {
        this.downloadStatusVisible = downloadStatusVisible;
        notifyPropertyChanged(BR.downloadStatusVisible);
    }

    @Bindable
    public boolean isDownloadVisible() {
        return downloadVisible;
    }

    public void setDownloadVisible(boolean downloadVisible) {
        this.downloadVisible = downloadVisible;
        notifyPropertyChanged(BR.downloadVisible);
    }
}
