/*
 * Starts the face-label download for a MessageDetailsActivity. When the AI group list arrives, it
 * sets the activity's pending counter to the number of groups. It then requests page 0 of every
 * group's labels, 100 per page, each with a FaceLabelPageCallback that appends results and asks
 * for further pages.
 */
package com.torrelia.care.viewer.message;

import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.bean.config.AIGroupBean;
import com.evlevio.smarthome.viewer.callback.IGetAIGroupListCallback;

import java.util.List;

public class FaceLabelLoader implements IGetAIGroupListCallback {

    public final MessageDetailsActivity activity;
    public final IZJViewerAI viewerAI;
    public final String faceLabelId;
    public final TextView labelView;

    public FaceLabelLoader(MessageDetailsActivity activity, IZJViewerAI viewerAI, String faceLabelId, TextView labelView) {
        this.activity = activity;
        this.viewerAI = viewerAI;
        this.faceLabelId = faceLabelId;
        this.labelView = labelView;
    }

    @Override
    public void onError(int error) {
        // 空实现
    }

    @Override
    public void onSuccess(List<AIGroupBean> groupList) {
        // A null or empty group list leaves the counter untouched, and this request then shows no
        // name.
        if (groupList != null && groupList.size() != 0) {
            activity.count = groupList.size();
            for (AIGroupBean bean : groupList) {
                requestGroupLabels(bean, 0);
            }
        }
    }

    /**
     * Static entry used by FaceLabelPageCallback to request the next page of the same group.
     */
    public static void loadGroupLabels(FaceLabelLoader faceLabelLoader, AIGroupBean bean, int page) {
        faceLabelLoader.requestGroupLabels(bean, page);
    }

    public final void requestGroupLabels(AIGroupBean bean, int page) {
        viewerAI.getFaceLabelList(page, 100,
                bean.getGroupId(), new FaceLabelPageCallback(this, bean, page));
    }
}
