/*
 * Lets Glide load CloudImageModel values. It accepts every model and gives each request a new
 * fetcher for that model, keyed by the model object.
 */
package image.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.torrelia.care.viewer.glide.cloudImage.CloudImageModel;

import java.nio.ByteBuffer;

public class CloudImageModelLoader implements ModelLoader<CloudImageModel, ByteBuffer> {
    @Nullable
    @Override
    public LoadData<ByteBuffer> buildLoadData(@NonNull CloudImageModel model, int width, int height, @NonNull Options options) {
        // ObjectKey relies on the model's equals and hashCode, so cache hits follow how
        // CloudImageModel defines them. Width, height and options are not part of the key.
        return new LoadData<>(new ObjectKey(model), new CloudImageFetcher(model));
    }
    @Override
    public boolean handles(@NonNull CloudImageModel model) {
        return true;
    }
}
