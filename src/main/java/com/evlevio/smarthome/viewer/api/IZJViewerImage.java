package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.IImageCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudByteArrayCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudDataCallback;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback;
import com.evlevio.smarthome.viewer.constant.PictureTypeEnum;
import com.evlevio.smarthome.viewer.constant.SnapTypeEnum;

/**
 * describe viewer image api
 **/
public interface IZJViewerImage {
    /**
     *get local/share image calendar
     * @param type SnapTypeEnum  group，device，share
     * @param cameraID  !=0 device，0 group corresponding to mainCameraID
     */
    ITask getLocalImageCalendar(String type, String cameraID, IImageCalendarCallback callback);
    /**
     *get local/share image calendar
     * @param type SnapTypeEnum  group，device，share
     */
    ITask getLocalImageCalendar(String type, IImageCalendarCallback callback);
    /**
     *get cloud image calendar
     * @param cameraID  !=0 device，0 group corresponding to mainCameraID
     */
    ITask getCloudImageCalendar(String cameraID, IImageCalendarCallback callback);
    /**
     *get local/share image List
     * @param type SnapTypeEnum  group，device，share
     * @param cameraID  !=0 device，0 group corresponding to mainCameraID
     * @param currentPage  page，-1 no page
     */
    ITask getLocalImageList(SnapTypeEnum type, String cameraID, int currentPage, IImageListCallback callback);
    /**
     *get cloud image List
     * @param cameraID  !=0 device，0 group corresponding to mainCameraID
     */
    ITask getCloudImageList(String cameraID, IImageListCallback callback);
    /**
     *get snapimg
     * @param imagePath imagePathName
     */
    ITask downloadLocalImage(String imagePath, IImageLocalCallback callback);
    /**
     *get snapimg
     * @param imagePath imagePathName
     */
    ITask downloadImageByFileId(String imagePath, IImageLocalCallback callback);
    /**
     *download image from cloud by fileid
     * @param fileId fileId
     */
    ITask downloadCloudImage(String fileId, String urlPrefix, IImageCloudCallback callback);
    /**
     *download image from cloud by fileid
     * @param fileId fileId
     */
    ITask downloadCloudImage(String fileId, String urlPrefix, IImageCloudDataCallback callback);
    /**
     *download image from cloud by fileid
     * @param fileId fileId
     */
    ITask downloadCloudImageByte(String fileId, String urlPrefix,final IImageCloudByteArrayCallback callback);
    /**
     * get livePicture
     * @param pictureType PictureTypeEnum
     */
    ITask getLiveStreamImage(PictureTypeEnum pictureType, final ILiveImageCallback callback);

    /**
     * get livePicture exteral
     * width,height if=0 origin
     * @param pictureType PictureTypeEnum
     */
    ITask getLiveStreamImageEx(PictureTypeEnum pictureType, int width, int height, final ILiveImageCallback callback);
}
