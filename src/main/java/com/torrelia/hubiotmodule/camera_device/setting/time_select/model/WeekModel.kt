package com.torrelia.hubiotmodule.camera_device.setting.time_select.model

/** One weekday row of the week picker: its order, its label, its bit (Monday 1 ... Sunday 64), checked or not. */
class WeekModel(var index: Int, var name: String, var weekValue: Int, var isChecked: Boolean)
