/*
 * Manages camera PTZ preset points. Each new preset gets a snapshot saved as a local JPEG, and the
 * preset goes to the device either after a cloud upload of that image or directly when the
 * connection mode is AP. PresetDao rows record the steps that failed: a pending upload
 * (isSyncCloud 2), a cloud image to delete (isDeleteCloudImagFlag 2), or a file id not yet pushed
 * to the device. chanckIsSyncImage replays those rows later. The shared singleton must first get a
 * Context from getInstance, which fixes the image folder. Every DAO write inside a callback is
 * skipped while that context is null.
 */
package com.evlevio.smarthome.viewer.api.preset.impl

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.preset.PresetManager
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.bean.config.PresetPointBean
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.evlevio.smarthome.viewer.internal.dataModel.PresetModel
import com.evlevio.smarthome.viewer.internal.database.dao.PresetDao
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Process-wide manager reached through getInstance. Its fields are shared by every caller and by
 * every asynchronous callback it registers.
 */
@Keep
open class PresetManagerImpl constructor(): PresetManager {
    /**
     * Set by chanckIsSyncImage on its first run. Nothing in this class clears it, so the retry
     * pass runs at most once per instance.
     */
    private var isChanckSync: Boolean = false
    private var context: Context? = null
    /**
     * Folder ending in "/PresetImg/" under the app's external Pictures directory. getFilePathUrl
     * builds every local image path from it, so it must be set before any image is saved, looked
     * up or deleted.
     */
    var filePath: String? = null
    /**
     * Stays null until setConnectMode receives a non-null value. Any value other than AP,
     * including null, makes addOnePreset upload the image to the cloud before contacting the
     * device.
     */
    private var netWorkTypeEnum: NetWorkTypeEnum? = null

    companion object {
        /**
         * Holds the single instance created lazily by getInstance.
         */
        private var instance: PresetManagerImpl? = null

        @JvmStatic
        fun getInstance(context:Context?): PresetManagerImpl {
            if (instance == null) {
                synchronized(PresetManagerImpl::class.java) {
                    if (instance == null) {
                        instance = PresetManagerImpl()
                    }
                }
            }
            // Replaces the stored context and image folder on each call, so callbacks still
            // pending use the most recent context. A null context reaches the `!!` in setContext
            // and throws.
            this.instance?.setContext(context)
            return this.instance!!
        }
    }

    private fun setContext(context: Context?) {
        this.context = context
        // getExternalFilesDir can return null, and the `!!` turns that into a
        // NullPointerException. The folder is not created here; savePresetImage creates it on
        // first write.
        this.filePath = this.context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.path +  "/PresetImg/"
    }

    // A device id is 16 hex digits with 4 in the top bits and matching low bit pairs
    fun checkDeviceID(did: String): Boolean {
        // Worked example: "1000000000000000" parses to 2^60. Shifting right by 58 gives 4, and
        // bits 30–31 and bits 0–1 are both 0, so the result is true. A string of any other length
        // is rejected before parsing. Strings that are not hex throw NumberFormatException from
        // toLong instead of returning false.
        when (did.length) {
            16 -> {
                val v = did.toLong(16)
                val flag: Int = (v shr 58).toInt()
                if (flag != 4) return false
                val v1 = (v shr 30) and 3
                val v2 = v and 3
                return v1 == v2
            }
            else -> return false
        }
    }

    /**
     * An empty or null deviceId returns without calling the callback. The local and cloud images
     * are removed only after the device confirms the preset deletion.
     */
    override fun deletePreset(
        deviceId: String?,
        presetId: Int,
        isWatched: Boolean,
        callback: IResultCallback?
    ) {
        if (TextUtils.isEmpty(deviceId)) {
            return
        }
        // Resolved before the device call because getFileID reads the device's current preset
        // list, which would no longer contain this preset afterwards. If there is no match, the
        // result is an empty string.
        val fileID = getFileID(deviceId, presetId)

        // The watch point is cleared with a null callback, and the preset deletion does not wait
        // for it.
        if (isWatched) {
            val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            deviceInstance.deletePtzWatchPoint(null)
        }
        val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        deviceInstance.deletePtzPresetPoint(presetId, object : IResultCallback {
            override fun onSuccess() {
                deleteLocalImage(fileID)
                // Passes false so that a failed cloud deletion is recorded in PresetDao for
                // chanckIsSyncImage to retry.
                deleteCloudImage(deviceId!!, presetId, fileID, false)
                callback?.onSuccess()
            }

            override fun onError(errorCode: Int) {
                ZJLog.d("removeDevicePreset", "errorCode = $errorCode")
                callback?.onError(errorCode)
            }
        })
    }

    /**
     * Passes the new name and image id straight to the device and adds no local bookkeeping.
     */
    override fun updataPreset(
        deviceId: String?,
        presetId: Int,
        presetNewName: String?,
        picID: String?,
        callback: IResultCallback?
    ) {
        val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        deviceInstance.updataPreset(presetId, presetNewName, picID, callback)
    }

    override fun setPresetName(
        deviceId: String?,
        presetId: Int,
        presetName: String?,
        callback: IResultCallback?
    ) {
    }

    /**
     * Checks the local cache at filePath + fileID + ".jpg" first. A null fileID is treated as an
     * empty name for that check.
     */
    override fun downloadPresetImage(
        deviceId: String?,
        fileID: String?,
        callback: IImageLocalCallback?
    ) {
        val file = File(getFilePathUrl(fileID ?: ""))
        ZJLog.d(
            "downloadPresetImage",
            "file.exists()= " + file.exists() + "  filePath = ${file.getAbsolutePath()}" + "  fileid = " + fileID
        )
        if (file.exists()) {
            callback?.onSuccess(file.getAbsolutePath())
        } else {
            // When the file is not cached, the download is delegated to the image instance. The
            // filename it reports is forwarded unchanged, and this method copies nothing into the
            // cache folder.
            val imageInstance = ZJViewerSdk.getInstance().newImageInstance(deviceId)
            imageInstance.downloadImageByFileId(fileID, object : IImageLocalCallback {
                override fun onSuccess(filename: String?) {
                    val file = File(filename)
                    ZJLog.d(
                        "loadImageShow22212",
                        "file = " + file.exists() + "   lenght = " + file.length().toString() + "  fileid = " + fileID
                    )
                    callback?.onSuccess(filename)
                }

                override fun onError(kErrorCode: Int) {
                    callback?.onError(kErrorCode )
                }
            })
        }
    }

    /**
     * Returns without invoking the callback when context is null. A null deviceId throws at the
     * `!!` below. Unlike the shorter overload, the bitmap is optional here.
     */
    override fun addOnePreset(
        deviceId: String?,
        presetId: Int,
        presetName: String?,
        bitmap: Bitmap?,
        pointZ: Double,
        isWatched: Boolean,
        watchedPollTime: Int,
        callback: PresetManager.IAddPresetCallback?
    ) {
        if (context != null) {
            val presetModel = PresetModel()
            presetModel.deviceID = deviceId!!
            presetModel.presetID = presetId
            if (bitmap != null) {
                // Sets presetModel.fileID to the random name of the saved JPEG. That name is then
                // the id used for upload and local lookup.
                savePresetImage(context, presetModel, bitmap)
            }
            presetModel.name = presetName ?: ""
            // Stored as text and turned back into a Double by addPresetToDevice and getPresetList.
            // For example, 1.5 is stored as "1.5".
            presetModel.focalLength = pointZ.toString()
            presetModel.watched = if(isWatched) 1 else 0
            presetModel.watchPointPollTime = watchedPollTime

            // In AP mode the cloud step is skipped. The row is stored with isSyncCloud 2 so
            // chanckIsSyncImage can upload the image later, and the preset goes to the device at
            // once.
            if (netWorkTypeEnum != null && netWorkTypeEnum == NetWorkTypeEnum.AP) {
                presetModel.isSyncCloud = 2
                val presetDao: PresetDao = PresetDao.getInstance(context!!)
                val rowId = presetDao.insert(presetModel)
                ZJLog.d("PresetManager","presetDao insert = $rowId")
                addPresetToDevice(presetModel,callback)
            }else {
                // Outside AP mode the image is uploaded first. addImgToCloud then continues to
                // addPresetToDevice, whether or not the upload succeeded.
                addImgToCloud(presetModel,callback)
                ZJLog.d("PresetManager","model = $presetModel")
            }
        }
    }

    /**
     * A null bitmap or empty deviceId returns silently, and so does a missing context. A null
     * presetName throws at the `!!`. focalLength and the watch fields are not set here.
     */
    override fun addOnePreset(
        deviceId: String?,
        presetId: Int,
        presetName: String?,
        bitmap: Bitmap?,
        callback: PresetManager.IAddPresetCallback?
    ) {
        if (TextUtils.isEmpty(deviceId) || bitmap == null) {
            return
        }
        if (context == null) {
            return
        }
        val presetModel = PresetModel()
        presetModel.deviceID = deviceId!!
        presetModel.presetID = presetId
        savePresetImage(context, presetModel, bitmap)
        presetModel.name = presetName!!
        // Follows the same AP-versus-cloud split as the longer overload.
        if (netWorkTypeEnum != null && netWorkTypeEnum == NetWorkTypeEnum.AP) {
            presetModel.isSyncCloud = 2
            val presetDao: PresetDao = PresetDao.getInstance(context!!)
            val rowId = presetDao.insert(presetModel)
            ZJLog.d("PresetManager","presetDao insert = $rowId")
            addPresetToDevice(presetModel,callback)
        }else {
            addImgToCloud(presetModel,callback)
        }
    }

    private fun getUUID(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Writes the bitmap into filePath and returns the same model it was given, now carrying the
     * new fileID.
     */
    private fun savePresetImage(
        context: Context?,
        model: PresetModel,
        bitmap: Bitmap
    ): PresetModel {
        // The image is stored under a random unique name, and fileID is set to that name.
        // After a successful cloud upload, both the file and fileID are renamed to the cloud id.
        var fos: FileOutputStream? = null
        val picFileName = getUUID()
        val file = File(filePath)

        ZJLog.d(
            "savePresetImage",
            "imagPath = $filePath   filePath = ${file.getAbsolutePath()}"
        )
        try {
            if (!file.exists()) {
                file.mkdirs()
            }
            val picFile = File(file, picFileName + ".jpg")
            // The stream is closed in the finally block even if compression throws. The exception
            // then propagates to addOnePreset, which does not catch it.
            fos = FileOutputStream(picFile)
            val bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            // JPEG quality 10 on Android's 0–100 scale trades image detail for a small file to
            // store and upload.
            bmp.compress(Bitmap.CompressFormat.JPEG, 10, fos)
        } finally {
            fos?.close()
        }
        model.fileID = picFileName
        return model
    }

    private fun addImgToCloud(
        model:PresetModel,
        callback: PresetManager.IAddPresetCallback?
    ){
        // A license was given instead of a device id: look up the matching device id
        if (!checkDeviceID(model.deviceID)) {
            // A license that matches no device leaves model.deviceID unchanged, and the upload
            // below uses it as given.
            val groupList = ZJViewerSdk.getInstance().groupManagerInstance.groupList
            groupList?.let {
                grp@for (group in groupList) {
                    for (deviceBean in group.deviceList) {
                        if (deviceBean.license == model.deviceID) {
                            model.deviceID = deviceBean.deviceId
                            break@grp
                        }
                    }
                }
            }
        }

        ZJLog.d("uploadFileToCloud","model = $model")
        val userInstance = ZJViewerSdk.getInstance().userInstance
        userInstance.uploadPTZImageToCloud(
            model.deviceID,
            getFilePathUrl(model.fileID),
            object : IUploadFileCallback {
                override fun onError(errorCode: Int) {
                    ZJLog.d("PresetManagerImpl", "errorCode = $errorCode")
                    // A null callback means the call came from chanckIsSyncImage. In that case
                    // nothing is written, and the existing pending row stays for the next pass.
                    if (context != null && callback != null) {
                        // With a callback, the upload failure is recorded as pending (flag 2) and
                        // the preset still goes to the device with the local random fileID.
                        model.isSyncCloud = 2
                        val presetDao: PresetDao = PresetDao.getInstance(context!!)
                        val rowId = presetDao.insert(model)
                        ZJLog.d("PresetManager", "presetDao insert = $rowId")
                        addPresetToDevice(model,callback)
                    }
                    ZJLog.d("PresetManager", "addImgToCloud errorCode = $errorCode")
                }

                override fun onSuccess(fileId: String) {
                    ZJLog.d("PresetManagerImpl", "addImgToCloud  model = ${model.toString()}")
                    // The local file is renamed to the cloud id so that later lookups through
                    // getFilePathUrl(fileId) find it. If the rename fails, the file keeps its old
                    // name.
                    val file = File(getFilePathUrl(model.fileID))
                    val cloudIdFile = File(getFilePathUrl(fileId))
                    if (file.exists()) {
                        file.renameTo(cloudIdFile)
                    }
                    model.fileID = fileId
                    // Flag 1 marks the image as uploaded. addPresetToDevice uses it to decide
                    // whether the DAO row should be removed or kept.
                    model.isSyncCloud = 1
                    addPresetToDevice(model,callback)
                }
            })
    }

    /**
     * Pushes the preset, with its image id and zoom, to the device. The outcome then drives the
     * DAO row according to isSyncCloud and whether a callback was given.
     */
    private fun addPresetToDevice(
        model: PresetModel,
        callback: PresetManager.IAddPresetCallback?
    ) {
        val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(model.deviceID)
        deviceInstance.addPtzPresetPointWithZ(model.presetID,
            model.name,
            model.fileID,
            model.focalLength.toDouble(),
            object : IResultCallback {
                override fun onSuccess() {
                    if (context == null) return
                    ZJLog.d(
                        "PresetManagerImpl",
                        "addPresetToDevice  onSuccess model = ${model.toString()}"
                    )
                    // Flag 2 means the image still awaits upload, so the row is kept: the flag is
                    // updated if the row exists, otherwise the row is inserted. Any other value
                    // means nothing is pending, and the row is removed.
                    if (model.isSyncCloud == 2) {
                        val presetDao: PresetDao = PresetDao.getInstance(context!!)
                        if (presetDao.isPreset(model.deviceID, model.presetID)) {
                            presetDao.updateSyncCloudFlag(
                                model.deviceID,
                                model.presetID,
                                model.isSyncCloud
                            )
                        } else {
                            val rowId = presetDao.insert(model)
                            ZJLog.d("PresetManager", "presetDao insert = $rowId")
                        }
                    } else {
                        val presetDao: PresetDao = PresetDao.getInstance(context!!)
                        presetDao.deletePreset(model.deviceID, model.presetID)
                    }
                    // Builds the result from the model, because the device call itself returns no
                    // bean.
                    val bean =  PresetBean()
                    bean.picId = model.fileID
                    bean.name = model.name
                    bean.presetId = model.presetID
                    if (bean.presetPoint == null) {
                        bean.presetPoint = PresetPointBean()
                    }
                    bean.presetPoint.z = model.focalLength.toDouble()
                    callback?.onSuccess(bean)
                }

                override fun onError(errorCode: Int) {
                    ZJLog.d("PresetManagerImpl", "erroCode = $errorCode")
                    if (context == null) return
                    if (callback != null) {
                        // The device rejected a preset whose image is already in the cloud. The
                        // row is marked for cloud deletion so chanckIsSyncImage removes the
                        // now-unused image.
                        if (model.isSyncCloud == 1) {
                            model.isDeleteCloudImagFlag = 2
                            val presetDao: PresetDao = PresetDao.getInstance(context!!)
                            if (presetDao.isPreset(model.deviceID, model.presetID)) {
                                presetDao.updateDelCloudImagFlag(
                                    model.deviceID, model.presetID,
                                    model.isDeleteCloudImagFlag
                                )
                            } else {
                                val rowId = presetDao.insert(model)
                                ZJLog.d("PresetManager", "presetDao insert = $rowId")
                            }
                        }
                        // The local copy is removed before the error is reported, whatever the
                        // sync flag.
                        deleteLocalImage(model.fileID)
                        callback.onError(errorCode)
                    } else {
                        // During a retry with no callback, the image is already uploaded but the
                        // device still lacks the new file id. The row is flagged so that
                        // syncFileID resends it.
                        if (model.isSyncCloud == 1) {
                            val presetDao: PresetDao = PresetDao.getInstance(context!!)
                            if (presetDao.isPreset(model.deviceID, model.presetID)) {
                                presetDao.updateSyncDeviceFileFlag(
                                    model.deviceID,
                                    model.presetID,
                                    model.fileID, 2
                                )
                            } else {
                                val rowId = presetDao.insert(model)
                                ZJLog.d("PresetManager", "presetDao insert = $rowId")
                            }
                        }
                    }
                }
            })
    }

    /**
     * Looks the image id up in getPresetList, so a pending DAO file id replaces the device's own
     * value. Returns an empty string when the list is null or has no matching presetId.
     */
    private fun getFileID(deviceId: String?, presetID: Int): String {
        val presetList = getPresetList(deviceId)
        if (presetList != null) {
            for (bean in presetList) {
                if (presetID == bean.presetId) {
                    return bean.picId
                }
            }
        }
        return ""
    }

    /**
     * For example, the file name "abc" gives filePath + "abc.jpg", a path inside the PresetImg
     * folder.
     */
    private fun getFilePathUrl(fileName: String): String {
        return filePath  + fileName + ".jpg"
    }

    /**
     * Deletes the file if it exists and ignores the result of the delete.
     */
    private fun deleteLocalImage(fileID: String) {
        val file = File(getFilePathUrl(fileID))
        ZJLog.d("deleteLocalImage", "imagePath = " + file.getAbsolutePath())
        if (file.exists()) {
            file.delete()
        }
    }

    // Retries the cloud deletions, cloud uploads and device file id updates that failed earlier
    @Synchronized
    public fun chanckIsSyncImage(){
        // Checked and set inside @Synchronized, so concurrent callers cannot start two passes.
        if (isChanckSync) return
        if (context == null) return
        isChanckSync = true

        // Runs three passes in order: pending cloud deletions, pending uploads, then pending
        // device file ids. Each entry only starts an asynchronous call, so later passes do not
        // wait for earlier ones.
        val presetDao = PresetDao.getInstance(context!!)
        val presetList = presetDao.qeuryCloudDeletePreset()
        if (presetList != null && !presetList.isEmpty()) {
            for (model in presetList) {
                ZJLog.d("PresetManager", "chanckIsSyncImage  cloudDelete $model" )
                // Passes true when the row is also waiting for upload. A failed deletion of such a
                // row is then not written back.
                deleteCloudImage(model.deviceID, model.presetID, model.fileID, model.isSyncCloud == 2)
            }
        }
        val awitList = presetDao.qeuryIsSyncCloud("")
        if (awitList != null && !awitList.isEmpty()) {
            for (model in awitList) {
                ZJLog.d("PresetManager", "chanckIsSyncImage  addImgToCloud $model" )
                // Passes a null callback, which puts addImgToCloud and addPresetToDevice on their
                // retry paths: no error is reported, and failures are left or re-flagged in the
                // DAO.
                addImgToCloud(model,null)
            }
        }
        val SyncFileIDList = presetDao.qeuryIsSyncDeviceFileFlag("")
        if (SyncFileIDList != null && !SyncFileIDList.isEmpty()) {
            for (model in SyncFileIDList) {
                ZJLog.d("PresetManager", "chanckIsSyncImage  SyncFileIDList $model" )
                syncFileID(model)
            }
        }
    }

    /**
     * Resends the preset with its stored fileID. On success the DAO row is removed; on error
     * nothing changes, so the row stays for the next retry pass.
     */
    private fun syncFileID(model: PresetModel) {
        val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(model.deviceID)
        deviceInstance.addPtzPresetPointWithZ(model.presetID,
            model.name,
            model.fileID,
            model.focalLength.toDouble(),
            object : IResultCallback {
                override fun onSuccess() {
                    if (context == null) return
                    val presetDao: PresetDao = PresetDao.getInstance(context!!)
                    presetDao.deletePreset(model.deviceID, model.presetID)
                }

                override fun onError(errorCode: Int) {
                }
            })
    }

    /**
     * On success the preset's DAO row is removed. On failure a row with isDeleteCloudImagFlag 2 is
     * written, unless isCloudSync is true or context is null.
     */
    private fun deleteCloudImage(deviceId: String, presetId: Int, picID: String, isCloudSync: Boolean) {
        val userInstance = ZJViewerSdk.getInstance().userInstance
        userInstance.deleteCloudFile(deviceId,picID,object :IResultCallback{
            override fun onSuccess() {
                if (context != null) {
                    val presetDao: PresetDao = PresetDao.getInstance(context!!)
                    presetDao.deletePreset(deviceId, presetId)
                }
            }

            override fun onError(errorCode: Int) {
                // Only failures with isCloudSync false are recorded.
                if (context != null && !isCloudSync) {
                    ZJLog.d("removeCloudImg", "errorCode = $errorCode")
                    val presetDao: PresetDao = PresetDao.getInstance(context!!)
                    if (presetDao.isPreset(deviceId, presetId)) {
                        presetDao.updateDelCloudImagFlag(deviceId, presetId,2)
                    } else {
                        // Remember the pending cloud deletion so it can be retried later
                        val presetModel = PresetModel()
                        presetModel.isDeleteCloudImagFlag = 2
                        presetModel.deviceID = deviceId
                        presetModel.presetID = presetId
                        val rowId = presetDao.insert(presetModel)
                        ZJLog.d("PresetManager","presetDao insert = $rowId")
                    }
                }
            }
        })
    }

    override fun setConnectMode(netWorkTypeEnum: NetWorkTypeEnum?) {
        // A null argument returns early and keeps the previous mode.
        this.netWorkTypeEnum = netWorkTypeEnum ?: return
    }

    override fun getConnectMode(): NetWorkTypeEnum? = netWorkTypeEnum

    /**
     * An empty id gives false. So does any exception raised while reading the device's preset
     * info.
     */
    override fun isSupportPreset(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }
        try {
            val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            return deviceInstance.presetInfo.isSupportPreset
        }catch (e:Exception){
            ZJLog.d("PresetmanagerImpl","isSupportPreset")
            return false
        }
    }

    /**
     * Both conditions must hold. A device reporting cruiseAbility 1 but an sdkVersion below
     * 0x03060000 gets false.
     */
    override fun isSupportIntelligentCruise(deviceId: String?): Boolean {
        val sdkVersion = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion
        val cruiseAbility =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).presetInfo.cruiseAbility
        return if (sdkVersion >= 0x03060000 && cruiseAbility == 1) {
            true
        } else false
    }

    /**
     * This threshold is higher than the one isSupportIntelligentCruise uses.
     */
    override fun isSupportWatchPresetPos(deviceId: String?): Boolean {
        val sdkVersion = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion
        return sdkVersion >= 0x03060300
    }

    /**
     * Uses the context passed in, not the stored one. The DAO is updated only after the device
     * accepts the watch point.
     */
    override fun setWatchedPtz(context: Context?,deviceId: String?, presetId: Int,watchPollTime:Int, resultCallback: IResultCallback?) {
        val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        deviceInstance.setPtzWatchPoint(presetId,watchPollTime,object :IResultCallback{
            override fun onSuccess() {
                // With no context or an empty deviceId, the method returns before
                // resultCallback.onSuccess, so the caller gets no notification.
                if (context == null || TextUtils.isEmpty(deviceId)) {
                    return
                }
                val presetDao: PresetDao = PresetDao.getInstance(context)
                presetDao.checkWatchedPoint(deviceId!!,presetId)
                resultCallback?.onSuccess()
            }

            override fun onError(errorCode: Int) {
                resultCallback?.onError(errorCode)
            }
        })
    }

    /**
     * The device call takes no preset id. presetId is used only to clear the watched mark in
     * PresetDao.
     */
    override fun deleteWatchedPtz(context: Context?,deviceId: String?, presetId: Int, resultCallback: IResultCallback?) {
        val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        deviceInstance.deletePtzWatchPoint(object : IResultCallback{
            override fun onSuccess() {
                // As in setWatchedPtz, a missing context or an empty id skips both the DAO update
                // and the success callback.
                if (context == null || TextUtils.isEmpty(deviceId)) {
                    return
                }
                val presetDao: PresetDao = PresetDao.getInstance(context)
                presetDao.cancelWatched(deviceId!!,presetId)
                resultCallback?.onSuccess()
            }

            override fun onError(errorCode: Int) {
                resultCallback?.onError(errorCode)
            }
        })
    }

    /**
     * An empty deviceId returns without invoking the callback.
     */
    override fun ctrlPtzToPresetPoint(
        deviceId: String?,
        presetId: Int,
        callback: IResultCallback?
    ) {
        if (TextUtils.isEmpty(deviceId)) {
            return
        }
        val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        deviceInstance.ctrlPtzToPresetPoint(presetId, callback)
    }

    /**
     * Returns null for an empty id, a missing context, or a device with no presets. Otherwise it
     * returns the device's own list, sorted in place by presetId, with picIds replaced by pending
     * values from the DAO.
     */
    override fun getPresetList(deviceId: String?): MutableList<PresetBean>? {
        if (TextUtils.isEmpty(deviceId)) {
            return null
        }
        if (context == null){
            return null
        }
        val instance = PresetDao.getInstance(context!!)
        // Rows still waiting for cloud upload and rows waiting for a device file id, for this
        // device.
        val daoList = instance.qeuryIsSyncCloud(deviceId!!)
        val groupDaoList = PresetDao.getInstance(context!!).qeuryIsSyncDeviceFileFlag(deviceId)

        val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        val presetInfo = deviceInstance.presetInfo

        val presetList = presetInfo.presetList
        if (presetList != null && !presetList.isEmpty()) {
            if (presetList.size > 1) {
                // Sorts presetInfo's own mutable list in place, so the device instance's list is
                // reordered too.
                presetList.sortBy { it.presetId }
            }
            // One model is reused for every bean and refilled on each pass. The contains and
            // indexOf calls below decide matches through PresetModel's equals.
            val p = PresetModel()
            for (bean in presetList) {
                p.name = bean.name
                p.presetID = bean.presetId
                p.fileID = bean.picId
                p.deviceID = deviceId
                p.focalLength = "0.0"
                p.watched = if(bean.presetId == presetInfo.watchPresetId) 1 else 0
                p.watchPointPollTime = presetInfo.watchTime
                if (bean.presetPoint != null) {
                    p.focalLength = bean.presetPoint.z.toString()
                }
                // Prefer the image ids of presets that are still waiting to be synchronized
                if (daoList.contains(p)) {
                    val indexOf = daoList.indexOf(p)
                    if (indexOf != -1) {
                        bean.picId = daoList[indexOf].fileID
                    }
                }
                // Checked after daoList, so when both lists match, the file id from groupDaoList
                // is the one kept.
                if (groupDaoList.contains(p)) {
                    val indexOf = groupDaoList.indexOf(p)
                    if (indexOf != -1) {
                        bean.picId = groupDaoList[indexOf].fileID
                    }
                }
            }
            ZJLog.d(
                "PresetManager",
                "end  presetList = $presetList   daoList = $daoList"
            )
            // Returns the same list object held by presetInfo, with its picIds possibly
            // overwritten.
            return presetList;
        }
        return null;
    }

}
