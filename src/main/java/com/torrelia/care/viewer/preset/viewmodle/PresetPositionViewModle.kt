/*
 * Shows the dialogs and makes the SDK calls for camera presets: adding a preset with a snapshot
 * and an optional watch position, choosing a watch poll time, removing watch positions, deleting
 * one or all presets, moving the camera to a preset and running a PTZ self-check. Results come
 * back through SDK callbacks and are written into the companion's presetList LiveData and into the
 * base class flags presetVisible and emptyVisible. Motion is tracked by getPtzStatus, which polls
 * every 2 s. Alongside it, a timer thread started by checkTimeout sets timedOut after about 10 s
 * unless ready is set back to true first, so the two share ready and timedOut. Watch-position
 * changes go through replaceWatchedPtz, which deletes the watch on the preset currently marked in
 * the list before setting the new one.
 */
package com.torrelia.care.viewer.preset.viewmodle

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import callback.CheckChangeCallback
import callback.DialogCallback
import callback.ModelCallback
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.preset.PresetManager
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.hm.base.BaseApplication
import com.hm.base.utils.KdToast
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.R.id as ViewIds
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.WheelView
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel
import com.torrelia.hubiotmodule.camera_device.viewModel.BasePresetPositionViewModel
import app.common.ToastUtil
import io.reactivex.functions.Consumer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.util3.EmojiInputFilter
import app.util3.TextStyleUtil

class PresetPositionViewModle : BasePresetPositionViewModel() {
    /**
     * Set to true only by the timer thread in checkTimeout after its ten one-second sleeps. It is
     * read back on each poll and reset to false when a poll reports status 0 or the timeout is
     * reported.
     */
    private var timedOut = false
    /**
     * True means no timer is running. checkTimeout clears it when it starts a timer, and
     * setReady(true) makes that timer return at its next one-second check without setting
     * timedOut.
     */
    private var ready = false
    /**
     * Read and written only through getPollTime and setPollTime. showAddDialog keeps its own local
     * of the same name.
     */
    private var pollTime: Int = 0
    /**
     * gotoPreset notifies this listener after marking a model as moving, so the list can redraw
     * that row.
     */
    private var itemClickListener: CheckChangeCallback<PresetModel?>? = null

    init {
        presetManager = ZJViewerSdk.getInstance().getPresetInstance(BaseApplication.getInstance())
        // Starting as true lets the first checkTimeout call start a timer.
        ready = true
    }


    /**
     * 显示添加预置位对话框
     *
     * @param context Context
     * @param pointZ  变倍时
     * @param bitmap  图片
     */
    fun showAddDialog(
        context: Activity, pointZ: String, bitmap: Bitmap,
        callback: ModelCallback<PresetModel>, isAP: Boolean
    ) {
        // Both holders take DialogManager.getInstance(). dialogRef closes the edit dialog, and
        // savedRef shows and later closes the loading dialog from inside the SDK callbacks.
        val dialogRef = Ref.ObjectRef<DialogManager>()
        dialogRef.element = DialogManager.getInstance()
        val savedRef = Ref.ObjectRef<DialogManager>()
        savedRef.element = DialogManager.getInstance()

        val dialog = LayoutInflater.from(context).inflate(R.layout.add_preset_dialog_layout, null)

        (dialogRef.element)!!.showNonCancelableDialog(context, false, dialog)
        val name = dialog.findViewById<EditText>(ViewIds.preset_name)
        val clear = dialog.findViewById<ImageView>(ViewIds.clear_name)
        val imageView = dialog.findViewById<ImageView>(ViewIds.preset_image)
        val presetNameLayout = dialog.findViewById<View>(ViewIds.preset_name_layout)
        val watch_point_layout = dialog.findViewById<TextView>(ViewIds.set_watch_ptz_tv)

        val presetInstance = ZJViewerSdk.getInstance().getPresetInstance(context)
        // The watch row is shown only when the SDK reports watch-position support for this device.
        // deviceId comes from the base class.
        if (presetInstance != null && presetInstance.isSupportWatchPresetPos(deviceId)) {
            watch_point_layout.visibility = View.VISIBLE
        } else {
            watch_point_layout.visibility = View.GONE
        }


        // The name field gains focus and the soft keyboard opens only when the user taps its row.
        presetNameLayout.setOnClickListener { view: View? ->
            name.setFocusable(true)
            name.setFocusableInTouchMode(true)
            name.requestFocus()
            val imm = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(name, 0)
        }

        // These locals are captured by the lambdas below and passed to addOnePreset. pollTime
        // shadows the class field, so the chosen seconds never reach getPollTime. With no watch
        // chosen, the request is sent with false and 0.
        var isWatchedPtr = false
        var pollTime = 0
        watch_point_layout.setOnClickListener { view: View? ->
            showWatchPosDialog(
                context,
                { time ->
                    isWatchedPtr = true
                    // The value is the number of seconds picked on the wheel, from 10 to 60.
                    pollTime = time
                    watch_point_layout.setCompoundDrawablesWithIntrinsicBounds(R.drawable.watch_pos_checked, 0, 0, 0)
                },
                {
                    // Cancelling the wheel clears the mark but leaves the last chosen pollTime in
                    // place. It is still sent, together with isWatchedPtr set to false.
                    isWatchedPtr = false
                    watch_point_layout.setCompoundDrawablesWithIntrinsicBounds(R.drawable.watch_pos_unchecked, 0, 0, 0)
                }
            )
        }

        imageView.setImageBitmap(bitmap)

        val saveBtn = dialog.findViewById<TextView>(ViewIds.save_btn)

        // The filter is applied once here and again on every text change below.
        EmojiInputFilter.applyBasicFilter(name)
        name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                EmojiInputFilter.applyBasicFilter(name)
                // Save is enabled and coloured only while the field holds at least one character.
                if (s.length > 0) {
                    clear.visibility = View.VISIBLE
                    saveBtn.isEnabled = true
                    saveBtn.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                } else {
                    clear.visibility = View.GONE
                    saveBtn.isEnabled = false
                    saveBtn.setTextColor(ContextCompat.getColor(context, R.color.color_adadad))
                }
                // The watcher detaches itself before calling setText, because setText would
                // otherwise call onTextChanged again from inside itself. It is re-attached at the
                // end of this method.
                name.removeTextChangedListener(this)
                //字符长度限制
                val strValue: String = s.toString()
                var replaceStr = strValue
                // Input is capped at 6 characters. Typing "ABCDEFG" (7 characters) resets the text
                // to "ABCDEF".
                if (strValue.length > 6) {
                    replaceStr = strValue.substring(0, 6)
                    name.setText(replaceStr)
                } else if (strValue.length > 0) {
                    // Text within the limit is set again unchanged, which resets the cursor.
                    // setSelection below then places it.
                    name.setText(replaceStr)
                }
                // The width-truncated string, with a width argument of 18, is used only to choose
                // the cursor position. The text shown stays replaceStr.
                val truncatedText = TextStyleUtil.truncateToWidth(replaceStr, 18)
                name.setSelection(truncatedText.length)
                name.addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        dialog.findViewById<TextView>(ViewIds.cancel_btn).setOnClickListener { view: View? ->
            (dialogRef.element)!!.dismissDialogs()
        }

        // The edit dialog is closed as soon as the request is issued. The loading dialog stays
        // until onSuccess or onError closes it.
        saveBtn.setOnClickListener { view: View? ->
            (savedRef.element)!!.showLoading(context)
            val imm = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(name.getWindowToken(), 0)
            // The ID is the current time in whole seconds. Two saves within the same second get
            // the same value.
            val id: Int = generatePresetId()
            // Without AP mode the connect mode is set to UNKNOWN, which replaces any mode set by
            // an earlier call on the shared manager.
            presetManager?.connectMode = if (isAP) NetWorkTypeEnum.AP else NetWorkTypeEnum.UNKNOWN
            ZJLog.d("getPresetID", "presetID = $id")
            val presetName = name.getText().toString()
            presetManager?.addOnePreset(
                deviceId!!,
                id,
                presetName,
                bitmap,
                pointZ.toDouble(),
                isWatchedPtr,
                pollTime,
                object : PresetManager.IAddPresetCallback {
                    override fun onSuccess(presetBean: PresetBean?) {
                        val presetModel = PresetModel()
                        // If the SDK returns a null bean, the caller still receives an empty
                        // default PresetModel.
                        if (presetBean != null) {
                            presetModel.name = (presetBean.name)
                            presetModel.presetID = (presetBean.presetId)
                            presetModel.fileID = (presetBean.picId)
                            // The focal length is taken from the z of the point the SDK stored,
                            // not from pointZ.
                            presetModel.focalLength = (presetBean.presetPoint.z.toString())
                            presetModel.deviceID = deviceId!!
                            presetModel.isWatched = isWatchedPtr
                            presetModel.watchedPollTime = pollTime
                        }
                        callback.onSuccess(presetModel)
                        (savedRef.element)!!.dismissDialogs()
                    }

                    override fun onError(errorCode: Int) {
                        callback.onError(errorCode)
                        (savedRef.element)!!.dismissDialogs()
                    }
                })
            (dialogRef.element)!!.dismissDialogs()
        }

        // Emptying the text triggers onTextChanged, which also disables save.
        clear.setOnClickListener { v: View? ->
            name.setText("")
            clear.visibility = View.GONE
        }
    }

    /**
     * 更新本地数据
     *
     * @param model
     */
    fun addPreset(context: Context?, model: PresetModel) {
        // If the LiveData holds null, a new list is started. In that case only the assignment
        // below makes the new list visible.
        val list = presetList.value ?: mutableListOf()

        list.add(model)

        if (model.isWatched) {
            // The identity filter removes the new model, so replaceWatchedPtz looks for the
            // previously watched preset among the others only. On success, updateWatched clears
            // the flag on every other entry.
            replaceWatchedPtz(context, list.filter { it !== model }, model.deviceID, model.presetID, model.watchedPollTime,
                object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        ToastUtil.show("看守位添加失败")
                    }

                    override fun onSuccess() {
                        updateWatched(model.presetID, true)
                    }
                })
        }

        // 確保觸發 LiveData 通知
        presetList.value = list
        updateEmptyState(list)
    }

    /**
     * 选择轮询时间后设置看守位
     */
    fun showSetWatchDialog(context: Activity, deviceID: String, presetID: Int) {
        // Only a confirmed time does any work. The cancel callback is empty.
        showWatchPosDialog(context, { time ->
            val dialogManager = DialogManager.getInstance().showLoading(context)
            val list = presetList.value ?: ArrayList()
            // The loading dialog stays open until replaceWatchedPtz reports back through either
            // branch.
            replaceWatchedPtz(context, list, deviceID, presetID, time!!, object : IResultCallback {
                override fun onError(errorCode: Int) {
                    dialogManager.dismissDialogs()
                    ToastUtil.show("添加看守位失败!")
                }

                override fun onSuccess() {
                    dialogManager.dismissDialogs()
                    updateWatched(presetID, true)
                }
            })
        }, {})
    }

    /**
     * 显示添加看守位轮询时间对话框
     *
     * @param context Context
     */
    fun showWatchPosDialog(
        context: Activity,
        selectTimeCallback: Consumer<Int>,
        cancelCallBack: Runnable
    ) {
        val manager = DialogManager.getInstance()

        val dialog =
            LayoutInflater.from(context).inflate(R.layout.add_watch_ptz_point_dialog_layout, null)

        manager.showFullScreenBottomDialog(context, dialog)

        val wheelView = dialog.findViewById<WheelView>(ViewIds.set_watch_ptz_wheel_view)
        val cancel = dialog.findViewById<TextView>(ViewIds.cancel_btn)
        val confirm = dialog.findViewById<TextView>(ViewIds.confirm_btn)

        // The wheel offers six items: "10 s", "20 s", … "60 s".
        val list: MutableList<String?> = ArrayList()
        for (i in 10..60 step 10) {
            list.add("$i s")
        }

        wheelView.setSelectColor(context.getResources().getColor(R.color.color_333333))
        wheelView.setLineColor(context.getResources().getColor(R.color.color_D1D1D1))
        wheelView.setItems(list)
        // The first item, 10 s, is preselected.
        wheelView.setSeletion(0)

        confirm.setOnClickListener { v: View? ->
            val pollTimeString = wheelView.getSeletedItem()!!
            // The number before the space is parsed, so "30 s" gives 30.
            val pollTime = pollTimeString.split(" ")[0].toInt()
            selectTimeCallback.accept(pollTime)
            manager.dismissDialogs()
        }
        cancel.setOnClickListener { v: View? ->
            cancelCallBack.run()
            manager.dismissDialogs()
        }
    }

    /**
     * Asks for confirmation, then removes the device's watch position on presetID. The callback
     * runs after both success and failure, so the caller can refresh either way.
     */
    fun showDeleteWatchDialog(
        context: Activity,
        deviceID: String,
        presetID: Int,
        callback: () -> Unit
    ) {
        val manager = DialogManager.getInstance()

        manager.showUtilDialog(context, object : DialogCallback {
            override fun onConfirm() {
                manager.dismissDialogs()
                // This loading dialog is closed in both SDK callbacks.
                val dialogManager = DialogManager.getInstance().showLoading(context)
                val presetManager =
                    ZJViewerSdk.getInstance().getPresetInstance(context)

                presetManager.deleteWatchedPtz(
                    context,
                    deviceID,
                    presetID,
                    object : IResultCallback {
                        override fun onError(errorCode: Int) {
                            dialogManager.dismissDialogs()
                            ToastUtil.show("删除看守位失败!")
                            callback.invoke()
                        }

                        override fun onSuccess() {
                            dialogManager.dismissDialogs()
                            // On success only presetID loses its flag. Other entries are
                            // untouched.
                            updateWatched(presetID, false)
                            callback.invoke()
                        }
                    })
            }

            override fun onCancel() {
                manager.dismissDialogs()
            }
        })

        // The dialog texts are set through setters on the same manager after showUtilDialog has
        // been called.
        manager.setDialogsCancelable(false)
        manager.setContentText(context.getString(R.string.del_guard_confirm_tittle));
        manager.setLeftButtonText(context.getString(R.string.cancel_btn));
        manager.setRightButtonText(context.getString(R.string.camera_tips_confirm));
        manager.setLeftButtonTextColor(R.color.theme_color);
        manager.setRightButtonTextColor(R.color.theme_color);
    }

    /**
     * 清除presetList中的数据
     */
    fun clearPresetList() {
        firstLoad2 = false
        // The list is cleared in place without a new assignment, so observers are not notified of
        // this change.
        presetList.value?.clear()
    }

    /**
     * 获取预置位图片
     */
    fun downloadPresetImage(
        deviceID: String,
        fileID: String,
        iImageLocalCallback: IImageLocalCallback
    ) {
        // When presetManager is null, nothing happens and the callback is never called.
        presetManager?.downloadPresetImage(deviceID, fileID, iImageLocalCallback)
    }

    /**
     * 获得新的预置位ID
     *
     * @return 新的预置位ID
     */
    private fun generatePresetId(): Int {
        val timeMillis: Long = System.currentTimeMillis()
        // Integer division drops the milliseconds; for example, 5,999 ms gives 5.
        val diffs: Long = timeMillis / 1000
        return diffs.toInt()
    }

    /**
     * Polls the PTZ status every 2 s. Every poll calls checkTimeout: the first call, while ready
     * is true, starts the timer, and later calls only read timedOut. A success with status 1
     * schedules another poll. Status 0 resets both flags. Every status is forwarded to the caller.
     * On an error, the poll is repeated unless the timer has expired. In that case the caller gets
     * status 12 and the flags are reset.
     */
    private fun getPtzStatus(deviceID: String, iptzStatusCallback: IPTZStatusCallback) {
        // This value is captured before the request and is used only in onError.
        val timeout = checkTimeout()
        val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
        deviceInstance.getPTZStatus(object : IPTZStatusCallback {
            override fun onError(errorCode: Int) {
                // Error code 1 is forwarded as a success with status 1, and then handled like any
                // other error.
                if (errorCode == 1) {
                    iptzStatusCallback.onSuccess(errorCode)
                }
                if (timeout) {
                    // 超时后不再轮询
                    iptzStatusCallback.onSuccess(12)
                    setReady(true)
                    setTimedOut(false)
                } else {
                    GlobalScope.launch(Dispatchers.IO) {
                        // The timeout is checked again before waiting, so a timer that expired
                        // after this request started stops the retry.
                        if (!checkTimeout()) {
                            delay(2000)
                            getPtzStatus(deviceID, iptzStatusCallback)
                        }
                    }
                }
                ZJLog.d("getPtzStatus", "getPtzStatus errorCode = $errorCode")
            }

            override fun onSuccess(status: Int) {
                if (status == 1) {
                    // Only status 1 schedules another poll. This branch does not check timedOut.
                    GlobalScope.launch(Dispatchers.IO) {
                        delay(2000)
                        getPtzStatus(deviceID, iptzStatusCallback)
                    }
                }

                if (status == 0) {
                    setReady(true)
                    setTimedOut(false)
                }

                // Intermediate statuses, including 1, also reach the caller. Callers decide which
                // statuses end the wait.
                iptzStatusCallback.onSuccess(status)
            }
        })
    }

    fun isReady(): Boolean {
        return ready
    }

    /**
     * Shared devices get GONE, and all other devices get VISIBLE.
     */
    fun getDeviceVisibility(deviceId: String?): Int {
        if (DeviceManager.getInstance().isShareDevice(deviceId)) {
            return View.GONE
        }else{
            return View.VISIBLE
        }
    }


    /**
     * Starts at most one timer at a time and returns timedOut right away without waiting. For
     * example, a poll at t=0 starts the timer, and polls at 2, 4, 6 and 8 s return false. If ready
     * is still false at about 10 s, the thread sets timedOut, and the next poll returns true.
     */
    private fun checkTimeout(): Boolean {
        if (ready) {
            ready = false
            val timer = object : Thread() {
                override fun run() {
                    var i = 1
                    // The loop runs with i from 1 to 10, which gives ten one-second sleeps.
                    while (i < 11) {
                        Thread.sleep(1000)
                        if (isReady()) {
                            return
                        }
                        ++i
                    }
                    setTimedOut(true)
                }
            }
            timer.start()
        }

        return timedOut
    }


    fun getPollTime(): Int {
        return pollTime
    }

    fun setPollTime(pollTime: Int) {
        this.pollTime = pollTime
    }

    val isTimedOut: Boolean
        get() = timedOut

    fun setItemClickListener(itemClickListener: CheckChangeCallback<PresetModel?>) {
        this.itemClickListener = itemClickListener
    }

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    fun setTimedOut(timedOut: Boolean) {
        this.timedOut = timedOut
    }

    private fun setWatchedPtz2(
        context: Context?,
        deviceId: String?,
        presetID: Int,
        pollTime: Int,
        callback: IResultCallback
    ) {
        // Uses a fresh preset instance from the SDK, not the presetManager field.
        val presetManager = ZJViewerSdk.getInstance().getPresetInstance(context)
        presetManager.setWatchedPtz(context, deviceId, presetID, pollTime, callback)
    }

    /**
     * Finds the preset marked as watched in the given list; if several are marked, the last one
     * wins. If one is found, its watch position is deleted first, and the new one is set only
     * after that deletion succeeds. A failed deletion goes to the callback, and the new watch is
     * not set. If presetID itself is the marked one, it is deleted and then set again with the new
     * poll time.
     */
    fun replaceWatchedPtz(
        context: Context?, presetList: List<PresetModel>?,
        deviceId: String?, presetID: Int, pollTime: Int, callback: IResultCallback
    ) {
        var watchedPtzId = -1
        if (presetList != null) {
            for (presetModel: PresetModel in presetList) {
                if (presetModel.isWatched) {
                    watchedPtzId = presetModel.presetID
                }
            }
        }

        // IDs are compared against -1, so only a marked preset with a non-negative ID counts as
        // found.
        if (watchedPtzId > -1) {
            val presetManager =
                ZJViewerSdk.getInstance().getPresetInstance(context)
            presetManager.deleteWatchedPtz(
                context,
                deviceId,
                watchedPtzId,
                object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        callback.onError(errorCode)
                    }

                    override fun onSuccess() {
                        setWatchedPtz2(context, deviceId, presetID, pollTime, callback)
                    }
                })
        } else {
            setWatchedPtz2(context, deviceId, presetID, pollTime, callback)
        }
    }

    /**
     * 删除所有预置点
     */
    fun deleteAllPreset(callback: IResultCallback) {
        // This is the same list instance that presetList holds, so removals through the iterator
        // change the live list itself.
        val presetListCopy = presetList.value
        val iterator: MutableIterator<PresetModel>?
        if (presetListCopy != null) {
            iterator = presetListCopy.iterator()
        } else {
            iterator = null
        }
        GlobalScope.launch(Dispatchers.IO) {
            var failed = false

            try {
                while (iterator!=null && iterator.hasNext()) {
                    val next = iterator.next()
                    deletePresetSuspend(iterator, next)
                }
            } catch (e: Exception) {
                ZJLog.d("PresetPositionViewModle", "message = " + e.message)
                failed = true
                // onError is called from the IO thread, before the switch to Main.
                callback.onError(0)
            }

            withContext(Dispatchers.Main) {
                // Reassigning the same list notifies observers of the removals made on the IO
                // thread.
                presetList.value = presetList.value
                if (!failed) {
                    callback.onSuccess()
                }
            }
        }
    }

    /**
     * 删除单个预置点
     *
     * @param model
     */
    fun deletePreset(
        model: PresetModel,
        callback: IResultCallback
    ) {
        presetManager?.deletePreset(
            model.deviceID,
            model.presetID,
            model.isWatched,
            callback
        )
    }

    /**
     * Turns the callback into a suspending call. An error resumes with an exception whose message
     * is the error code. A success decrements presetCount from the base class, removes the current
     * element and resumes with the new count. iterator.remove() is valid only because
     * deleteAllPreset calls next() for this same element just before.
     */
    private suspend fun deletePresetSuspend(
        iterator: MutableIterator<PresetModel>,
        presetModel: PresetModel
    ): Int {
        return suspendCancellableCoroutine { continuation ->
            deletePreset(
                presetModel, object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        ZJLog.d("deletePresetAll", "errorCode = $errorCode")
                        continuation.resumeWithException(java.lang.Exception(errorCode.toString()))
                    }

                    override fun onSuccess() {
                        --presetCount
                        iterator.remove()
                        continuation.resume(presetCount)
                    }
                })
        }
    }


    /**
     * 定位纠错
     *
     * @param deviceID 设备 ID
     */
    fun positionCorrection(deviceID: String, callback: IPTZStatusCallback) {
        presetVisible.set(false)
        val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
        deviceInstance.setPTZSelfCheck(object : IResultCallback {
            override fun onSuccess() {
                KdToast.showNotImgToast(R.string.preset_position_correction_tips)
                ZJLog.d("positionCorrection", "success")
                checkPtzStatus(deviceID, object : IPTZStatusCallback {
                    override fun onError(errorCode: Int) {
                        callback.onSuccess(0)
                    }

                    override fun onSuccess(status: Int) {
                        // The combined test holds only for status 0.
                        if (status != 12 && status == 0) {
                            presetVisible.set(true)
                            KdToast.showNotImgToast(R.string.location_been_repaired)
                        }
                        callback.onSuccess(status)
                    }
                })
            }

            override fun onError(errorCode: Int) {
                presetVisible.set(true)
                ZJLog.d("positionCorrection", "errorCode = $errorCode")
                KdToast.showToast(R.string.self_check_failed)
            }
        })
    }


    fun checkPtzStatus(deviceId: String?, iptzStatusCallback: IPTZStatusCallback) {
        // For a null or empty ID no poll starts and the callback is never called.
        if (!TextUtils.isEmpty(deviceId)) {
            getPtzStatus(deviceId!!, iptzStatusCallback)
        }
    }

    fun sortByPresetId(list: List<PresetModel>) {
        list.sortedBy { it.presetID }
    }

    /**
     * 更新看守位标记
     */
    fun updateWatched(presetID: Int, watched: Boolean) {
        presetList.value?.forEach { model ->
            if (watched) {
                if (model.presetID == presetID) {
                    model.isWatched = watched
                } else {
                    model.isWatched = false
                }
            } else if (model.presetID == presetID) {
                model.isWatched = watched
            }
        }
        presetList.value = presetList.value
    }

    /**
     * For a shared device the empty state is always shown. Otherwise it is shown for a null or
     * empty list, or while cruise is enabled, and hidden in every other case.
     */
    fun updateEmptyState(modelList: List<PresetModel>?) {

        if (DeviceManager.getInstance().isShareDevice(deviceId)) {
            emptyVisible.set(true)
        } else {

            if (modelList == null || modelList.size < 1) {
                emptyVisible.set(true);
                return;
            }

            if (cruiseEnabled.get()) {
                emptyVisible.set(true);
                return;
            }

            if (modelList != null && modelList.size > 0) {
                emptyVisible.set(false);
            } else {
                emptyVisible.set(true);
            }
        }
    }

    /**
     * 转动云台到预置位
     *
     * @param model
     */
    fun gotoPreset(
        model: PresetModel,
        callback: IPTZStatusCallback
    ) {
        // The preset is marked as moving and the controls stay hidden until the status poll
        // reports 0 or times out.
        presetVisible.set(false)
        // The listener sees isBeingPerformed set to true before the move command is sent.
        model.isBeingPerformed = true
        itemClickListener?.onCheckChanged(model)
        KdToast.showNotImgToast(R.string.preset_motion_tips)
        ZJViewerSdk.getInstance().getPresetInstance(BaseApplication.getInstance())
            .ctrlPtzToPresetPoint(
                model.deviceID,
                model.presetID,
                object : IResultCallback {
                    // If the move command fails, the controls are shown again and the moving flag
                    // is cleared before the caller gets the error.
                    override fun onError(errorCode: Int) {
                        presetVisible.set(true)
                        model.isBeingPerformed = false
                        KdToast.showToast(R.string.lens_switch_faild)
                        callback.onError(errorCode)
                    }

                    override fun onSuccess() {
                        // The status is polled only after the device accepts the move.
                        checkPtzStatus(model.deviceID, object : IPTZStatusCallback {
                            override fun onError(errorCode: Int) {
                                ZJLog.d("registerPtzStausLis11111", " onError p0 = $errorCode")
                                // A polling error clears the moving flag but leaves presetVisible
                                // as it is.
                                model.isBeingPerformed = false
                                callback.onError(errorCode)
                            }

                            override fun onSuccess(status: Int) {
                                ZJLog.d("registerPtzStausLis11111", "onSuccess p0 = $status")
                                // Status 0 finishes the move and 12 reports a timeout. Any other
                                // status leaves the controls hidden and calls nothing, because
                                // polling continues and reports again.
                                model.isBeingPerformed = status != 0 && status != 12
                                if (status == 12) {
                                    presetVisible.set(true)
                                    callback.onError(status)
                                    return
                                }
                                // isBeingPerformed is true exactly when the status is neither 0
                                // nor 12. After the status 12 branch, this returns for every
                                // status except 0.
                                if (model.isBeingPerformed ||
                                    status != 0
                                ) {
                                    return
                                }

                                KdToast.showNotImgToast(R.string.preset_arrive_tips)
                                presetVisible.set(true)

                                model.isBeingPerformed = false
                                callback.onSuccess(status)
                            }
                        })
                    }
                })
    }


    companion object {

        /**
         * Holds the one instance created by getInstance.
         */
        private var instance: PresetPositionViewModle? = null
        /**
         * Points at the base class LiveData, so every instance and every caller of this companion
         * share one preset list.
         */
        var presetList: MutableLiveData<MutableList<PresetModel>?> =
            BasePresetPositionViewModel.presetModelsLiveData
        private var firstLoad2 = true

        /**
         * The watch-position row of the add dialog: picking a poll time marks it watched, cancelling
         * clears the mark.
         */
        @JvmStatic
        fun handleWatchPosClick(
            viewModel: PresetPositionViewModle,
            activity: Activity,
            flag: Ref.BooleanRef,
            index: Ref.IntRef,
            textView: TextView,
            view: View
        ) {
            // The Ref holders let the caller read the chosen mark and seconds after the dialog
            // closes, since the lambdas cannot reassign the caller's locals.
            viewModel.showWatchPosDialog(
                activity,
                { time ->
                    flag.element = true
                    index.element = time
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.watch_pos_checked, 0, 0, 0)
                },
                {
                    flag.element = false
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.watch_pos_unchecked, 0, 0, 0)
                }
            )
        }

        @JvmStatic
        fun getInstance(context: Activity): PresetPositionViewModle {
            // The outer check skips the lock once an instance exists. The check inside the lock
            // keeps two threads from both creating one.
            instance = instance
                ?: synchronized(PresetPositionViewModle::class.java) {
                    instance
                        ?: PresetPositionViewModle().also {
                            instance = it
                        }
                }
            return instance!!
        }

    }


}
