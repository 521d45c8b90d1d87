package com.torrelia.care.viewer.main.cruise.bean

/** A task done at each cruise point: linger (taskDelay seconds) or take photos (count, interval). */
class CruiseTaskBean(
    var taskType: Int = 0,
    var taskDelay: Int = 0,
    var taskCount: Int = 0,
    var taskInterval: Int = 0
)

/** An event the cruise can react to, with its description and whether it is switched on. */
class CruiseEventBean(
    var name: String = "",
    var detail: String = "",
    var isCheck: Boolean = false
)

/** A start or end time of the cruise schedule. */
class CruiseTimeSetBean
