/*
 * Lets the user pick the sound a camera device plays for one alarm event, then saves that choice
 * to the device and returns it to the caller. It builds the adapter's rows from a cloud sound
 * list, which comes from the intent or is fetched. It marks the current sound as selected and
 * previews a row when it is tapped. It also lets the user rename or delete uploaded sounds and add
 * new ones, either by recording or by picking a local audio file that is then uploaded. soundList
 * is the adapter's backing list and is rebuilt by getCustomizeSoundList. currenSoundName decides
 * the initial selection. freeSpace, filled from the device sound list, gates saving in rightClick.
 * Saving calls rightClick, then downloadSoundSuccess, then commitSuccessDialog, in that order.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.DialogCallback
import callback.DialogCallback2
import listener.FunctionItemCallback
import callback.OnClickCallback
import app.common.StorageUtil
import app.common.ToastUtil
import app.device3.AppCacheDir
import app.util3.MediaTypeHelper
import app.util3.DecimalFormatUtil
import app.util3.DocumentPathResolver
import app.util3.PromptDialog
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.IZJViewerSound
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.SoundFileType
import com.evlevio.smarthome.viewer.constant.SoundType
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.DialogContentBean
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import camera.alert.adapter.CalreVelAdapter
import com.torrelia.calrevel.RecordingActivity
import com.torrelia.calrevel.bean.CalreVelBean
import callback.PromptToneListener
import calreVel.CalreVelViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The override keyword marks renameConfirm and videoPlayCompleted as callbacks from a supertype;
 * the view model receives this activity as its player listener in onCreate.
 */
class BroadcastContentSettingActivity : BasicActivity(), PromptToneListener {
    private var deviceDetectEntity: DeviceDetectEntity?=null
    private var mBuilder: AlertDialog?=null
    private var custom_recording_list: RecyclerView?=null
    private var adapter: CalreVelAdapter?=null

    /**
     * Refilled from the device sound list callback in getCloudSoundList and read only by
     * checkCurrSoundNameEqualsAlarmSoundName.
     */
    private val localSoundList: MutableList<RingFileBn> = ArrayList()
    /**
     * Null until initData runs. It is replaced wholesale on every rebuild, while selection flags
     * and deletions change it in place; the same list instance is handed to the adapter.
     */
    private var soundList: MutableList<CalreVelBean>?=null
    /**
     * Holds the row chosen for renaming between the settings sheet and renameConfirm, which reads
     * it when the rename dialog confirms.
     */
    private var reFileNameBean: CalreVelBean?=null
    /**
     * Passed to setSoundNameNew so the saved sound is tied to this event type.
     */
    private var eventId=EventTypeID.MOTION
    /**
     * A null or empty value makes the default row the selection. Otherwise it is substring-matched
     * against cloud file names, and it changes to the tapped row's fileName on each tap.
     */
    private var currenSoundName: String?=""
    private val TAG="BroadcastContentSetting"
    /**
     * When true, getCustomizeSoundList keeps only default sounds and omits the recorded and
     * uploaded sections and the add row.
     */
    private var isOneKeyAlarm = false
    /**
     * Set from soundLeft of the device list. rightClick divides it by 1024 with integer division
     * and compares the result with the selected size in k.
     */
    private var freeSpace = 0
    private var mViewMomdel: CalreVelViewModel?=null
    /**
     * When the intent supplies this list, getCloudSoundList skips the first cloud request and only
     * a later forced refresh fetches again.
     */
    private var cloudSoundList: ArrayList<RingFileBn>?=null
    private var iTask: ITask?=null
    private var deviceId: String?=null
    /**
     * Cache folder holding local copies used for preview and the WAV files converted from
     * recordings.
     */
    private var soundPathUir: String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_broadcast_content_setting_layout)
        isOneKeyAlarm = intent.getBooleanExtra("intent_one_key_alarm", false)
        cloudSoundList=intent.getParcelableArrayListExtra<RingFileBn>("cloudSoundList")
        setTitleContent(R.string.alarm_settings_voice_tips)
        setRightText(R.string.save_btn)
        deviceId = intent.getStringExtra("deviceId")
        // initView must run before initData so the adapter exists when the first rows are set.
        initView()
        soundPathUir= AppCacheDir.getDirPath(this, "Care/audio/soundList/")
        eventId = intent.getIntExtra("eventID", EventTypeID.MOTION)
        currenSoundName=intent.getStringExtra("zone_name")
        // The view model is created before initData because getCloudSoundList calls it.
        // currenSoundName is also read before initData, because it decides the first selection.
        mViewMomdel= CalreVelViewModel(this,deviceId)
        mViewMomdel?.setPlayerListener(this)
        initData()
        deviceDetectEntity=DeviceDetectEntity.getInstance(deviceId)
    }

    private fun initView(){
        custom_recording_list=findViewById(R.id.custom_recording_list)
        custom_recording_list?.layoutManager=LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        adapter= CalreVelAdapter()
        // The per-row settings action opens a bottom sheet with rename, delete and cancel, each of
        // which dismisses the sheet first.
        adapter?.setSettingCallback(object :OnClickCallback<CalreVelBean>{
            override fun onClick(data: CalreVelBean) {
                val view: View = LayoutInflater.from(this@BroadcastContentSettingActivity).inflate(
                    R.layout.rename_and_remove,
                    null
                )
                // The dialog is shown before its window content is replaced. This puts the
                // inflated layout in place of the dialog's own layout, and a full-width window at
                // the bottom gives the sheet shape.
                mBuilder = AlertDialog.Builder(this@BroadcastContentSettingActivity,R.style.dialogNoBg).create()
                mBuilder?.show()
                val window: Window? = mBuilder?.getWindow()
                window?.setContentView(view)
                val lp: WindowManager.LayoutParams? = window?.getAttributes()
                lp?.width = WindowManager.LayoutParams.MATCH_PARENT
                window?.setAttributes(lp)
                window?.setGravity(Gravity.BOTTOM)
                val chegeName: TextView = view.findViewById(R.id.chege_name)
                chegeName.setOnClickListener(View.OnClickListener {
                    mBuilder?.dismiss()
                    // Remembering the row here is what lets renameConfirm later know which cloud
                    // sound to change.
                    reFileNameBean = data
                    mViewMomdel?.showRenameDialog(this@BroadcastContentSettingActivity, data.showFileName, data)
                })
                val delete: TextView = view.findViewById(R.id.delete_item)
                delete.setOnClickListener(View.OnClickListener {
                    mBuilder?.dismiss()
                    removeSoundDialog(data)
                })
                val cancel = view.findViewById<TextView>(R.id.cancel)
                cancel.setOnClickListener(View.OnClickListener {
                    mBuilder?.dismiss()
                })
            }
        })
        // A tap on the row whose fileName is "add" opens the add-sound sheet. A tap on any other
        // row selects it and starts a preview.
        adapter?.setClickCallback(object :FunctionItemCallback<CalreVelBean>{
            override fun onItemClick(item: CalreVelBean, position: Int) {
                if (item.fileName=="add"){
                    val view: View = LayoutInflater.from(this@BroadcastContentSettingActivity).inflate(R.layout.broadcast_content_add_dialog_layout,
                        null)
                    // The three buttons of this sheet are routed to this activity's onClick.
                    initAddDialogFindView(view)
                    mBuilder = AlertDialog.Builder(this@BroadcastContentSettingActivity,R.style.dialogNoBg).create()
                    mBuilder?.show()
                    val window: Window? = mBuilder?.getWindow()
                    window?.setContentView(view)
                    val lp: WindowManager.LayoutParams? = window?.getAttributes()
                    lp?.width = WindowManager.LayoutParams.MATCH_PARENT
                    window?.setAttributes(lp)
                    window?.setGravity(Gravity.BOTTOM)
                }else{
                    currenSoundName= item.fileName
                    // Selection is by uuid, so every row sharing the tapped row's uuid is marked
                    // and all others are cleared.
                    soundList?.forEach {
                        it.isSelect=it.uuid==item.uuid
                    }
                    adapter?.setItems(soundList)
                    // The running preview is stopped first so two sounds never overlap.
                    mViewMomdel?.stopPlayback()
                    // The disk check runs off the main thread. A cached copy at
                    // soundPathUir/fileName is played when it exists; otherwise playback uses the
                    // row's account field, which getCustomizeSoundList fills with the download
                    // URL.
                    GlobalScope.launch(Dispatchers.IO) {
                        val path="$soundPathUir/${item.fileName}"
                        val file=File(path)
                        if(file.exists()){
                            mViewMomdel?.playFile(path)
                        }else{
                            mViewMomdel?.playSource(item.account,true)
                        }
                        mViewMomdel?.playAndTrack(false)
                    }
                }

            }
        })
        custom_recording_list?.adapter=adapter
    }

    /**
     * Collects the file names of real sound rows, without a .mp3 or .wav extension, for duplicate
     * checks on upload and for the recording screen. For example, "bell.mp3" gives "bell" and
     * "bell.aac" stays whole.
     */
    private fun getSoundNameList(): List<String>{
        val mSoundNameList: MutableList<String> = ArrayList()
        soundList?.let{
            it.forEach {
                // Rows without a uuid are skipped, which covers the label, header and add rows; so
                // are uuid "1" and rows with an empty fileName. The default row has no fileName,
                // so it is skipped too.
                if (!TextUtils.isEmpty(it.uuid) && it.uuid!="1" && !TextUtils.isEmpty(it.fileName)){
                    var fileName=it.fileName
                    if ((fileName?.endsWith(".mp3") == true) || (fileName?.endsWith(".wav") == true)){
                        // Only the text after the last dot is cut, so "a.b.wav" becomes "a.b".
                        fileName=fileName.substring(0,fileName.lastIndexOf("."))
                    }
                    mSoundNameList.add(fileName!!)
                }
            }
        }
        return mSoundNameList
    }

    /**
     * Same filter as getSoundNameList, since it checks fileName, but it returns the display names.
     * renameConfirm compares new names against this list.
     */
    private fun getShowSoundNameList(): List<String>{
        val mSoundNameList: MutableList<String> = ArrayList()
        soundList?.let{
            it.forEach {
                if (!TextUtils.isEmpty(it.uuid) && it.uuid!="1" && !TextUtils.isEmpty(it.fileName)){
                    var showFileName=it.showFileName
                    if ((showFileName?.endsWith(".mp3") == true) || (showFileName?.endsWith(".wav") == true)){
                        showFileName=showFileName.substring(0,showFileName.lastIndexOf("."))
                    }
                    mSoundNameList.add(showFileName!!)
                }
            }
        }
        return mSoundNameList
    }

    private fun initAddDialogFindView(view: View) {
        val customSpeech = view.findViewById<View>(R.id.custom_speech)
        customSpeech.setOnClickListener(this)
        val localVoice: View = view.findViewById<View>(R.id.local_voice)
        localVoice.setOnClickListener(this)
        val cancelBtn = view.findViewById<View>(R.id.cancel_btn)
        cancelBtn.setOnClickListener(this)
    }

    /**
     * The rows from the intent list show at once, before getCloudSoundList may replace them with
     * fetched data.
     */
    private fun initData(){
        soundList = getCustomizeSoundList(cloudSoundList)
        adapter?.setItems(soundList)
        getCloudSoundList()
    }

    /**
     * The cloud list is requested only when none came with the intent or when a refresh is forced
     * after an upload. The device list is requested on every call to refresh localSoundList and
     * freeSpace.
     */
    private fun getCloudSoundList(needRequestCloud: Boolean = false){
        if (cloudSoundList==null || needRequestCloud){
            progressDialogs()
            // The task is kept so onDestroy can cancel it. Both callbacks dismiss the progress
            // dialog opened just above.
            iTask = mViewMomdel?.getCloudSoundList2(deviceId, object : IGetSoundListCallback {
                override fun onError(errorCode: Int) {
                    showFaildToast(R.string.get_list_failed)
                    dismissDialog()
                }
                override fun onGetSoundList(soundTotal: Int, soundLeft: Int, list: List<RingFileBn>) {
                    // Rebuilding replaces every row, so a selection made by tapping is lost and
                    // the selection again follows currenSoundName.
                    soundList = getCustomizeSoundList(list)
                    adapter?.setItems(soundList)
                    dismissDialog()
                }
            })
        }
        mViewMomdel?.getDeviceSoundList(deviceId, object : IGetSoundListCallback {
            override fun onGetSoundList(soundTotal: Int, soundLeft: Int, list: List<RingFileBn>) {
                // Clearing first keeps repeated refreshes from stacking duplicate entries.
                localSoundList.clear()
                if (!list.isEmpty()) {
                    localSoundList.addAll(list)
                }
                freeSpace = soundLeft
            }
            // Errors are ignored, so freeSpace keeps its last value. It starts at 0, so any
            // selection with a size above 0 then fails the space check in rightClick.
            override fun onError(errorCode: Int) {}
        })
    }

    /**
     * Rows come out in this order: the default row, a label row, the default-type cloud sounds,
     * then a recorded section and an uploaded section, each under a header and newest first, and
     * finally the add row. For example, cloud sounds [D1, R1, R2, U1] give default, label, D1,
     * header, R2, R1, header, U1, add.
     */
    private fun getCustomizeSoundList(soundCloudList: List<RingFileBn>?): MutableList<CalreVelBean>{
        val data: MutableList<CalreVelBean> = ArrayList()
        val recordList: MutableList<CalreVelBean> = ArrayList()
        val uploadList: MutableList<CalreVelBean> = ArrayList()
        // The uuid "defaultSoundItem" is what rightClick uses to save without asking the device to
        // download anything.
        val calreVelBean = CalreVelBean()
        calreVelBean.showFileName=getString(R.string.default_text)
        calreVelBean.fileSize="0"
        calreVelBean.uuid="defaultSoundItem"
        calreVelBean.isDefault=true
        if (TextUtils.isEmpty(currenSoundName)){
            calreVelBean.isSelect=true
        }
        data.add(calreVelBean)

        // This label row carries only fileName and has no uuid, so the name lists and rightClick
        // ignore it.
        val item = CalreVelBean()
        item.fileName=getString(R.string.alarm_settings_rmd)
        data.add(item)

        // The flag starts true when there is no current name, so the missing-sound prompt can only
        // appear when a name was given.
        var isHasSelect= TextUtils.isEmpty(currenSoundName)
        soundCloudList?.let {
            for (soundBean in it) {
                val bean = CalreVelBean()
                bean.fileName=soundBean.fileName
                bean.showFileName=soundBean.showName
                // This is a substring test, not an equality test. A current name "abc.wav" marks
                // both "abc.wav" and "c.wav", so more than one row can end up selected.
                if ((currenSoundName ?: "").contains(soundBean.fileName)) {
                    bean.isSelect=true
                    isHasSelect=true
                }
                // The size in bytes is divided by 1024 and suffixed with "k"; rightClick strips
                // the "k" and parses the number back.
                bean.fileSize=
                    DecimalFormatUtil.getInstance().formatDecimalNoComma(soundBean.fileSize / 1024.0) + "k"
                bean.uuid=soundBean.soundFileId
                bean.account=soundBean.soundDownUrl
                bean.soundFileType=soundBean.soundfiletype
                // Types not listed here are dropped. Device and custom sounds share the recorded
                // section.
                when (soundBean.soundfiletype) {
                    SoundFileType.DEFAULT_SOUND_FILE -> {
                        bean.isDefault=true
                        data.add(bean)
                    }
                    SoundFileType.LOCAL_SOUND_FILE -> if (!isOneKeyAlarm) {
                        uploadList.add(bean)
                    }
                    SoundFileType.DEVICE_SOUND_FILE,SoundFileType.CUSTOM_SOUND_FILE -> if (!isOneKeyAlarm) {
                        recordList.add(bean)
                    }
                }
            }
        }
        // The missing-sound prompt is shown on each rebuild from a real list in which no row
        // matched currenSoundName.
        if (soundCloudList!=null && !isHasSelect){
            localNotDeviceSoundFile()
        }

        if (recordList.size>0){
            val headerBean=CalreVelBean()
            headerBean.fileName=getString(R.string.alarm_record_customize)
            data.add(headerBean)
            // Reversing shows the entry that came last in the cloud list at the top of its
            // section.
            recordList.reverse()
            data.addAll(recordList)
        }

        if (uploadList.size>0){
            val headerBean=CalreVelBean()
            headerBean.fileName=getString(R.string.upload_files_tittle)
            data.add(headerBean)
            uploadList.reverse()
            data.addAll(uploadList)
        }

        if (!isOneKeyAlarm) {
            val bean = CalreVelBean()
            bean.fileName="add"
            data.add(bean)
        }

        return data
    }

    /**
     * The loop goes over every selected row, so the last selected row with a uuid supplies the
     * values. If no selected row has a uuid, eventType stays empty and the choice is saved without
     * a device download or a space check.
     */
    override fun rightClick(view: View?) {
        var eventType = ""
        var showFileName: String? = ""
        var zoneName = ""
        var fileSize = 0F
        soundList?.let {
            for (soundBean in it) {
                if (soundBean.isSelect) {
                    if (!TextUtils.isEmpty(soundBean.uuid)) {
                        eventType = soundBean.uuid
                        // Rows with uuid "1" and fileSize "1" keep their names but leave fileSize
                        // at 0, so they always pass the space check.
                        if (soundBean.uuid=="1" && soundBean.fileSize=="1") {
                            showFileName = soundBean.showFileName
                            zoneName=soundBean.fileName
                    } else {
                            when (soundBean.uuid) {
                                "b1" ->{
                                    zoneName="b1"
                                }
                                "c1" ->{
                                    zoneName="c1"
                                }
                                else -> {
                                    // A size such as "12.5k" becomes 12.5. The default row's "0"
                                    // becomes 0, so it always passes.
                                    fileSize = (soundBean.fileSize?.replace("k", "") ?: "0").toFloat()
                                    showFileName = soundBean.showFileName
                                    zoneName = soundBean.fileName
                                }
                            }
                        }
                    }
                }
            }
        }

        if (TextUtils.isEmpty(eventType)){
            downloadSoundSuccess(zoneName,showFileName)
            return
        }
        // This uses integer division. With freeSpace 3000, the left side is 2, so a "2.5k" sound
        // is refused and the space dialog is shown.
        if (freeSpace / 1024 < fileSize) {
            showSpaceNotEnoughDialog()
            return
        }
        progressDialogs()
        if (eventType=="defaultSoundItem"){
            downloadSoundSuccess(zoneName,showFileName)
        }else{
            // The device is told to fetch the sound by its id, and the alarm setting is saved only
            // after the device reports success.
            ZJViewerSdk.getInstance().newSoundInstance(deviceId).noticeDevDownloadSound(deviceId, eventType, object : IResultCallback {
                override fun onError(errorCode: Int) {
                    showFaildToast(R.string.save_faild)
                    dismissDialog()
                }
                override fun onSuccess() {
                    downloadSoundSuccess(zoneName,showFileName)
                }
            })
        }
    }

    /**
     * The result code 1111 and its extras are set before the alarm save. The caller therefore
     * receives them whenever the activity finishes, whether the save succeeds or fails.
     */
    private fun downloadSoundSuccess(fileName: String, showFileName: String?) {
        val intent = Intent()
        intent.putExtra("zone_name", fileName)
        intent.putExtra("intent_show_filename", showFileName)
        setResult(1111, intent)
        // The sound name is stored for eventId first, and saveAlarmParam then sends the
        // parameters. On success the save is confirmed by a toast and the audition prompt.
        deviceDetectEntity?.setSoundNameNew(fileName, eventId)
        deviceDetectEntity?.saveAlarmParam(object : IResultCallback {
            override fun onError(errorCode: Int) {
                showFaildToast(R.string.save_faild)
                dismissDialog()
            }
            override fun onSuccess() {
                showSuccessToast(R.string.warnning_save_successfully)
                dismissDialog()
                commitSuccessDialog(fileName)
            }
        })
    }

    /**
     * The extension is stripped from the new name only for the duplicate check. The cloud request
     * is sent the name as typed.
     */
    override fun renameConfirm(fileName: String?) {
        val showNameList = getShowSoundNameList()
        val showName= if ((fileName?.endsWith(".mp3") == true)||(fileName?.endsWith(".wav") == true)){
            fileName?.substring(0,fileName.lastIndexOf("."))
        }else{
            fileName
        }
        // The list also holds the row's own current display name, so renaming a sound to its
        // present name is refused as a conflict.
        if (showNameList.contains(showName)){
            ToastUtil.showToast(com.torrelia.calrevel.R.string.current_name_conflict)
            return
        }
        reFileNameBean?.let {
            // Label, header and add rows have no uuid or fileName, so nothing is sent for them.
            if ( TextUtils.isEmpty(it.uuid)||TextUtils.isEmpty(it.fileName)){
                 return
             }
                val soundInstance: IZJViewerSound = ZJViewerSdk.getInstance().newSoundInstance(deviceId)
                soundInstance.modifyCloudSoundInfo(it.uuid, fileName!!, object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        showFaildToast(R.string.save_faild)
                    }
                    override fun onSuccess() {
                        // The row object is changed in place, which is why notifyDataSetChanged is
                        // enough to refresh the list. If the renamed sound is the current one, the
                        // result extras are rewritten with the new display name.
                        reFileNameBean?.showFileName=fileName
                        if (currenSoundName==reFileNameBean?.fileName){
                            val intent = Intent()
                            intent.putExtra("zone_name", reFileNameBean?.fileName)
                            intent.putExtra("intent_show_filename", reFileNameBean?.showFileName)
                            setResult(1111, intent)
                        }
                        adapter?.notifyDataSetChanged()
                        showSuccessToast(R.string.warnning_save_successfully)
                    }
                })

        }
    }

    /**
     * Asks for confirmation and then deletes the sound in the cloud. On success the row leaves
     * soundList and the list is scanned for the remaining custom and local-file sounds.
     */
    fun removeSoundDialog(bean: CalreVelBean) {
        val dialog = DialogManager.getInstance()
        dialog.showUtilDialog(this, object : DialogCallback {
            override fun onCancel() {
                dialog.dismissDialogs()
            }
            override fun onConfirm() {
                dialog.dismissDialogs()
                progressDialogs()
                mViewMomdel?.deleteCloudCalreVel(deviceId,bean,object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        showFaildToast(R.string.warnning_delete_fail)
                        dismissDialog()
                    }
                    override fun onSuccess() {
                        showSuccessToast(R.string.warnning_delete_success)
                        soundList?.remove(bean)
                        var isHasRecord=false
                        var isHasUpload=false
                        soundList?.forEach {
                            if (it.soundFileType==SoundFileType.CUSTOM_SOUND_FILE){
                                isHasRecord=true
                            }else if (it.soundFileType==SoundFileType.LOCAL_SOUND_FILE){
                                isHasUpload=true
                            }
                        }

                        // When no custom sounds remain, the recorded-section header is targeted
                        // for removal by passing a new row that carries the header text. The same
                        // happens below for the upload header.
                        if(!isHasRecord){
                            val soundBean = CalreVelBean()
                            soundBean.fileName=getString(R.string.alarm_record_customize)
                            soundList?.remove(soundBean)
                        }

                        if(!isHasUpload){
                            val soundBean = CalreVelBean()
                            soundBean.fileName=getString(R.string.upload_files_tittle)
                            soundList?.remove(soundBean)
                        }
                        adapter?.setItems(soundList)
                        dismissDialog()
                    }
                })
            }
        })

        // The title, text and buttons are set after showUtilDialog has been called.
        dialog.setTitle(R.string.alert_title)
        dialog.setContentText(R.string.alarm_confirm_delete)
        dialog.setLeftButtonText(getString(R.string.cancel_btn))
        dialog.setRightButtonText(getString(R.string.delete))
        dialog.setLeftButtonTextColor(R.color.theme_color)
        dialog.setRightButtonTextColor(R.color.theme_color)
    }

    /**
     * Handles the three buttons of the add-sound sheet.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        val viewId = v.id
        if (R.id.custom_speech == viewId) {
            // Existing names, without extensions, are passed to the recording screen, whose result
            // arrives with resultCode 2020.
            val arrSoundNames = getSoundNameList().toTypedArray()
            val intent = Intent(this, RecordingActivity::class.java)
            intent.putExtra("deviceID", deviceId)
            intent.putExtra("intent_active_back", true)
            intent.putExtra("intent_sound_name_list", arrSoundNames)
            startActivityForResult(intent, 0)
            mBuilder?.dismiss()
        } else if (R.id.local_voice == viewId) {
            mBuilder?.dismiss()
            // Android 13 and later check READ_MEDIA_AUDIO, and older versions check
            // WRITE_EXTERNAL_STORAGE. In every case the file list opens with request code 1,
            // either directly or once the permission is requested.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
                if(ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED){
                    requestPermission(Manifest.permission.READ_MEDIA_AUDIO, this@BroadcastContentSettingActivity
                            .getString(R.string.write_permissions_text)){
                        startActivityForResult(Intent(this,LocalSoundListActivity::class.java), 1)
                    }
                }else{
                    startActivityForResult(Intent(this,LocalSoundListActivity::class.java), 1)
                }
            }else{
                if(ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED){
                    requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this@BroadcastContentSettingActivity
                        .getString(R.string.write_permissions_text)){
                        startActivityForResult(Intent(this,LocalSoundListActivity::class.java), 1)
                    }
                }else{
                    startActivityForResult(Intent(this,LocalSoundListActivity::class.java), 1)
                }
            }



        } else if (R.id.cancel_btn == viewId) {
            mBuilder?.dismiss()
        }
    }

    /**
     * Offers an audition after a successful save. Confirming asks the device to play the sound
     * named by the dialog's content, and switchView(true) stays on until either callback turns it
     * off.
     */
    private fun commitSuccessDialog(fileName: String?) {
            val dialog = PromptDialog(this)
            val bean = DialogContentBean()
            bean.rightBtnText=this.getResources().getString(R.string.alarm_record_audition)
            val theme  = R.color.theme_color
            bean.rightBtnTextColor=ContextCompat.getColor(this,theme)
            bean.leftBtnText=this.getResources().getString(R.string.cancel_btn)
            bean.fileName=fileName
            bean.leftBtnTextColor=ContextCompat.getColor(this,theme)
            bean.isTitleImageVisible=true
            bean.content=this.getResources().getString(R.string.alarm_record_save)
            dialog.show(this, bean, object : DialogCallback2 {
                override fun onCancel() {
                    dialog.dismiss()
                }
                override fun onConfirm(content: String?) {
                    dialog.switchView(true)
                    var soundName: String?=content
                    // A null content becomes an empty name, so playSound is still called.
                    if (soundName == null) {
                        soundName = ""
                    }
                    ZJLog.i("playDeviceSound", "soundName = $soundName")
                    ZJViewerSdk.getInstance().newDeviceInstance(deviceId).playSound(soundName, object : IResultCallback {
                            override fun onError(errorCode: Int) {
                                ZJLog.i("playDeviceSound", "设备提示音试听失败 Error = $errorCode")
                                dialog.switchView(false)
                            }
                            override fun onSuccess() {
                                ZJLog.i("playDeviceSound", "设备提示音试听成功")
                                dialog.switchView(false)
                            }
                        })

                }
            })

    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A recording result is matched by resultCode 2020 alone, whatever the request code. Its
        // PCM file at audioDir/uuid.pcm is converted to WAV in soundPathUir off the main thread,
        // and the upload starts back on the main thread.
        if (resultCode == 2020) {
            val model: CalreVelBean? = data?.getParcelableExtra("model")
                if (model!=null){
                    GlobalScope.launch(Dispatchers.IO) {
                        val audioPath = "${mViewMomdel?.audioDir}/${model.uuid}.pcm"
                        val wavPath = mViewMomdel?.convertPcmToWav(audioPath, soundPathUir, model.fileName)
                        withContext(Dispatchers.Main){
                            wavPath?.let {
                                progressDialogs()
                                saveSoundFileToCloud(wavPath,SoundType.CUSTOMIZE_PROMPT_TONE)
                            }
                        }
                    }
                }
        } else if (RESULT_OK == resultCode && 1 == requestCode) {
            // This branch handles the file picked from the local list, which was started with
            // request code 1.
            val filePath = DocumentPathResolver.getDocumentPath(this, data?.data)
            val file = File(filePath)
            val fileSize = file.length()
            // These are file names, not display names, so the duplicate test compares the picked
            // file's base name against cloud file names.
            val showNameList = getSoundNameList()
            val audioFileHelper = MediaTypeHelper
            // accepted when recognised as audio or named .mp3/.wav, and at most 3 MB
            if ((audioFileHelper.isMp3OrWavFile(filePath!!) || filePath.endsWith(".mp3") || filePath.endsWith(".wav"))
                && fileSize <= 3 * 1024 * 1024) {
                val fileName = file.name
                // "ring.mp3" gives "ring". A path ending in ")" is cut at the last "(", so
                // "ring(2)" gives "ring".
                val showName = if (filePath.endsWith(".mp3") || filePath.endsWith(".wav")) {
                    fileName.substring(0, fileName.lastIndexOf("."))
                } else if (filePath.endsWith(")")) {
                    fileName.substring(0, fileName.lastIndexOf("("))
                } else {
                    fileName
                }
                val destDir = AppCacheDir.getDirPath(this, "Care/audio/sendAudio/")
                // The copy's extension follows the content check, so a non-MP3 file is stored with
                // .wav.
                val destFileName = "${showName}.${if (audioFileHelper.isMp3File(filePath)) "mp3" else "wav"}"
                // The copy happens before the duplicate test. The upload then sends this copy, so
                // the picked file itself is left untouched.
                StorageUtil.copyFile(filePath, destDir, destFileName)
                if (!showNameList.contains(showName)){
                    val targetPath="$destDir/$destFileName"
                    progressDialogs()
                    saveSoundFileToCloud(targetPath,SoundType.LOCAL_TONE)
                }else{
                    val dialog = DialogManager.getInstance()
                    dialog.showUtilDialog(this, object : DialogCallback {
                        override fun onCancel() {
                            TODO("Not yet implemented")
                        }
                        override fun onConfirm() {
                            dialog.dismissDialogs()
                        }
                    })
                    dialog.setDialogCancelable(false)
                    dialog.setTitle(R.string.upload_failed_alert)
                    dialog.setContentText(R.string.name_exists_toast_upload)
                    dialog.setRightButtonText(R.string.confirm_know_btn)
                    dialog.setRightButtonTextColor(R.color.color_007AFF)
                }
            } else {
                val failDialogView = LayoutInflater.from(this).inflate(R.layout.commit_sound_failed_dialog_layout, null)
                val dialog = DialogManager.getInstance()
                val failDialog = dialog.showDialogNoDismiss(this, failDialogView)
                failDialogView.findViewById<View>(R.id.confirm_know_btn).setOnClickListener { failDialog.dismissDialogs() }
            }
        }
    }

    /**
     * On success the uploaded file is deleted, which is either the copy or the converted WAV.
     * After 1000 ms a forced cloud refresh rebuilds the rows and dismisses the progress dialog.
     */
    fun saveSoundFileToCloud(filePath: String, soundType: SoundType) {
        ZJViewerSdk.getInstance().newSoundInstance(deviceId).uploadSoundFile(filePath, soundType, object : IUploadFileCallback {
            override fun onError(errorCode: Int) {
                showFaildToast(R.string.save_faild)
                dismissDialog()
            }
            override fun onSuccess(data: String?) {
                val file = File(filePath)
                if (file.exists()) file.delete()
                handler.postDelayed(Runnable {
                    getCloudSoundList(true)
                }, 1000)
            }
        })
    }

    private fun showSpaceNotEnoughDialog() {
        val dialog = DialogManager.getInstance()
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_space_not_enough, null, false)
        view.findViewById<View>(R.id.confirm).setOnClickListener(View.OnClickListener { dialog.dismissDialogs() })
        dialog.showDialogWithTheme(this, view, R.style.dialogNoBg, true, null)
    }

    /**
     * Stops any preview and cancels the pending cloud list request held in iTask.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewMomdel?.stopPlayback()
        iTask?.cancelRequest()
    }

    override fun videoPlayCompleted() {

    }

    /**
     * With a deviceId, returns true when fileName matches a device sound or the entity's current
     * sound name. It returns false when deviceId is empty.
     */
    private fun checkCurrSoundNameEqualsAlarmSoundName(fileName: String): Boolean {
        return if (TextUtils.isEmpty(deviceId)) {
            false
        } else {
            for (bn in localSoundList) {
                if (bn.fileName == fileName) {
                    return true
                }
            }
            fileName == deviceDetectEntity?.getSoundName()
        }
    }

    fun getWavUrlPath(): String {
        // soundPathUir is set in onCreate, so calling this earlier throws.
        return soundPathUir!!
    }

    /**
     * A non-cancelable prompt with a single confirm button, shown by getCustomizeSoundList when
     * the current sound matches no row.
     */
    fun localNotDeviceSoundFile(){
        val dialog = DialogManager.getInstance()
        dialog.showUtilDialog(this, object : DialogCallback {
            override fun onCancel() {
                TODO("Not yet implemented")
            }
            override fun onConfirm() {
                dialog.dismissDialogs()
            }
        })
        dialog.setTitle(this.resources.getString(R.string.prompt))
        dialog.setContentText(this.resources.getString(R.string.list_no_setting))
        dialog.setRightButtonText(R.string.confirm_know_btn)
        dialog.setDialogCancelable(false)
        dialog.setRightButtonTextColor(R.color.color_007AFF)
    }
}
