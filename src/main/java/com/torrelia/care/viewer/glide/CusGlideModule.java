/*
 * Hands Glide an app module that inherits every setting from ZJGlideModule.
 */
package com.torrelia.care.viewer.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.evlevio.smarthome.viewer.glide.ZJGlideModule;

@GlideModule
public class CusGlideModule extends ZJGlideModule {
}
