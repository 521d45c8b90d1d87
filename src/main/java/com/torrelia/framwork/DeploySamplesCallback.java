/*
 * Final step of a face upload, handling the result of deploying the new sample. On success it
 * closes the dialogs and then either finishes the activity with RESULT_OK in result mode or tells
 * the listener about the file and label ids. On failure it shows a toast and deletes the samples
 * it was given as a rollback.
 */
package com.torrelia.framwork;

import android.app.Activity;

import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.callback.IDeployFaceSampleCallback;
import com.hm.base.utils.KdToast;

import java.util.List;

public class DeploySamplesCallback implements IDeployFaceSampleCallback {
    public final FaceSampleCallback faceSampleCallback;
    public final List samples;

    public DeploySamplesCallback(FaceSampleCallback faceSampleCallback, List samples) {
        this.faceSampleCallback = faceSampleCallback;
        this.samples = samples;
    }

    @Override
    public void onSuccess(List<FaceSampleBean> list) {
        // Dialogs close first, in both modes, before the activity finishes or the listener runs.
        faceSampleCallback.uploader.dialogHelper.dismissDialogs();

        if (faceSampleCallback.uploader.mode == FaceUploader.MODE_RESULT) {
            faceSampleCallback.uploader.activity.setResult(Activity.RESULT_OK);
            faceSampleCallback.uploader.activity.finish();
        } else {
            // The listener is optional; with none set, success in default mode just closes the
            // dialogs.
            if (faceSampleCallback.uploader.listener != null) {
                faceSampleCallback.uploader.listener.onFaceAdded(faceSampleCallback.fileId, faceSampleCallback.labelId);
            }
        }
    }

    @Override
    public void onError(int errorCode) {
        faceSampleCallback.uploader.dialogHelper.dismissDialogs();
        KdToast.showFaildToast(R.string.warnning_request_failed);

        // samples is the same list FaceSampleCallback sent to deployFaceSamples, so exactly the
        // sample that failed to deploy is removed.
        faceSampleCallback.deleteFaceSamples2(samples);

        // 添加默认标签人脸失败的情形下需要删除已创建的人脸标签
        if (faceSampleCallback.uploader.mode == FaceUploader.MODE_DEFAULT) {
            faceSampleCallback.deleteFaceLabel(faceSampleCallback.labelId);
        }
    }
}
