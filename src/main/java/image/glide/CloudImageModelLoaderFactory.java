/*
 * Factory that Glide's registry calls to get a loader for cloud image models. Each build returns a
 * new CloudImageModelLoader, and teardown has nothing to release.
 */
package image.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.torrelia.care.viewer.glide.cloudImage.CloudImageModel;

import java.nio.ByteBuffer;

public class CloudImageModelLoaderFactory implements ModelLoaderFactory<CloudImageModel, ByteBuffer> {
    @NonNull
    @Override
    public ModelLoader<CloudImageModel, ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new CloudImageModelLoader();
    }
    @Override
    public void teardown() {

    }
}
