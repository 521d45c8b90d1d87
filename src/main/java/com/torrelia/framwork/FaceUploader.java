/*
 * Uploads a face picture for a device and registers it with that device's AI service, passing
 * through a chain of asynchronous callbacks. startFaceUpload shows a loading dialog and, if no
 * group id was given, first creates a "default" group and stores its id in groupId. uploadFace
 * saves the bitmap to a cache file on a new thread, transforming it first unless the original is
 * asked for, and then uploads that file to the cloud. With the returned file id, result mode adds
 * the sample to the label named by faceName, while default mode first creates a new label and adds
 * the sample to that. FaceSampleCallback then deploys the sample, and each error path closes the
 * dialog and shows a toast.
 */
package com.torrelia.framwork;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.ICreateAIGroupCallback;
import com.evlevio.smarthome.viewer.callback.ICreateFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback;
import com.hm.base.utils.KdToast;

import app.device3.AppCacheDir;
import app.common.StorageUtil;
import app.util3.FileUtil;
import app.util3.StringUtils;

import com.torrelia.framwork.utiles.DialogManager;

public class FaceUploader {
    /**
     * MODE_RESULT treats faceName as an existing label id and ends by finishing the activity with
     * RESULT_OK; MODE_DEFAULT creates a new label and ends by notifying the listener.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_RESULT = 1;

    public Activity activity;
    public String deviceId;
    public String groupId;
    public int mode;
    public String faceName;

    public FaceActionListener listener;
    public IndexProvider indexProvider;
    public IZJViewerAI aiInstance;
    public DialogManager dialogHelper;
    public Bitmap bitmap;

    public FaceUploader(Activity activity, String deviceId, String groupId, int mode,
                 String faceName, FaceActionListener listener, IndexProvider provider) {
        this.activity = activity;
        this.deviceId = deviceId;
        this.groupId = groupId;
        this.mode = mode;
        this.faceName = faceName;
        this.listener = listener;
        this.indexProvider = provider;

        this.aiInstance = ZJViewerSdk.getInstance().newAIInstance(deviceId);
        this.dialogHelper = DialogManager.getInstance();
    }

    /**
     * A null bitmap is ignored and the previous one is kept. A bitmap must be set before
     * startFaceUpload, because uploadFace reads this field.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap == null) return;
        this.bitmap = bitmap;
    }

    public void startFaceUpload(boolean original) {
        dialogHelper.showLoading(activity);
        if (TextUtils.isEmpty(groupId)) {
            aiInstance.createAIGroup("default", new ICreateAIGroupCallback() {
                @Override
                public void onSuccess(String groupId) {
                    // Storing the created id means addFaceSample and createFaceLabel2 use it, and
                    // later uploads on this instance skip group creation.
                    FaceUploader.this.groupId = groupId;
                    uploadFace(original);
                }

                @Override
                public void onError(int errorCode) {
                    dialogHelper.dismissDialogs();
                    KdToast.showFaildToast(R.string.warnning_request_failed);
                }
            });
        } else {
            uploadFace(original);
        }
    }

    public final void uploadFace(boolean original) {
        // The path is built on the calling thread, and the thread and the cloud callback below
        // both use the same value.
        final String path = buildFilePath();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!original) {
                    // Without an index provider, index 0 is passed to the conversion.
                    int index = 0;
                    if (indexProvider != null) {
                        index = indexProvider.provideIndex();
                    }
                    // The field itself is replaced, so the converted and prepared image is what
                    // this instance holds from here on.
                    bitmap = StringUtils.convertBitmap(index, bitmap);
                    bitmap = StringUtils.prepareBitmap(bitmap);
                }
                StringUtils.saveBitmap(bitmap, path);
                ZJViewerSdk.getInstance().getUserInstance().uploadFaceImageToCloud(deviceId, path, new IUploadFileCallback() {
                    @Override
                    public void onSuccess(final String fileId) {
                        // When the activity is already destroyed, the callback stops before any
                        // further requests are made.
                        if (activity.isDestroyed()) {
                            return;
                        }
                        // The local copy is deleted once the cloud upload has returned a file id.
                        FileUtil.Companion.deleteFile(path);
                        if (mode == MODE_RESULT) {
                            addFaceSample(faceName, fileId);
                        } else {
                            createFaceLabel2(fileId);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        if (activity.isDestroyed()) {
                            return;
                        }
                        dialogHelper.dismissDialogs();
                        KdToast.showFaildToast(R.string.warnning_request_failed);
                    }
                });
            }
        }).start();
    }

    public final String buildFilePath() {
        // The name comes from AppCacheDir.newFileName() with ".jpg" appended, and the file goes in
        // the "/Face" directory from StorageUtil.
        String fileName = AppCacheDir.newFileName() + ".jpg";
        String basePath = StorageUtil.getDirPath("/Face");
        return basePath + "/" + fileName;
    }

    public final void createFaceLabel2(final String fileId) {
        IZJViewerAI viewerAI = ZJViewerSdk.getInstance().newAIInstance(deviceId);
        // The new label uses the uploaded file id as its image, and its returned label id feeds
        // straight into addFaceSample.
        viewerAI.createFaceLabel(groupId, "", 20, "", fileId, new ICreateFaceLabelCallback() {
            @Override
            public void onSuccess(final String labelId) {
                addFaceSample(labelId, fileId);
            }

            @Override
            public void onError(int errorCode) {
                dialogHelper.dismissDialogs();
                KdToast.showFaildToast(R.string.warnning_request_failed);
            }
        });
    }

    public final void addFaceSample(final String labelId, final String fileId) {
        // groupId must be set by now, either passed in or filled in by startFaceUpload's group
        // creation.
        aiInstance.addFaceSampleToLabel(groupId, labelId, fileId, new FaceSampleCallback(this, fileId, labelId));
    }

    public interface FaceActionListener {
        /**
         * DeploySamplesCallback passes the cloud file id as imageUri.
         */
        void onFaceAdded(String imageUri, String labelId);
    }

    public interface IndexProvider {
        int provideIndex();
    }
}
