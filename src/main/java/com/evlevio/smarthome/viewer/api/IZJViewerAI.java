/*
 * Every call except getAIInfo is a request: it returns an ITask that can cancel it, and the result
 * arrives through its callback. getAIInfo answers at once, with no request. Ids scope the calls
 * downward: a group id scopes the label calls, and a label id scopes the sample calls.
 */
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.callback.IAddFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.ICreateAIGroupCallback;
import com.evlevio.smarthome.viewer.callback.ICreateFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IDeployFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IFaceImageCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelInfoCallback;
import com.evlevio.smarthome.viewer.callback.IFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IGetAIGroupListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

import java.util.List;

/**
 * Face recognition of one device: AI groups hold face labels (people), each label holds face
 * samples (pictures); deployed samples are what the device recognises.
 */
public interface IZJViewerAI {

    AIInfoBean getAIInfo();

    ITask createAIGroup(String groupName, ICreateAIGroupCallback callback);

    ITask getAIGroupList(IGetAIGroupListCallback callback);

    /**
     * Creates a label in the group aiGroupId from the picture imageId; labelType and remark are
     * passed along as given.
     */
    ITask createFaceLabel(String aiGroupId, String labelName, int labelType, String remark, String imageId,
            ICreateFaceLabelCallback callback);

    ITask addFaceSampleToLabel(String aiGroupId, String labelId, String imageId, IAddFaceSampleCallback callback);

    /**
     * The list is paged, so pageNo and pageSize bound how many labels of the group one call
     * returns.
     */
    ITask getFaceLabelList(int pageNo, int pageSize, String aiGroupId, IFaceLabelCallback callback);

    ITask getFaceLabelInfo(String labelId, IFaceLabelInfoCallback callback);

    ITask getFaceSampleList(String aiGroupId, String labelId, IFaceSampleCallback callback);

    ITask setFaceLabel(FaceLabelBean faceLabelBean, IResultCallback callback);

    /**
     * Takes whole beans rather than ids, so callers pass the labels as they were listed.
     */
    ITask deleteFaceLabels(List<FaceLabelBean> faceLabels, IResultCallback callback);

    ITask deleteFaceSamples(List<FaceSampleBean> faceSamples, IResultCallback callback);

    /**
     * Takes the labels by id, together with one id set apart as mainFaceLabelId.
     */
    ITask mergeFaceLabel(List<String> faceLabelIds, String mainFaceLabelId, IResultCallback callback);

    ITask deployFaceSamples(List<FaceSampleBean> faceSamples, IDeployFaceSampleCallback callback);

    /**
     * Unlike the other calls, this one takes a device id explicitly.
     */
    ITask delPeerAllAIData(String deviceId, IResultCallback callback);

    /**
     * One boolean switches automatic face entry; the callback only reports whether the setting was
     * accepted.
     */
    ITask setAutoInputFaceFlag(boolean isAutoInput, IResultCallback callback);

    /**
     * Downloads a face picture; the callback gets the local file.
     */
    ITask getFaceImage(String faceImageId, IFaceImageCallback callback);
}
