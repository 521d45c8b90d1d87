/*
 * Face-recognition operations for one device: groups, face labels and samples, deployment and
 * image download. Each operation wraps one NativeUser or NativeCommand call in a lambda and starts
 * it through request, which makes a new BaseTask, so every call returns its own ITask and the
 * result reaches the caller's callback. getAIInfo alone is synchronous and reads NativeDevice
 * directly. The device id fixed in the constructor is used by the calls that take a device; label
 * and sample calls go by group and label ids only.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IAddFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;
import com.evlevio.smarthome.viewer.callback.ICreateAIGroupCallback;
import com.evlevio.smarthome.viewer.callback.ICreateFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IDeployFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IFaceImageCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelInfoCallback;
import com.evlevio.smarthome.viewer.callback.IFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IGetAIGroupListCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.internal.callback.IRequestCallback;

import java.util.List;

/**
 * Face recognition API bound to one device id; each call starts one native request whose result
 * NativeInternal hands to the callback registered under its id.
 */
public class ZJViewerAIImpl implements IZJViewerAI {

    /**
     * Set once and captured by the lambdas, so every request of this instance that names a device
     * targets this one, except where a parameter shadows it.
     */
    private final String deviceId;

    public ZJViewerAIImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Shared helper: it builds one task per call and returns it so the caller can hold on to the
     * request.
     */
    private ITask request(IRequestCallback request, IBaseCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(request, callback);
        return task;
    }

    @Override
    public AIInfoBean getAIInfo() {
        // Returns at once, without a task or callback.
        return NativeDevice.getInstance().getAIInfo(deviceId);
    }

    @Override
    public ITask createAIGroup(String groupName, ICreateAIGroupCallback callback) {
        // The group is created for the bound device, and its result type comes through
        // ICreateAIGroupCallback.
        return request(() -> NativeUser.getInstance().createAIGroup(deviceId, groupName), callback);
    }

    @Override
    public ITask getAIGroupList(IGetAIGroupListCallback callback) {
        return request(() -> NativeUser.getInstance().getAIGroupList(deviceId), callback);
    }

    @Override
    public ITask createFaceLabel(String aiGroupId, String labelName, int labelType, String remark, String imageId,
            ICreateFaceLabelCallback callback) {
        return request(() -> NativeUser.getInstance().createFaceLabel(aiGroupId, labelName, labelType, remark, imageId),
                callback);
    }

    @Override
    public ITask addFaceSampleToLabel(String aiGroupId, String labelId, String imageId, IAddFaceSampleCallback callback) {
        return request(() -> NativeUser.getInstance().addFaceSampleToLabel(aiGroupId, labelId, imageId), callback);
    }

    @Override
    public ITask getFaceLabelList(int pageNo, int pageSize, String aiGroupId, IFaceLabelCallback callback) {
        // Mind the argument order: the API takes the page number and size before the group id,
        // while the native call takes the group id first.
        return request(() -> NativeUser.getInstance().getFaceLabelList(aiGroupId, pageNo, pageSize), callback);
    }

    @Override
    public ITask getFaceLabelInfo(String labelId, IFaceLabelInfoCallback callback) {
        return request(() -> NativeUser.getInstance().getFaceLabelInfo(labelId), callback);
    }

    @Override
    public ITask getFaceSampleList(String aiGroupId, String labelId, IFaceSampleCallback callback) {
        // Samples are looked up by group and label; the bound device is not passed.
        return request(() -> NativeUser.getInstance().getFaceSampleList(aiGroupId, labelId), callback);
    }

    @Override
    public ITask setFaceLabel(FaceLabelBean faceLabelBean, IResultCallback callback) {
        return request(() -> NativeUser.getInstance().setFaceLabel(faceLabelBean), callback);
    }

    @Override
    public ITask deleteFaceLabels(List<FaceLabelBean> faceLabels, IResultCallback callback) {
        return request(() -> NativeUser.getInstance().deleteFaceLabels(faceLabels), callback);
    }

    @Override
    public ITask deleteFaceSamples(List<FaceSampleBean> faceSamples, IResultCallback callback) {
        return request(() -> NativeUser.getInstance().deleteFaceSamples(faceSamples), callback);
    }

    @Override
    public ITask mergeFaceLabel(List<String> faceLabelIds, String mainFaceLabelId, IResultCallback callback) {
        return request(() -> NativeUser.getInstance().mergeFaceLabel(faceLabelIds, mainFaceLabelId), callback);
    }

    @Override
    public ITask deployFaceSamples(List<FaceSampleBean> faceSamples, IDeployFaceSampleCallback callback) {
        // Deployment sends the samples to this instance's device.
        return request(() -> NativeUser.getInstance().deployFaceSamples(deviceId, faceSamples), callback);
    }

    @Override
    public ITask delPeerAllAIData(String deviceId, IResultCallback callback) {
        // Uses the deviceId parameter, which shadows the field, so this call can target a device
        // other than the one bound in the constructor.
        return request(() -> NativeUser.getInstance().delPeerAllAIData(deviceId), callback);
    }

    @Override
    public ITask setAutoInputFaceFlag(boolean isAutoInput, IResultCallback callback) {
        // Sent as a device command through NativeCommand, not through NativeUser like the label
        // and sample calls.
        return request(() -> NativeCommand.getInstance().setAutoInputFaceFlag(deviceId, isAutoInput), callback);
    }

    /**
     * The download result comes as a local image download, so it is passed on as a file path.
     */
    @Override
    public ITask getFaceImage(String faceImageId, IFaceImageCallback callback) {
        // The adapter forwards both outcomes to callback unchanged. callback must be non-null,
        // since it is called without a check.
        return request(() -> NativeUser.getInstance().downloadFaceImage(faceImageId), new IImageLocalCallback() {
            @Override
            public void onSuccess(String fileName) {
                callback.onSuccess(fileName);
            }

            @Override
            public void onError(int errorCode) {
                callback.onError(errorCode);
            }
        });
    }
}
