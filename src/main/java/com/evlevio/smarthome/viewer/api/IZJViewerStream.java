package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.constant.AVFlagEnum;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

/**
 * Stream playback and upstream push. Most calls identify a stream by the int handle returned from
 * one of the open methods, so keep that handle until closeStream.
 */
public interface IZJViewerStream {
    /**
     * 打开流，此函数将会和设备建立一个连接
     * 设备流相关函数都将以此句柄为标识操作流媒体
     *
     * @param deviceId  需要打开的设备
     * @param channel   通道,即哪个摄像头
     * @param playMode   播放模式
     * @return 返会流句柄
     */
    int openLiveStream(String deviceId, int channel, int playMode);

    /**
     * 打开直播流,和openLiveStream 类似
     *
     * @param deviceId   设备id
     * @param streamId   流id
     * @param streamMode 流模式
     */
    int openLiveStreamEx(String deviceId, int streamId, int streamMode);
    /**
     * Adds streamNum to the three-argument form; its meaning is decided by the implementation.
     */
    int openLiveStreamEx(String deviceId, int streamId, int streamMode, int streamNum);
    /**
     * Adds isUseP2P, which chooses whether the connection should go peer-to-peer.
     */
    int openLiveStreamEx(String deviceId, int streamId, int streamMode, int streamNum, boolean isUseP2P);

    /**
     * 打开录像流，此函数将会和设备建立一个连接
     *
     * @param deviceId  需要打开的设备
     * @param channel   通道,即哪个摄像头
     * @param recordName   录像名字
     * @return 返回句柄
     */
    int openRecordStream(String deviceId, int channel, String recordName);

    /**
     * 打开云录像或SDCard录像流
     *
     * @param deviceId   需要打开的设备
     * @param channelNum 通道号,需要该设备有该通道
     * @param recordName 录像名字
     * @return 返回句柄
     */
    int openCloudOrCardStream(String deviceId, int channelNum, String recordName);


    /**
     * 打开录像流
     *
     * @param deviceId   需要打开的设备
     * @param recordName 录像名字
     * @return 返回句柄
     */
    int openRecordStream(String deviceId, String recordName);

    /**
     * 打开云录像或SDCard录像流
     *
     * @param deviceId   需要打开的设备
     * @param recordName 录像名字
     * @return 返回句柄
     */
    int openCloudOrCardStream(String deviceId, String recordName);

    /**
     * 打开云录像流
     *
     * @param deviceId   需要打开的设备
     * @param channelNum 通道号,需要该设备有该通道
     * @param recordName 录像名字
     * @return 返回句柄
     */
    int openCloudStream(String deviceId, int channelNum, String recordName);


    /**
     * 打开云录像流
     *
     * @param deviceId   需要打开的设备
     * @param recordName 录像名字
     * @return 返回句柄
     */
    int openCloudStream(String deviceId, String recordName);




    /**
     * 打开本地录像文件播放
     * @param path 本地文件路径
     * @return 流句柄
     */
    int openLocalFileStream(String path);

    /**
     * 本地文件流拖动
     * @param streamHandle 流句柄
     * @param position 目标位置
     * @return 是否成功
     */
    boolean seekLocalFileStream(int streamHandle, int position);


    /**
     * 关闭流
     *
     * @param streamHandle 流句柄
     */
    void closeStream(int streamHandle);

    /**
     * Closes one stream index under a handle instead of the whole handle.
     */
    void closeStream(int in_handle, int streamIndex);

    /**
     * 设置等比例缩放流场景
     * @param in_handle 流句柄
     * @param channel 通道号
     * @param scale 等比例系数,1.0为原始比例,小于1为缩小，大于1为放大
     */
    int setStreamPlayScale(int in_handle, int channel, double scale);

    /**
     * 设置流上行写入编码类型
     * @param type 编码类型
     */
    void setVideoEncType(VideoEncTypeEnum type);

    /**
     * 开始录像
     * @param sreamHandle 流句柄
     * @param fileName    文件名
     */
    void startRecordMP4(int sreamHandle, String fileName);

    /**
     * 停止录像
     * @param streamHandle 流句柄
     */
    void stopRecordMP4(int streamHandle);

    /**
     * 暂停流
     * @param streamHandle 操作流句柄
     */
    void pauseStream(int streamHandle);

    /**
     * 暂停流
     * @param streamHandle 操作流句柄
     * @param avFlag 可操作流类型,既可以是音频,也可以是视频
     */
    void pauseStream(int streamHandle, AVFlagEnum avFlag);

    /**
     * MP4文件重采样
     * @param filePath MP4文件路径
     * @param sampleRate 采样率
     * @param channels 声道数
     */
    int resampleMp4File(String filePath, int sampleRate, int channels);

    /**
     * 恢复暂停的流
     * @param streamHandle 流句柄
     */
    void resumeStream(int streamHandle);

    /**
     * 恢复暂停的流
     * @param streamHandle 流句柄
     * @param avFlag 可操作流类型,既可以是音频,也可以是视频
     */
    void resumeStream(int streamHandle, AVFlagEnum avFlag);

    /**
     * 流拖动
     * @param streamHandle 操作流句柄
     * @param time 需要回播的时间
     */
    void seekStream(int streamHandle, String time);

    /**
     * 获取音频帧
     * @param streamHandle 操作流句柄
     * @param frame  音频帧缓冲区
     * @param timivalue 时间值
     * @return 返回音频帧
     */
    int getAudioFrame(int streamHandle, byte[] frame, int[] timivalue);

    /**
     * 获取解码后的音频帧
     * @param streamHandle 操作流句柄
     * @param frame 帧
     * @return 返回帧大小
     */
    int getAudioDecodedFrame(int streamHandle, short[] frame);

    /**
     * 获取单路视频的解码帧
     * @param streamHandle 流句柄
     * @param y y通道帧
     * @param u u通道帧
     * @param v v通道帧
     * @param linestrides 行宽
     * @param width 高与宽
     */
    int getVideoDecodedFrame(int streamHandle, byte[] y, byte[] u, byte[] v, int[] linestrides, int[] width);

    /**
     * 获取流描述
     * @param streamHandle 流句柄
     * @return 流描述
     */
    StreamDescBean getStreamDesc(int streamHandle);
    /**
     * Picks one stream index under a handle; the one-argument form leaves the index to the
     * implementation.
     */
    StreamDescBean getStreamDesc(int streamHandle, int streamIndex);
    /**
     * Also picks a channel, for handles that carry several cameras.
     */
    StreamDescBean getStreamDesc(int streamHandle, int channel, int streamIndex);

    /**
     * 设置流数量
     * @param num 流数量
     */
    int setStreamCnt(int num);


    /**
     * 获取解码后的视频帧(YUV)
     * @param streamHandle 操作流句柄
     * @param streamIndex 流序号
     * @param y 解码y
     * @param u 解码u
     * @param v 解码v
     * @param linesize [0]y行宽 [1]u行宽 [2]v行宽
     * @param size 画面尺寸
     */
    int getVideoDecodedFrame(int streamHandle, int streamIndex, byte[] y, byte[] u, byte[] v, int[] linesize, int[] size);

    /** 对应于getVideoDecodedFrame，支持放大系数
     * @param streamHandle 流句柄
     * @param streamIndex  流序号
     * @param y 输入接收画面缓冲区
     * @param u 输入接收画面缓冲区
     * @param v 输入接收画面缓冲区
     * @param linesize 输入接收画面缓冲区
     * @param percent 放大比例
     * @param size 获取的画面尺寸
     */
    int getVideoDecodedFrameEx(int streamHandle, int streamIndex, byte[] y, byte[] u, byte[] v, int[] linesize, double percent, int[] size);
    /**
     * Same as above without a stream index. percent is a scale factor, so the size array reports
     * the scaled picture size, not the source size.
     */
    int getVideoDecodedFrameEx(int streamHandle, byte[] y, byte[] u, byte[] v, int[] linesize, double percent, int[] size);


    /**
     * 获取视频帧
     * @param streamHandle 流句柄
     * @param streamIndex 流序号
     * @param buffer 存放帧缓冲
     * @param newSize 帧信息
     */
    int getVideoFrame(int streamHandle, int streamIndex, byte[] buffer, int[] newSize);

    /**
     * 获取视频帧
     * @param streamHandle 操作流句柄
     * @param frameBuffer 存放帧缓冲
     * @param timiVal 时间戳
     * @return 视频帧
     */
    int getVideoFrame(int streamHandle, byte[] frameBuffer, int[] timiVal);


    /*************************** 流上行相关API***************************/
    /**
     * 开启推流
     * @param deviceId 设备id
     * @param channel 通道号
     * @param streamIndex 流号
     */
    int startPushStream(String deviceId, int channel, int streamIndex);

    /**
     * 写入上行视频帧
     * @param data 视频数据
     * @param size 视频帧长度
     * @param estimatedTimeInMSecs 估计时间
     */
    int writePushVideoFrame(byte[] data, int size, int estimatedTimeInMSecs);

    /**
     * 设置上行视频参数
     * @param width 宽
     * @param height 高
     * @param type 编码类型
     */
    int setPushVideoParam(int width, int height, VideoEncTypeEnum type);

    /**
     * 写入上行音频帧
     * @param audioData 待写入的音频数据
     * @param nN 数据长度
     * @param isMonoraul 是否是单声道
     * @param samplePerSecond 采样率
     */
    int writePushAudioFrame(short audioData[], int nN, boolean isMonoraul, int samplePerSecond);
    /**
     * Takes a timestamp in place of the mono flag and sample rate, so the audio format must
     * already be set, for example with setPushAudioParam.
     */
    int writePushAudioFrame(short audioData[], int nN, int estimatedTimeInMSecs);

    /**
     * 开启音频推流
     * @param id 设备id
     */
    int startPushAudioStream(String id);

    /**
     * 停止音频推流
     */
    void stopPushAudioStream(int streamHandle);

    /**
     * 设置上行音频参数
     * @param audioParamBean 音频参数
     */
    void setPushAudioParam(AudioParamBean audioParamBean);

    /**************************** 工具函数 *******************************/

    /**
     * 获取本地视频文件的首帧
     * @param path 文件路径
     * @param frameBuffer 存放帧
     * @param len 缓冲长度
     */
    void getLocalFileFirstFrame(String path, byte[] frameBuffer, int len);

    /**
     * 获取本地视频文件参数
     * @param path 视频地址
     * @return 流参数
     */
    LocalFileParam getLocalFileParam(String path);

    /**
     * pcm 数据编码为g711a
     * @param pcmData pcm数据
     * @param outData 输出编码数据
     * @param isMonoraul 是否为单声道
     * @param samplerate 采样率
     * @return >0 成功，输出数据长度 <=0 失败
     */
    int encodeG711a(byte[] pcmData, byte[] outData, boolean isMonoraul, int samplerate);
    /**
     * Short form without mono flag or sample rate; the implementation picks both. Returns the same
     * way: above zero is the output length, zero or below is failure.
     */
    int encodeG711a(byte[] pcmData, byte[] outData);

    /**
     * pcm 数据编码为g711u
     * @param pcmData pcm数据
     * @param outData 输出编码数据
     * @param isMonoraul 是否为单声道
     * @param samplerate 采样率
     * @return >0 成功，输出数据长度 <=0 失败
     */
    int encodeG711u(byte[] pcmData, byte[] outData, boolean isMonoraul, int samplerate);
    /**
     * Short form of the g711u encoder; the return value means the same as in the long form.
     */
    int encodeG711u(byte[] pcmData, byte[] outData);


    /**************************** 其他功能 *******************************/

    /**
     * 将本地mjpeg 文件转为H264
     * @param srcPath 源文件
     * @param targetFile 目标文件
     * @return 是否成功
     */
    boolean formatMp4MJpegToH264(String srcPath, String targetFile);

}
