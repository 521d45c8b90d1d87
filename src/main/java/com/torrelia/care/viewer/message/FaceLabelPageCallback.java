/*
 * Handles one page of one group's face labels. A full page is appended to the activity's list and
 * the next page is requested. A short page or an error ends that group by decrementing the
 * activity's pending count, and when the count reaches zero the activity resolves the name.
 */
package com.torrelia.care.viewer.message;

import com.evlevio.smarthome.viewer.bean.config.AIGroupBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.callback.IFaceLabelCallback;

import java.util.List;

public class FaceLabelPageCallback implements IFaceLabelCallback {

    public final AIGroupBean group;

    public final FaceLabelLoader loader;

    public final int page;

    public FaceLabelPageCallback(FaceLabelLoader loader, AIGroupBean bean, int page) {
        this.loader = loader;
        this.group = bean;
        this.page = page;
    }

    @Override
    public void onError(int Error) {
        onLabelsFinished();
    }

    @Override
    public void onSuccess(List<FaceLabelBean> faceLabelList) {
        // Example: 230 labels arrive as pages of 100, 100 and 30; the third is short, so the group
        // finishes. Exactly 100 labels causes one more request, which comes back empty.
        if (faceLabelList.size() < 100) {
            if (faceLabelList.size() > 0) {
                loader.activity.faceLabelList.addAll(faceLabelList);
            }
            onLabelsFinished();
        } else {
            loader.activity.faceLabelList.addAll(faceLabelList);
            FaceLabelLoader.loadGroupLabels(loader, group, page + 1);
        }
    }

    public final void onLabelsFinished() {
        loader.activity.count--;
        if (loader.activity.count <= 0) {
            loader.activity.showFaceName(loader.faceLabelId, loader.labelView);
        }
    }


}
