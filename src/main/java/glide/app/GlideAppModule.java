package glide.app;

import com.bumptech.glide.annotation.GlideModule;
import com.evlevio.smarthome.viewer.glide.ZJGlideModule;

/**
 * Glide's annotation processor finds this class, and all setup is inherited from ZJGlideModule.
 */
@GlideModule
public class GlideAppModule extends ZJGlideModule {
}
