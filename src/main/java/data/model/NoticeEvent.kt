package data.model

import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean

/**
 * A system notice handed over the bus to the screen in front; type tells the kind of notice
 * ("systemNoticeDeduction").
 */
data class NoticeEvent(val type: String, val content: SystemNoticeBean?)
