/*
 * Makes a RecyclerView's smooth scroll stop with the target item centred in the list, not just
 * brought into view. smoothScrollToPosition starts a scroller whose calculateDtToFit measures the
 * gap between the item's centre and the list's centre. Any exception while starting the scroll is
 * logged instead of thrown.
 */
package com.torrelia.framwork.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ZJLog;

/**
 * 自定义RecyclerView滑动的Manager
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }


    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        try{
            RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }catch (Exception e){
            // An invalid position or any other failure only writes a debug log, so the list stays
            // where it is.
            ZJLog.d("smoothScrollToPosition", "Invalid target position " + " position = "+position);
        }

    }


    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // 滑动后让目标项的中心与列表中心对齐
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Box centre minus view centre: a box from 0 to 1000 and a view from 100 to 300 give
            // 500 minus 200 = 300, the distance that brings the item to the middle. snapPreference
            // is ignored, and each half is rounded down by integer division.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
