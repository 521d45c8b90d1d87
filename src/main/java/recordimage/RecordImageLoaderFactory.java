/*
 * Glide factory that returns a new RecordImageLoader on each build call. It holds no state, so
 * teardown has nothing to release.
 */
package recordimage;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.torrelia.care.viewer.glide.recordImage.RecordImageModel;

import java.io.InputStream;

public class RecordImageLoaderFactory implements ModelLoaderFactory<RecordImageModel, InputStream> {


    @NonNull
    @Override
    public ModelLoader<RecordImageModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new RecordImageLoader();
    }

    @Override
    public void teardown() {

    }
}
