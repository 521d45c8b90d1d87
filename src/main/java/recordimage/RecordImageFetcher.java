/*
 * Glide fetcher that asks the viewer SDK to download a record image to local storage for the
 * model's device and then hands the downloaded file to Glide as a stream. The request name is
 * built from the model's localEid. The opened stream is kept in a field so cleanup can close it
 * after Glide has read it, and cancel only logs the request id.
 */
package recordimage;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.torrelia.care.viewer.glide.recordImage.RecordImageModel;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RecordImageFetcher implements DataFetcher<InputStream> {

    public RecordImageModel model;

    public final String TAG = RecordImageFetcher.class.getSimpleName();

    public RecordImageFetcher(RecordImageModel model) {
        this.model = model;
    }

    public int imageReqId;

    private InputStream inputStream;

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        String deviceId = model.getDeviceId();
        String cloudEid = model.getCloudEid();
        String localEid = model.getLocalEid();
        // Spaces and colons are removed, so a localEid of "20 12:30" gives the request path
        // "201230.jpg".
        String replaceEid = localEid.replace(" ", "").replace(":", "");
        String imageReqPath = replaceEid + ".jpg";
        ZJViewerSdk.getInstance().newImageInstance(deviceId).downloadLocalImage(imageReqPath, new IImageLocalCallback() {
            @Override
            public void onSuccess(String imagePath) {
                //从本地路径获取图片数据
                try {
                    // Runs with the downloaded file's path; if the file cannot be opened, the
                    // exception is reported to Glide as a load failure.
                    inputStream = new FileInputStream(imagePath);
                    callback.onDataReady(inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onLoadFailed(e);
                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
        new StringBuilder().append("loadData imageReqId:").append(imageReqId);
    }

    @Override
    public void cleanup() {
        // Still null when no file was opened, for example if the download never succeeded.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void cancel() {
        ZJLog.i(TAG, "cancel:" + imageReqId);
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // Glide uses this source category when deciding which results to keep in its disk cache.
        return DataSource.REMOTE;
    }
}
