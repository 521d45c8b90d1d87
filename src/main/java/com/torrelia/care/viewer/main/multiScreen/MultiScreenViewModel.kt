/*
 * Keeps the multi-screen device list in one state flow and sends one-shot events through a shared
 * flow. Device data comes from the DeviceListManager singleton on IO coroutines. Deleting a group
 * reloads the list, and so does each ON_RESUME the view model receives once it is registered as a
 * lifecycle observer. Views subscribe to a single field through observeStateOn, and the jobs it
 * and sendEvent return are kept in mJobs.
 */
package com.torrelia.care.viewer.main.multiScreen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.device2.DeviceListManager
import com.torrelia.grouping.data.bean.VideoStateBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

class MultiScreenViewModel : ViewModel(), LifecycleEventObserver {

    private val _multiScreenState = MutableStateFlow(MultiScreenState())
    val multiScreenState = _multiScreenState.asStateFlow()

    //event
    //one - shot event 事件
    private val _multiScreenEvents = MutableSharedFlow<MultiScreenEvent>()
    /**
     * With no replay or buffer, emit suspends until current collectors take the event, and an
     * event sent while nobody collects is lost.
     */
    val multiScreenEvents = _multiScreenEvents.asSharedFlow()

    //协程任务
    private val mJobs = mutableListOf<Job>()
    private val repository: DeviceListManager = DeviceListManager.getInstance()

    /**
     * uuid 删除
     */
    fun deleteDeviceGroup(uuid: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.deleteGroupsByUuid(uuid)
            // Reloads in the same coroutine after the delete, so the new list already reflects the
            // removal.
            getMultiScreenDeviceList()
        }
    }

    /**
     * 拉取设备列表并更新状态
     */
    fun getMultiScreenDeviceList() {
        CoroutineScope(Dispatchers.IO).launch {
            val allDeviceList: MutableList<VideoStateBean> = repository.getVideoStates()
            // Newest group first.
            allDeviceList.reverse()
            // update swaps the state atomically, so a concurrent change to another field of the
            // state is not overwritten.
            _multiScreenState.update {
                it.copy(multiScreenDeviceList = allDeviceList)
            }
        }
    }

    fun <T> observeStateOn(
        lifecycleOwner: LifecycleOwner,
        prop1: KProperty1<MultiScreenState, T>,
        action: (T) -> Unit,
    ): Job {
        val job = lifecycleOwner.lifecycleScope.launch {
            // Collection starts once the owner reaches CREATED and is cancelled when it is
            // destroyed.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // For example, if a reload yields a list equal to the previous one, action is not
                // called again.
                multiScreenState
                    .map { prop1.get(it) }
                    .distinctUntilChanged()
                    .collect { action(it) }
            }
        }

        mJobs.add(job)
        return job
    }

    fun sendEvent(event: MultiScreenEvent) {
        val job = viewModelScope.launch {
            _multiScreenEvents.emit(event)
        }
        mJobs.add(job)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Every resume refreshes the list, and other lifecycle events are ignored.
            Lifecycle.Event.ON_RESUME -> {
                getMultiScreenDeviceList()
            }

            else -> {}
        }
    }
}
