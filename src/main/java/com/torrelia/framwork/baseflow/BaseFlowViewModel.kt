/*
 * Keeps a screen's state in a state flow and one-off events in a shared flow, both exposed
 * read-only. Subclasses change them through updateState and sendEvent, and views read them with
 * observeStateOn and collectEvent. Jobs from observeStateOn, collectFlow and sendEvent go into
 * mJobs and are cancelled when an observed lifecycle reports ON_DESTROY.
 */
package com.torrelia.framwork.baseflow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope

import com.hm.base.BaseApplication

import kotlin.reflect.KProperty1

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

abstract class BaseFlowViewModel<STATE, EVENT, ACTION>(state: STATE) : LoadingViewModel(),
    LifecycleEventObserver {
    private val _state = MutableStateFlow(state)
    val state = _state.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * event, and an event sent while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<EVENT>()
    val events = _events.asSharedFlow()

    protected val mJobs = mutableListOf<Job>()

    protected val resources = BaseApplication.getInstance().resources

    abstract fun dispatchAction(action: ACTION)

    inline fun collectEvent(
        lifecycleOwner: LifecycleOwner,
        crossinline action: (value: EVENT) -> Unit
    ) = lifecycleOwner.lifecycleScope.launchWhenCreated {
        events.collect { action(it) }
    }

    fun <T> observeStateOn(
        lifecycleOwner: LifecycleOwner,
        prop1: KProperty1<STATE, T>,
        action: (value: T) -> Unit
    ): Job {
        return lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each restart first delivers the current value, then only changes to the chosen
                // property reach action; going from x=1,y=2 to x=1,y=3 does not call an observer
                // of x.
                state
                    .map { prop1.get(it) }
                    .distinctUntilChanged()
                    .collect(action)
            }
        }.also { mJobs.add(it) }
    }

    /**
     * 在 viewModelScope 中收集 flow，每个值交给 action
     */
    fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit): Job =
        viewModelScope.launch { flow.collect { action(it) } }.also { mJobs.add(it) }

    /**
     * 发送单次事件
     */
    fun sendEvent(event: EVENT) {
        mJobs.add(viewModelScope.launch(Dispatchers.Main) {
            try {
                _events.emit(event)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * 更新state
     */
    fun updateState(action: (STATE) -> STATE) {
        // update retries the function if another writer changed the state meanwhile, so action may
        // run more than once and should have no side effects.
        _state.update(action)
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // Removing through the iterator empties the list while walking it, without a
                // concurrent modification error.
                val iteratorJob = mJobs.listIterator()
                while (iteratorJob.hasNext()) {
                    val job = iteratorJob.next()
                    job.cancel()
                    iteratorJob.remove()
                }
            }

            else -> {}
        }
    }
}
