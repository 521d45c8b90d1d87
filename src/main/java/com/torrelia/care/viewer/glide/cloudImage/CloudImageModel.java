package com.torrelia.care.viewer.glide.cloudImage;

/**
 * Glide model type for cloud-stored images, routed to CloudImageModelLoader by MyAppGlideModule.
 */
public class CloudImageModel {
}
