/*
 * Stores a request result per playback mode, feeds the bottom view, starts or hides video, updates
 * the calendar, then dismisses loading.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui

import com.evlevio.smarthome.viewer.ui.playback.data.PlayBackData
import com.evlevio.smarthome.viewer.ui.playback.data.handleStringToHMS

/**
 * 处理请求回来的数据
 */
internal fun HMPlayBackRootLayout.handleRequestData(data: PlayBackData) {
    if (!hasCloudCharge) {
        hasCloudCharge = data.hasCloudCharge  //已为true时不再覆盖
    }
    // Mode 0 keeps data as cloudData and mode 1 as cardData; any other mode keeps neither.
    if (currPlayBackMode == 0) {
        cloudData = data
    } else if (currPlayBackMode == 1) {
        cardData = data
    }
    currBottomView?.setDataToUI(
        requestDay = currDay,
        levelToTimeMap = data.timeLineData,
        filterEventTypeList = data.filterEventTypeList,
        allHourEventList = data.hourEventList,
        errorCode = data.errorCode
    )
    // Streaming needs exactly nine timeLineData entries; any other count shows the no-video UI.
    if (data.timeLineData.size == 9) {
        // An existing videoPlayTime takes precedence over the value in data.
        if (videoPlayTime.isEmpty()) {
            videoPlayTime = data.videoPlayTime
        }
        // Seconds come from the text after the first space.
        playBackVideo.startStream(
            playTime = videoPlayTime,
            playTimeSecond =  videoPlayTime.split(" ")[1].handleStringToHMS().handleToSecond()
        )
    } else {
        playBackVideo.showNoVideoUI()
    }
    checkDataToUI()
    calendarDialog.setTimeLineCalendar(data.calendarTimeList,currDay)
    loadingCallback?.dismissLoadingDialog()
}
