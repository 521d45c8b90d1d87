/*
 * Process-wide access point for fetching device snapshots through the viewer SDK. getInstance uses
 * double-checked locking, with the Glide class object as the lock. getLiveImage asks a new image
 * instance for the device for a NORMAL live-stream picture and returns the SDK task that delivers
 * it to callback.
 */
package app.device.policy;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback;
import com.evlevio.smarthome.viewer.constant.PictureTypeEnum;

import java.util.HashMap;
import java.util.Map;

public class ImageCallbackManager {

    public Map<Integer, ILiveImageCallback> liveImageCallbacks = new HashMap<>();
    public Map<ITask, IImageCloudCallback> imageCloudCallbacks = new HashMap<>();

    public static ImageCallbackManager instance;

    public static ImageCallbackManager getInstance() {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) {
                    instance = new ImageCallbackManager();
                }
            }
        }

        return instance;
    }

    public ITask getCloudImage(String devId, String itemId, IImageCloudCallback callback) {
        return null;
    }

    public ITask getLiveImage(String devId, ILiveImageCallback callback) {
        return ZJViewerSdk.getInstance().newImageInstance(devId).getLiveStreamImage(PictureTypeEnum.NORMAL, callback);
    }

    public ITask getLiveImageByPath(String devId, String path, String format, ILiveImageCallback callback) {
        return null;
    }
}
