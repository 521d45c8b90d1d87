/*
 * Handles the result of adding an uploaded face image to a label, and supplies the two rollback
 * helpers that both it and DeploySamplesCallback use. On success it wraps the returned face id,
 * together with its file id and label id, into a one-element sample list and deploys it. On
 * failure it closes the dialogs, shows a toast and, in default mode, deletes the label that this
 * upload created. The FaceUploader it holds supplies the AI instance, dialog helper, mode and
 * listener that these steps share.
 */
package com.torrelia.framwork;

import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.callback.IAddFaceSampleCallback;
import com.hm.base.utils.KdToast;

import java.util.ArrayList;
import java.util.List;

public class FaceSampleCallback implements IAddFaceSampleCallback {
    public final String labelId;
    public final String fileId;
    public final FaceUploader uploader;

    public FaceSampleCallback(FaceUploader uploader, String fileId, String labelId) {
        this.uploader = uploader;
        this.fileId = fileId;
        this.labelId = labelId;
    }

    @Override
    public void onSuccess(String faceId) {
        List<FaceSampleBean> list = new ArrayList<>();
        FaceSampleBean bean = new FaceSampleBean();
        bean.setFaceID(faceId);
        bean.setFaceFileID(fileId);
        bean.setFaceLabelID(labelId);
        list.add(bean);
        // The list is also handed to DeploySamplesCallback so that a failed deploy can delete
        // exactly these samples.
        uploader.aiInstance.deployFaceSamples(list, new DeploySamplesCallback(this, list));
    }

    @Override
    public void onError(int errorCode) {
        uploader.dialogHelper.dismissDialogs();
        KdToast.showFaildToast(R.string.warnning_request_failed);

        // Only default mode creates a new label per upload; in result mode the label already
        // existed, so it is kept.
        if (uploader.mode == FaceUploader.MODE_DEFAULT) {
            deleteFaceLabel(labelId);
        }
    }

    public final void deleteFaceSamples2(List<FaceSampleBean> list) {
        uploader.aiInstance.deleteFaceSamples(list, new DeleteSamplesCallback(this));
    }

    /**
     * Deletion keys on the label id alone; the other fields are filled with empty strings.
     */
    public final void deleteFaceLabel(final String labelId) {
        ArrayList<FaceLabelBean> list = new ArrayList<>();
        FaceLabelBean bean = new FaceLabelBean();
        bean.setFaceLabelID(labelId);
        bean.setFaceLabelDesc("");
        bean.setFaceLabelFileId("");
        bean.setFaceLabelName("");
        list.add(bean);
        uploader.aiInstance.deleteFaceLabels(list, new DeleteLabelsCallback(this));
    }
}
