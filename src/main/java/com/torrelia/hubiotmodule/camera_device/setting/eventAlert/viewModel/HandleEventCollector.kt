/*
 * Adapts a plain lambda into a FlowCollector, calling it once for each emitted value.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel

import kotlinx.coroutines.flow.FlowCollector

class HandleEventCollector<T>(private val action: (event: T) -> Unit) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        action.invoke(value)
    }
}
