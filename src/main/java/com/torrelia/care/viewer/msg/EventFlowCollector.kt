package com.torrelia.care.viewer.msg

import kotlinx.coroutines.flow.FlowCollector

class EventFlowCollector<T>(private val activity: MessageDetailActivityV2) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value is cast to MsgViewEvent; a value of any other type throws ClassCastException
        // here.
        when (val event = value as MsgViewEvent) {
            is MsgViewEvent.MsgEventListUpdated -> {
                val mEventAdapterData = event.msgEventList
                activity.mEventAdapter.setNewInstance(mEventAdapterData)
                // A page of zero or below only replaces the list, with no scroll or selection
                // change.
                if (event.page > 0) {
                    val targetPos = event.page
                    activity.checkHeaderOfPosition(targetPos)
                    //定位到该事件
                    activity.mLayoutManager?.scrollToPositionWithOffset(
                        targetPos,
                        getItemSizePx()
                    )
                    // Reselecting the current item is skipped so its video is not restarted.
                    if (activity.currSelectedPosition != targetPos) {
                        activity.updateSelectedUI(targetPos)
                        val selectedItemBean = mEventAdapterData[targetPos]
                        // Only items of type 1 start playback of their event video.
                        if (selectedItemBean.itemType == 1) {
                            activity.playEventVideo(selectedItemBean.eventBean, targetPos)
                        }
                    }
                }


            }

            is MsgViewEvent.BannerLoaded -> {
                activity.showAdBanner(event.banner)
            }
        }
    }
}
