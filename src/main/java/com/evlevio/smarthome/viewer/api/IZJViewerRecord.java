package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;

/**
 * Record queries and downloads; every call returns an ITask and reports its result only through
 * the callback passed in, so callers must not expect data on return.
 */
public interface IZJViewerRecord {


    /**
     * 获取云录像日历,此函数会以回掉的方式返回一个云录像日历
     * 获取云录像,必须要在获取后才能进行查询,因此,录像日历的获取必须优先于所有录像回放函数
     * @param deviceId 需要查询的设备
     * @param listener 回掉 ,会通过此方式返回获取结果
     */
    ITask getCloudRecordCalendar(String deviceId, IRecordCalendarCallback listener);
    /**
     * Overload without a device id; which device it queries is not visible here. Per the note
     * above, a calendar must be fetched before any record list or playback call.
     */
    ITask getCloudRecordCalendar(IRecordCalendarCallback listener);

    /**
     * 获取sd卡录像日历,此函数会以回掉的方式返回一个sd卡录像日历
     * @param deviceId 需要查询的设备
     * @param rootPath sd卡路径
     * @param listener 回掉 ,会通过此方式返回获取结果
     */
    ITask getLocalRecordCalendar(String deviceId, String rootPath, IRecordCalendarCallback listener);
    /**
     * Overload without rootPath; the card path is left to the implementation.
     */
    ITask getLocalRecordCalendar(String deviceId, IRecordCalendarCallback listener);

    /**
     * 获取云录像列表,此函数会以回掉的方式返回一个云录像列表
     * 必须先在日历中获取一个日期,才能以此进行查询
     * @param recordName 获取的云录像名,即录像日历中获取的名字之一
     * @param listener 回掉 ,会通过此方式返回获取结果
     */
    ITask getCloudRecordList(String recordName, IRecordListCallback listener);

    /**
     * 获取本地sd卡录像列表,此函数会以回掉的方式返回一个新的录像列表
     * 必须先在日历中获取一个日期,才能以此进行查询
     * @param recordName 获取的录像名,即sd卡录像日历中获取的名字之一
     * @param channel 摄像头通道号
     * @param listener 回掉 ,会通过此方式返回获取结果
     */
    ITask getLocalRecordList(String recordName, int channel, IRecordListCallback listener);

    /**
     * 录像下载，此为通用下载接口,无论是本地录像还是云录像,都通过此函数下载至本地
     *
     * @param videoName  录像名，该录像名由日历查询获得
     * @param deviceId   设备id,下载哪个设备的录像
     * @param channel    通道号,必须确定该设备录像里面有该通道号
     * @param fileName   文件名，要保存的文件名
     * @param listener 下载监听器
     */
    ITask downloadRecordEx(String videoName, String deviceId, int channel, String fileName, IDownloadProgressCallback listener);
    /**
     * Overload without a channel; the channel used is left to the implementation, so pass one
     * explicitly when the device has several.
     */
    ITask downloadRecordEx(String videoName, String deviceId, String fileName, IDownloadProgressCallback listener);


    /**
     * 录像下载,只针对云录像,此函数会以回掉形式通知相关下载事件
     * 推荐采用downloadRecordEx() 进行下载
     *
     * @param deviceId 需要下载的设备
     * @param recordID 需要下载的录像名
     * @param channel  通道号,需要确保云录像里面有该通道号
     * @param saveAs 需要保存的文件名
     * @param listener 回掉,此为下载相关的回掉监听,会回掉下载的状态
     */
    ITask downloadCloudRecord(String deviceId, String recordID, int channel, String saveAs, IDownloadProgressCallback listener);
    /**
     * Channel-less form of the cloud-only download; downloadRecordEx is preferred for new code.
     */
    ITask downloadCloudRecord(String deviceId, String recordID, String saveAs, IDownloadProgressCallback listener);

    /**
     * 录像下载,只针对本地录像,此函数会以回掉形式通知相关下载事件
     * 推荐采用downloadRecordEx() 进行下载
     *
     * @param deviceId 需要下载的设备
     * @param recordID 需要下载的录像名
     * @param channel  通道号,需要确保录像里面有该通道号
     * @param saveAs 需要保存的文件名
     * @param listener 回掉,此为下载相关的回掉监听,会回掉下载的状态
     */
    ITask downloadLocalRecord(String deviceId, String recordID, int channel, String saveAs, IDownloadProgressCallback listener);
    /**
     * Channel-less form of the local-only download; downloadRecordEx is preferred for new code.
     */
    ITask downloadLocalRecord(String deviceId, String recordID, String saveAs, IDownloadProgressCallback listener);

}
