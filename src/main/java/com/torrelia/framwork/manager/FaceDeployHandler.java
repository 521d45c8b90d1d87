/*
 * Copies a cloud account's face samples onto one device, skipping samples the device already
 * holds. initialize records the device's existing face ids, creates an AI instance for the device
 * and starts a chain of asynchronous calls. The chain fetches the group list, then every page of
 * face labels for each group, then the samples for each label, and finally sends one deploy
 * request. Each fan-out stage shares an int[1] counter among its callbacks, and the callback that
 * brings the counter to zero starts the next stage. aiInstance, deviceFaceIds and cloudFaceSamples
 * are set by initialize and used by later stages, so initialize must run first.
 */
package com.torrelia.framwork.manager;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AIGroupBean;
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.bean.config.DeployFaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.DeployFaceSampleBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.callback.IDeployFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IGetAIGroupListCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FaceDeployHandler {
    public String logTag = "DeployFaceHandler";
    public IZJViewerAI aiInstance;
    /**
     * Labels are requested 100 per page. A page shorter than this ends paging for its group.
     */
    public final int pageSize = 100;
    /**
     * This is a page index, not an item offset. Each group's requests keep their own page index
     * and do not read this field.
     */
    public int pageOffset = 0;

    /**
     * Filled by the sample callbacks, then trimmed in place by deployFaceSamples, so after a
     * deploy it holds only the samples that were sent.
     */
    public List<FaceSampleBean> cloudFaceSamples;
    /**
     * Face ids already on the device, read once from the AIInfoBean passed to initialize and used
     * to filter the cloud samples.
     */
    public List<String> deviceFaceIds;


    public FaceDeployHandler() {

    }

    public void initialize(String deviceId, AIInfoBean infoBean) {
        // Returns before any field is set, leaving them null; deployFaceSamples checks for that
        // null case.
        if (TextUtils.isEmpty(deviceId) || infoBean == null) {
            return;
        }
        deviceFaceIds = new ArrayList<>();
        cloudFaceSamples = new ArrayList<>();
        for (DeployFaceLabelBean deployFaceLabelBean : infoBean.getDeployFaceLabelList()) {
            for (DeployFaceSampleBean deployFaceSampleBean : deployFaceLabelBean.getDeploySampleList()) {
                deviceFaceIds.add(deployFaceSampleBean.getFaceId());
            }
        }
        aiInstance = ZJViewerSdk.getInstance().newAIInstance(deviceId);
        getAIGroupList();
    }

    private void getAIGroupList() {
        aiInstance.getAIGroupList(new IGetAIGroupListCallback() {
                    @Override
                    public void onSuccess(List<AIGroupBean> resultList) {
                        // A null or empty group list ends the chain here, and nothing is deployed.
                        if (resultList == null || resultList.size() == 0) return;
                        List<FaceLabelBean> faceLabelBeans = new ArrayList<>();
                        // One count per group. Each group decrements it once when its paging ends,
                        // whether by a short page or an error. With 3 groups, the last group to
                        // finish brings it from 1 to 0 and starts fetchFaceSamples.
                        final int[] condition = {resultList.size()}; // Create a counter
                        for (AIGroupBean aiGroupBean : resultList) {
                            loadFaceLabels(faceLabelBeans, condition, aiGroupBean);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                    }
                }
        );
    }

    /**
     * Public entry point that starts a group's paging at page 0.
     */
    public final void loadFaceLabels(List<FaceLabelBean> faceLabelBeans, int[] condition, AIGroupBean aiGroupBean) {
        loadFaceLabels(faceLabelBeans, condition, aiGroupBean, 0);
    }

    private void loadFaceLabels(List<FaceLabelBean> faceLabelBeans, int[] condition, AIGroupBean aiGroupBean, final int page) {
        aiInstance.getFaceLabelList(page, pageSize, aiGroupBean.getGroupId(), new IFaceLabelCallback() {
            @Override
            public void onSuccess(List<FaceLabelBean> resultList) {
                // With pageSize 100, a group of 230 labels returns 100, 100 and 30, so pages 0 and
                // 1 recurse and page 2 finishes the group. A group of exactly 200 needs an extra
                // empty page 2 before it finishes.
                if (resultList.size() < pageSize) {
                    faceLabelBeans.addAll(resultList);
                    condition[0]--; // Decrement the counter
                    if (condition[0] > 0) return;
                    fetchFaceSamples(faceLabelBeans);
                } else {
                    faceLabelBeans.addAll(resultList);
                    loadFaceLabels(faceLabelBeans, condition, aiGroupBean, page + 1);
                }
            }

            @Override
            public void onError(int errorCode) {
                // An error ends that group's paging, but labels collected from its earlier pages
                // stay in the shared list.
                condition[0]--; // Decrement the counter
                if (condition[0] > 0) return;
                fetchFaceSamples(faceLabelBeans);
            }
        });
    }


    public final void fetchFaceSamples(List<FaceLabelBean> faceLabelBeans) {
        // One count per label. With an empty label list no request is made and nothing decrements
        // the count, so deployFaceSamples is not called.
        final int[] condition = {faceLabelBeans.size()}; // Create a counter
        for (FaceLabelBean faceLabelBean : faceLabelBeans) {
            aiInstance.getFaceSampleList(faceLabelBean.getAIGroupId(), faceLabelBean.getFaceLabelID(), new IFaceSampleCallback() {
                @Override
                public void onError(int errorCode) {
                    // A failed label still counts down, so the last callback goes on with whatever
                    // samples were gathered.
                    condition[0]--; // Decrement the counter
                    if (condition[0] > 0) return;
                    deployFaceSamples();
                }

                @Override
                public void onSuccess(List<FaceSampleBean> resultList) {
                    cloudFaceSamples.addAll(resultList);
                    condition[0]--; // Decrement the counter
                    if (condition[0] > 0) return;
                    deployFaceSamples();
                }
            });
        }
    }

    /**
     * Sends the cloud samples that the device does not already hold. When the cloud side is empty,
     * nothing is sent.
     */
    public final void deployFaceSamples() {
        if (deviceFaceIds == null || cloudFaceSamples == null
                || cloudFaceSamples.size() == 0) {
            ZJLog.i(logTag, "deployFaceSamples none");
            return;
        }
        try {
            Iterator<FaceSampleBean> iterator = cloudFaceSamples.iterator();
            // Removing through the iterator avoids ConcurrentModificationException, which removing
            // inside a for-each would throw. Each check is a linear contains over the device id
            // list.
            while (iterator.hasNext()) {
                FaceSampleBean faceSampleBean = iterator.next();
                if (deviceFaceIds.contains(faceSampleBean.getFaceID())) {
                    iterator.remove();
                }
            }
            // If every cloud sample is already on the device, no deploy request is sent.
            if (cloudFaceSamples.size() == 0) {
                ZJLog.i(logTag, "deployFaceSamples none");
                return;
            }
            new StringBuilder().append("deviceFaceList:").append(deviceFaceIds);
            for (FaceSampleBean faceSampleBean : cloudFaceSamples) {
                ZJLog.i(logTag, "deployFaceSamples:" + faceSampleBean.getFaceID());
            }
            new StringBuilder().append("cloudFaceList = ").append(cloudFaceSamples.size());
            // One request carries all remaining samples; neither callback changes any field.
            aiInstance.deployFaceSamples(cloudFaceSamples, new IDeployFaceSampleCallback() {
                @Override
                public void onError(int errorCode) {
                    new StringBuilder().append("errorCode = ").append(errorCode);
                }

                @Override
                public void onSuccess(List<FaceSampleBean> list) {
                    new StringBuilder().append("list = ").append(list.size());
                }
            });
        } catch (Exception e) {
            // Any exception while filtering or sending is printed and swallowed, so the caller
            // sees no failure.
            e.printStackTrace();
        }
    }
}
