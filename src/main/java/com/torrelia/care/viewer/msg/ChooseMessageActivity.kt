/*
 * Lets the user pick up to 20 cloud message events of one device, then mark them handled or delete
 * them, or delete all of its events at once. The shared MessageViewModelV2 comes from a scoped
 * store set before super.onCreate; actions go to it, and its events stream fills MsgEventAdapter.
 * A scroll listener keeps a floating date header matched to the first visible row, using the view
 * model's allDatePosition ranges. SDK work runs on the view model's scope on IO and posts UI
 * changes on Main, and each Job is kept so onDestroy can cancel it; finish reports a changed
 * result once a delete or mark-read has been started.
 */
package com.torrelia.care.viewer.msg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChooseMessageBinding
import app.common.ToastUtil
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.constant.LanguageEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.base.BaseFlowActivity
import com.torrelia.care.viewer.main.base.ScopedStoreRegistry
import com.torrelia.framwork.utiles.DialogManager
import callback.DialogCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import msg.adapter.MsgEventAdapter

class ChooseMessageActivity : BaseFlowActivity<MessageViewModelV2>() {

    /**
     * onCreate supplies the view model itself through setMViewModel from the scoped store, before
     * super.onCreate runs.
     */
    override fun createViewModelAuto() = false
    override fun isViewModelShared() = true

    lateinit var mBinding: ChooseMessageBinding

    var mEventAdapter: MsgEventAdapter? = null

    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * Number of rows currently selected; the item click listener holds it at 20 or below, and it
     * returns to 0 when a list loads or after a successful mark-read.
     */
    var selectEventCount = 0

    /**
     * Taken from the "deviceId" extra, empty when absent, and passed as the device id to every SDK
     * and delete call.
     */
    var deviceId = ""

    /**
     * Taken from the "day_time" extra; used only as the createTime of the EventSelected action
     * sent in onCreate.
     */
    private var day = ""

    /**
     * Holds every coroutine launched here; entries stay until onDestroy cancels and removes them.
     */
    private val jobs = ArrayList<Job>()

    /**
     * Last first-visible position seen by the scroll listener; starting at -1 makes the first real
     * scroll always count as a change.
     */
    private var currPos = -1

    /**
     * Set when a delete or mark-read is started, so finish knows to set the changed result code.
     */
    private var hasChanged = false

    /**
     * Date range of the header now shown; the scroll listener skips the lookup while the first
     * visible row stays inside it.
     */
    private var currIndexBean = IndexAndEventCount()

    private val rvScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            mLayoutManager?.let {
                val firstVisPos = it.findFirstVisibleItemPosition()
                //仅在滑动且首个可见位置变化时检查悬浮日期，位置相同时不执行任何操作
                if (dy != 0 && currPos != firstVisPos) {
                    currPos = firstVisPos
                    // Only rescans when the row leaves the range (startIndex, endIndex]. With
                    // startIndex 0 and endIndex 9, reaching 5 keeps the header and reaching 10
                    // calls checkHeaderOfPosition; landing exactly on startIndex also rescans.
                    if (currPos <= currIndexBean.startIndex || currPos > currIndexBean.endIndex) {
                        checkHeaderOfPosition(firstVisPos)
                    }
                }
            }
        }
    }

    /**
     * Walks every entry of allDatePosition and keeps the last one, in iteration order, whose
     * startIndex is at or before the position. With days starting at 0 and 12, position 15 matches
     * both and keeps the second; position 3 keeps the first.
     */
    fun checkHeaderOfPosition(firstVisibleItemPosition: Int) {
        var dateKey = ""
        var tag = IndexAndEventCount()
        getMViewModel().allDatePosition.forEach { (itemDay, indexAndDayEventBean) ->
            if (firstVisibleItemPosition >= indexAndDayEventBean.startIndex) {
                dateKey = itemDay
                tag = indexAndDayEventBean
            }
        }
        // No entry starts at or before the position, for example when the map is empty, so the
        // header is hidden and currIndexBean is left as it was.
        if (dateKey.isEmpty()) {
            mBinding.msgDateRoot.visibility = View.GONE
            return
        } else {
            mBinding.msgDateRoot.visibility = View.VISIBLE
        }
        mBinding.msgDateRoot.translationY = 0F
        setMsgRootUI(dateKey, tag.eventCount)
        currIndexBean = tag
    }

    /**
     * Confirm runs chooseMsgDelete with the map captured when the dialog was built and dismisses
     * the dialogs only once the delete finishes on Main; cancel dismisses right away.
     */
    class ConfirmDeleteCallback(
        private val dialogManager: DialogManager,
        private val activity: ChooseMessageActivity,
        private val selectedMap: Map<String, MutableList<EventBean>>
    ) : DialogCallback {
        override fun onConfirm() {
            activity.chooseMsgDelete(selectedMap) {
                dialogManager.dismissDialogs()
            }
        }

        override fun onCancel() {
            dialogManager.dismissDialogs()
        }
    }

    /**
     * Same pattern as ConfirmDeleteCallback, but confirm runs deleteAllMsg and dismisses after it
     * completes.
     */
    class DeleteAllCallback(
        private val dialogManager: DialogManager,
        private val activity: ChooseMessageActivity
    ) : DialogCallback {
        override fun onConfirm() {
            activity.deleteAllMsg {
                dialogManager.dismissDialogs()
            }
        }

        override fun onCancel() {
            dialogManager.dismissDialogs()
        }
    }

    /**
     * Both buttons only dismiss the dialog shown by showLimitErrorDialog.
     */
    class LimitErrorCallback(
        private val dialogManager: DialogManager
    ) : DialogCallback {
        override fun onConfirm() {
            dialogManager.dismissDialogs()
        }

        override fun onCancel() {
            dialogManager.dismissDialogs()
        }
    }

    /**
     * Deletes day by day using the day keys from getSelectedEventMap. A false result or exception
     * on one day sets isOk false without stopping later days. Success asks the view model to
     * refresh the device's messages; failure shows a toast and closes the progress dialog.
     */
    fun chooseMsgDelete(
        selectedMap: Map<String, MutableList<EventBean>>,
        onComplete: () -> Unit
    ) {
        hasChanged = true
        progressDialogs()
        val deleteAll = getMViewModel().viewModelScope.launch(Dispatchers.IO) {
            var isOk = true
            for (key in selectedMap.keys) {
                selectedMap[key]?.let {
                    try {
                        // Per-day delete passes 0 with the day key and that day's events;
                        // deleteAllMsg passes 1 with an empty day and list.
                        val ret = deleteCloudEvents(deviceId, 0, key, it)
                        if (!ret) {
                            isOk = false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        isOk = false
                    }
                }
            }
            // A child coroutine on Main applies the result; onComplete runs there on success and
            // on failure.
            launch(Dispatchers.Main) {
                if (isOk) {
                    getMViewModel().dispatchAction(MessageAction.RefreshCurrDeviceMessage)
                } else {
                    ToastUtil.showToast(R.string.operate_dac_failed_tips)
                    dismissDialog()
                }
                onComplete.invoke()
            }
        }
        jobs.add(deleteAll)
    }

    /**
     * Reads the selection from the adapter on IO and returns silently, before any progress dialog,
     * when nothing is selected.
     */
    private fun chooseMsgReadHandle() {
        val oneButton = getMViewModel().viewModelScope.launch(Dispatchers.IO) {
            val (selectedMap, count) = getSelectedEventMap()
            if (count <= 0) {
                return@launch
            }
            launch(Dispatchers.Main) {
                progressDialogs()
            }
            var isOk = true
            for (key in selectedMap.keys) {
                selectedMap[key]?.let {
                    val ret = ZJViewerSdk.getInstance().newMessageInstance(deviceId)
                        .setCloudEventsHandledFlag(deviceId, 0, key, it)
                    // A nonzero return marks the whole run failed, but later days are still sent;
                    // days that return 0 get handledFlag 1 in place on the same EventBean objects
                    // the adapter holds.
                    if (ret != 0) {
                        isOk = false
                    } else {
                        it.forEach { e ->
                            e.handledFlag = 1
                        }
                    }
                }
            }
            // Only full success clears every row's selection and the count; any failed day keeps
            // the selection and shows a toast, so days already flagged stay flagged. The progress
            // dialog closes either way.
            launch(Dispatchers.Main) {
                if (isOk) {
                    selectEventCount = 0
                    mEventAdapter?.let {
                        val data = it.data
                        for (i in data.indices) {
                            data[i].isSelected = false
                        }
                        it.notifyDataSetChanged()
                    }
                } else {
                    ToastUtil.showToast(R.string.operate_dac_failed_tips)
                }
                dismissDialog()
            }
        }
        jobs.add(oneButton)
    }

    /**
     * Issues one delete call for the whole device; on success it shows the empty-list group
     * instead of reloading, and onComplete runs after the progress dialog closes.
     */
    fun deleteAllMsg(onComplete: () -> Unit) {
        hasChanged = true
        progressDialogs()
        val deleteAll = getMViewModel().viewModelScope.launch(Dispatchers.IO) {
            var isOk = true
            try {
                val ret = deleteCloudEvents(deviceId, 1, "", arrayListOf())
                if (!ret) {
                    isOk = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                isOk = false
            }
            launch(Dispatchers.Main) {
                if (isOk) {
                    mBinding.noMessageGroup.visibility = View.VISIBLE
                } else {
                    ToastUtil.showToast(R.string.operate_dac_failed_tips)
                }
                dismissDialog()
                onComplete.invoke()
            }
        }
        jobs.add(deleteAll)
    }

    /**
     * Groups selected events by the text before the first space of createTime, so "A B" goes under
     * key "A" and a value with no space is its own key. Three selected rows, two sharing a day,
     * give two keys and a count of 3.
     */
    private fun getSelectedEventMap(): Pair<Map<String, MutableList<EventBean>>, Int> {
        val selectedMap = mutableMapOf<String, MutableList<EventBean>>()
        var count = 0
        mEventAdapter?.data?.forEach {
            if (it.isSelected) {
                count++
                val day = it.eventBean.createTime.split(" ")[0]
                if (selectedMap.containsKey(day)) {
                    selectedMap[day]?.add(it.eventBean)
                } else {
                    selectedMap[day] = mutableListOf(it.eventBean)
                }
            }
        }
        return selectedMap to count
    }

    /**
     * The view model must be set before super.onCreate; it is fetched from the store registered
     * under "messageV2" for this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val msgStore = ScopedStoreRegistry.obtainStore("messageV2", this)
        setMViewModel(ViewModelProvider(msgStore).get(MessageViewModelV2::class.java))
        super.onCreate(savedInstanceState)
        mBinding = ChooseMessageBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        deviceId = intent.getStringExtra("deviceId") ?: ""
        day = intent.getStringExtra("day_time") ?: ""
        initView()
        initObserve()
        // The action carries a bare EventBean whose only field set is createTime, holding the day
        // from the intent, with the selected flag false.
        val bean = EventBean()
        bean.createTime = day
        getMViewModel().dispatchAction(MessageAction.EventSelected(false, bean))
    }

    /**
     * Collects view model events while at least CREATED; only MsgEventListLoaded is handled and
     * other events are ignored.
     */
    private fun initObserve() {
        lifecycleScope.launchWhenCreated {
            getMViewModel().events.collect { state ->
                when (state) {
                    is MessageEvent.MsgEventListLoaded -> {
                        // The count resets even for an empty list, and in that case the adapter
                        // keeps its old rows behind the empty-list group.
                        selectEventCount = 0
                        val msgList = state.msgEventList
                        if (msgList.isEmpty()) {
                            mBinding.noMessageGroup.visibility = View.VISIBLE
                        } else {
                            mBinding.noMessageGroup.visibility = View.GONE
                            mEventAdapter?.setNewInstance(msgList.toMutableList())
                            // A new list starts at the top, so the header is recomputed for
                            // position 0.
                            checkHeaderOfPosition(0)
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }


    private fun initView() {
        mBinding.backBtn.setOnClickListener {
            finish()
        }
        // Opens the delete-all dialog, skipped while the empty-list group is visible.
        mBinding.selectAllBtn.setOnClickListener {
            if (mBinding.noMessageGroup.visibility == View.VISIBLE) return@setOnClickListener
            showDeleteAllDialog()
        }
        mBinding.oneClickReadBtn.setOnClickListener {
            // hasChanged is set before chooseMsgReadHandle checks the selection, so it is set even
            // when nothing is selected.
            hasChanged = true
            chooseMsgReadHandle()
        }
        mBinding.deleteBtn.setOnClickListener {
            showChooseMsgDeleteDialog()
        }
        mEventAdapter = MsgEventAdapter(true)
        mLayoutManager = LinearLayoutManager(this)
        mBinding.eventMsgRv.layoutManager = mLayoutManager
        mBinding.eventMsgRv.adapter = mEventAdapter
        // Tapping toggles a row's selection. At a count of 20, tapping an unselected row shows the
        // limit dialog and changes nothing, while tapping a selected row drops the count to 19.
        mEventAdapter?.setOnItemClickListener { _, _, position ->
            mEventAdapter?.data?.get(position)?.let {
                if (!it.isSelected) {
                    if (selectEventCount >= 20) {
                        showLimitErrorDialog()
                        return@setOnItemClickListener
                    } else {
                        selectEventCount++
                    }
                } else {
                    selectEventCount--
                }
                it.isSelected = !it.isSelected
                mEventAdapter?.notifyItemChanged(position)
            }
        }
        mBinding.eventMsgRv.addOnScrollListener(rvScrollListener)
    }

    /**
     * Picks the header label: the day_title string when dateKey equals getTodayDate(), the
     * yesterday string when it equals getNowTimestamp(), otherwise a key split on "-" into three
     * parts shows parts two and three. For key "a-b-c" that is "b/c", or, for zh_CN, each part
     * followed by its calendar suffix; any other key is shown as is.
     */
    private fun setMsgRootUI(dateKey: String, eventCount: Int) {
        val dayDate: String =
            if (getTodayDate() == dateKey) BaseApplication.getInstance()
                .getString(R.string.day_title)
            else if (getNowTimestamp() == dateKey) {
                BaseApplication.getInstance().getString(R.string.yesterday)
            } else {
                if (dateKey.isNotEmpty()) {
                    val strings = dateKey.split("-")
                    if (strings.size == 3) {
                        if (ZJUtil.getCurLanguage() == LanguageEnum.zh_CN.intValue()) {
                            "${strings[1]}${BaseApplication.getInstance().getString(R.string.calender_m)}" +
                                    "${strings[2]}${BaseApplication.getInstance()
                                        .getString(R.string.calender_sun)}"
                        } else {
                            "${strings[1]}/${strings[2]}"
                        }
                    } else {
                        dateKey
                    }
                } else {
                    dateKey
                }
            }
        // The count label is the number followed directly by the some_items string, with no
        // separator added.
        mBinding.msgDateTv.text = dayDate
        mBinding.eventCountTv.text = eventCount.toString() + BaseApplication.getInstance()
            .resources.getString(R.string.some_items)
    }

    /**
     * 展示选择删除的弹框
     */
    private fun showChooseMsgDeleteDialog() {
        // The selection is gathered on IO, and the dialog is built on Main with the count as the
        // message's format argument.
        val job = getMViewModel().viewModelScope.launch(Dispatchers.IO) {
            val (selectedMap, count) = getSelectedEventMap()
            //如果没有选中任何项，则不做任何处理
            if (count <= 0) {
                return@launch
            }
            launch(Dispatchers.Main) {
                val dialogManager = DialogManager.getInstance()
                dialogManager.showUtilDialog(
                    this@ChooseMessageActivity,
                    ConfirmDeleteCallback(
                        dialogManager,
                        this@ChooseMessageActivity,
                        selectedMap
                    )
                )
                dialogManager.setTitle(R.string.alert_title)
                dialogManager.setContentText(
                    BaseApplication.getInstance().resources.getString(
                        R.string.can_delete_these_messages,
                        count
                    )
                )
                dialogManager.setLeftButtonText(getString(R.string.cancel_btn))
                dialogManager.setRightButtonText(getString(R.string.ok_btn))
                dialogManager.setLeftButtonTextColor(R.color.color_999999)
                dialogManager.setRightButtonTextColor(R.color.theme_color)
            }
        }
        jobs.add(job)
    }

    /**
     * Built directly on the calling thread, with no selection needed, since it targets every
     * event.
     */
    private fun showDeleteAllDialog() {
        val dialogManager = DialogManager.getInstance()
        dialogManager.showUtilDialog(
            this,
            DeleteAllCallback(
                dialogManager,
                this@ChooseMessageActivity
            )
        )
        dialogManager.setTitle(R.string.alert_title)
        dialogManager.setContentText(
            BaseApplication.getInstance().resources.getString(
                R.string.can_delete_all_messages,
            )
        )
        dialogManager.setLeftButtonText(getString(R.string.cancel_btn))
        dialogManager.setRightButtonText(getString(R.string.ok_btn))
        dialogManager.setLeftButtonTextColor(R.color.color_999999)
        dialogManager.setRightButtonTextColor(R.color.theme_color)
    }

    private fun showLimitErrorDialog() {
        val dialogManager = DialogManager.getInstance()
        dialogManager.showUtilDialog(
            this,
            LimitErrorCallback(
                dialogManager
            )
        )
        dialogManager.setTitle(R.string.alert_title)
        dialogManager.setContentText(
            BaseApplication.getInstance().resources.getString(
                R.string.max_choose_20_messages
            )
        )
        // Only the right button is shown, so this dialog can only be acknowledged.
        dialogManager.setLeftButtonVisible(false)
        dialogManager.setRightButtonText(getString(R.string.ok_btn))
        dialogManager.setRightButtonTextColor(R.color.theme_color)
    }

    override fun finish() {
        if (hasChanged) {
            // With no change the result is left as set elsewhere.
            setResult(getChangedResultCode())
        }
        super.finish()
    }

    /**
     * Jobs run in the view model's scope, not this activity's lifecycleScope, so this loop is what
     * cancels any still active; it then empties the list through the iterator.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.eventMsgRv.removeOnScrollListener(rvScrollListener)
        jobs.iterator().let {
            while (it.hasNext()) {
                val job = it.next()
                if (job.isActive) {
                    job.cancel()
                }
                it.remove()
            }
        }
    }
}
