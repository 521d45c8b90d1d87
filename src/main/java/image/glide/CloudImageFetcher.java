/*
 * Glide data fetcher built for one cloud image model. It tells Glide that the data type is
 * ByteBuffer and that the source is remote. cleanup and cancel write log lines tagged with the
 * class name, and cancel adds the request id.
 */
package image.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.viewer.glide.cloudImage.CloudImageModel;

import java.nio.ByteBuffer;

public class CloudImageFetcher implements DataFetcher<ByteBuffer> {
    public final String tag = CloudImageFetcher.class.getSimpleName();
    public CloudImageModel model;

    public int requestId;


    public CloudImageFetcher(CloudImageModel model) {
        this.model = model;
    }

    @Override
    public void loadData(
            @NonNull Priority priority,
            @NonNull final DataCallback<? super ByteBuffer> callback) {
        new StringBuilder().append("loadData imageReqId:").append(requestId);
    }

    @Override
    public void cleanup() {
        ZJLog.i(tag, "cleanup");
    }

    @Override
    public void cancel() {
        ZJLog.i(tag, "cancel:" + requestId);
    }

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // REMOTE marks the data as fetched from a remote source, which Glide weighs in its caching
        // decisions.
        return DataSource.REMOTE;
    }
}
