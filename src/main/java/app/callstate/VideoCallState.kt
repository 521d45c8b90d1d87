package app.callstate

/**
 * 视频通话UI状态
 */
data class VideoCallState(
    /**
     * 通话类型
     */
    val notifyCallType: Int = 0,
    /**
     * 通话时长
     */
    var callingTime: String = "00:00:00",
    /**
     * 是否显示通话时长
     */
    var isShowCallingTime: Boolean = false,
)
