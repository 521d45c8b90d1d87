/*
 * Wraps a function as a LiveData Observer whose identity is that function.
 */
package com.torrelia.care.viewer.preset

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer using function(null-safe)
 */
class FunctionObserver<T>(private val function: Function1<T?, Unit>) : Observer<T?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     *  将equals和hashCode与原Function对齐，可移除对象。
     */
    override fun equals(other: Any?): Boolean {
        // equals and hashCode both use the function delegate, so removeObserver given a new
        // wrapper of the same function still finds the registered one.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: T?) {
        function.invoke(t)
    }

}
