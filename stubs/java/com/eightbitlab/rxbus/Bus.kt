// Stand-in for RxBus (com.eightbitlab.rxbus), which Maven Central does not serve: an event bus over an RxJava 2
// subject. send delivers an event to every observer of its type; a subscription tied to a subscriber with
// registerInBus is disposed of by Bus.unregister(subscriber).
@file:JvmName("BusKt")

package com.eightbitlab.rxbus

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object Bus {
    private val events: Subject<Any> = PublishSubject.create<Any>().toSerialized()
    private val subscriptions = HashMap<Any, CompositeDisposable>()

    @JvmStatic
    fun send(event: Any) {
        events.onNext(event)
    }

    @JvmStatic
    fun <T : Any> observe(eventType: Class<T>): Observable<T> = events.ofType(eventType)

    inline fun <reified T : Any> observe(): Observable<T> = observe(T::class.java)

    @JvmStatic
    fun unregister(subscriber: Any) {
        val disposables = synchronized(subscriptions) { subscriptions.remove(subscriber) }
        disposables?.dispose()
    }

    internal fun register(subscriber: Any, subscription: Disposable) {
        synchronized(subscriptions) {
            subscriptions.getOrPut(subscriber) { CompositeDisposable() }.add(subscription)
        }
    }
}

/** Ties this subscription to [subscriber], so that Bus.unregister(subscriber) disposes of it. */
fun Disposable.registerInBus(subscriber: Any) {
    Bus.register(subscriber, this)
}
