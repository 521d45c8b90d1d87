/*
 * Glide model loader that turns each record image model into load data keyed by the model itself
 * and fetched by a new RecordImageFetcher.
 */
package recordimage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.torrelia.care.viewer.glide.recordImage.RecordImageModel;

import java.io.InputStream;

public class RecordImageLoader implements ModelLoader<RecordImageModel, InputStream> {


    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull RecordImageModel recordImageModel, int width, int height, @NonNull Options options) {
        // The cache key depends on the model's equals and hashCode, so equal models share one
        // cached image; width, height and options do not affect the key.
        ObjectKey objectKey = new ObjectKey(recordImageModel);
        return new LoadData<>(objectKey, new RecordImageFetcher(recordImageModel));
    }

    @Override
    public boolean handles(@NonNull RecordImageModel recordImageModel) {
        return true;
    }
}
