/*
 * Edits the white lamp's scene configuration. This is a JSON buss that holds a current mode ID,
 * top-level brightness and color temperature, and a list of up to six modes. Each editing method
 * parses the lamp's current buss into a fresh LightControlBuss, changes that copy, and returns it
 * re-serialized with Gson. When a change is rejected, it shows a toast and returns an empty string
 * instead. Only setDefaultBuss writes to the device itself, through the SDK with a
 * SceneSaveCallback; the other methods leave sending the JSON to the caller. Mode ID "0" means no
 * scene is selected, and brightness and color temperature are kept as strings.
 */
package app.util3

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.google.gson.Gson
import com.hm.base.BaseApplication
import com.hm.base.utils.JsonSerializer
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.prop.LightControlBuss
import com.torrelia.framwork.bean.prop.LightControlMode
import app.common.ToastUtil

/**
 * DeviceRepository — 白灯灯光场景（buss）的增删改与恢复工具
 */
object DeviceRepository {

    /**
     * 添加灯光场景模式，返回新的 bussJson。
     * @param whiteLampInfo 当前白灯属性 InnerIoTBean
     * @param newName       新场景名称
     * @param brightness    场景亮度
     * @param colorTemperature 场景色温
     */
    fun addMode(whiteLampInfo: InnerIoTBean, newName: String, brightness: Int, colorTemperature: Int): String {
        // An empty or null buss returns "" without a toast, so a mode can only be added to a lamp
        // that already has a buss.
        val buss = whiteLampInfo.buss
        val modeList: MutableList<LightControlMode> = arrayListOf()
        if (!buss.isNullOrEmpty()) {
            val bean = JsonSerializer.fromJson(buss, LightControlBuss::class.java)
            if (bean.modeList.isNotEmpty()) {
                modeList.addAll(bean.modeList)
            }
            // The name check runs before the size check, so a duplicate name in a full list shows
            // the duplicate-name toast.
            for (mode in modeList) {
                if (newName == mode.name) {
                    ToastUtil.show(BaseApplication.getInstance().resources.getString(R.string.scene_name_repeat_tip))
                    return ""
                }
            }
            // Six is also the number of IDs generateUnusedModeId can hand out, so this check keeps
            // that method from running out of IDs.
            if (modeList.size >= 6) {
                ToastUtil.show(BaseApplication.getInstance().resources.getString(R.string.scene_size_max_six_tip))
                return ""
            }
            val modeId = generateUnusedModeId(modeList)
            val mode = LightControlMode(modeId, newName, brightness.toString(), colorTemperature.toString())
            modeList.add(mode)
            // The new mode becomes the current one.
            bean.curModeId = modeId
            bean.modeList = modeList
            return Gson().toJson(bean)
        }
        return ""
    }

    /** 生成一个当前场景列表中未使用的最小模式 ID（1-6） */
    fun generateUnusedModeId(modeList: List<LightControlMode>): String {
        // Starts from the IDs "1" to "6" and strikes out every ID in use. For example, used IDs
        // "1" and "3" leave ["2","4","5","6"], so "2" is returned. If all six are in use, the list
        // is empty and all[0] throws IndexOutOfBoundsException.
        val all = arrayListOf<String>()
        for (i in 1..6) all.add(i.toString())
        for (mode in modeList) all.remove(mode.modeId)
        return all[0]
    }

    /**
     * 删除灯光场景模式，返回新的 bussJson（空字符串表示删除失败）。
     */
    fun deleteMode(whiteLampInfo: InnerIoTBean, modeId: String): String {
        val buss = whiteLampInfo.buss
        if (!buss.isNullOrEmpty()) {
            val bean = JsonSerializer.fromJson(buss, LightControlBuss::class.java)
            if (bean.modeList.isNotEmpty()) {
                // The loop does not stop at a hit, so if several modes share the ID, the last
                // match is removed.
                var delIndex = -1
                for (i in 0 until bean.modeList.size) {
                    if (modeId == bean.modeList[i].modeId) delIndex = i
                }
                if (delIndex > -1) bean.modeList.removeAt(delIndex)
                // Deleting the current mode resets the selection to "0". This only takes effect
                // when a mode was removed, because otherwise the bean is discarded.
                if (bean.curModeId == modeId) bean.curModeId = "0"
                if (delIndex > -1) {
                    return Gson().toJson(bean)
                }
            }
        }
        // Reached when the buss is empty, the mode list is empty, or no mode has the ID.
        ToastUtil.show("删除的灯光场景不存在")
        return ""
    }

    /**
     * 编辑灯光场景模式，返回新的 bussJson（空字符串表示编辑失败）。
     */
    fun editMode(whiteLampInfo: InnerIoTBean, modeId: String, newName: String, brightness: Int, colorTemperature: Int): String {
        val buss = whiteLampInfo.buss
        if (!buss.isNullOrEmpty()) {
            val bean = JsonSerializer.fromJson(buss, LightControlBuss::class.java)
            if (bean.modeList.isNotEmpty()) {
                var editIndex = -1
                for (i in 0 until bean.modeList.size) {
                    val mode = bean.modeList[i]
                    // The target mode is updated in place on the parsed copy and skipped by the
                    // checks below. If a later check fails, the early return discards these
                    // changes and the lamp's buss is left untouched.
                    if (modeId == mode.modeId) {
                        mode.name = newName
                        mode.brightness = brightness.toString()
                        mode.colorTemperature = colorTemperature.toString()
                        editIndex = i
                        continue
                    }
                    // Every other mode must differ in name and must not hold the same brightness
                    // and color temperature pair. For example, editing mode "2" to 80/50 fails if
                    // mode "3" stores "80" and "50". A stored value that is not an integer string
                    // makes toInt throw.
                    if (newName == mode.name) {
                        ToastUtil.show(BaseApplication.getInstance().resources.getString(R.string.scene_name_repeat_tip))
                        return ""
                    }
                    if (brightness == mode.brightness.toInt() && colorTemperature == mode.colorTemperature.toInt()) {
                        ToastUtil.show(BaseApplication.getInstance().resources.getString(R.string.repetition_of_light_value))
                        return ""
                    }
                }
                // A successful edit selects the edited mode as current.
                if (editIndex > -1) {
                    bean.curModeId = modeId
                    return Gson().toJson(bean)
                }
            }
        }
        ToastUtil.show("编辑的灯光场景不存在")
        return ""
    }

    /** 返回 modeId 在列表中的索引，未找到返回 -1 */
    fun indexOfMode(modeId: String, list: List<LightControlMode>): Int {
        // With duplicate IDs this returns the index of the last match, since the loop keeps going
        // after a hit.
        var index = -1
        for (i in list.indices) {
            if (list[i].modeId == modeId) index = i
        }
        return index
    }

    fun findInnerLamp(deviceId: String): InnerIoTBean? {
        // Returns the first INNER_LAMP entry of the device's IoT list, or null when there is none.
        val info = ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo
        for (bean in info.ioTList) {
            if (bean.ioTType == AIIoTTypeEnum.INNER_LAMP) {
                return bean
            }
        }
        return null
    }

    /** 编辑灯光场景模式，不校验名称与灯光值是否重复 */
    fun editModeSilently(whiteLampInfo: InnerIoTBean, modeId: String, newName: String, brightness: Int, colorTemperature: Int): String {
        val buss = whiteLampInfo.buss
        if (!buss.isNullOrEmpty()) {
            val bean = JsonSerializer.fromJson(buss, LightControlBuss::class.java)
            if (bean.modeList.isNotEmpty()) {
                var editIndex = -1
                for (i in 0 until bean.modeList.size) {
                    val mode = bean.modeList[i]
                    // Unlike editMode, other modes are not checked, so names or light values may
                    // end up duplicated.
                    if (modeId == mode.modeId) {
                        mode.name = newName
                        mode.brightness = brightness.toString()
                        mode.colorTemperature = colorTemperature.toString()
                        editIndex = i
                    }
                }
                if (editIndex > -1) {
                    bean.curModeId = modeId
                    return Gson().toJson(bean)
                }
            }
        }
        ToastUtil.show("编辑的灯光场景不存在")
        return ""
    }

    /** 设置默认 buss 并保存 */
    fun setDefaultBuss(deviceId: String) {
        val modeList: MutableList<LightControlMode> = arrayListOf()
        // The default has one mode "1" named "Mode1", selected as current, with "100" for
        // brightness and color temperature at both the mode and top level.
        modeList.add(LightControlMode("1", "Mode1", "100", "100"))
        val defaultBuss = LightControlBuss("1", "100", "100", modeList)
        val json = Gson().toJson(defaultBuss)
        // The save result is reported only through SceneSaveCallback's toasts, and nothing is
        // returned.
        ZJViewerSdk.getInstance().newIoTInstance(deviceId)
            .setInIoTBuss(AIIoTTypeEnum.INNER_LAMP, 0, json, SceneSaveCallback())
    }

    /**
     * 用 cancelRestoreBuss 恢复当前场景及亮度/色温，返回新的 bussJson。
     * 当前场景在两边都找到时恢复该场景的 brightness/colorTemperature，否则 curModeId 置为 "0"。
     */
    fun restoreBuss(cancelRestoreBuss: LightControlBuss, whiteLampInfo: InnerIoTBean): String {
        val buss = whiteLampInfo.buss
        if (!buss.isNullOrEmpty()) {
            val bean = JsonSerializer.fromJson(buss, LightControlBuss::class.java)
            // The current mode ID is taken from cancelRestoreBuss, not from the lamp's buss.
            var curModeId = cancelRestoreBuss.curModeId
            if (bean.modeList.isNotEmpty()) {
                // A mode's values are copied back only if the ID is not "0" and is found in both
                // lists. For example, curModeId "2" at index 1 in the lamp list and index 0 in
                // cancelRestoreBuss copies that entry's brightness and color temperature into the
                // lamp's mode at index 1.
                val modeIndex = if (curModeId != "0") indexOfMode(curModeId, bean.modeList) else -1
                val cancelModeIndex = if (modeIndex > -1 && cancelRestoreBuss.modeList.isNotEmpty()) {
                    indexOfMode(curModeId, cancelRestoreBuss.modeList)
                } else -1
                if (cancelModeIndex > -1) {
                    val cancelMode = cancelRestoreBuss.modeList[cancelModeIndex]
                    val mode = bean.modeList[modeIndex]
                    mode.brightness = cancelMode.brightness
                    mode.colorTemperature = cancelMode.colorTemperature
                } else {
                    curModeId = "0"
                }
                // Once the lamp has modes, the top-level values are always taken from
                // cancelRestoreBuss.
                bean.curModeId = curModeId
                bean.brightness = cancelRestoreBuss.brightness
                bean.colorTemperature = cancelRestoreBuss.colorTemperature
            }
            // When the lamp's mode list is empty, the parsed buss is re-serialized unchanged,
            // top-level values included.
            return Gson().toJson(bean)
        }
        return ""
    }

    /**
     * 根据 modeId 与亮度/色温值生成 bussJson。
     * 规则：
     *   1. whiteLampInfo.buss 非空 → 基于现有 buss，设置 curModeId；modeId 为 "0" 时同时覆盖顶层 brightness/colorTemperature
     *   2. whiteLampInfo.buss 为空 → 新建 buss；modeId 为 "0" 时使用传入的亮度和色温，否则两者均为 "100"
     */
    fun buildBussJson(whiteLampInfo: InnerIoTBean, modeId: String, brightnessVal: String, colorTemperatureVal: String): String {
        val buss = whiteLampInfo.buss
        val bussBean: LightControlBuss
        if (!buss.isNullOrEmpty()) {
            // With an existing buss, a mode other than "0" keeps the stored top-level values and
            // only switches the current mode.
            bussBean = JsonSerializer.fromJson(buss, LightControlBuss::class.java)
            bussBean.curModeId = modeId
            if (modeId == "0") {
                bussBean.brightness = brightnessVal
                bussBean.colorTemperature = colorTemperatureVal
            }
        } else {
            // For example, modeId "3" with values "40"/"60" yields "100"/"100", while modeId "0"
            // yields "40"/"60".
            val brightness = if (modeId != "0") "100" else brightnessVal
            val colorTemperature = if (modeId == "0") colorTemperatureVal else "100"
            bussBean = LightControlBuss(modeId, brightness, colorTemperature)
        }
        return Gson().toJson(bussBean)
    }
}
