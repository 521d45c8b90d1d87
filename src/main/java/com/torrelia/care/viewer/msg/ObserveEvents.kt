/*
 * Suspends while collecting the model's events, passing each one to EventFlowCollector for the
 * activity.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.framwork.baseflow.BaseFlowViewModel

suspend fun observeEvents(
    model: BaseFlowViewModel<*, *, *>,
    activity: MessageDetailActivityV2
) {
    model.events.collect(EventFlowCollector(activity))
}
