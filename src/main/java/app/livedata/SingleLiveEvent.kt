/*
 * LiveData that delivers each setValue to at most one observer callback and never replays a stale
 * value. setValue raises a shared pending flag before notifying, and every observer is wrapped so
 * it runs only if it can atomically take that flag.
 */
package app.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 *
 * <p>
 *     @description :确保LiveData只发生一次事件,当app回到前台时，重新获取ViewModel时不会被消费者调用，仅用于相关的一次性事件执行
 *     Stream of events.A wrap around [androidx.lifecycle.MutableLiveData] allowing
 *     events to be emitted..Note that only one observer is going to be notified of changes.
 * </p>
 *
 */
class SingleLiveEvent<T: Any?> : MutableLiveData<T?>() {

    private val pending = AtomicBoolean(false)
    private fun dispatchIfPending(liveEvent: SingleLiveEvent<T>, observer: Observer<in T?>, value: T?) {
        // The first wrapped observer to swap true to false wins; other observers see false and are
        // skipped, as is the replay of the old value to a newly attached observer.
        if (liveEvent.pending.compareAndSet(true, false)){
            observer.onChanged(value)
        }
    }

    private fun callLambda(action: (T?) -> Unit, value: T?) {
        action(value)
    }

    /**
     * 必须在主线程中调用
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        val liveEvent = this
        val action: (T?) -> Unit = {
            //仅在通过setValue设置pending后才触发
            dispatchIfPending(liveEvent, observer, it)
        }
        super.observe(owner, Observer {
            callLambda(action, it)
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        //置pending为true之后再反应给观察者
        pending.set(true)
        super.setValue(value)
    }

 /**
  * 将值置为null，作为一次新的事件分发给观察者
  */
    @MainThread
    fun clear() {
        setValue(null)
    }

}
